/*
 * Declares the lucky_house static resource without an item type and without a DAO. On each version
 * update it hands the old and new versions to IntegralReadView before storing the new one.
 */
package com.brarito.guigui.common.bean;

import com.brarito.guigui.lantaren.view.IntegralReadView;

import com.greendao.gen.HostUrlDataDao;

public class IntegralCastBean extends StaticResourceBean.StaticResourceItem {

    @Override
    public String getStaticResourceType() {
        return "lucky_house";
    }

    @Override
    public HostUrlDataDao getDbDao() {
        // No DAO backs this resource, so callers always get null here.
        return null;
    }

    @Override
    public void updateVersion(String version) {
        // 先把旧版本号和新版本号交给 IntegralReadView，再保存新版本号
        IntegralReadView.resetPendingIfMatched(getLastVersion(), version);
        super.updateVersion(version);
    }

}
