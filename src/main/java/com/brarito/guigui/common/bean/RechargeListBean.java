/*
 * Binds recharge list static data to resource type "recharge_android" as a list of
 * RechargeListItemBean, stored through the recharge list item DAO from the database manager's
 * session.
 */
package com.brarito.guigui.common.bean;

import app.storage.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * @brief 充值列表
 */
public class RechargeListBean extends StaticResourceBean.StaticResourceItem<List<RechargeListItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "recharge_android";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRechargeListItemBeanDao();
    }
}
