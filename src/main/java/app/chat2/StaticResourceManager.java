/*
 * Holds one shared manager that reads stored configuration tables through the greenDAO session and
 * downloads the animation and level files they point to. requestAllResources and refresh ask the
 * presenter for configuration keys. The presenter answers through setResourceSelected, which loads
 * caches, starts downloads or posts events for each key, or through onResourceRemoved, which
 * queues the key for a delayed re-request. Downloads run through DownloadHelper with this object
 * as listener. taskEnd renames each finished file, unzips archives and queues failed tasks for a
 * batch retry. One Handler runs both retry paths on the looper of the thread that first loads the
 * class.
 */
package app.chat2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.presenter.StaticResourcePresenter;

import com.brarito.guigui.common.bean.ActivityItemBean;
import com.brarito.guigui.common.bean.BackgroundItemBean;
import com.brarito.guigui.common.bean.FacetemBean;
import com.brarito.guigui.common.bean.FriendIceItemBean;
import com.brarito.guigui.common.bean.FuncSwitchItemBean;
import com.brarito.guigui.common.bean.GiftBiographyItem;
import com.brarito.guigui.common.bean.GiftCastItemBean;
import com.brarito.guigui.common.bean.GiftItemBean;
import com.brarito.guigui.common.bean.GlobalItemBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.bean.HomeBannerItemBean;
import com.brarito.guigui.common.bean.HomeVoiceItem;
import com.brarito.guigui.common.bean.IdentificationItemBean;
import com.brarito.guigui.common.bean.IntegralBannerItemBean;
import com.brarito.guigui.common.bean.LabelItemBean;
import com.brarito.guigui.common.bean.LevelItemBean;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.common.bean.PolicyItemBean;
import com.brarito.guigui.common.bean.RandomDoorItemBean;
import com.brarito.guigui.common.bean.RechargeListItemBean;
import com.brarito.guigui.common.bean.RoomTypeTagItemBean;
import com.brarito.guigui.common.bean.ShopBannerItemBean;
import com.brarito.guigui.common.bean.TopicItemBean;
import com.brarito.guigui.common.bean.UpgradeInfoItem;
import com.greendao.gen.GiftBiographyItemDao;
import com.greendao.gen.RoomTypeTagItemBeanDao;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import org.greenrobot.eventbus.EventBus;

import app.event2.ActivityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.EquipChangedEvent;

import app.holder2.ShopUpdateEvent;

import app.network.AppConfig;

import app.contract2.ResourceContracts;

import app.gift.GiftInfoCache;
import app.gift.GoodsCache;

import app.storage.DatabaseManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import app.util2.DownloadHelper;
import app.util2.FileNameUtils;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.SharedPrefs;
import app.util2.ZipUtils;

/**
 * 静态资源管理中心，负责从 greenDao 查询各类配置，
 * 并通过 ResourceContracts 请求资源配置、管理资源下载。
 * <p>
 * 继承自 DownloadListener2，作为下载回调监听器处理下载结果（开始/结束）。
 * 实现 ResourceContracts.ResourceView 接口，接收资源加载状态的变更通知。
 */
public class StaticResourceManager extends DownloadListener2 implements ResourceContracts.ResourceView {

    /** 日志标签 */
    public static final String TAG = "StaticResourceManager__";

    /** 下载任务标签前缀，与资源文件名组合为 downloadTag */
    private static final String DOWNLOAD_TAG_PREFIX = "download_ing_";

    /** 单例实例 */
    private static final StaticResourceManager INSTANCE = new StaticResourceManager();

    /** Handler 消息类型：重新执行失败的下载任务 */
    private static final int WHAT_RETRY = 102;

    /** Handler 消息类型：重新请求待重试的资源配置 */
    private static final int WHAT_LEVEL_RETRY = 101;

    /** 重试延迟基数（毫秒） */
    private static final int MAX_RETRY_DELAY = 10000;

    /** 资源配置重试延迟倍数，每次重试递增，上限 30 */
    private int retryCount = 1;

    /** 待重新请求的资源 key 列表 */
    private List<String> pendingKeys = new ArrayList<>();

    /** 待重新执行的下载任务列表 */
    private List<DownloadTask> downloadTasks = new ArrayList<>();

