/*
 * Keeps two in-memory title lists backed by a greenDAO table. Recent titles belong to the
 * signed-in user and are capped at eight; recommended titles are stored with user id 0. loadTitles
 * must run first, because it sets dao, which saveRecentTitle and createTitle use. Server updates
 * go through FriendApi.updateFriendTitle. Only after a success are the lists, the table and
 * EventBus touched, and then the caller's callback is called.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.FriendTitleInfoBean;
import com.brarito.guigui.bussinessModel.bean.TitleBean;
import com.greendao.gen.TitleBeanDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.SessionManager;
import app.api.FriendApi;
import app.event2.IdTextEvent;
import app.event2.LevelEvent;
import app.storage.DatabaseManager;
import app.util2.SharedPrefs;

import net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 称号管理器（单例）。<br>
 * 封装推荐称号、最近使用称号的加载与更新逻辑，<br>
 * 负责与本地数据库和服务端接口交互。
 */
public class TitleManager {

    private static TitleManager instance;

    /**
     * 推荐称号列表
     */
    private List<TitleBean> recommendTitles = new ArrayList<>();

    /**
     * 最近使用称号列表
     */
    private List<TitleBean> recentTitles = new ArrayList<>();

    /**
     * 数据库操作对象
     */
    private TitleBeanDao dao;

    /**
     * 最大最近称号缓存数量
     */
    private static final int MAX_RECENT_TITLES = 8;

    /**
     * 获取单例实例（懒加载）。<br>
     * 首次调用时初始化单例对象，后续直接返回已存在的实例。
     *
     * @return TitleManager 单例对象
     */
    public static TitleManager getInstance() {
        if (instance == null) {
            instance = new TitleManager();
        }
        return instance;
    }

    /**
     * 以空称号内容调用服务端接口更新称号，<br>
     * 成功后发送等级事件。
     *
     * @param level    称号等级
     * @param callback 请求结果回调
     */
    public void addTitle(int level, ApiCallback callback) {
        // Sends an empty title for the level. The lists and the table are untouched, and a
        // LevelEvent is posted on success.
        FriendApi.updateFriendTitle(level, "", new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(Object data) {
                // 发送等级变更事件
                EventBus.getDefault().post(new LevelEvent(level));
                callback.onSuccess(data);
            }
        });
    }

    /**
     * 获取推荐称号列表。
     *
     * @return 推荐称号集合
     */
    public List<TitleBean> getRecommendList() {
        // Returns the live list, not a copy, so later loads and saves show up in it.
        return recommendTitles;
    }

    /**
     * 获取最近使用称号列表。
     *
     * @return 最近使用称号集合
     */
    public List<TitleBean> getRecentList() {
        // Same live-list behaviour as getRecommendList.
        return recentTitles;
    }

    /**
     * 保存最近使用称号。<br>
     * 处理逻辑：<br>
     * 1. 如果该称号已存在于最近列表，先删除旧记录；<br>
     * 2. 将新称号插入列表顶部；<br>
     * 3. 如果列表长度超过 {@link #MAX_RECENT_TITLES}，移除最后一个元素并从数据库删除。<br>
     *
     * @param level    称号级别
     * @param title    称号内容
     * @param callback 请求结果回调
     */
    public void saveRecentTitle(int level, String title, ApiCallback callback) {
        FriendApi.updateFriendTitle(level, title, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(Object data) {
                // 检查并排除重复称号
                for (TitleBean titleBean : recentTitles) {
                    // Matching is by exact title text. Breaking right after the remove stops the
                    // for-each loop from continuing over the list it has just changed.
                    if (titleBean.getTitle().equals(title)) {
                        dao.delete(titleBean); // 从数据库移除旧记录
                        recentTitles.remove(titleBean);
                        break;
                    }
                }
                // 插入新称号到顶部
                recentTitles.add(0, createTitle(SessionManager.getInstance().getUser().userId, title));
                // 超出最大缓存数量时，移除最后一个
                if (recentTitles.size() > MAX_RECENT_TITLES) {
                    // Titles are added one at a time, so the list can exceed the cap by at most
                    // one. Example: 8 entries plus a new, distinct title make 9, and the last,
                    // oldest entry is removed from the list and deleted from the table.
                    dao.delete(recentTitles.remove(recentTitles.size() - 1));
                }
                // 发送称号更新事件
                EventBus.getDefault().post(new IdTextEvent(level, title));
                callback.onSuccess(data);
            }
        });
    }

    /**
     * 从本地数据库加载称号列表。<br>
     * 1. 初始化 dao 对象；<br>
     * 2. 查询个人最近称号（按 UserId 筛选）并反转列表（后进新先）；<br>
     * 3. 查询推荐称号（UserId=0）；<br>
     * 4. 携带本地版本号异步拉取推荐称号列表，用返回结果替换本地推荐称号。<br>
     */
    public void loadTitles() {
        // The lists are appended to, not replaced, so calling this again without clearTitles adds
        // the same rows twice.
        dao = DatabaseManager.getInstance().getDaoSession().getTitleBeanDao();
        // 查询当前用户的最近称号
        recentTitles.addAll(dao.queryRaw("where " + TitleBeanDao.Properties.UserId.columnName + "=" +
                SessionManager.getInstance().getUser().userId));
        Collections.reverse(recentTitles); // 最新的放在最前显示
        // 查询推荐称号（UserId=0）
        recommendTitles.addAll(dao.queryRaw("where " + TitleBeanDao.Properties.UserId.columnName + "=0"));

        // 拉取服务端推荐称号
        FriendApi.requestFriendTitles(SharedPrefs.getInstance().getInt("recommend_titles_version"), new ApiCallback<FriendTitleInfoBean>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(FriendTitleInfoBean friendTitleInfoBean) {
                // 更新版本号
                SharedPrefs.getInstance().putInt("recommend_titles_version", friendTitleInfoBean.getVersion());
                // 从数据库删除旧的推荐称号
                dao.deleteInTx(recommendTitles);
                recommendTitles.clear();
                // A null titles list leaves the recommend list empty even though the new version
                // has already been saved.
                if (friendTitleInfoBean.getTitles() != null) {
                    for (String title : friendTitleInfoBean.getTitles()) {
                        recommendTitles.add(createTitle(0, title));
                    }
                }
            }
        });
    }

    /**
     * 创建并插入一条新称号记录。<br>
     * 生成的 TitleBean id 由数据库分配。<br>
     *
     * @param userId 用户 ID
     * @param title  称号内容
     * @return 新创建并插入数据库的 TitleBean 对象
     */
    private TitleBean createTitle(int userId, String title) {
        TitleBean titleBean = new TitleBean();
        titleBean.setUserId(userId);
        titleBean.setTitle(title);
        // insert returns the id the database assigned. It is copied back so later delete calls can
        // find this row.
        long id = dao.insert(titleBean);
        titleBean.setId(id);
        return titleBean;
    }

    /**
     * 清除内存中的称号缓存。
     */
    public void clearTitles() {
        // Only memory is cleared; the table keeps its rows and dao stays set.
        recommendTitles.clear();
        recentTitles.clear();
    }

}
