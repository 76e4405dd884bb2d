/*
 * Registers the voice-room category tags as the voice_classify static resource, with the items
 * persisted through the voice tab DAO from the shared DatabaseManager session.
 */
package com.brarito.guigui.common.bean;

import com.greendao.gen.HomeVoiceItemDao;

import java.util.List;

import app.storage.DatabaseManager;

public class HomeVoiceTabBean extends StaticResourceBean.StaticResourceItem<List<HomeVoiceItem>> {
    @Override
    public String getStaticResourceType() {
        return "voice_classify";
    }

    @Override
    public HomeVoiceItemDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getHomeVoiceTabDao();
    }
}
