/*
 * Binds level static data to resource type "level", typed to LevelItemBean and stored through the
 * level item DAO taken from the database manager's session.
 */
package com.brarito.guigui.common.bean;

import app.storage.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * @brief 等级的静态数据
 */
public class LevelBean extends StaticResourceBean.StaticResourceItem<LevelItemBean> {
    @Override
    public String getStaticResourceType() {
        return "level";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getLevelItemBeanDao();
    }
}
