/*
 * Static resource of type "entrance" whose data is an ActivityItemBean kept in the activity-open
 * table. Before a new version is stored, WonderfulActivitiesReadView is handed the value
 * getLastVersion returns at that point, together with the incoming version.
 */
package com.brarito.guigui.common.bean;

import com.brarito.guigui.main.view.WonderfulActivitiesReadView;

import org.greenrobot.greendao.AbstractDao;

import app.storage.DatabaseManager;

public class ActivityOpenBean extends StaticResourceBean.StaticResourceItem<ActivityItemBean> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getActivityOpenDao();
    }

    @Override
    public void updateVersion(String version) {
        // Runs before super.updateVersion.
        WonderfulActivitiesReadView.refreshWhenEqual(getLastVersion(), version);
        super.updateVersion(version);
    }

    @Override
    public String getStaticResourceType() {
        return "entrance";
    }
}
