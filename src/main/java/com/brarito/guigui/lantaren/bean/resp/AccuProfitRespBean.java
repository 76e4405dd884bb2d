package com.brarito.guigui.lantaren.bean.resp;

/**
 * 麦位累计收益 (loadAccuProfit). The views that receive it show nothing from it yet.
 */
public class AccuProfitRespBean {
}
