/*
 * Tracks only the version of resource type "egg_machine"; it has no DAO or data payload.
 */
package com.brarito.guigui.common.bean;

import com.brarito.guigui.lantaren.view.EggmachineView;

import org.greenrobot.greendao.AbstractDao;

/**
 * @brief 扭蛋机版本号
 */
public class MachineNewBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public String getStaticResourceType() {
        return "egg_machine";
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public PolicyItemBean getData() {
        return null;
    }

    @Override
    public void updateVersion(String version) {
        // The stored previous version is read here before super.updateVersion overwrites it, so
        // EggmachineView receives both the old and the new version.
        EggmachineView.resetIfMatched(getLastVersion(), version);
        super.updateVersion(version);
    }
}
