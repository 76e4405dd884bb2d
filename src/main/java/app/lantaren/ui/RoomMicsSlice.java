/*
 * Builds and maintains the row of mic seat views for a voice room. Layout, seat order and the
 * extra widgets on each seat depend on the room type reported by LantaRenManager. refreshMics
 * rebuilds everything from the manager's seat list through addMicView, insertMicView,
 * createMicView and bindMicView, and keeps each seat's MicInfo and MicViewHolder in SparseArrays
 * keyed by mic id; EventBus events on the main thread then rebind single seats through
 * refreshMicView or trigger a rebuild. currentMicId tracks the seat this user holds (0 for none),
 * and every seat request made here runs through the RECORD_AUDIO permission callback, which asks
 * LantaRenManager for currentMicId and rolls back to previousMicId on failure. Per-seat queues run
 * emoji animations, interactive SVGA gifts and countdown ticks one at a time, and in edit mode
 * hide/show toggles are collected and then submitted by MicStatePresenter, which reports back
 * through showMessage.
 */
package app.lantaren.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.activity.RoomInviteMicActivity;
import com.brarito.guigui.lantaren.bean.EmojInfo;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.brarito.guigui.lantaren.bean.RoomContractInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.view.MicAnimPlayView;
import com.brarito.guigui.lantaren.view.MicNameView;
import com.brarito.guigui.lantaren.view.WaveView;
import com.hjq.toast.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

import app.account.SessionManager;
import androidx.annotation.NonNull;
import app.base.BaseFragment;
import app.binding.RoomMicsBinding;
import app.chat.message.AtMessage;
import app.chat.message.RoomMicListMessage;
import app.config2.StrategyRegistry;
import app.config3.PluginLoader;
import app.contract.MicGoodsContract;
import app.event2.ConnectEvent;
import app.event2.CountEvent;
import app.event2.LoginUserEvent;
import app.event.RoomDisplayRefreshEvent;
import app.event2.RefreshEvent;
import app.event2.ResetEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.gift.EventTracker;
import app.gift.FaceResourceManager;
import app.gift.RoomMemberManager;
import app.gift.UserListManager;
import app.gift.UserRemarkManager;
import app.gift.LantaRenManager;
import app.imageload.ImageLoadCallbacks;
import app.network.AppConfig;
import app.presenter3.MicStatePresenter;
import io.reactivex.functions.Consumer;
import com.opensource.svgaplayer.SVGACallback;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.FileImageLoader;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.PermissionLauncher;
import app.lantaren.event.ChoiceEvent;
import app.lantaren.event.ClearEvent;
import app.lantaren.event.DismissEvent;
import app.lantaren.event.FlagEvent;
import app.lantaren.event.FollowEvent;
import app.lantaren.event.IndexEvent;
import app.lantaren.event.IndexFlagEvent;
import app.lantaren.event.ItemListEvent;
import app.lantaren.event.LevelEvent;
import app.lantaren.event.MicChangeEvent;
import app.lantaren.event.MicEvent;
import app.lantaren.event.MicUpdateEvent;
import app.lantaren.event.RangeEvent;
import app.lantaren.event.ScrollEvent;
import app.lantaren.event.SeatEvent;
import app.lantaren.event.SyncEvent;
import app.lantaren.event.TextEvent;
import app.lantaren.event.UserEvent;
import app.lantaren.event.UserJoinEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * RoomMicsSlice - 房间麦位条Slice
 */
public class RoomMicsSlice extends BaseFragment<RoomActivity, RoomMicsBinding> implements MicGoodsContract.View2 {

    private static final String LOG_TAG = "RoomMicsSlice___";
    private static final int DEFAULT_ROW_SIZE = 5;

    // 当前正在操作的麦位 index
    private int currentMicId = 0;
    /**
     * currentMicId holds the seat this user occupies or is requesting: 0 means none and -1 is the
     * owner seat. previousMicId keeps the seat held before a switch so that a failed request in
     * permissionCallback can restore it. previousMicId is reset to 0 after each request and after
     * every leave or dismiss.
     */
    private int previousMicId = 0;

    /**
     * Seat data and views are keyed by mic id: -1 is the owner seat and 0 is the type 3 add-seat
     * placeholder. applyMicStates and the FlagEvent handler pair the two arrays by position with
     * keyAt(i), so both must hold the same keys in the same order.
     */
    private SparseArray<MicInfo> micInfos = new SparseArray<>();
    private SparseArray<MicViewHolder> micViews = new SparseArray<>();
    /**
     * At most one pending CountdownTask exists per mic id. scheduleCountdown only posts a task
     * when none is stored, and the task removes itself once the time reaches zero.
     */
    private SparseArray<CountdownTask> countdownTasks = new SparseArray<>();
    /**
     * Interactive gift queue per mic id. The head entry is the gift whose SVGA is playing.
     * clearGifts stores null, so the next enqueueGift starts a fresh list.
     */
    private SparseArray<List<GoodsItemBean>> giftQueues = new SparseArray<>();
    /**
     * mViewCount counts the seat views added since the last rebuild. Together with columnCount
     * (seats per row), it decides in insertMicView which row container receives the next view.
     */
    private int mViewCount = 0;
    private int columnCount = 0;
    /**
     * pendingEmojiFlags is true for a mic while an emoji animation or its result image is on
     * screen. pendingEmojis holds, in arrival order, the emojis that arrived for that mic in the
     * meantime.
     */
    private SparseBooleanArray pendingEmojiFlags = new SparseBooleanArray();
    private SparseArray<List<PendingEmoji>> pendingEmojis = new SparseArray<>();

    /**
     * When true, type 5 seats show their hide/show toggle instead of their normal content.
     * bindMicView forces it back to false in every other room type.
     */
    private boolean isEditMode;

    /**
     * Mic id of the seat whose avatar was last tapped, so that a later ConnectEvent can rebind
     * exactly that seat.
     */
    private int pendingMicId = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. It
     * runs the countdown ticks, the gif timeout and the hiding of emoji result images.
     */
    private Handler handler = new Handler();

    /**
     * Created in onViewCreated and released in onDestroyView. The SyncEvent handler uses it to
     * submit seat hide states.
     */
    private MicGoodsContract.Presenter presenter;

    /**
     * One shared callback serves every RECORD_AUDIO request in this slice. Each caller sets
     * currentMicId (and, for switches, previousMicId) before launching, because the callback reads
     * those fields rather than receiving a seat id.
     */
    private final PermissionLauncher.SimpleResultCallback permissionCallback = new PermissionLauncher.SimpleResultCallback() {
        @Override
        public void onFailure(Throwable t) {
            // A failed permission request in room type 2 leaves the room, hides the slice and
            // backs out of the activity. In other types the user just stays off the seats, with
            // currentMicId reset to 0.
            ToastUtils.show(t.getMessage());
            Logger.log(LOG_TAG, "获取权限失败,房间类型：" + LantaRenManager.getInstance().getRoomType());
            if (LantaRenManager.getInstance().getRoomType() == 2) {
                LantaRenManager.getInstance().leaveRoom();
                setVisible(false);
                getSliceActivity().onBackPressed();
            } else {
                currentMicId = 0;
            }
        }

        @Override
        public void onCancel() {
            // This branch asks LantaRenManager to seat the user on currentMicId, and the outcome
            // comes back through MicRequestCallback.
            Logger.log(LOG_TAG, "获取权限成功");
            LantaRenManager.getInstance().requestMic(currentMicId, new LantaRenManager.MicRequestCallback() {
                @Override
                public void onRequestFailed(int errNo) {
                    // Codes 40029 and 40034 both post an IndexEvent for the requested seat before
                    // showing their own toast. 40017 and 40016 only show a toast, and any other
                    // code goes to the generic request error toast.
                    if (errNo == 40029) {
                        EventBus.getDefault().post(new IndexEvent(currentMicId));
                        ToastUtils.show(R.string.text_mics_is_full);
                    } else if (errNo == 40034) {
                        //麦位需要申请
                        EventBus.getDefault().post(new IndexEvent(currentMicId));
                        ToastUtils.show(R.string.text_mics_need_review);
                    } else if (errNo == 40017) {
                        ToastUtils.show(R.string.text_mic_been_occupied);
                    } else if (errNo == 40016) {
                        ToastUtils.show(R.string.no_mic_can_use_tip);
                    } else {
                        AppUtils.showRequestErrorToast(errNo);
                    }
                    // Whatever the code, the seat id rolls back to the one held before a switch,
                    // or to 0 when there was none. A failed change therefore leaves the old seat
                    // in currentMicId.
                    currentMicId = previousMicId;
                    previousMicId = 0;
                }

                @Override
                public void onRequestSucceeded(int micId) {
                    // A successful request for the owner seat (-1) also posts ChoiceEvent(true).
                    // Every success rebinds the returned seat from the stored MicInfo.
                    if (micId == -1) {
                        EventBus.getDefault().post(new ChoiceEvent(true));
                    }
                    refreshMicView(micId);
                    previousMicId = 0;
                }
            });


        }
    };

