/*
 * Holds the noble, wealth and charm level tables in one shared instance, each an ascending TreeMap
 * keyed by level number. Most getters fill the tables lazily through loadLevels, which copies the
 * level lists from StaticResourceManager, so callers need no setup call. Lookups come in two
 * forms: by level, where charm and wealth round the level with levelFloor and noble uses it
 * exactly, and by score, which walks a table upward to the highest level reached. isLevelUnlocked
 * compares a score against the signed-in user's noble score.
 */
package app.level;

import com.brarito.guigui.common.bean.LevelItemBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.level2.LevelResources;
import app.account.SessionManager;
import app.chat2.StaticResourceManager;
import app.config3.PluginLoader;
import app.wealth.WealthLevel;
import charm.LevelCharm;

/**
 * 等级缓存单例
 */
public class LevelCache {

    /**
     * Created when the class loads, so getInstance needs no locking and every caller shares the
     * same three tables.
     */
    private static final LevelCache INSTANCE = new LevelCache();
    /**
     * 贵族等级
     */
    private Map<Integer, LevelResources> nobleLevels = new TreeMap<>();
    /**
     * 财富等级
     */
    private Map<Integer, WealthLevel> wealthLevels = new TreeMap<>();
    /**
     * 魅力等级
     */
    private Map<Integer, LevelCharm> charmLevels = new TreeMap<>();

    private LevelCache() {

    }

    /**
     * Maps a level to the key its tier is stored under: 0 stays 0, 1 to 9 and any negative value
     * become 1, and higher values drop to the tens, so 37 gives 30 and 120 gives 120. A level
     * whose tier key is absent makes the callers return an empty object.
     */
    private int levelFloor(int floor) {
        if (floor == 0) {
            return floor;
        }
        if (floor <= 9) {
            return 1;
        }
        return floor / 10 * 10;
    }

    public static LevelCache getInstance() {
        return INSTANCE;
    }

    /**
     * 根据级别获取魅力等级
     *
     * @param level 魅力级
     * @return 魅力等级
     */
    public LevelCharm getCharmLevel(int level) {
        // When the plugin turns levels off, an empty LevelCharm is returned and the table is never
        // loaded.
        if (!PluginLoader.getInstance().getPlugin().isLevelEnabled()) {
            return new LevelCharm();
        }
        // An empty table triggers a load; if the source has no charm list, the table stays empty
        // and every later call tries the load again.
        if (charmLevels.size() == 0) {
            loadLevels();
        }
        // A missing tier yields a fresh empty LevelCharm rather than null, so callers can use the
        // result directly.
        LevelCharm levelCharm = charmLevels.get(levelFloor(level));
        return levelCharm == null ? new LevelCharm() : levelCharm;
    }

