package com.brarito.guigui.lantaren.bean.resp;

import java.util.List;

/**
 * One page of room users.
 */
public class UserInfoPageRespBean {
    /**
     * Never assigned here; it is null when the answer carries no list.
     */
    private List<UserInfoRespBean> list;

    public List<UserInfoRespBean> getList() {
        return list;
    }
}
