/*
 * Static resource of type "goods_cast_list" whose data is a GiftCastItemBean, kept in the
 * gift-cast table.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.storage.DatabaseManager;

public class GiftCastBean extends StaticResourceBean.StaticResourceItem<GiftCastItemBean> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftCastDao();
    }

    @Override
    public String getStaticResourceType() {
        return "goods_cast_list";
    }
}
