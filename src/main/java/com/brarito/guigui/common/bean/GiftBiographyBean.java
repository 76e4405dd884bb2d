/*
 * Static resource of type "goods_lock" whose data is a list of GiftBiographyItem, kept in the
 * gift-biography table.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.storage.DatabaseManager;

import java.util.List;

public class GiftBiographyBean extends StaticResourceBean.StaticResourceItem<List<GiftBiographyItem>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getGiftBiographyDao();
    }

    @Override
    public String getStaticResourceType() {
        return "goods_lock";
    }
}
