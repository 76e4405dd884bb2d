/*
 * Static resource of type "emoticon_list" whose data is a list of FriendIceItemBean, kept in the
 * friend-ice table.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.storage.DatabaseManager;

import java.util.List;

public class FriendIceBean extends StaticResourceBean.StaticResourceItem<List<FriendIceItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFriendIceDao();
    }

    @Override
    public String getStaticResourceType() {
        return "emoticon_list";
    }
}
