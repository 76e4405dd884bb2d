/*
 * Tracks only the version of resource type "goods_shop"; getDbDao and getData return null, so it
 * has no stored table or payload.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

/**
 * @brief 商店的版本号
 */
public class ShopNewBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public String getStaticResourceType() {
        return "goods_shop";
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
