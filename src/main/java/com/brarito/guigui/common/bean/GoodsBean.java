/*
 * Ties the "goods" static resource type to StaticResourceItem with a List<GoodsItemBean> type
 * argument, and getDbDao returns the goods DAO from DatabaseManager's shared session.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

import app.storage.DatabaseManager;

/**
 * 物品属性
 */


public class GoodsBean extends StaticResourceBean.StaticResourceItem<List<GoodsItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "goods";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGoodsDao();
    }

}
