/*
 * Static resource of type "background" whose data is a BackgroundItemBean kept in the background
 * table.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.storage.DatabaseManager;

public class BackgroundResourceBean extends StaticResourceBean.StaticResourceItem<BackgroundItemBean> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getBackgroundDao();
    }

    @Override
    public String getStaticResourceType() {
        return "background";
    }
}