    /** 需要下载的等级资源数量（包含贵族/财富/魅力等级资源） */
    private int levelTotal = 0;

    /** 等级资源已完成下载数量 */
    private int levelDone = 0;

    /**
     * 处理延迟重试消息
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // WHAT_LEVEL_RETRY re-requests the queued configuration keys, and WHAT_RETRY resubmits
            // the queued downloads as one batch. Any other message code is ignored.
            switch (msg.what) {
                case WHAT_LEVEL_RETRY:
                    retryPendingFromHandler(StaticResourceManager.this);
                    break;
                case WHAT_RETRY:
                    resumeFromHandler(StaticResourceManager.this);
                    break;
            }
        }
    };

    /** 资源配置请求分发器（StaticResourcePresenter 实现） */
    private ResourceContracts.ResourceStateListener resourceDispatcher = new StaticResourcePresenter(this);

    /**
     * Field initializers run before this body, so the presenter is built with a reference to this
     * object while construction is still in progress.
     */
    private StaticResourceManager() {
        // 单例模式，私有构造函数
    }

    public static StaticResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * 获取背景资源
     *
     * @return 背景配置实体（取列表首项）
     */
    public BackgroundItemBean getRoomBackground() {
        // Only the first stored row is used. If the table is empty the result is null, and
        // downloadRoomBackgrounds then starts nothing.
        List<BackgroundItemBean> list = DatabaseManager.getInstance().getDaoSession()
                .getBackgroundItemBeanDao().loadAll();
        return list != null && list.size() != 0 ? list.get(0) : null;
    }

    /**
     * 获取表情资源列表
     *
     * @return 表情资源列表
     */
    public List<FacetemBean> getFacetems() {
        return DatabaseManager.getInstance().getDaoSession()
                .getFacetemBeanDao().loadAll();
    }

    /**
     * 获取功能开关配置列表
     *
     * @return 功能开关列表
     */
    public List<FuncSwitchItemBean> getFuncSwitches() {
        return DatabaseManager.getInstance().getDaoSession()
                .getFuncSwitchItemBeanDao().loadAll();
    }

    /**
     * 资源配置加载结果通知
     *
     * @param key 资源 key
     */
    @Override
    public void setResourceSelected(String key, boolean isSucceed) {
        // The key leaves the retry queue whether or not the request succeeded. Only
        // onResourceRemoved puts it back. For "background", "goods" and "level", downloads start
        // even when isSucceed is false, using whatever configuration is already stored. Keys with
        // no case here only get removed from the queue.
        pendingKeys.remove(key);
        switch (key) {
            case "gift":
                if (isSucceed)
                    GiftInfoCache.getInstance().loadGifts();
                break;
            case "background":
                downloadRoomBackgrounds();
                break;
            case "goods":
                downloadGoodsResources();
                if (isSucceed)
                    GoodsCache.getInstance().loadGoods();
                break;
            case "level":
                downloadLevelResources();
                break;
            case "shop_version":
                if (isSucceed)
                    SharedPrefs.getInstance().putBoolean("SHOP_VERSION", true);
                break;
            case "goods_shop":
            case "egg_machine":
                if (isSucceed) {
                    SharedPrefs.getInstance().putBoolean("SHOP_NEW_TIP", true);
                    EventBus.getDefault().post(new ShopUpdateEvent());
                }
                break;
            case "identification":
                break;
            case "entrance":
                if (isSucceed)
                    EventBus.getDefault().post(new ActivityEvent());
                break;
        }
    }

    private void downloadRoomBackgrounds() {
        BackgroundItemBean bgConfig = getRoomBackground();
        if (bgConfig == null) {
            return;
        }
        // Nothing is downloaded unless the stored row has a non-empty background list.
        if (bgConfig.roomBgList != null && bgConfig.roomBgList.size() > 0) {
            downloadBackgroundList(bgConfig.roomBgList);
        }
    }

