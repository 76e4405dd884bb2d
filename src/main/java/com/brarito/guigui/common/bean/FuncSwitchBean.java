/*
 * Static resource of type "list_switch" whose data is a list of FuncSwitchItemBean, kept in the
 * function-switch table.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.storage.DatabaseManager;

import java.util.List;

public class FuncSwitchBean extends StaticResourceBean.StaticResourceItem<List<FuncSwitchItemBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DatabaseManager.getInstance().getDaoSession().getFuncSwitchDao();
    }

    @Override
    public String getStaticResourceType() {
        return "list_switch";
    }
}
