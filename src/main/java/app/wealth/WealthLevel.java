/*
 * Holds one wealth level's number and score, plus icon and background file paths built from a
 * LevelItemBean level entry.
 */
package app.wealth;

import android.text.TextUtils;

import com.brarito.guigui.common.bean.LevelItemBean;

import java.util.Locale;

import app.level.UserLevelUtils;

public class WealthLevel {

    private int level;

    private int levelScore;

    /**
     * Both URLs default to "" rather than null, so the getters return empty strings when the
     * source has no resource.
     */
    private String backgroundUrl = "";

    private String iconUrl = "";

    public int getLevel() {
        return level;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public WealthLevel(){

    }

    public WealthLevel(LevelItemBean.LevelContentBean source) {
        level = source.level;
        levelScore = source.levelScore;
        // Without levelResource both URLs stay empty, though level and score are still copied.
        if (TextUtils.isEmpty(source.levelResource)) {
            return;
        }

        // File names come from the WealthResourceFormats patterns with the level number and are
        // joined to levelResource by UserLevelUtils.buildFilePath. For example, level 5 gives
        // grade_wealth_icon_5.png and grade_wealth_bg_5.pag. Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        iconUrl = UserLevelUtils.buildFilePath(source.levelResource, String.format(Locale.ENGLISH, WealthResourceFormats.WEALTH_ICON_FORMAT, level));
        backgroundUrl = UserLevelUtils.buildFilePath(source.levelResource, String.format(Locale.ENGLISH, WealthResourceFormats.WEALTH_BG_FORMAT, level));
    }
}
