/*
 * Tracks only the version of resource type "shop_version"; getDbDao and getData return null, so it
 * has no stored table or payload.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

/**
 * @brief 商城版本信息
 */
public class ShopVersionBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public String getStaticResourceType() {
        return "shop_version";
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public PolicyItemBean getData() {
        return null;
    }
}
