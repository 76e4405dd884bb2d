/*
 * Binds app upgrade static data to resource type "app_android", typed to a single UpgradeInfoItem
 * and stored through the upgrade info item DAO.
 */
package com.brarito.guigui.common.bean;

import app.storage.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * @brief app应用更新
 */
public class UpgradeInfoBean extends StaticResourceBean.StaticResourceItem<UpgradeInfoItem> {


    @Override
    public String getStaticResourceType() {
        return "app_android";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getUpgradeInfoItemDao();
    }

}
