/*
 * Static resource of type "face" whose data is a list of FacetemBean groups, kept in the face
 * table.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.storage.DatabaseManager;

import java.util.List;

public class FaceBean extends StaticResourceBean.StaticResourceItem<List<FacetemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFaceDao();
    }

    @Override
    public String getStaticResourceType() {
        return "face";
    }
}
