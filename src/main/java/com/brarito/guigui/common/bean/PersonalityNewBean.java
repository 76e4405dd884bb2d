/*
 * Tracks only the version of resource type "personality_dress_up"; getDbDao and getData both
 * return null, so it has no stored table or payload.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

/**
 * @brief 个性装扮的版本号
 */
public class PersonalityNewBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public String getStaticResourceType() {
        return "personality_dress_up";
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
