/*
 * Reads and updates entries in a user's list of UserLevelBean, where each entry carries a type
 * code (1 wealth, 2 charm, 3 noble), a level and a score. Getters take the first entry of the
 * requested type and return 0 when the list is null, empty or has no such entry. setScore writes a
 * score and derives the matching level from the LevelCache score tables, while setLevel writes a
 * level alone. Both update the first matching entry in place or append a new one. getScoreByLevel
 * goes the other way, from a level back to its minimum score.
 */
package app.level;

import com.brarito.guigui.login.bean.UserLevelBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.chat2.StaticResourceManager;
import app.wealth.WealthLevel;
import charm.LevelCharm;
import app.level2.LevelResources;

/**
 * UserLevelUtils - 用户等级工具
 */
public class UserLevelUtils {

    /**
     * These type codes are compared against UserLevelBean.levelType, and the switch statements
     * below use the same values as literals.
     */
    public static final byte TYPE_CHARM = 2;
    public static final byte TYPE_WEALTH = 1;
    public static final byte TYPE_NOBLE = 3;

    /**
     * 从UserLevelBean列表中获取魅力积分
     */
    public static int getCharmScoreFromList(List<UserLevelBean> levels) {
        return getScoreByType(levels, TYPE_CHARM);
    }

    /**
     * 根据类型获取等级
     */
    public static int getLevelByType(List<UserLevelBean> levels, byte type) {
        if (levels != null && levels.size() != 0) {
            // Only the first entry of the type counts; later entries of the same type are ignored.
            for (UserLevelBean bean : levels) {
                if (bean.levelType == type) {
                    return bean.level;
                }
            }
        }
        return 0;
    }

    /**
     * 根据等级类型和等级获取对应的积分
     */
    public static int getScoreByLevel(int type, int level) {
        // Only wealth and charm are covered, so noble (3) and unknown types give 0, as do levels
        // missing from the cache.
        switch(type) {
            case 1:
                return LevelCache.getInstance().getWealthScore(level);
            case 2:
                return LevelCache.getInstance().getCharmScore(level);
            default:
                return 0;
        }
    }

    /**
     * 根据类型获取积分
     */
    public static int getScoreByType(List<UserLevelBean> levels, byte type) {
        if (levels != null && levels.size() != 0) {
            for (UserLevelBean bean : levels) {
                if (bean.levelType == type) {
                    return bean.levelScore;
                }
            }
        }
        return 0;
    }

    /**
     * 构建文件路径
     */
    public static String buildFilePath(String dirName, String fileName) {
        // Joins the result of StaticResourceManager's stripExtension on dirName to fileName with
        // File.separator, which is "/" on Android.
        return StaticResourceManager.getInstance().stripExtension(dirName) + File.separator + fileName;
    }

    /**
     * 从UserLevelBean列表中获取财富积分
     */
    public static int getWealthScoreFromList(List<UserLevelBean> levels) {
        return getScoreByType(levels, TYPE_WEALTH);
    }

    /**
     * 设置魅力积分
     */
    public static void setCharmScore(List<UserLevelBean> levels, int score) {
        // The list that setScore returns is dropped here, so the caller sees the change only when
        // it passes a non-null list.
        setScore(levels, TYPE_CHARM, score);
    }

    /**
     * 设置等级
     */
    public static List<UserLevelBean> setLevel(List<UserLevelBean> levels, int type, int newLevel) {
        // Callers must keep the returned list, because a null input is replaced by a new
        // ArrayList. An appended entry gets only type and level, so its score keeps the bean's
        // default.
        boolean found = false;
        if (levels != null && levels.size() > 0) {
            for (UserLevelBean bean : levels) {
                if (bean.levelType == type) {
                    bean.level = newLevel;
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            if (levels == null) {
                levels = new ArrayList<>();
            }
            UserLevelBean newBean = new UserLevelBean();
            newBean.level = newLevel;
            newBean.levelType = type;
            levels.add(newBean);
        }
        return levels;
    }

    /**
     * 根据积分更新等级
     */
    private static void updateLevelFromScore(UserLevelBean bean, int type, int score) {
        // Sets the level to the highest tier whose score the new score reaches; a type outside 1
        // to 3 leaves bean.level unchanged.
        switch(type) {
            case 1:
                WealthLevel result = LevelCache.getInstance().findWealthByScore(score);
                bean.level = result.getLevel();
                break;
            case 2:
                LevelCharm charmResult = LevelCache.getInstance().findCharmByScore(score);
                bean.level = charmResult.getLevel();
                break;
            case 3:
                LevelResources nobleResult = LevelCache.getInstance().findNobleByScore(score);
                bean.level = nobleResult.getLevel();
                break;
        }
    }

    /**
     * 设置积分
     */
    public static List<UserLevelBean> setScore(List<UserLevelBean> levels, int type, int score) {
        // 首先更新现有的积分值和等级
        boolean found = false;
        // Unlike setLevel, this changes the score and the derived level together, so both match
        // the LevelCache tables as they stand at the time of the call.
        if (levels != null && levels.size() > 0) {
            for (UserLevelBean bean : levels) {
                if (bean.levelType == type) {
                    bean.levelScore = score;
                    // 根据新的积分更新等级
                    updateLevelFromScore(bean, type, score);
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            if (levels == null) {
                levels = new ArrayList<>();
            }
            UserLevelBean newBean = new UserLevelBean();
            newBean.levelScore = score;
            newBean.levelType = type;
            // 同时也更新新的积分值和等级
            updateLevelFromScore(newBean, type, score);
            levels.add(newBean);
        }
        return levels;
    }

    /**
     * 设置财富积分
     */
    public static void setWealthScore(List<UserLevelBean> levels, int score) {
        setScore(levels, TYPE_WEALTH, score);
    }
    /* The names the user cards and the stats dialog call. */
    public static int getLevel(List<UserLevelBean> levels, byte type) {
        return getLevelByType(levels, type);
    }

    public static int getCharmValue(List<UserLevelBean> levels) {
        return getCharmScoreFromList(levels);
    }

    public static int getWealthValue(List<UserLevelBean> levels) {
        return getWealthScoreFromList(levels);
    }
}
