package com.brarito.guigui.lantaren.bean;

import java.util.List;

/**
 * 红包礼物列表 (red_goods): the goods that red packets can hold.
 */
public class RedGoodsVersionInfoBean {
    /**
     * Null when the answer has none; only goodsId is kept per entry.
     */
    public List<RedGoodsInfoBean> redGoodsInfoBeanList;

    public static class RedGoodsInfoBean {
        public int goodsId;
    }
}
