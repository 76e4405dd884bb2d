/*
 * Static resource of type "goods_cast_list" whose data is a list of TopicItemBean, kept in the
 * gift-cast-list table.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.storage.DatabaseManager;

import java.util.List;

public class GiftCastListBean extends StaticResourceBean.StaticResourceItem<List<TopicItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftCastListDao();
    }

    @Override
    public String getStaticResourceType() {
        return "goods_cast_list";
    }
}
