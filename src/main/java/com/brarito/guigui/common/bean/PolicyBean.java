/*
 * Binds policy static data to resource type "yt_policy", typed to a single PolicyItemBean and
 * stored through the policy item DAO.
 */
package com.brarito.guigui.common.bean;

import app.storage.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * @brief 协议静态数据
 */
public class PolicyBean extends StaticResourceBean.StaticResourceItem<PolicyItemBean> {
    @Override
    public String getStaticResourceType() {
        return "yt_policy";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getPolicyItemBeanDao();
    }
}