    /**
     * The playing flag is cleared before polling, so playEmojiAnim treats the mic as idle and
     * plays the next queued emoji instead of queuing it again. With an empty queue, a ClearEvent
     * is posted only when the mic is this user's current or previous seat.
     */
    private void showNextPendingEmoji(int micId) {
        pendingEmojiFlags.delete(micId);
        PendingEmoji pendingEmoji = pollPendingEmoji(micId);
        if (pendingEmoji != null) {
            playEmojiAnim(micId, pendingEmoji.emoji, pendingEmoji.resultIndex);
        } else {
            if (micId == currentMicId || micId == previousMicId) {
                EventBus.getDefault().post(new ClearEvent());
            }
        }
    }

    /**
     * Full rebuild: all rows, views, stored MicInfo objects and currentMicId are dropped, and
     * currentMicId is then recomputed from LantaRenManager's seat list as the views are added.
     */
    private void refreshMics() {
        binding.mics.removeAllViews();
        micInfos.clear();
        micViews.clear();
        mViewCount = 0;
        currentMicId = 0;
        // 初始化麦位
        List<MicInfo> data = LantaRenManager.getInstance().getMicInfos();
        List<MicInfo> sortedMicData = new ArrayList<>();
        // Types 4 and 5 keep the manager's order in rows of five. Type 3 builds its own order in a
        // row of six. Every other type keeps the manager's order in rows of two.
        if (LantaRenManager.getInstance().getRoomType() == 4 || LantaRenManager.getInstance().getRoomType() == 5) {
            //麦位按照正常排序
            for (MicInfo micInfo : data) {
                sortedMicData.add(micInfo);
            }
            columnCount = 5;
        } else if (LantaRenManager.getInstance().getRoomType() == 3) {
            // 有人的麦位按上麦时间排序，-1 麦位始终在第一个
            for (int i = 0; i < data.size(); i++) {
                MicInfo micInfo = data.get(i);
                if (micInfo.getMicUser() != null) {
                    if (micInfo.getMicId() != -1) {
                        boolean isInsert = false;
                        for (int j = 0; j < sortedMicData.size(); j++) {
                            MicInfo sortedMic = sortedMicData.get(j);
                            if (sortedMic.getMicId() == -1) {
                                continue;
                            }
                            // Ties keep arrival order, because only a strictly smaller takeUpTime
                            // moves a seat ahead; the owner entry is skipped, so it never takes
                            // part in the comparison.
                            if (micInfo.getTakeUpTime() < sortedMicData.get(j).getTakeUpTime()) {
                                //上麦时间早于这个 插在这个前面
                                sortedMicData.add(j, micInfo);
                                isInsert = true;
                                break;
                            }
                        }
                        if (!isInsert) {
                            sortedMicData.add(micInfo);
                        }
                    } else {
                        sortedMicData.add(0, micInfo);
                    }
                }
            }
            // An empty owner seat is dropped by the loop above, so a bare MicInfo with id -1 is
            // put back at the front. bindMicView later draws that entry as the absent room owner.
            if (sortedMicData.size() == 0 || sortedMicData.get(0).getMicId() != -1) {
                MicInfo micInfo = new MicInfo();
                micInfo.setMicId(-1);
                sortedMicData.add(0, micInfo);
            }
            // Lists with fewer than six entries get a trailing seat with id 0, the add-seat
            // placeholder. Continuing the example, [-1, B, A] becomes [-1, B, A, 0] in a single
            // row.
            if (sortedMicData.size() < 6) {
                //加上+
                MicInfo micInfo = new MicInfo();
                micInfo.setMicId(0);
                sortedMicData.add(micInfo);
            }
            columnCount = 6;
        } else {
            for (MicInfo micInfo : data) {
                sortedMicData.add(micInfo);
            }
            columnCount = 2;
        }
        // mViewCount was reset to 0 above, so every sorted seat is added. The seat whose user id
        // matches the logged-in user becomes currentMicId.
        for (int i = mViewCount; i < sortedMicData.size(); i++) {
            //找到自己所在的麦位
            MicInfo info = sortedMicData.get(i);
            if (info.getMicUser() != null) {
                if (info.getMicUser().getUserId() == SessionManager.getInstance().getUser().userId) {
                    currentMicId = info.getMicId();
                }
            }
            addMicView(sortedMicData.get(i));
        }

    }

    /**
     * 刷新单个麦位
     */
    private void refreshMicView(int micId) {

        // Rebinds one seat from the stored MicInfo; ids without a view are ignored. Any throwable
        // raised while binding is caught here, so it does not reach the event handler that asked
        // for the refresh.
        try {
            MicViewHolder holder = micViews.get(micId);
            if (holder != null) {
                bindMicView(holder, micInfos.get(micId));
            }
        } catch (Throwable e) {

        }
    }

    private PendingEmoji pollPendingEmoji(int micId) {
        // Takes the oldest queued emoji and removes the list once it is empty, so a null list
        // means nothing is pending for that mic.
        if (pendingEmojis.get(micId) != null) {
            List<PendingEmoji> emojis = pendingEmojis.get(micId);
            PendingEmoji pendingEmoji = emojis.remove(0);
            if (emojis.size() == 0) {
                pendingEmojis.remove(micId);
            }
            return pendingEmoji;
        }
        return null;
    }


    private void queuePendingEmoji(int micId, EmojInfo emoji, int resultIndex) {
        // Appends to the mic's list, creating and storing the list on first use.
        PendingEmoji pendingEmoji = new PendingEmoji();
        pendingEmoji.emoji = emoji;
        pendingEmoji.resultIndex = resultIndex;

        List<PendingEmoji> emojis;
        if (pendingEmojis.get(micId) != null) {
            emojis = pendingEmojis.get(micId);
        } else {
            emojis = new ArrayList<>();
            pendingEmojis.put(micId, emojis);
        }
        emojis.add(pendingEmoji);
    }

