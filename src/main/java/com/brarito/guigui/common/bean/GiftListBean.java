/*
 * Ties the "gift" static resource type to StaticResourceItem with a List<GiftItemBean> type
 * argument, and getDbDao returns the gift-list DAO from DatabaseManager's shared session.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

import app.storage.DatabaseManager;

/**
 * 礼物列表
 */
public class GiftListBean extends StaticResourceBean.StaticResourceItem<List<GiftItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "gift";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftListDao();
    }
}