    /**
     * 根据魅力值寻找能升到的等级
     *
     * @param score 魅力值
     * @return 能升到的最高等级
     */
    public LevelCharm findCharmByScore(int score) {
        if (charmLevels.size() == 0) {
            loadLevels();
        }
        LevelCharm result = new LevelCharm();
        // Values are visited in ascending level order, and the walk relies on scores rising with
        // level. It keeps the last entry whose score is below the target, stops on an exact match,
        // and stops at the first higher score. With scores 0, 100 and 250, a score of 180 gives
        // the 100 entry and 250 gives the 250 entry; a score below every entry, or an empty table,
        // gives an empty LevelCharm.
        for (LevelCharm levelCharm : charmLevels.values()) {
            if (levelCharm.getLevelScore() == score) {
                result = levelCharm;
                break;
            } else if (levelCharm.getLevelScore() < score) {
                result = levelCharm;
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * 获取魅力最低等分
     *
     * @param level 魅力等级
     * @return 魅力分
     */
    public int getCharmScore(int level) {
        // Exact-key lookup with no levelFloor and no load, so it returns 0 for unknown levels and
        // also until another call has filled the table.
        LevelCharm levelCharm = charmLevels.get(level);
        if (levelCharm != null) {
            return levelCharm.getLevelScore();
        }
        return 0;
    }

    /**
     * 根据等级值获取等级对象
     *
     * @param level 等级
     * @return 等级对象
     */
    public LevelResources getNobleLevel(int level) {
        // Gated by the noble flag rather than the level flag used for charm and wealth, and looked
        // up by exact level with no rounding.
        if (!PluginLoader.getInstance().getPlugin().isNobleEnabled()) {
            return new LevelResources();
        }
        if (nobleLevels.size() == 0) {
            loadLevels();
        }
        LevelResources levelNoble = nobleLevels.get(level);
        return levelNoble == null ? new LevelResources() : levelNoble;
    }

    /**
     * 根据等级分寻找等级
     *
     * @param score 分数
     * @return 所能达到的最高等级
     */
    public LevelResources findNobleByScore(int score) {
        if (nobleLevels.size() == 0) {
            loadLevels();
        }
        LevelResources result = new LevelResources();
        // Same ascending walk as findCharmByScore: the highest noble entry whose score does not
        // exceed the given score, or an empty object.
        for (LevelResources levelResources : nobleLevels.values()) {
            if (levelResources.getLevelScore() == score) {
                result = levelResources;
                break;
            } else if (levelResources.getLevelScore() < score) {
                result = levelResources;
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * 获取财富等级最低分数要求
     *
     * @param level 财富等级
     * @return 财富分数
     */
    public int getWealthScore(int level) {
        // Like getCharmScore, this reads the wealth table without loading it and with an exact
        // key.
        WealthLevel levelWealth = wealthLevels.get(level);
        if (levelWealth != null) {
            return levelWealth.getLevelScore();
        }
        return 0;
    }

    /**
     * 根据财富等级获取财富等级对象，1-9 按 1 级处理，10 及以上按十位取整
     *
     * @param level 财富等级
     * @return 财富等级对象
     */
    public WealthLevel getWealthLevel(int level) {
        if (!PluginLoader.getInstance().getPlugin().isLevelEnabled()) {
            return new WealthLevel();
        }
        if (wealthLevels.size() == 0) {
            loadLevels();
        }
        WealthLevel wealthLevel = wealthLevels.get(levelFloor(level));
        return wealthLevel == null ? new WealthLevel() : wealthLevel;
    }

    /**
     * 根据财富分数寻找等级
     *
     * @param score 等级分
     * @return 能达到的最高等级
     */
    public WealthLevel findWealthByScore(int score) {
        if (wealthLevels.size() == 0) {
            loadLevels();
        }
        WealthLevel result = new WealthLevel();
        // Same ascending walk as the charm and noble searches, returning an empty WealthLevel when
        // no entry's score is reached.
        for (WealthLevel wealthLevel : wealthLevels.values()) {
            if (wealthLevel.getLevelScore() == score) {
                result = wealthLevel;
                break;
            } else if (wealthLevel.getLevelScore() < score) {
                result = wealthLevel;
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Rebuilds each table only when its source list is non-empty. A missing or empty list leaves
     * that kind's previously loaded entries in place, and a null source returns without touching
     * any table. Each list is sorted in place with LevelItemBean.LevelComparator before insertion,
     * and a later item with the same level replaces an earlier one in the map.
     */
    public void loadLevels() {
        LevelItemBean levelItemBean = StaticResourceManager.getInstance().getLevel();
        if (levelItemBean == null) {
            return;
        }
        List<LevelItemBean.LevelContentBean> nobleLevelList = levelItemBean.nobleLevelList;
        if (nobleLevelList != null && nobleLevelList.size() > 0) {
            nobleLevels.clear();
            Collections.sort(levelItemBean.nobleLevelList, new LevelItemBean.LevelComparator());
            LevelResources result;
            for (LevelItemBean.LevelContentBean levelContentBean : levelItemBean.nobleLevelList) {
                result = new LevelResources(levelContentBean);
                nobleLevels.put(levelContentBean.level, result);
            }
        }
        List<LevelItemBean.LevelContentBean> wealthList = levelItemBean.wealthList;
        if (wealthList != null && wealthList.size() > 0) {
            wealthLevels.clear();
            Collections.sort(levelItemBean.wealthList, new LevelItemBean.LevelComparator());
            WealthLevel result;
            for (LevelItemBean.LevelContentBean levelContentBean : levelItemBean.wealthList) {
                result = new WealthLevel(levelContentBean);
                wealthLevels.put(levelContentBean.level, result);
            }
        }
        List<LevelItemBean.LevelContentBean> charmList = levelItemBean.charmList;
        if (charmList != null && charmList.size() > 0) {
            charmLevels.clear();
            Collections.sort(levelItemBean.charmList, new LevelItemBean.LevelComparator());
            LevelCharm result;
            for (LevelItemBean.LevelContentBean levelContentBean : levelItemBean.charmList) {
                result = new LevelCharm(levelContentBean);
                charmLevels.put(levelContentBean.level, result);
            }
        }
    }

    /**
     * @param levelScore 等级分
     * @return 自己是否能达到这个等分
     */
    public boolean isLevelUnlocked(int levelScore) {
        // Takes the noble score from the current session's level list, which is 0 when absent, and
        // reports whether it reaches levelScore; a noble score of 500 unlocks 500 but not 501.
        int nobleScore = UserLevelUtils.getScoreByType(SessionManager.getInstance().getUserLevels(), UserLevelUtils.TYPE_NOBLE);
        return isAtLeast(levelScore, nobleScore);
    }

    private boolean isAtLeast(int neededLevel, int level) {
        return level >= neededLevel;
    }

}
