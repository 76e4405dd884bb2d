/*
 * Binds shop banner static data to resource type "banner_shop" as a list of ShopBannerItemBean,
 * stored through the shop banner item DAO from the database manager's session.
 */
package com.brarito.guigui.common.bean;

import app.storage.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * @brief 商城Banner信息
 */

public class ShopBannerBean extends StaticResourceBean.StaticResourceItem<List<ShopBannerItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "banner_shop";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getShopBannerItemBeanDao();
    }
}
