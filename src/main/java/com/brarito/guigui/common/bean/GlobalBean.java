/*
 * Ties the "global" static resource type to StaticResourceItem with a single GlobalItemBean type
 * argument, and getDbDao returns the global DAO from DatabaseManager's shared session.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.storage.DatabaseManager;

/**
 * 全局变量请求bean
 */


public class GlobalBean extends StaticResourceBean.StaticResourceItem<GlobalItemBean> {
    @Override
    public String getStaticResourceType() {
        return "global";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGlobalDao();
    }
}
