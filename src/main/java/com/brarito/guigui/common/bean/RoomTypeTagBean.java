/*
 * Binds room type tag static data to resource type "voice_type" as a list of RoomTypeTagItemBean,
 * stored through the room type tag item DAO.
 */
package com.brarito.guigui.common.bean;

import app.storage.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

public class RoomTypeTagBean extends StaticResourceBean.StaticResourceItem<List<RoomTypeTagItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "voice_type";
    }

    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getRoomTypeTagItemBeanDao();
    }
}
