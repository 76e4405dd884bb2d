/*
 * Binds topic list static data to resource type "talk" as a list of TopicItemBean, stored through
 * the topic item DAO from the database manager's session.
 */
package com.brarito.guigui.common.bean;

import app.storage.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * @brief 话题列表静态资源
 */
public class TopicListBean extends StaticResourceBean.StaticResourceItem<List<TopicItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "talk";
    }


    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getTopicItemBeanDao();
    }

}
