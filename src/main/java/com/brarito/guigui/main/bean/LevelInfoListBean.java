package com.brarito.guigui.main.bean;

import com.brarito.guigui.login.bean.UserLevelBean;

/**
 * One level entry of a rank target (levelType, level, levelScore, as UserLevelBean).
 */
public class LevelInfoListBean extends UserLevelBean {
}
