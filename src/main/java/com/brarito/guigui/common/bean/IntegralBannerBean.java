/*
 * Registers the points banner list as the banner_integral static resource, with its items
 * persisted through the integral banner DAO from the shared DatabaseManager session.
 */
package com.brarito.guigui.common.bean;

import com.greendao.gen.IntegralBannerItemBeanDao;

import java.util.List;

import app.storage.DatabaseManager;

public class IntegralBannerBean extends StaticResourceBean.StaticResourceItem<List<IntegralBannerItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "banner_integral";
    }

    @Override
    public IntegralBannerItemBeanDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getIntegralBannerDao();
    }
}
