/*
 * Registers the home banner list as the banner static resource, with its items persisted through
 * the home banner DAO from the shared DatabaseManager session.
 */
package com.brarito.guigui.common.bean;

import com.greendao.gen.HomeBannerItemBeanDao;

import java.util.List;

import app.storage.DatabaseManager;

public class HomeBannerBean extends StaticResourceBean.StaticResourceItem<List<HomeBannerItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "banner";
    }

    @Override
    public HomeBannerItemBeanDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getHomeBannerDao();
    }
}
