/*
 * Binds personal label static data to resource type "personal_label" as a list of
 * PersonalLabelItemBean, stored through the personal label item DAO.
 */
package com.brarito.guigui.common.bean;

import app.storage.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * @brief 个人标签的保存
 */
public class PersonalLabelBean extends StaticResourceBean.StaticResourceItem<List<PersonalLabelItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "personal_label";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getPersonalLabelItemBeanDao();
    }
}
