/*
 * Binds random door static data to resource type "voice_random" as a list of RandomDoorItemBean,
 * stored through the random door item DAO.
 */
package com.brarito.guigui.common.bean;

import app.storage.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * @brief 随机上门
 */
public class RandomDoorBean extends StaticResourceBean.StaticResourceItem<List<RandomDoorItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "voice_random";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRandomDoorItemBeanDao();
    }
}
