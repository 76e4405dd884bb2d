package com.brarito.guigui.lantaren.bean.resp;

/**
 * 房间送礼记录 (getRankRoomSend / loadGiftRecords). No caller reads a field of it.
 */
public class GiftRecordRespBean {
}