    private void refreshContractPics() {
        // Only types 3, 4 and 5 have a contract view. For each seat with a view, the seated user's
        // priority room contract image is loaded from the contract directory when one exists;
        // otherwise the view is hidden.
        if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 3
                || LantaRenManager.getInstance().getRoomType() == 5) {
            for (MicInfo micInfo : LantaRenManager.getInstance().getMicInfos()) {
                UserInfo userInfo = micInfo.getMicUser();
                MicViewHolder micViewHolder = micViews.get(micInfo.getMicId());
                if (micViewHolder != null) {
                    // Holders created in room types without a contract layout keep contractView
                    // null and are skipped.
                    if (micViewHolder.contractView == null) {
                        continue;
                    }
                    if (userInfo != null) {
                        RoomContractInfo priorityRoomContract = UserListManager.getInstance().getPriorityRoomContract(userInfo.getUserId());
                        if (priorityRoomContract != null
                                && priorityRoomContract.getContractInfo() != null) {
                            FileImageLoader.loadFile(micViewHolder.contractView,
                                    new File(FileUtils.getContractDir(),
                                            priorityRoomContract.getContractInfo().getMicResource()));
                            micViewHolder.contractView.setVisibility(View.VISIBLE);
                        } else {
                            micViewHolder.contractView.setVisibility(View.GONE);
                        }

                    } else {
                        micViewHolder.contractView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 更新火力值和礼物数值
     */
    private void bindFireAndGiftCounts(MicViewHolder micViewHolder, MicInfo micInfo) {
        // Only types 4 and 5 hold fire and gift containers. Each container shows the seat's
        // profits or giffits count when the room info enables it; otherwise it is hidden and its
        // text is reset to 0.
        if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 5) {
            //财富展示
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            //设置火力
            if (roomInfo != null && roomInfo.isShowFire()) {
                micViewHolder.fireContainer.setVisibility(View.VISIBLE);
                micViewHolder.fireNumText.setText(String.valueOf(micInfo.getProfits()));
            } else {
                micViewHolder.fireContainer.setVisibility(View.GONE);
                micViewHolder.fireNumText.setText("0");
            }
            //设置礼物
            if (roomInfo != null && roomInfo.isShowGif()) {
                micViewHolder.giftContainer.setVisibility(View.VISIBLE);
                micViewHolder.giftNumText.setText(String.valueOf(micInfo.getGiffits()));
            } else {
                micViewHolder.giftContainer.setVisibility(View.GONE);
                micViewHolder.giftNumText.setText("0");
            }
        }
    }

    private void removeMicView(int micId) {
        // Drops the seat data, takes the seat's view out of the first row container and lowers
        // mViewCount. Lowering the count makes the next addMicView or insertMicView land at the
        // freed row position.
        micInfos.remove(micId);
        MicViewHolder micViewHolder = micViews.get(micId);
        ((LinearLayout) binding.mics.getChildAt(0)).removeView(micViewHolder.root);
        mViewCount--;
    }

    /**
     * Plays an emoji on a seat, or queues it when the seat's flag says one is already showing. The
     * flag is set here and cleared only by showNextPendingEmoji once the animation and its result
     * have finished.
     */
    private void playEmojiAnim(int micId, @NonNull EmojInfo emoji, int resultIndex) {
        MicInfo micInfo = micInfos.get(micId);
        if (micInfo == null) {
            return;
        }
        final MicViewHolder holder = micViews.get(micId);
        final boolean playing = pendingEmojiFlags.get(micInfo.getMicId());
        final UserInfo user = micInfo.getMicUser();
        if (!playing) {
            pendingEmojiFlags.put(micInfo.getMicId(), true);
            // 播放动画
            final String result; // 结果图片
            // resultIndex is 1-based; an index outside the results array yields an empty result
            // and no result image. Example: resultIndex 3 with three results picks results[2],
            // while the 0 sent for face messages gives -1 and an empty result.
            int resultIdx = resultIndex - 1;
            if (resultIdx < 0 || resultIdx >= emoji.getResults().length) {
                result = "";
            } else {
                result = emoji.getResults()[resultIdx];
            }
            // Emoji types 0 and 2 play through animPlayView, whose callback shows the result when
            // onStart fires or when onFinish reports a count of 0. Every other type is loaded as a
            // gif into animGifView.
            if (emoji.getEmojType() == 0 || emoji.getEmojType() == 2) {
                // 动画显示
                holder.animPlayView.setVisibility(View.VISIBLE);
                holder.animPlayView.setCallback(new MicAnimPlayView.Callback() {
                    @Override
                    public void onFinish(int count) {
                        holder.animPlayView.setVisibility(View.GONE);
                        if (count > 0) {
                            return;
                        }

                        onStart();
                    }

                    @Override
                    public void onStart() {
                        showEmojiResult(user, holder, micInfo.getMicId(), emoji, result);
                    }
                });
                if (emoji.isOnline() || !emoji.getAnim().endsWith("pag")) {
                    holder.animPlayView.play(emoji.getAnim(), false, 0, 0.7f);
                } else {
                    holder.animPlayView.play(emoji.getAnim(), false, 3000, 0.f);
                }
            } else {
                // gif显示
                holder.animGifView.setVisibility(View.VISIBLE);
                // 加载图片动画
                GifAnimCallback callback = new GifAnimCallback(holder, micInfo.getMicId(), emoji, result, user);
                holder.animGifView.setTag(R.id.tag_gif_anim_callback, callback); // 用于后面清除关联callback
                // Online emojis are resolved to a full image URL through AppConfig; local ones are
                // loaded from the app's asset folder.
                if (emoji.isOnline()) {
                    ImageLoader2.loadGifWithCallback(holder.animGifView, AppConfig.toFullImageUrl(emoji.getAnim()), callback);
                } else {
                    ImageLoader2.loadGifWithCallback(holder.animGifView, "file:///android_asset/" + emoji.getAnim(), callback);
                }
                // A 3 second timeout calls the same callback's onFinished, so the queue moves on
                // even if the gif loader never reports back. GifAnimCallback's finished flag makes
                // whichever of the two calls comes second do nothing.
                handler.postDelayed(new GiftAnimTask(callback), 3000L);
            }
        } else {
            queuePendingEmoji(micInfo.getMicId(), emoji, resultIndex);
        }
    }

    private void showEmojiResult(UserInfo user, MicViewHolder holder, int micId, EmojInfo emoji, String result) {
        // With a result image, the image stays up for the emoji's result show time before the next
        // queued emoji starts. With an empty result, the queue advances at once.
        if (!TextUtils.isEmpty(result)) {
            holder.resultIcon.setVisibility(View.VISIBLE);
            ImageLoader2.loadResultImage(holder.resultIcon, result);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.resultIcon.setVisibility(View.GONE);
                    showNextPendingEmoji(micId);
                }
            }, emoji.getResultShowTime());
        } else {
            showNextPendingEmoji(micId);
        }
    }

    private void applyMicStates(String text) {
        // The text carries one decimal digit per seat, read by position: character i sets both the
        // show and edit state of the i-th seat in key order. SparseArray keys sort ascending, so
        // with keys -1, 1, 2 the first digit applies to the owner seat. Text shorter than 15
        // characters is ignored, and a non-digit character makes parseInt throw.
        if (TextUtils.isEmpty(text) || text.length() < 15) {
            return;
        }
        // The raw string is stored in LantaRenManager before any seat is updated.
        LantaRenManager.getInstance().setMicStatusText(text);
        for (int i = 0; i < micViews.size(); ++i) {
            MicViewHolder holder = micViews.get(micViews.keyAt(i));
            MicInfo info = micInfos.get(micInfos.keyAt(i));
            int state = Integer.parseInt(String.valueOf(text.charAt(i)));
            info.setMicShowState(state);
            info.setMicShowEditState(state);
            // 自己所在的麦位被隐藏时自动下麦
            if (currentMicId != 0 && currentMicId == info.getMicId()) {
                if (info.getMicShowState() == 2) {
                    ToastUtils.show("当前麦位已被房主隐藏，你已自动下麦");
                    LantaRenManager.getInstance().leaveMic();
                }
            }
            // 隐藏状态下移除麦位上的用户
            if (info.getMicShowState() == 2 && info.getMicUser() != null) {
                info.setMicUser(null);
                EventBus.getDefault().post(new MicEvent(info, 1));
            }
            if (holder != null) {
                refreshMicView(info.getMicId());
            }
        }
    }

    /**
     * 下麦时清除麦位的表情队列（1v1房除外）
     */
    private void clearMicState(int micId) {
        // Skipped in room type 2, whose holders have no emoji views. The queue is dropped first,
        // so showNextPendingEmoji finds nothing more to play and only clears the playing flag,
        // posting ClearEvent for this user's seat.
        if (LantaRenManager.getInstance().getRoomType() != 2) {
            //清0
            pendingEmojis.remove(micId);
            //结束正在播放的表情
            if (pendingEmojiFlags.get(micId)) {
                showNextPendingEmoji(micId);
            }
        }
    }

    /**
     * 清除麦位的礼物缩放动画
     */
    private void clearMicAnimation(int micId) {
        // Stops the gift icon bounce and its pending hide; ids without a view are ignored.
        MicViewHolder micViewHolder = micViews.get(micId);
        if (micViewHolder == null) {
            return;
        }
        micViewHolder.stopScaleAnim();
    }

    /**
     * 清除下麦时的麦位礼物
     */
    private void clearMicGifts(int micId) {
        // Stops the seat's interactive gift SVGA and empties its queue; ids without a view are
        // ignored.
        MicViewHolder micViewHolder = micViews.get(micId);
        if (micViewHolder == null) {
            return;
        }
        micViewHolder.clearGifts(micId);
    }

    /**
     * 显示麦位用户信息以及设置角色信息
     */
    public class MicViewHolder {

        /**
         * Holds the views of one seat item. It is an inner class because it reads isEditMode and
         * giftQueues from the fragment. Which fields are looked up depends on the room type at
         * construction, so views for other types stay null and callers check for null or the room
         * type first.
         */
        public SVGAImageView interactiveGiftView; // 互动礼物

        public TextView countDownText; // 麦位倒计时

        public View root;
        public MicNameView nameView;
        public UserPicView userPic;
        public ImageView giftIcon;
        public WaveView waveView;
        public SVGAImageView contractView;
        public ImageView defaultPic; //默认图
        public ImageView positionIcon; //麦位图标
        public View mongoliaDefaultPic; //蒙版
        public MicAnimPlayView animPlayView; // pag动画
        public ImageView resultIcon; // 结果图片
        public ImageView animGifView; // gif 动画
        public RelativeLayout lockLayout; // 麦位锁定
        public MicScaleAnim scaleAnim;
        public View fireContainer;
        public TextView fireNumText;
        public View giftContainer;
        public TextView giftNumText;
        public ImageView muteIcon;

        //===================隐藏麦位================
        public View hideContainer;
        public View defaultContainer;
        public ImageView hideStateIcon;
        public TextView hidePositionText;
        public TextView hideNameText;

