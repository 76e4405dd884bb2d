package com.brarito.guigui.login.bean;

/**
 * One level of a user: levelType 1 wealth, 2 charm, 3 noble (see UserLevelUtils).
 */
public class UserLevelBean {
    /**
     * Plain public fields, all 0 until set; 0 matches no named type.
     */
    public int levelType;
    public int level;
    public int levelScore;
}