    private void downloadBackgroundList(List<BackgroundItemBean.BackgroundContentBean> bgList) {
        for (BackgroundItemBean.BackgroundContentBean bg : bgList) {
            // Inactive backgrounds are skipped. For the rest, the file is looked up in the
            // resource directory under the name taken from its URL, and it is downloaded only if
            // that file is missing.
            if (!bg.isActive()) {
                continue;
            }
            File resFile = new File(FileUtils.getResourceDir() + "/"
                    + FileNameUtils.getFileName(bg.backgroundSvga));
            if (resFile.exists()) {
                Logger.log(TAG, "背景资源已经存在:" + bg.backgroundSvga);
            } else {
                // The empty tag makes taskEnd rename the finished file inside the resource
                // directory.
                downloadFile(bg.backgroundSvga, FileUtils.getResourceDir(), "");
            }
        }
    }

    private void downloadGoodsResources() {
        List<GoodsItemBean> mGoods = getGoods();
        if (mGoods == null || mGoods.size() == 0) {
            return;
        }
        for (GoodsItemBean goods : mGoods) {
            // Only addresses ending in .svga, .zip, .pag or .json are fetched. Goods with any
            // other or an empty animation address are skipped.
            if (!TextUtils.isEmpty(goods.goodsResourceAnimation)
                    && (goods.goodsResourceAnimation.endsWith(".svga")
                    || goods.goodsResourceAnimation.endsWith(".zip")
                    || goods.goodsResourceAnimation.endsWith(".pag")
                    || goods.goodsResourceAnimation.endsWith(".json"))) {
                File resFile = new File(FileUtils.getResourceDir() + "/"
                        + FileNameUtils.getFileName(goods.goodsResourceAnimation));
                if (resFile.exists()) {
                    Logger.log(TAG, "Goods资源已经存在:" + goods.goodsName);
                } else {
                    downloadFile(goods.goodsResourceAnimation, FileUtils.getResourceDir(), "");
                }
            }
        }
    }

    private void downloadLevelResources() {
        // The counters are reset on every pass, so progress describes this run only. levelTotal
        // counts only files missing on disk. If none are missing it stays 0, taskEnd never sees a
        // level task, and no EquipChangedEvent is posted.
        levelDone = 0;
        levelTotal = 0;
        LevelItemBean levelConfig = getLevel();
        if (levelConfig == null) {
            return;
        }
        // Noble, wealth and charm lists all feed the same two counters, so the refresh event waits
        // for every missing file across the three lists.
        if (levelConfig.nobleLevelList != null && levelConfig.nobleLevelList.size() > 0) {
            downloadLevelList(levelConfig.nobleLevelList);
        }
        if (levelConfig.wealthList != null && levelConfig.wealthList.size() > 0) {
            downloadLevelList(levelConfig.wealthList);
        }
        if (levelConfig.charmList != null && levelConfig.charmList.size() > 0) {
            downloadLevelList(levelConfig.charmList);
        }
    }

    private void downloadLevelList(List<LevelItemBean.LevelContentBean> levelList) {
        for (LevelItemBean.LevelContentBean level : levelList) {
            if (!TextUtils.isEmpty(level.levelResource)) {
                File resFile = new File(FileUtils.getLevelDir() + "/"
                        + FileNameUtils.getFileName(level.levelResource));
                if (resFile.exists()) {
                    Logger.log(TAG, "等级资源已经存在:" + level.levelName);
                } else {
                    // Counted before the download starts. The "level" tag sends the finished file
                    // to the level directory and counts it in taskEnd. Example: three missing
                    // files give levelTotal 3, and the third completed download makes levelDone 3,
                    // which posts EquipChangedEvent.
                    levelTotal++;
                    downloadFile(level.levelResource, FileUtils.getLevelDir(), "level");
                }
            }
        }
    }