        public MicViewHolder(@NonNull View itemView) {
            root = itemView;
            nameView = itemView.findViewById(R.id.view_mic_name);
            defaultPic = itemView.findViewById(R.id.id_iv_mic_defaultPic);
            positionIcon = itemView.findViewById(R.id.id_iv_mic_position);
            mongoliaDefaultPic = itemView.findViewById(R.id.id_iv_mic_defaultPic_mongolia);
            userPic = itemView.findViewById(R.id.iv_pic);
            muteIcon = itemView.findViewById(R.id.id_iv_mute);
            giftIcon = itemView.findViewById(R.id.id_iv_gift);
            waveView = (WaveView) itemView.findViewById(R.id.id_wave_view);

            interactiveGiftView = (SVGAImageView) itemView.findViewById(R.id.svga_interactive_gift);
            // Types 4 and 5 add the contract and fire/gift views, type 3 adds only the contract
            // view, type 5 adds the hide controls, and every type except 2 adds the emoji, lock
            // and countdown views.
            if (LantaRenManager.getInstance().getRoomType() == 4
                    || LantaRenManager.getInstance().getRoomType() == 5) {
                contractView = (SVGAImageView) itemView.findViewById(R.id.id_iv_contract);
                //财富展示
                fireContainer = itemView.findViewById(R.id.ll_fire_container);
                fireNumText = itemView.findViewById(R.id.tv_fire_num);
                giftContainer = itemView.findViewById(R.id.ll_gift_container);
                giftNumText = itemView.findViewById(R.id.ftv_gift_num);
            }
            if (LantaRenManager.getInstance().getRoomType() == 3) {
                contractView = (SVGAImageView) itemView.findViewById(R.id.id_iv_contract);
            }
            if (LantaRenManager.getInstance().getRoomType() == 5) {
                hideStateIcon = itemView.findViewById(R.id.iv_mic_hide_state);
                defaultContainer = itemView.findViewById(R.id.ll_default_container);
                hideContainer = itemView.findViewById(R.id.ll_mic_hide_container);
                hidePositionText = itemView.findViewById(R.id.tv_mic_hide_position);
                hideNameText = itemView.findViewById(R.id.tv_mic_hide_name);
            }
            //1v1 不显示
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                animPlayView = (MicAnimPlayView) itemView.findViewById(R.id.id_anim_view);
                resultIcon = (ImageView) itemView.findViewById(R.id.id_iv_result);
                animGifView = (ImageView) itemView.findViewById(R.id.id_anim_view_gif);
                lockLayout = (RelativeLayout) itemView.findViewById(R.id.id_rl_mic_lock);
                countDownText = (TextView) itemView.findViewById(R.id.id_tv_count_down);
            }
            // scaleAnim drives giftIcon, the small icon that onGoodsSelected shows for ordinary
            // gifts.
            scaleAnim = new MicScaleAnim(giftIcon);
        }

        /**
         * Level 1 shows the fire container, 2 hides it and 3 resets its number to 0. Other levels,
         * and holders without the container, do nothing.
         */
        public void setFireState(int level) {
            if (fireContainer == null) {
                return;
            }
            switch (level) {
                case 1:
                    fireContainer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    fireContainer.setVisibility(View.GONE);
                    break;
                case 3:
                    fireNumText.setText("0");
                    break;
            }
        }

        /**
         * Uses the same level rules as setFireState, applied to the gift count container.
         */
        public void setGiftState(int level) {
            if (giftContainer == null) {
                return;
            }
            switch (level) {
                case 1:
                    giftContainer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    giftContainer.setVisibility(View.GONE);
                    break;
                case 3:
                    giftNumText.setText("0");
                    break;
            }
        }

        /**
         * 绑定麦位隐藏&展示状态
         *
         * @param micInfo   麦位信息
         * @param stateType 麦位展示状态
         */
        public void bindHideState(MicInfo micInfo, int stateType) {
            // The seat label is bound for every holder. After that, owner seat -1 and holders
            // without hide controls (any room type but 5) stop here.
            AppUtils.bindMicSeat(isEditMode, hidePositionText, micInfo);

            if (micInfo.getMicId() == -1) {
                return;
            }

            if (hideStateIcon == null) {
                return;
            }
            hideNameText.setText(micInfo.getMicName());

            // In edit mode every seat stays visible with its toggle shown, and a hidden seat
            // (state 2) is drawn at 30% opacity. Outside edit mode a hidden seat is made
            // INVISIBLE, which keeps its slot in the row, and its default container is disabled.
            if (isEditMode) {
                root.setVisibility(View.VISIBLE);
                hideContainer.setVisibility(View.VISIBLE);
                defaultContainer.setVisibility(View.GONE);
                if (stateType == 2) {
                    hideStateIcon.setImageResource(R.mipmap.ic_mic_state_hide);
                    root.setAlpha(0.3f);
                } else {
                    hideStateIcon.setImageResource(R.mipmap.ic_mic_state_show);
                    root.setAlpha(1);
                }
            } else {
                hideContainer.setVisibility(View.GONE);
                defaultContainer.setVisibility(View.VISIBLE);
                if (stateType == 2) {
                    root.setVisibility(View.INVISIBLE);
                    defaultContainer.setEnabled(false);
                } else {
                    root.setAlpha(1f);
                    defaultContainer.setEnabled(true);
                    root.setVisibility(View.VISIBLE);
                }
            }
        }

        public void replayScaleAnim() {
            // Stopping first cancels the earlier run's pending hide task, which would otherwise
            // hide the icon partway through the new run.
            scaleAnim.stop();
            scaleAnim.start();
        }

        /**
         * Appends count copies of the gift to the mic's queue. Playback starts only when the SVGA
         * view is idle, and its finish callback removes the head and plays the next entry until
         * the queue is empty. Example: count 3 on an idle view plays the gift three times as the
         * queue goes 3, 2, 1, 0.
         */
        public void enqueueGift(int micId, GoodsItemBean giftInfo, int count) {
            List<GoodsItemBean> micQueue = giftQueues.get(micId);
            boolean isNewQueue = false;
            if (micQueue == null) {
                isNewQueue = true;
                micQueue = new ArrayList<>();
            }
            Logger.log("RoomMicsSlice___", "当前队列长度：" + micQueue.size());
            for (int i = 0; i < count; i++) {
                micQueue.add(giftInfo);
            }
            Logger.log("RoomMicsSlice___", "添加之后的队列长度：" + micQueue.size());
            if (isNewQueue) {
                giftQueues.put(micId, micQueue);
            }

            // While an animation runs, the callback set when it started will reach the new
            // entries, so only an idle view gets a new callback.
            if (!interactiveGiftView.isAnimating()) {
                FileImageLoader.playGiftSvga(interactiveGiftView, 2, giftInfo.getGoodsId());

                interactiveGiftView.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        // The queue is looked up again by mic id, so a queue cleared by clearGifts
                        // in the meantime ends the chain.
                        List<GoodsItemBean> myQueue = giftQueues.get(micId);
                        if (myQueue == null || myQueue.size() == 0) {
                            return;
                        }

                        myQueue.remove(0);

                        Logger.log("RoomMicsSlice___", "麦位" + micId + "的动onFinished，剩余长度：" + myQueue.size());
                        if (myQueue.size() < 1) {
                            return;
                        }

                        FileImageLoader.playGiftSvga(interactiveGiftView, 2, myQueue.get(0).getGoodsId());
                    }

                    @Override
                    public void onPause() {
                        Logger.log("RoomMicsSlice___", "麦位" + micId + "的动画onPause");
                    }

                    @Override
                    public void onRepeat() {
                        Logger.log("RoomMicsSlice___", "麦位" + micId + "的动画onRepeat");
                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            }
        }


        public void stopScaleAnim() {
            scaleAnim.stop();
        }

