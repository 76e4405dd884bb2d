/*
 * Registers the label list as the label static resource, with its items persisted through the
 * label DAO from the shared DatabaseManager session.
 */
package com.brarito.guigui.common.bean;

import com.greendao.gen.LabelItemBeanDao;

import java.util.List;

import app.storage.DatabaseManager;

public class LabelBean extends StaticResourceBean.StaticResourceItem<List<LabelItemBean>>{
    @Override
    public String getStaticResourceType() {
        return "label";
    }

    @Override
    public LabelItemBeanDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getLabelDao();
    }
}
