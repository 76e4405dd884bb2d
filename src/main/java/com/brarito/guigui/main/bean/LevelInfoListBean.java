package com.brarito.guigui.main.bean;

public class LevelInfoListBean {
}