    /**
     * 下载认证资源的动态图标和动态图片（图标无效时跳过图片）
     */
    private void downloadIdentificationResources() {
        List<IdentificationItemBean> identifications = getIdentifications();
        if (identifications == null || identifications.size() == 0) {
            return;
        }
        for (IdentificationItemBean item : identifications) {
            // An empty icon, or one without an accepted extension, skips the whole item, including
            // its picture. A valid icon that is already on disk still goes on to the picture
            // check.
            if (TextUtils.isEmpty(item.dynamicIcon)
                    || !item.dynamicIcon.endsWith(".svga")
                    && !item.dynamicIcon.endsWith(".zip")
                    && !item.dynamicIcon.endsWith(".pag")
                    && !item.dynamicIcon.endsWith(".json")) {
                continue;
            }
            File iconFile = new File(FileUtils.getIdentificationIconDir() + "/"
                    + FileNameUtils.getFileName(item.dynamicIcon));
            if (iconFile.exists()) {
                Logger.log(TAG, "认证资源已经存在:" + item.ifName);
            } else {
                downloadFile(item.dynamicIcon, FileUtils.getIdentificationIconDir(), "");
            }
            // The picture goes through the same extension filter, but its existence check uses the
            // separate identification picture directory.
            if (TextUtils.isEmpty(item.dynamicPic)
                    || !item.dynamicPic.endsWith(".svga")
                    && !item.dynamicPic.endsWith(".zip")
                    && !item.dynamicPic.endsWith(".pag")
                    && !item.dynamicPic.endsWith(".json")) {
                continue;
            }
            File picFile = new File(FileUtils.getIdentificationPicDir() + "/"
                    + FileNameUtils.getFileName(item.dynamicPic));
            if (picFile.exists()) {
                Logger.log(TAG, "认证资源已经存在:" + item.ifName);
                continue;
            }
            downloadFile(item.dynamicPic, FileUtils.getIdentificationPicDir(), "");
        }
    }

    /**
     * 通用文件下载
     *
     * @param url 资源下载地址（相对路径）
     * @param dir 本地存储目录
     * @param tag 附加标签（如 "level" 表示等级资源）
     */
    public void downloadFile(String url, String dir, String tag) {
        // The tag is built from the file name alone, so two URLs ending in the same file name
        // share one download tag. The relative address is expanded to a full URL before it is
        // handed over.
        String downloadTag = DOWNLOAD_TAG_PREFIX + FileNameUtils.getFileName(url);
        DownloadHelper.getInstance().downloadWithTag(
                AppConfig.toFullImageUrl(url), new File(dir),
                downloadTag, tag, this);
    }

    /**
     * Requests one resource configuration again, e.g. "goods" or "gift" after entering a room.
     */
    public void refresh(String key) {
        // Behaves the same as removeCache: the key is requested again, and the result arrives
        // later through setResourceSelected or onResourceRemoved.
        resourceDispatcher.requestResource(key);
    }

    /**
     * 请求全部资源配置
     */
    public void requestAllResources() {
        // Each key is handed to the presenter in this order; every answer comes back separately
        // through the ResourceView callbacks.
        resourceDispatcher.requestResource("goods");
        resourceDispatcher.requestResource("gift");
        resourceDispatcher.requestResource("level");
        resourceDispatcher.requestResource("app_android");
        resourceDispatcher.requestResource("voice_random");
        resourceDispatcher.requestResource("voice_type");
        resourceDispatcher.requestResource("banner");
        resourceDispatcher.requestResource("banner_integral");
        resourceDispatcher.requestResource("recharge_android");
        resourceDispatcher.requestResource("global");
        resourceDispatcher.requestResource("yt_policy");
        resourceDispatcher.requestResource("goods_shop");
        resourceDispatcher.requestResource("goods_lock");
        resourceDispatcher.requestResource("egg_machine");
        resourceDispatcher.requestResource("personality_dress_up");
        resourceDispatcher.requestResource("talk");
        resourceDispatcher.requestResource("list_switch");
        resourceDispatcher.requestResource("entrance");
        resourceDispatcher.requestResource("emoticon_list");
        resourceDispatcher.requestResource("goods_cast_list");
        resourceDispatcher.requestResource("lucky_house");
        resourceDispatcher.requestResource("label");
        resourceDispatcher.requestResource("background");
        resourceDispatcher.requestResource("voice_classify");
        resourceDispatcher.requestResource("personal_label");
        resourceDispatcher.requestResource("face");
        resourceDispatcher.requestResource("goods_wall");
        resourceDispatcher.requestResource("shop_version");
        resourceDispatcher.requestResource("banner_shop");
        resourceDispatcher.requestResource("identification");
    }

    private void resumeDownloads() {
        // Resubmits every queued task together. Tasks leave the queue only when they complete or
        // end as SAME_TASK_BUSY in taskEnd.
        DownloadHelper.getInstance().downloadBatch(downloadTasks, this);
    }

