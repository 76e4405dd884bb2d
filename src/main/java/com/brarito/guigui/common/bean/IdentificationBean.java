/*
 * Registers the identification list as the identification static resource, with its items
 * persisted through the identification DAO from the shared DatabaseManager session.
 */
package com.brarito.guigui.common.bean;

import com.greendao.gen.IdentificationItemBeanDao;

import java.util.List;

import app.storage.DatabaseManager;

public class IdentificationBean extends StaticResourceBean.StaticResourceItem<List<IdentificationItemBean>>{
    @Override
    public String getStaticResourceType() {
        return "identification";
    }

    @Override
    public IdentificationItemBeanDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getIdentificationDao();
    }
}