        public void clearGifts(int micId) {
            //下麦时把当前麦位的队列也清空
            giftQueues.put(micId,null);
            interactiveGiftView.stopAnimation(true);
            Logger.log("RoomMicsSlice___", "麦位" + micId + "下麦，清空互动礼物队列");
        }
    }

    /**
     * One queued emoji together with its 1-based result index.
     */
    public static class PendingEmoji {
        public EmojInfo emoji;
        public int resultIndex;
    }

    /**
     * gif
     */
    public class GifAnimCallback implements ImageLoadCallbacks.Callback {
        /**
         * Finishes one gif emoji by hiding the gif view, clearing its tag and showing the result
         * image. Both the image loader and the GiftAnimTask timeout call onFinished, and the
         * finished flag lets only the first call act.
         */
        public MicViewHolder holder;
        public int micId;
        public EmojInfo emoji;
        public String result;
        public boolean finished;

        public UserInfo user;

        public GifAnimCallback(MicViewHolder holder, int micId, EmojInfo emoji, String result, UserInfo user) {
            this.holder = holder;
            this.micId = micId;
            this.emoji = emoji;
            this.result = result;
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinished() {
            if (!finished) {
                holder.animGifView.setVisibility(View.GONE);
                holder.animGifView.setTag(null);
                showEmojiResult(user, holder, micId, emoji, result);
                finished = true;
            }
        }
    }

    public class GiftAnimTask implements Runnable {
        /**
         * Timeout task posted by playEmojiAnim; it forwards to the callback's onFinished.
         */
        public GifAnimCallback callback;

        public GiftAnimTask(GifAnimCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onFinished();
        }
    }

    // 麦位倒计时
    public class CountdownTask implements Runnable {
        /**
         * Counts a seat's remaining time, held in milliseconds, down by 1000 on each run and
         * rebinds the seat. It reposts itself until the time reaches 0, then removes itself from
         * countdownTasks. Example: 2500 becomes 1500 (shown as 1s), then 500 (0s), then 0, at
         * which point bindMicView hides the text and the task stops.
         */
        public MicInfo micInfo;

        public CountdownTask(MicInfo info) {
            this.micInfo = info;
        }

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            if (micInfo.getTime() > 0) {
                long seconds = micInfo.getTime() - 1000;
                micInfo.setTime(seconds < 0 ? 0 : seconds);
                refreshMicView(micInfo.getMicId());
            }
            if (micInfo.getTime() > 0) {
                // The time this run took is subtracted from the delay, so the ticks stay about one
                // second apart even when rebinding is slow.
                handler.postDelayed(this, 1000 - (System.currentTimeMillis() - startTime));
            } else {
                countdownTasks.remove(micInfo.getMicId());
            }
        }
    }

    /**
     * Pops an ImageView in with a one-second bounce scale from its centre and hides it two seconds
     * after start. The hide runnable is kept in a field so that stop can cancel it.
     */
    public static class MicScaleAnim {
        public ImageView imageView;
        public Runnable hideTask;

        public MicScaleAnim(ImageView imageView) {
            this.imageView = imageView;
            this.hideTask = new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.GONE);
                }
            };
        }

        public void start() {
            imageView.setVisibility(View.VISIBLE);
            ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new BounceInterpolator());
            animation.setDuration(1000);
            imageView.startAnimation(animation);
            imageView.postDelayed(hideTask, 2 * 1000);
        }

        public void stop() {
            imageView.clearAnimation();
            imageView.removeCallbacks(hideTask);
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加麦位
     */
    private void addMicView(MicInfo micInfo) {
        // Appends at the end of the current row, because mViewCount is also the next free
        // position.
        insertMicView(micInfo, mViewCount);
    }

    /**
     * 插入麦位
     */
    private void insertMicView(MicInfo micInfo, int index) {
        // A new row LinearLayout is started whenever mViewCount is a multiple of columnCount.
        // Otherwise the view goes into row mViewCount / columnCount at position index %
        // columnCount. Example: with columnCount 5 and seven views, the next one goes to row 1,
        // position 2; in type 3, inserting at mViewCount - 1 puts a new user just before the
        // trailing placeholder.
        micInfos.put(micInfo.getMicId(), micInfo);
        LinearLayout lineContainer;
        if (mViewCount % columnCount == 0) {
            lineContainer = new LinearLayout(getSliceActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dpToPx(2);
            // Rows in type 5 rooms overlap slightly through a negative top margin. This check
            // reads the type from the room info, not from the manager.
            if (LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().getRoomType() == 5) {
                params.topMargin = DensityUtils.dpToPx(-4f);
            }
            // Disabling clipping lets seat content, such as animations, draw outside the row
            // bounds.
            lineContainer.setClipChildren(false);
            binding.mics.addView(lineContainer, params);
        } else {
            lineContainer = (LinearLayout) binding.mics.getChildAt(mViewCount / columnCount);
        }

        MicViewHolder micItemView = createMicView(lineContainer, micInfo);
        lineContainer.addView(micItemView.root, index % columnCount);
        micViews.put(micInfo.getMicId(), micItemView);

        mViewCount++;
    }

    private MicViewHolder createMicView(ViewGroup parent, MicInfo micInfo) {
        // 麦位数量、布局区分
        int layoutResId = R.layout.item_mics;
        // Type 3 uses the six-seat item layout, type 2 the 1v1 layout, and every other type the
        // default item layout.
        if (LantaRenManager.getInstance().getRoomType() == 3) {
            layoutResId = R.layout.item_mics_six;
        } else if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 5) {
            layoutResId = R.layout.item_mics;
        } else if (LantaRenManager.getInstance().getRoomType() == 2) {
            //1v1
            layoutResId = R.layout.item_mics_1v1;
        }

        View contentView = getSliceActivity().getLayoutInflater().inflate(layoutResId, parent, false);

        // The seat-icon handler looks up the current MicInfo in micInfos by this id at click time.
        // The hide toggle and the final bind use the MicInfo passed in.
        final int micId = micInfo.getMicId();
        final MicViewHolder holder = new MicViewHolder(contentView);

        // Emoji views start hidden; type 2 holders do not have them.
        if (LantaRenManager.getInstance().getRoomType() != 2) {
            holder.animPlayView.setVisibility(View.GONE);
            holder.animGifView.setVisibility(View.GONE);
            holder.resultIcon.setVisibility(View.GONE);
        }

        // 编辑模式下切换麦位隐藏状态
        if (LantaRenManager.getInstance().getRoomType() == 5) {
            // In type 5, tapping a seat's hide toggle flips its edit state between 1 and 2 and
            // redraws it. The change stays local until the SyncEvent handler submits it, and the
            // owner seat cannot be toggled.
            ClickDebounce.throttleClick(holder.hideContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (micInfo.getMicId() == -1) {
                        return;
                    }
                    if (micInfo.getMicShowEditState() == 1) {
                        micInfo.setMicShowEditState(2);
                    } else {
                        micInfo.setMicShowEditState(1);
                    }
                    holder.bindHideState(micInfo, micInfo.getMicShowEditState());
                }
            });
        }

        // Seat icon tap, throttled by ClickDebounce. Users without the strategy permission only
        // get a toast; for everyone else the flow branches on whether this user already holds a
        // seat (currentMicId not 0).
        ClickDebounce.throttleClick(holder.positionIcon, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {

                //权限
                if (!StrategyRegistry.getInstance().getStrategy().hasPermission()) {
                    ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
                    return;
                }

                EventTracker.getInstance().onEvent("room_mic");

                MicInfo info = micInfos.get(micId);
                // Not seated: the owner seat only reacts for the room owner. An owner who is off
                // the mic is always sent to seat -1, whichever seat was tapped.
                if (currentMicId == 0) {
                    if (info.getMicId() == -1) {
                        if (!getSliceActivity().isCurrentUserRoomOwner()) {
                            return;
                        }
                    }
                    if (getSliceActivity().isCurrentUserRoomOwner() && !LantaRenManager.getInstance().isOnMic()) {
                        //开启录音权限
                        currentMicId = -1;
                        PermissionLauncher.LauncherBuilder.create(getSliceActivity())
                                .withPermissions(Manifest.permission.RECORD_AUDIO)
                                .build()
                                .startFragment(permissionCallback);
                        return;
                    }

                    // For locked and open seats alike, users passing the RoomMemberManager or
                    // user-type check get a MicUpdateEvent for the seat. On a locked seat everyone
                    // else gets a toast; on an open seat they request it through the audio
                    // permission flow.
                    if (info.getMicState() == 1) {//锁麦位
                        if (RoomMemberManager.getInstance().isCurrentUserInRoom() || AppUtils.isUserType1()) {
                            EventBus.getDefault().post(new MicUpdateEvent(info));
                        } else {
                            ToastUtils.show(R.string.mic_lock_desc);
                        }
                    } else {
                        if (RoomMemberManager.getInstance().isCurrentUserInRoom() || AppUtils.isUserType1()) {

                            EventBus.getDefault().post(new MicUpdateEvent(info));
                        } else {
                            currentMicId = info.getMicId();
                            //开启录音权限
                            PermissionLauncher.LauncherBuilder.create(getSliceActivity())
                                    .withPermissions(Manifest.permission.RECORD_AUDIO)
                                    .build()
                                    .startFragment(permissionCallback);
                        }
                    }
                } else {
                    // Already seated: outside type 2, the owner either opens RoomInviteMicActivity
                    // with mic_id 0 (type 3) or posts a MicUpdateEvent. Users passing the
                    // user-type or member check below get the same treatment.
                    if (getSliceActivity().isCurrentUserRoomOwner() && LantaRenManager.getInstance().getRoomType() != 2) {
                        if (LantaRenManager.getInstance().getRoomType() == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("mic_id", 0);
                            getRouter().startActivity(RoomInviteMicActivity.class, bundle);
                        } else {
                            EventBus.getDefault().post(new MicUpdateEvent(info));
                        }
                        return;
                    }

                    if ((AppUtils.isUserType1() || RoomMemberManager.getInstance().isCurrentUserInRoom())
                            && LantaRenManager.getInstance().getRoomType() != 2) {
                        if (LantaRenManager.getInstance().getRoomType() == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("mic_id", 0);
                            getRouter().startActivity(RoomInviteMicActivity.class, bundle);
                        } else {
                            EventBus.getDefault().post(new MicUpdateEvent(info));
                        }
                        return;
                    }

                    // Other seated users in types 4 and 5 may move. A locked seat behaves as
                    // above; an open one asks for confirmation first and then stores the old seat
                    // in previousMicId, so a failed request rolls back to it.
                    if ((LantaRenManager.getInstance().getRoomType() == 4
                            || LantaRenManager.getInstance().getRoomType() == 5)
                            && currentMicId != 0 && !getSliceActivity().isCurrentUserRoomOwner()) {
                        if (info.getMicState() == 1) {//锁麦位
                            if (RoomMemberManager.getInstance().isCurrentUserInRoom() || AppUtils.isUserType1()) {
                                EventBus.getDefault().post(new MicUpdateEvent(info));
                            } else {
                                ToastUtils.show(R.string.mic_lock_desc);
                            }
                        } else {
                            new ChoiceDialog(getSliceActivity())
                                    .setMessageText(R.string.text_change_mic_confirm)
                                    .setConfirmListener(new ChoiceDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm(ChoiceDialog dialog) {
                                            previousMicId = currentMicId;
                                            currentMicId = info.getMicId();
                                            //开启录音权限
                                            PermissionLauncher.LauncherBuilder.create(getSliceActivity())
                                                    .withPermissions(Manifest.permission.RECORD_AUDIO)
                                                    .build()
                                                    .startFragment(permissionCallback);
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }
        });

        // Avatar tap: an owner who is off the mic takes seat -1 by tapping it. Any other tap on
        // seat -1 posts a UserEvent for the room owner, and a tap on an occupied seat posts one
        // for its user; pendingMicId remembers the seat for ConnectEvent.
        ClickDebounce.throttleClick(holder.userPic, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                EventTracker.getInstance().onEvent("room_mic_user");
                if (micId == -1 && LantaRenManager.getInstance().isRoomOwner() && !LantaRenManager.getInstance().isOnMic()) {
                    currentMicId = -1;
                    PermissionLauncher.LauncherBuilder.create(getSliceActivity())
                            .withPermissions(Manifest.permission.RECORD_AUDIO)
                            .build()
                            .startFragment(permissionCallback);
                    return;
                }
                if (micId == -1) {
                    if (LantaRenManager.getInstance().getRoomInfo() != null) {
                        pendingMicId = -1;
                        EventBus.getDefault().post(new UserEvent(LantaRenManager.getInstance().getRoomInfo().getOwner()));
                    }
                    return;
                }

                MicInfo info = micInfos.get(micId);
                pendingMicId = micId;
                if (info != null && info.getMicUser() != null) {
                    EventBus.getDefault().post(new UserEvent(info.getMicUser()));
                }
            }
        });

        // The holder is bound with the passed MicInfo before insertMicView adds its root to a row.
        bindMicView(holder, micInfo);
        return holder;
    }

    /**
     * 绑定麦位数据到 View
     */
    private void bindMicView(MicViewHolder holder, MicInfo micInfo) {
        // Draws one seat from its MicInfo. A null MicInfo instead removes the holder's root from
        // the first row container.
        if (holder == null) {
            return;
        }
        if (micInfo == null) {
            if (binding.mics != null) {
                ((LinearLayout) binding.mics.getChildAt(0)).removeView(holder.root);
            }
            return;
        }

        // Any rebind outside type 5 also leaves edit mode, since only type 5 holders have hide
        // controls.
        if (isEditMode) {
            // 非隐藏麦位房退出编辑模式
            if (LantaRenManager.getInstance().getRoomType() != 5) {
                isEditMode = false;
            }
        }

        if (LantaRenManager.getInstance().getRoomType() == 5) {
            // Type 5 seats are drawn from the committed show state; the edit state is only used by
            // the toggle.
            holder.bindHideState(micInfo, micInfo.getMicShowState());
        }

        // user stays null for an empty seat. The contract image, the wave colour and the
        // long-press target all depend on it further down.
        UserInfo user = null;
        if (micInfo.getMicUser() != null) {
            user = micInfo.getMicUser();

            // 显示波纹
            holder.userPic.setVisibility(View.VISIBLE);
            holder.waveView.setVisibility(View.VISIBLE);
            // 绑定头像
            holder.userPic.setUserWithHeadgear(micInfo.getMicUser().getHeadPic(), micInfo.getMicUser().getUserState(),
                    micInfo.getMicUser().getHeadgearId(), micInfo.getMicUser().isNewUser());
            //设置标识
            holder.userPic.setIdentification(micInfo.getMicUser().identifyId, false);
            // 显示名称
            holder.nameView.setVisibility(View.VISIBLE);
            // A remark stored for the user replaces the nickname, and either one keeps the
            // noble-level styling.
            String remark = UserRemarkManager.getInstance().getRemark(String.valueOf(micInfo.getMicUser().getUserId()));
            if (TextUtils.isEmpty(remark)) {
                holder.nameView.setNameStyled(micInfo.getMicUser().getNickName(), micInfo.getMicUser().getNobleLevel());
            } else {
                holder.nameView.setNameStyled(remark, micInfo.getMicUser().getNobleLevel());
            }
        } else {
            // 隐藏
            holder.userPic.setVisibility(View.GONE);
            // 显示麦位昵称
            if (LantaRenManager.getInstance().getRoomType() == 4
                    || LantaRenManager.getInstance().getRoomType() == 5) {
                // Empty seats in types 4 and 5 show the seat's own name; other types hide the name
                // view.
                holder.nameView.setText(micInfo.getMicName());
                holder.nameView.setVisibility(View.VISIBLE);
            } else {
                holder.nameView.setVisibility(View.GONE);
            }
            // 隐藏波纹
            holder.waveView.setVisibility(View.GONE);

            // 1v1房没有这些动画
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                // 清掉正在播放的动画
                if (holder.animGifView != null && holder.animGifView.getVisibility() == View.VISIBLE) {
                    // GIF 动画
                    ImageLoadCallbacks.Callback callback = (ImageLoadCallbacks.Callback)
                            holder.animGifView.getTag(R.id.tag_gif_anim_callback);
                    // When an empty seat still shows a gif emoji, the callback stored in the view
                    // tag is cancelled and the tag cleared. A pag emoji is released instead, and
                    // in both cases the result image is hidden.
                    if (callback != null) {
                        callback.onCancel();
                        holder.animGifView.setTag(null);
                    }
                    holder.animGifView.setVisibility(View.GONE);
                    holder.resultIcon.setVisibility(View.GONE);

                } else if (holder.animPlayView != null && holder.animPlayView.getVisibility() == View.VISIBLE) {
                    // PAG 动画
                    holder.animPlayView.release();
                    holder.animPlayView.setVisibility(View.GONE);
                    holder.resultIcon.setVisibility(View.GONE);
                }
            }
        }

        //1v1不需要这部分
        if (LantaRenManager.getInstance().getRoomType() != 2) {
            // Holders without countDownText return here. That return also skips the fire counts,
            // contract, mute, owner, long-press and seat picture steps below.
            if (holder.countDownText == null) {
                return;
            }
            // 麦位倒计时
            if (micInfo.getTime() > 0) {
                // getTime is in milliseconds and shown in whole seconds, for example 2500 as 2s.
                // scheduleCountdown starts at most one ticker per seat.
                holder.countDownText.setVisibility(View.VISIBLE);
                holder.countDownText.setText((micInfo.getTime() / 1000) + "s");
                scheduleCountdown(micInfo);
            } else {
                holder.countDownText.setVisibility(View.GONE);
            }

            // micState 1 is the locked state: the lock overlay replaces the seat icon. Unlocked
            // seats show the default icon, plus the mask when a seat picture is set.
            if (micInfo.getMicState() == 1) {
                holder.lockLayout.setVisibility(View.VISIBLE);
                holder.mongoliaDefaultPic.setVisibility(View.GONE);
                holder.positionIcon.setImageDrawable(null);
            } else {
                holder.lockLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(micInfo.getMicPic())) {
                    holder.mongoliaDefaultPic.setVisibility(View.VISIBLE);
                } else {
                    holder.mongoliaDefaultPic.setVisibility(View.GONE);
                }
                holder.positionIcon.setImageResource(R.mipmap.img_mic);
            }
        }

        // Fire and gift counts only apply in types 4 and 5, which bindFireAndGiftCounts checks
        // itself.
        bindFireAndGiftCounts(holder, micInfo);

        // Applies the same contract image rule as refreshContractPics, to this one seat.
        if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 5
                || LantaRenManager.getInstance().getRoomType() == 3) {
            if (user != null) {
                RoomContractInfo priorityRoomContract = UserListManager.getInstance().getPriorityRoomContract(user.getUserId());
                if (priorityRoomContract != null
                        && priorityRoomContract.getContractInfo() != null) {
                    FileImageLoader.loadFile(holder.contractView,
                            new File(FileUtils.getContractDir(),
                                    priorityRoomContract.getContractInfo().getMicResource()));
                    holder.contractView.setVisibility(View.VISIBLE);
                } else {
                    holder.contractView.setVisibility(View.GONE);
                }

            } else {
                holder.contractView.setVisibility(View.GONE);
            }
        }

        //静麦显示
        if (micInfo.getMicState() == 3) {
            // micState 3 is the muted state; for this user's own seat, the IndexFlagEvent handler
            // also keeps the wave stopped in that state.
            holder.muteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.muteIcon.setVisibility(View.GONE);
        }

        // An empty owner seat shows the room owner's avatar and name with the leave text as a
        // mask. Every other seat clears the mask, so a rebound view does not keep it.
        if (micInfo.getMicId() == -1 && micInfo.getMicUser() == null
                && LantaRenManager.getInstance().getRoomInfo() != null
                && LantaRenManager.getInstance().getRoomInfo().getOwner() != null) {
            //展示离开的房主
            holder.userPic.setVisibility(View.VISIBLE);
            UserInfo userInfo = LantaRenManager.getInstance().getRoomInfo().getOwner();
            // 绑定头像
            holder.userPic.setUserFull(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(), userInfo.getSex(), userInfo.isNewUser());
            //设置标识
            holder.userPic.setIdentification(userInfo.identifyId, false);
            holder.userPic.setMaskDesc(AppUtils.getStringRes(R.string.text_leave));

            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setNameStyled(userInfo.getNickName(), userInfo.getNobleLevel());
        } else {
            holder.userPic.setMaskDesc("");
        }


        // The wave colour follows the seated user's sex through the plugin. An empty seat keeps
        // its last colour, but its wave was hidden above.
        if (user != null) {
            // 设置说话波动
            holder.waveView.setColor(PluginLoader.getInstance().getPlugin().getSexColor(user.getSex()));
        }

        // The long-press listener is replaced on every bind, so it always targets the seat's
        // current user. It consumes the press even when nothing is posted, and it posts a
        // FollowEvent only for another user outside type 2.
        final UserInfo clickUser = user;
        holder.userPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (clickUser != null && clickUser.getUserId() != SessionManager.getInstance().getUser().userId
                        && LantaRenManager.getInstance().getRoomType() != 2) {
                    EventBus.getDefault().post(new FollowEvent(clickUser));
                }
                return true;
            }
        });
        // A seat picture, when set, loads with a placeholder. Otherwise the image is cleared so a
        // previous picture does not linger.
        if (!TextUtils.isEmpty(micInfo.getMicPic())) {
            holder.defaultPic.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(holder.defaultPic, AppConfig.toFullImageUrl(micInfo.getMicPic()), R.mipmap.ic_default_send_pic);
        } else {
            holder.defaultPic.setVisibility(View.GONE);
            holder.defaultPic.setImageDrawable(null);
        }
        // A custom seat name on an empty seat overrides the name set earlier in this bind.
        if (micInfo.getMicUser() == null && !TextUtils.isEmpty(micInfo.getMiccustomName())) {
            holder.nameView.setText(micInfo.getMiccustomName());
        }

        // Types 4 and 5 also pass the edit mode and seat data to the name view.
        if (LantaRenManager.getInstance().getRoomType() == 4
                || LantaRenManager.getInstance().getRoomType() == 5) {
            holder.nameView.bindMicInfo(isEditMode,micInfo);
        }
    }

    /**
     * 启动麦位倒计时
     */
    private void scheduleCountdown(MicInfo micInfo) {
        // At most one ticker exists per mic id, and later binds while it runs reuse it. The first
        // tick comes one second after scheduling.
        CountdownTask task = countdownTasks.get(micInfo.getMicId());
        if (task == null) {
            task = new CountdownTask(micInfo);
            handler.postDelayed(task, 1000);
            countdownTasks.put(micInfo.getMicId(), task);
        }
    }

    @Override
    public RoomMicsBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomMicsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onDestroyView() {
        // Queued interactive gifts are dropped whenever the view is destroyed. The presenter is
        // released and nulled, and only onViewCreated creates a new one.
        super.onDestroyView();
        //房间最小化 直接删除所有礼物队列
        if (giftQueues != null) {
            Logger.log(LOG_TAG, "房间最小化 or 销毁，清空所有互动礼物队列");
            giftQueues.clear();
        }

        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void showMessage(String message) {
        // 接口成功回调
        LoadingDialog.getInstance(getSliceActivity()).dismiss();
        // Presenter success: the returned text is the new seat state string. It is applied after
        // edit mode is turned off, and FlagEvent(false) then lets every listener, this slice
        // included, redraw outside edit mode.
        isEditMode = false;
        applyMicStates(message);
        EventBus.getDefault().post(new FlagEvent(false));
    }

    @Override
    public void showError(int errorCode) {
        // Dismisses the loading dialog that the SyncEvent handler showed and reports the code.
        // Edit mode and the pending edit states stay as they were.
        LoadingDialog.getInstance(getSliceActivity()).dismiss();
        AppUtils.showRequestErrorToast(errorCode);
    }

    @Override
    public void onGoodsSelected(int micId, GoodsItemBean goods, int count) {
        // Grade 4 goods go to the seat's interactive SVGA queue. Other goods show their resource
        // in the gift icon, loaded as a gif or a still image by file suffix, and replay the
        // bounce; seats without a view are ignored.
        Logger.log("RoomMicsSlice", "animate gift:" + goods.getGoodsName());
        final MicViewHolder holder = micViews.get(micId);
        if (holder == null) {
            return;
        }
        if (goods.getGoodsGrade() == 4) {
            holder.enqueueGift(micId, goods, count);
        } else {
            if (goods.getGoodsResource().endsWith(".gif")) {
                ImageLoader2.loadGif(holder.giftIcon, AppConfig.toFullImageUrl(goods.getGoodsResource()));
            } else {
                ImageLoader2.loadImage(holder.giftIcon, AppConfig.toFullImageUrl(goods.getGoodsResource()));
            }
            holder.replayScaleAnim();
        }
    }

    @Override
    public void onViewCreated() {
        // Room type 1 has no seat row: the slice hides itself and skips all setup, so presenter
        // stays null there.
        if (LantaRenManager.getInstance().getRoomType() == 1) {
            hide();
            return;
        }

        applyStatusBar();

        // 创建 Presenter
        presenter = new MicStatePresenter(this);

        // 刷新上方麦位显示
        refreshMics();

        // An owner who is off the mic is seated on -1 automatically through the permission flow.
        if (getSliceActivity().isCurrentUserRoomOwner()) {
            if (!LantaRenManager.getInstance().isOnMic()) {
                //自动上麦，开启录音权限
                currentMicId = -1;
                PermissionLauncher.LauncherBuilder.create(getSliceActivity())
                        .withPermissions(Manifest.permission.RECORD_AUDIO)
                        .build()
                        .startFragment(permissionCallback);
            }
        }

        //1v1 部分用户类型不自动上麦
        if (LantaRenManager.getInstance().getRoomType() == 2) {
            // In type 2, user types 1 and 110 stop here. Other non-owners in type 2 who are off
            // the mic then go through the permission flow for whatever seat refreshMics left in
            // currentMicId.
            UserInfo info = UserInfo.buildSelf();
            if (info.getUserType() == 1 || info.getUserType() == 110) {
                return;
            }
        }

        //非房主 且是1v1 且不在麦上
        if (!getSliceActivity().isCurrentUserRoomOwner() && LantaRenManager.getInstance().getRoomType() == 2
                && !LantaRenManager.getInstance().isOnMic()) {
            //开启录音权限
            PermissionLauncher.LauncherBuilder.create(getSliceActivity())
                    .withPermissions(Manifest.permission.RECORD_AUDIO)
                    .build()
                    .startFragment(permissionCallback);
        }
    }

    /**
     * 修改麦位说话状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final IndexFlagEvent event) {
        // event.index is a mic id and flag says whether that seat is talking. This user's own seat
        // keeps its wave stopped while LantaRenManager reports isSpeaking or the seat is muted
        // (state 3).
        final MicInfo micInfo = micInfos.get(event.index);
        MicViewHolder holder = micViews.get(event.index);
        if (holder != null) {
            if (holder.waveView != null) {
                if (event.index == currentMicId && (LantaRenManager.getInstance().isSpeaking() || micInfo.getMicState() == 3)) {
                    //禁言或者静麦则停止波纹
                    holder.waveView.stop();
                } else {
                    if (event.flag) {
                        holder.waveView.start();
                    } else {
                        holder.waveView.stop();
                    }
                }
            }
        }
    }

    /**
     * 清理当前麦位状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissEvent event) {
        // Clears the emoji, gift icon and interactive gift state of this user's seat and rebinds
        // it, all before both seat ids are reset to 0, because every clear needs the old id.
        clearMicState(currentMicId);
        clearMicAnimation(currentMicId);
        clearMicGifts(currentMicId);

        refreshMicView(currentMicId);
        previousMicId = 0;
        currentMicId = 0;
    }

    /**
     * 刷新最后点击的麦位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        // Rebinds the seat whose avatar was last tapped.
        refreshMicView(pendingMicId);
    }

    /**
     * 更新麦位麦位信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollEvent event) {
        // event.offset is used as a mic id. The fresh MicInfo from LantaRenManager replaces the
        // stored one even when it is null, but only the fire and gift counts are redrawn.
        MicInfo newMicInfo = LantaRenManager.getInstance().findMicById(event.offset);
        MicViewHolder holder = micViews.get(event.offset);
        micInfos.put(event.offset, newMicInfo);
        if (newMicInfo != null && holder != null) {
            bindFireAndGiftCounts(holder, newMicInfo);
        }
    }

    /**
     * 更新麦位麦位信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent event) {
        // Seat value 1 means leaving, 0 means joining and anything else is a data update. In every
        // case the seat is rebound and contract images are refreshed at the end.
        if (event.seat == 1) {
            //下麦
            clearMicState(event.mic.getMicId());
            clearMicAnimation(event.mic.getMicId());
            clearMicGifts(event.mic.getMicId());
            if (event.mic.getMicId() == currentMicId) {
                previousMicId = 0;
                currentMicId = 0;
            }

            // Type 3 removes the view of a vacated non-owner seat. When that leaves five views and
            // no placeholder, an add-seat placeholder with id 0 is appended; for example, six user
            // views become five plus the placeholder.
            if (LantaRenManager.getInstance().getRoomType() == 3) {
                if (event.mic.getMicId() != -1) {
                    removeMicView(event.mic.getMicId());
                    //麦位不满时 显示+
                    if (mViewCount == 5 && micInfos.get(0) == null) {
                        MicInfo micInfo = new MicInfo();
                        //加上+
                        micInfo.setMicId(0);
                        addMicView(micInfo);
                    }
                }
            }
        } else if (event.seat == 0) {
            //上麦
            if (event.mic.getMicUser().getUserId() == SessionManager.getInstance().getUser().userId) {
                // On joining, the seat becomes currentMicId only when its user is the logged-in
                // user.
                currentMicId = event.mic.getMicId();
            }
            // Type 3 updates the owner seat's data in place. Any other joiner takes the
            // placeholder's slot when six views exist, and is otherwise inserted just before the
            // last view, the placeholder.
            if (LantaRenManager.getInstance().getRoomType() == 3) {
                if (event.mic.getMicId() == -1) {
                    //更新数据
                    micInfos.put(event.mic.getMicId(), event.mic);
                } else {
                    if (mViewCount == 6) {
                        removeMicView(0);
                        addMicView(event.mic);
                    } else {
                        insertMicView(event.mic, mViewCount - 1);
                    }
                }
            }
        } else {
            // Other seat values only replace the stored data in type 3; other types rebind from
            // the MicInfo they already hold.
            if (LantaRenManager.getInstance().getRoomType() == 3) {
                micInfos.put(event.mic.getMicId(), event.mic);
            }
        }
        refreshMicView(event.mic.getMicId());
        refreshContractPics();
    }

    /**
     * 在自己的麦位上播放表情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RangeEvent event) {
        // event.start is the face id and event.end the 1-based result index. The activity's emoji
        // list is tried first, then the local face resources, and the emoji plays only on a seat
        // this user holds.
        EmojInfo emoji = getSliceActivity().getEmojInfo(event.start);
        if (emoji == null && FaceResourceManager.getInstance().getFaceResource(event.start) != null) {
            // 使用本地资源
            emoji = FaceResourceManager.getInstance().getFaceResource(event.start).toEmojInfo();
        }
        if (emoji != null && micInfos.get(currentMicId) != null && currentMicId != 0) {
            playEmojiAnim(currentMicId, emoji, event.end);
        }
    }

    /**
     * 刷新局部麦位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemListEvent event) {
        // Each item's seatIndex is used as a mic id and rebound from stored data. A failure on one
        // item is caught so the remaining items are still drawn, and a view whose MicInfo is
        // missing is removed by bindMicView.
        for (RoomMicListMessage.MicSeatUser micSeatUser : event.items) {
            try {
                int seatIndex = micSeatUser.seatIndex;
                MicViewHolder holder = micViews.get(seatIndex);
                MicInfo info = micInfos.get(seatIndex);
                bindMicView(holder, info);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 更新麦位麦位信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserJoinEvent event) {
        //更新麦位头像
        int micId = LantaRenManager.getInstance().findMicIdByUser(event.user.getUserId());
        // findMicIdByUser returning 0 is treated as the user holding no seat, so nothing is
        // redrawn.
        if (micId == 0) {
            return;
        }
        refreshMicView(micId);
    }

    /**
     * 更新麦位礼物数值展示状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SeatEvent event) {
        // Applies one level to the gift container of every seat, using the rules in setGiftState.
        for (int i = 0; i < micViews.size(); i++) {
            final MicViewHolder holder = micViews.get(micViews.keyAt(i));
            if (holder != null) {
                holder.setGiftState(event.seat);
            }
        }
    }

    /**
     * 更新麦位火力值展示状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelEvent level) {
        // Applies one level to the fire container of every seat, using the rules in setFireState.
        for (int i = 0; i < micViews.size(); i++) {
            final MicViewHolder holder = micViews.get(micViews.keyAt(i));
            if (holder != null) {
                holder.setFireState(level.level);
            }
        }
    }

    /**
     * 麦位编辑模式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagEvent event) {
        // Entering or leaving edit mode redraws every seat's hide controls from the committed show
        // state. Leaving also discards unsent toggles by copying the show state back into the edit
        // state. Pairing by keyAt(i) relies on micViews and micInfos sharing keys.
        isEditMode = event.flag;
        for (int i = 0; i < micViews.size(); i++) {
            final MicViewHolder micViewHolder = micViews.get(micViews.keyAt(i));
            final MicInfo micInfo = micInfos.get(micInfos.keyAt(i));
            if (micViewHolder != null) {
                if (!isEditMode) {
                    micInfo.setMicShowEditState(micInfo.getMicShowState());
                }
                micViewHolder.bindHideState(micInfo, micInfo.getMicShowState());
            }
        }
    }

    /**
     * 主动上麦
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicChangeEvent event) {
        // Moves to the event's seat through the shared permission flow, keeping the old seat in
        // previousMicId so a failed request can roll back.
        previousMicId = currentMicId;
        currentMicId = event.mic.getMicId();
        //开启录音权限
        PermissionLauncher.LauncherBuilder.create(getSliceActivity())
                .withPermissions(Manifest.permission.RECORD_AUDIO)
                .build()
                .startFragment(permissionCallback);
    }

    /**
     * 提交麦位隐藏状态的修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncEvent event) {

        // As soon as one seat's edit state differs from its show state, all seat data is sent in a
        // single presenter call, with a loading dialog until showMessage or showError. When
        // nothing differs, a toast is shown and nothing is sent.
        for (int i = 0; i < micInfos.size(); i++) {
            final MicInfo micInfo = micInfos.get(micInfos.keyAt(i));
            if (micInfo.getMicShowEditState() != micInfo.getMicShowState()) {
                LoadingDialog.getInstance(getSliceActivity()).show();
                presenter.updateMics(LantaRenManager.getInstance().getRoomId(),
                        micInfos);
                return;
            }
        }
        ToastUtils.show("当前麦位没有变化，如不变动可点\"X\"退出");
    }

    /**
     * 更新麦位麦位信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextEvent event) {
        // Applies a seat state string with the positional digit rules of applyMicStates.
        applyMicStates(event.text);
    }

    /**
     * 在发送者的麦位上播放表情动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtMessage event) {
        // Plays another user's emoji on the seat that user holds. Messages from this user are
        // skipped, and type 2 rooms have no emoji views.
        if (event.userId == SessionManager.getInstance().getUser().userId) {
            // 不处理自己
            return;
        }

        if (LantaRenManager.getInstance().getRoomType() == 2) {
            return;
        }

        // emojIdx is passed to playEmojiAnim as the 1-based result index and defaults to 1.
        int emojIdx = 1; // emoji动画选项
        // messageType 1 and 3 are ignored. For type 2, message carries a face id and the index is
        // 0, so no result image appears. For any other type, messageType itself is the emoji id
        // and message holds the result index, except type 123, which keeps 1; unparsable numbers
        // drop the message.
        if (event.messageType != 1 && event.messageType != 3) {
            EmojInfo emoji;
            if (event.messageType == 2) {
                int faceId;
                try {
                    faceId = Integer.parseInt(event.message);
                } catch (NumberFormatException e) {
                    return;
                }
                emoji = getSliceActivity().getEmojInfo(faceId);
                if (emoji == null && FaceResourceManager.getInstance().getFaceResource(faceId) != null) {
                    emoji = FaceResourceManager.getInstance().getFaceResource(faceId).toEmojInfo();
                }
                emojIdx = 0;
            } else {
                emoji = getSliceActivity().getEmojInfo(event.messageType);
                if (event.messageType != 123) {
                    try {
                        emojIdx = Integer.parseInt(event.message);
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
            }
            if (emoji != null) {
                // Nothing plays when the sender holds no seat (id 0) or the seat has no stored
                // data.
                int micId = LantaRenManager.getInstance().findMicIdByUser(event.userId);
                MicInfo micInfo = micInfos.get(micId);
                if (micInfo != null && micId != 0) {
                    playEmojiAnim(micId, emoji, emojIdx);
                }
            }
        }
    }

    /**
     * 重建全部麦位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomDisplayRefreshEvent event) {
        // Full rebuild, which also recomputes currentMicId from the seat list.
        refreshMics();
    }

    /**
     * RefreshEvent, LoginUserEvent, CountEvent and ResetEvent all just redraw the seats' contract
     * images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshContractPics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginUserEvent event) {
        refreshContractPics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountEvent event) {
        refreshContractPics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent event) {
        refreshContractPics();
    }


}
