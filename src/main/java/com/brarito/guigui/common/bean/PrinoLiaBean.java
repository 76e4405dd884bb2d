package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.storage.DatabaseManager;

/**
 * 礼物墙 bean
 */
public class PrinoLiaBean extends StaticResourceBean.StaticResourceItem<PrinoLiaItemBean> {
    @Override
    public String getStaticResourceType() {
        // Static resource type key for the gift wall, stored as a single PrinoLiaItemBean.
        return "goods_wall";
    }

    @Override
    public AbstractDao getDbDao() {
        // The gift wall is cached through its own DAO.
        return DatabaseManager.getInstance().getDaoSession().getPrinoLiaDao();
    }
}