    /**
     * 重新请求指定 key 的资源配置
     *
     * @param key 资源 key
     */
    public void removeCache(String key) {
        resourceDispatcher.requestResource(key);
    }

    private void scheduleRetry(DownloadTask task) {
        // Tasks are deduplicated by URL, so repeated failures of one file keep a single queued
        // task.
        if (downloadTasks.size() == 0) {
            downloadTasks.add(task);
        } else {
            boolean exists = false;
            for (DownloadTask t : downloadTasks) {
                if (t.getUrl().equals(task.getUrl())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                downloadTasks.add(task);
            }
        }
        // Removing the pending message first restarts the timer, so the batch runs 10000 ms after
        // the latest failure. Example: failures at 0 s and 4 s lead to one resume at 14 s.
        handler.removeMessages(WHAT_RETRY);
        handler.sendEmptyMessageDelayed(WHAT_RETRY, MAX_RETRY_DELAY);
    }

    /**
     * 记录待重试的资源 key，并按当前倍数延迟安排重试
     *
     * @param key 资源 key
     */
    @Override
    public void onResourceRemoved(String key) {
        // Keys are deduplicated. The delay is retryCount × 10000 ms, so it starts at 10 s, and
        // each new failure restarts the timer.
        if (!pendingKeys.contains(key)) {
            pendingKeys.add(key);
        }
        handler.removeMessages(WHAT_LEVEL_RETRY);
        handler.sendEmptyMessageDelayed(WHAT_LEVEL_RETRY, retryCount * MAX_RETRY_DELAY);
    }

    private void retryPendingKeys() {
        // retryCount grows by one on each retry pass and stops at 30, so the longest delay is 30 ×
        // 10000 = 300000 ms.
        if (retryCount < 30) {
            retryCount++;
        }
        // Keys stay in pendingKeys until the presenter reports back through setResourceSelected,
        // which removes them.
        for (int i = 0; i < pendingKeys.size(); i++) {
            try {
                String key = pendingKeys.get(i);
                if (key != null) {
                    removeCache(key);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // 遍历过程中 pendingKeys 可能被修改，索引越界时忽略
            }
        }
    }

    /**
     * Static bridge that the Handler calls with the enclosing instance.
     */
    public static void retryPendingFromHandler(StaticResourceManager manager) {
        manager.retryPendingKeys();
    }

    public static void resumeFromHandler(StaticResourceManager manager) {
        manager.resumeDownloads();
    }

    /**
     * 若隐私政策需要展示，则清除展示标志并保存
     *
     * @return true 表示需要展示，false 表示无需展示
     */
    public boolean consumePolicyShow() {
        // getPolicy never returns null, so an empty table gives a new bean whose show flag is
        // checked directly. Once the flag is true, it is cleared and saved with insertOrReplace,
        // so later calls return false.
        PolicyItemBean policy = getPolicy();
        if (policy.show) {
            policy.show = false;
            DatabaseManager.getInstance().getDaoSession().getPolicyItemBeanDao().insertOrReplace(policy);
            return true;
        }
        return false;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        Logger.log(TAG, "资源开始请求下载-----url:" + task.getUrl());
    }

    /**
     * 下载任务结束回调，处理三种结束场景：
     * 1. COMPLETED：下载完成，重命名文件、解压 zip、等级资源全部完成时通知刷新
     * 2. SAME_TASK_BUSY：相同任务正在下载，从任务列表中移除
     * 3. 其他原因（ERROR, CANCELED 等）：安排重试
     *
     * @param task     下载任务
     * @param cause    结束原因
     * @param realCause 真正原因（异常时非 null）
     */
    @Override
    public void taskEnd(@NonNull DownloadTask task,
                        @NonNull EndCause cause, @Nullable Exception realCause) {
        Logger.log(TAG, "资源下载结束-----url:" + task.getUrl() + "------结果:"
                + cause.toString());
        if (cause == EndCause.COMPLETED) {
            File tempFile;
            File finalFile;
            // The tag comes from downloadFile's third argument, and "level" selects the level
            // directory. The temporary file uses the downloader's chosen name, while the final
            // file uses the name taken from the URL.
            if ("level".equals(task.getTag())) {
                tempFile = new File(FileUtils.getLevelDir(), task.getFilename());
                finalFile = new File(FileUtils.getLevelDir(), FileNameUtils.getFileName(task.getUrl()));
                // Counted before the rename and unzip below, so a level task that later fails and
                // is retried can raise levelDone above levelTotal.
                levelDone++;
                Logger.log(TAG, "等级资源解压下载完成，目前进度：" + levelDone + "/" + levelTotal);
                if (levelDone == levelTotal) {
                    EventBus.getDefault().post(new EquipChangedEvent());
                    Logger.log(TAG, "等级资源全部下载完成，发送刷新用户信息Event");
                }
            } else {
                tempFile = new File(FileUtils.getResourceDir(), task.getFilename());
                finalFile = new File(FileUtils.getResourceDir(), FileNameUtils.getFileName(task.getUrl()));
            }
            Logger.log(TAG, "资源更改文件名,之前:" + task.getFilename()
                    + "------修改之后:" + FileNameUtils.getFileName(task.getUrl()));
            // If the rename fails, both files are set to be deleted when the process exits, and
            // the task is queued again.
            if (tempFile.renameTo(finalFile)) {
                Logger.log(TAG, "资源更改文件名成功");
                if (finalFile.getAbsolutePath().endsWith(".zip")) {
                    try {
                        // The archive is unpacked into a sibling folder named after the file name
                        // up to its first dot. Example: "gift.anim.zip" unpacks into a folder
                        // named "gift".
                        String unzipDir = finalFile.getParent() + File.separator
                                + FileNameUtils.getFileName(task.getUrl())
                                .substring(0, FileNameUtils.getFileName(task.getUrl()).indexOf("."));
                        ZipUtils.unzip(finalFile.getAbsolutePath(), unzipDir);
                        Logger.log(TAG, "资源解压成功：" + unzipDir);
                    } catch (Exception e) {
                        Logger.log(TAG, "资源解压失败：" + e.getLocalizedMessage());
                        // The archive is removed right away, and the task is queued for
                        // another attempt.
                        finalFile.delete();
                        scheduleRetry(task);
                        return;
                    }
                }
                // A task leaves the retry queue only here, after it has been renamed and, if
                // needed, unzipped.
                downloadTasks.remove(task);
            } else {
                Logger.log(TAG, "资源更改文件名失败");
                finalFile.deleteOnExit();
                tempFile.deleteOnExit();
                scheduleRetry(task);
            }
        } else if (cause == EndCause.SAME_TASK_BUSY) {
            // Another identical task is already running, so this one is dropped from the retry
            // queue instead of being retried.
            downloadTasks.remove(task);
        } else {
            // Any other end cause, such as an error or a cancel, queues the task for the next
            // batch retry.
            scheduleRetry(task);
        }
    }

    /**
     * 获取全局配置实体
     *
     * @return 全局配置实体（无数据时返回新实例）
     */
    public GlobalItemBean getGlobal() {
        List<GlobalItemBean> list = DatabaseManager.getInstance().getDaoSession()
                .getGlobalItemBeanDao().loadAll();
        // Never returns null: an empty table gives a new bean.
        return list != null && list.size() != 0 ? list.get(0) : new GlobalItemBean();
    }

    /**
     * 获取所有标签实体
     *
     * @return 标签列表
     */
    public List<LabelItemBean> getLabels() {
        return DatabaseManager.getInstance().getDaoSession()
                .getLabelItemBeanDao().loadAll();
    }

    /**
     * 获取活动实体
     *
     * @return 活动配置实体（取列表首项）
     */
    public ActivityItemBean getActivity() {
        List<ActivityItemBean> list = DatabaseManager.getInstance().getDaoSession()
                .getActivityItemBeanDao().loadAll();
        return list != null && list.size() != 0 ? list.get(0) : null;
    }

    /**
     * 获取商品列表
     *
     * @return 商品配置列表
     */
    public List<GoodsItemBean> getGoods() {
        return DatabaseManager.getInstance().getDaoSession()
                .getGoodsItemBeanDao().loadAll();
    }

    /**
     * 获取礼物列表
     *
     * @return 礼物配置列表
     */
    public List<GiftItemBean> getGifts() {
        List<GiftItemBean> list = DatabaseManager.getInstance().getDaoSession()
                .getGiftItemBeanDao().loadAll();
        return list;
    }

    /**
     * 获取首页Banner实体
     *
     * @return 首页Banner实体
     */
    public List<HomeBannerItemBean> getHomeBanners() {
        return DatabaseManager.getInstance().getDaoSession()
                .getHomeBannerItemBeanDao().loadAll();
    }

    /**
     * 获取首页语音房实体
     *
     * @return 首页语音房实体
     */
    public List<HomeVoiceItem> getHomeVoices() {
        return DatabaseManager.getInstance().getDaoSession()
                .getHomeVoiceItemDao().loadAll();
    }

    /**
     * 获取认证实体
     *
     * @return 认证实体
     */
    public IdentificationItemBean getIdentification(String ifName) {
        // Compares each row's id against the argument and returns the first match, or null when
        // nothing matches.
        List<IdentificationItemBean> list = getIdentifications();
        IdentificationItemBean config = null;
        for (IdentificationItemBean identificationItemBean : list) {
            if (identificationItemBean.id.equals(ifName)) {
                config = identificationItemBean;
                break;
            }
        }
        return config;
    }

    /**
     * 获取认证实体列表
     *
     * @return 认证实体列表
     */
    /** The name the identity picker reads the list under. */
    public List<IdentificationItemBean> getIdentificationList() {
        return getIdentifications();
    }

    public List<IdentificationItemBean> getIdentifications() {
        return DatabaseManager.getInstance().getDaoSession()
                .getIdentificationItemBeanDao().loadAll();
    }

    /**
     * 获取积分 Banner 列表
     *
     * @return 积分 Banner 列表
     */
    public List<IntegralBannerItemBean> getIntegralBanners() {
        return DatabaseManager.getInstance().getDaoSession()
                .getIntegralBannerItemBeanDao().loadAll();
    }

    /**
     * 获取等级实体
     *
     * @return 等级实体
     */
    public LevelItemBean getLevel() {
        List<LevelItemBean> list = DatabaseManager.getInstance().getDaoSession()
                .getLevelItemBeanDao().loadAll();
        return list != null && list.size() != 0 ? list.get(0) : null;
    }

    /**
     * 获取个性标签
     *
     * @return 个性标签
     */
    public List<PersonalLabelItemBean> getPersonalLabels() {
        List<PersonalLabelItemBean> list = DatabaseManager.getInstance().getDaoSession()
                .getPersonalLabelItemBeanDao().loadAll();
        // Hands back exactly the list the DAO returned.
        return list == null ? null : list;
    }

    /**
     * 获取隐私政策实体
     *
     * @return 隐私政策弹窗配置实体（无数据时返回新实例）
     */
    public PolicyItemBean getPolicy() {
        List<PolicyItemBean> list = DatabaseManager.getInstance().getDaoSession()
                .getPolicyItemBeanDao().loadAll();
        return list != null && list.size() != 0 ? list.get(0) : new PolicyItemBean();
    }
    /**
     * 获取随机门列表
     *
     * @return 随机门实体列表
     */
    public List<RandomDoorItemBean> getRandomDoors() {
        return DatabaseManager.getInstance().getDaoSession()
                .getRandomDoorItemBeanDao().loadAll();
    }
    /**
     * 获取充值列表实体
     *
     * @return 充值列表实体
     */
    public List<RechargeListItemBean> getRechargeList() {
        return DatabaseManager.getInstance().getDaoSession()
                .getRechargeListItemBeanDao().loadAll();
    }

    /**
     * 获取资源文件名（去掉扩展名）
     *
     * @param fileName 资源地址
     * @return 不含扩展名的文件名
     */
    public String stripExtension(String fileName) {
        // Keeps the text before the first dot of the file name. Example: if getFileName gives
        // "c.x.svga", the result is "c". A name with no dot comes back whole.
        return FileNameUtils.getFileName(fileName).split("\\.")[0];
    }

    /**
     * 根据语音房类型和标签ID获取标签实例
     *
     * @param roomType 语音房类型
     * @param roomTyTagID 标签类型id
     * @return 标签实例
     */
    public RoomTypeTagItemBean.TagInfoBeansBean getRoomTagInfo(int roomType,String roomTyTagID) {
        RoomTypeTagItemBean group = getRoomTypeTag(roomType);
        // A missing group or an empty tag list gives null. Otherwise the first tag whose id equals
        // the argument is returned.
        if (group == null || group.getTagInfoBeans() == null || group.getTagInfoBeans().size() == 0) {
            return null;
        }else {
            for (RoomTypeTagItemBean.TagInfoBeansBean tagInfoBeansBean : group.getTagInfoBeans()) {
                if (tagInfoBeansBean.getRoomTagId().equals(roomTyTagID)) {
                    return tagInfoBeansBean;
                }
            }
            return null;
        }
    }
    /**
     * 根据语音房类型获取标签实体
     * @param roomType 语音房类型
     * @return 标签实体
     */
    public RoomTypeTagItemBean getRoomTypeTag(int roomType) {
        // Filters on the RoomType column and returns the first matching row, or null if there is
        // none.
        QueryBuilder<RoomTypeTagItemBean> qb = DatabaseManager.getInstance().getDaoSession()
                .queryBuilder(RoomTypeTagItemBean.class).where(RoomTypeTagItemBeanDao.Properties.RoomType.eq(roomType));
        if (qb == null) {
            return null;
        }
        List<RoomTypeTagItemBean> arrays = qb.list();
        return arrays != null && arrays.size() != 0 ? arrays.get(0) : null;
    }
    /**
     * 获取商城 Banner 列表
     *
     * @return 商城 Banner 列表
     */
    public List<ShopBannerItemBean> getShopBanners() {
        return DatabaseManager.getInstance().getDaoSession()
                .getShopBannerItemBeanDao().loadAll();
    }

    /**
     * 根据话题ID获取聊天话题
     *
     * @return 话题实体，未找到时返回 null
     */
    public TopicItemBean.TopicBean getTalk(int talkId) {
        List<TopicItemBean> list = getTopics();
        if (list != null && list.size() != 0) {
            // Searches every category's talk list in stored order and returns the first talk with
            // a matching id. Categories with empty lists are skipped.
            for (TopicItemBean item : list) {
                if (item.talkList == null || item.talkList.size() == 0) {
                    continue;
                }
                for (TopicItemBean.TopicBean talk : item.talkList) {
                    if (talkId == talk.talkId) {
                        return talk;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取聊天话题列表
     *
     * @return 话题分类列表
     */
    public List<TopicItemBean> getTopics() {
        return DatabaseManager.getInstance().getDaoSession()
                .getTopicItemBeanDao().loadAll();
    }

    /**
     * 获取 FriendIceItemBean 配置列表
     */
    public List<FriendIceItemBean> getFriendIces() {
        return DatabaseManager.getInstance().getDaoSession()
                .getFriendIceItemBeanDao().loadAll();
    }

    /**
     * 获取语音房类型标签实体
     *
     * @return 语音房类型标签实体列表
     */
    public List<RoomTypeTagItemBean> getRoomTypeTags() {
        return DatabaseManager.getInstance().getDaoSession()
                .getRoomTypeTagItemBeanDao().loadAll();
    }
    /**
     * 获取指定商品的礼物传记
     *
     * @param goodsId 商品id
     * @return 礼物传记实体列表
     */
    public List<GiftBiographyItem> getGiftBiographies(int goodsId) {
        // Returns only the biography rows whose GoodsId column equals the argument.
        return DatabaseManager.getInstance().getDaoSession().queryBuilder(GiftBiographyItem.class)
                .where(GiftBiographyItemDao.Properties.GoodsId.eq(goodsId)).list();
    }

    public UpgradeInfoItem getUpgradeInfo() {
        List<UpgradeInfoItem> list = DatabaseManager.getInstance().getDaoSession()
                .getUpgradeInfoItemDao().loadAll();
        // First stored row, or null when the table is empty.
        return list != null && list.size() != 0 ? list.get(0) : null;
    }

    /**
     * 获取礼物投放配置
     *
     * @return  礼物投放实体（取列表首项）
     */
    public GiftCastItemBean getGiftCast() {
        List<GiftCastItemBean> list = DatabaseManager.getInstance().getDaoSession()
                .getGiftCastItemBeanDao().loadAll();
        // First stored row, or null when the table is empty.
        return list != null && list.size() != 0 ? list.get(0) : null;
    }

}
