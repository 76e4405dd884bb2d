/*
 * Holds a charm level's number, its score and the file paths of its icon and background. These are
 * filled either through setters or from a level bean, whose resource location and level yield both
 * paths.
 */
package charm;

import android.text.TextUtils;

import com.brarito.guigui.common.bean.LevelItemBean;

import app.level.UserLevelUtils;

import java.util.Locale;

public class LevelCharm {
    private int level;
    private int levelScore;
    /**
     * Paths default to empty strings and stay that way when the bean has no resource.
     */
    private String iconPath = "";
    private String bgPath = "";

    public LevelCharm() {
    }

    /** The profile header's name for getBgPath (as WealthLevel's getBackgroundUrl). */
    public String getBackgroundUrl() {
        return getBgPath();
    }

    public String getBgPath() {
        return this.bgPath;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public int getLevel() {
        return this.level;
    }

    public int getLevelScore() {
        return this.levelScore;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public LevelCharm(LevelItemBean.LevelContentBean levelContentBean) {
        this.level = levelContentBean.level;
        this.levelScore = levelContentBean.levelScore;
        // With an empty or null resource, the constructor keeps the level and score but leaves
        // both paths empty.
        if (TextUtils.isEmpty(levelContentBean.levelResource)) {
            return;
        }
        // Locale.ENGLISH keeps the digits ASCII. For level 3 the names become
        // grade_charm_icon_3.png and grade_charm_bg_3.pag, and buildFilePath joins each one to the
        // resource location.
        this.iconPath = UserLevelUtils.buildFilePath(levelContentBean.levelResource, String.format(Locale.ENGLISH, CharmFormats.ICON_FORMAT, new Object[]{Integer.valueOf(this.level)}));
        this.bgPath = UserLevelUtils.buildFilePath(levelContentBean.levelResource, String.format(Locale.ENGLISH, CharmFormats.BG_FORMAT, new Object[]{Integer.valueOf(this.level)}));
    }
}
