/*
 * Shows the room's red packets in a horizontal RecyclerView and drives each packet's countdown,
 * display and removal. The packets live in RedPacketManager's list. refreshList copies that list
 * and shows only snatchable or opened packets, while postEvent sends a single packet over EventBus
 * so the fragment inserts it at the front and scrolls to it. Each RedPacketItem acts as both model
 * and controller. bindHolder ties it to a view holder, refreshView paints it by state, and
 * startCountDown ticks its remaining time and then flips it to opened. Terminal states schedule
 * removeSelf after 30 seconds, which drops the packet from the manager list and the adapter.
 * Tapping a packet opens RedPacketOpenDialog.
 */
package com.brarito.guigui.lantaren.slice;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RedInfoBean;

import app.binding.SkyReadPackageBinding;
import app.binding.SliceRoomSkyReadpackageShowBinding;
import app.dialog.RedPacketOpenDialog;
import app.gift.RedPacketManager;
import app.holder.HolderTypes;
import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;

import app.base.BaseFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomSkyReadPackgeShowSlice extends BaseFragment<RoomActivity, SliceRoomSkyReadpackageShowBinding> {
    /**
     * Holder creator for the packet row; the fragment's factory uses it for every view type.
     */
    public static class RedPacketViewHolderFactory extends HolderTypes.BaseHolder.HolderCreator {
        public RedPacketViewHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new RedPacketViewHolder(SkyReadPackageBinding.inflate(this.inflater, this.parent, false));
        }

        /**
         * Remembers the bound item so RedPacketItem can tell whether this recycled holder still
         * shows it.
         */
        public class RedPacketViewHolder extends HolderTypes.BaseHolder<RedPacketItem, SkyReadPackageBinding> {
            public RedPacketItem item;
            public RedPacketViewHolder(SkyReadPackageBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(RedPacketItem item, int position) {
                // The item is stored before bindHolder because refreshView paints only when
                // holder.item is this same item.
                this.item = item;
                item.bindHolder(this);
            }

        }
    }

    /**
     * One red packet plus its live UI state; it is also its own click consumer, so tapping its row
     * runs accept.
     */
    public static class RedPacketItem implements Consumer<View> {
        /**
         * Milliseconds left on the countdown; onTick overwrites it, so a restarted countdown
         * resumes from where the last one stood.
         */
        public long remainingTime;
        public long startTime;
        public String label;
        public int state = STATE_SNATCHABLE;
        public RedInfoBean info;
        /**
         * A value of 2 selects the super background images in refreshView; any other value gets
         * the normal ones.
         */
        public int index;
        private RedPacketViewHolderFactory.RedPacketViewHolder holder;
        private EasyRecyclerAndHolderView recyclerView;
        private CountDownTimer countDownTimer;
        private CountDownListener listener;
        /**
         * Posts to the looper of the thread that creates the item; any message it receives removes
         * the packet.
         */
        private Handler handler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                removeSelf();
            }
        };
        /**
         * 1000*30 = 30000 ms, counted from the latest scheduleTimeout call.
         */
        private long delayMillis = 1000*30;//彻底移除红包的时间

        @Override
        public void accept(View view) throws Exception {
            // recyclerView is set only by bindHolder, so a packet that has never been bound
            // ignores taps.
            if (recyclerView != null) {
                RedPacketOpenDialog dialog = new RedPacketOpenDialog(recyclerView.getContext(), this);
                dialog.show();
            }
        }

        public void bindHolder(RedPacketViewHolderFactory.RedPacketViewHolder holder) {
            this.recyclerView = holder.getRecycler();
            this.holder = holder;
            // Clears whatever the recycled holder showed for its previous packet before
            // refreshView paints this one.
            this.holder.binding.tvTitle.setText("");
            this.holder.binding.tvName.setText("");
            ImageLoader2.loadImage(this.holder.binding.ivPic, "");
            refreshView();
        }

        public void release() {
            // Dropping the holder, the timer and pending messages stops ticks from writing into a
            // row and cancels any scheduled removal.
            holder = null;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            handler.removeCallbacksAndMessages(null);

        }


        public void scheduleTimeout() {
            // Clearing first keeps at most one removal pending; each call restarts the 30 s wait,
            // so repeated refreshes in a terminal state push the removal later.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0,  delayMillis);
        }

        public CountDownListener getListener() {
            return listener;
        }

        /**
         * Static accessors the anonymous timer uses to read the current listener and holder on
         * each tick, not values captured when it started.
         */
        public static CountDownListener listenerOf(RedPacketItem item) {
            return item.listener;
        }

        public static RedPacketViewHolderFactory.RedPacketViewHolder holderOf(RedPacketItem item) {
            return item.holder;
        }

        public void refreshView() {
            // The identity check skips painting when the holder has been recycled for another
            // packet.
            if (holder != null && holder.item == this) {
                ImageLoader2.loadImageWithDefault(holder.binding.ivPic, AppConfig.toFullImageUrl(info.user.getHeadPic()), R.mipmap.ic_pic_default_oval);
                holder.binding.tvName.setText(info.user.getNickName());

                // Snatchable shows the remaining time (for example 65000 ms) formatted with
                // DateUtils2's duration pattern; opened shows a fixed open label; both use the
                // main text color.
                if (state == STATE_SNATCHABLE) {
                    holder.binding.tvTitle.setText(DateUtils2.formatDuration(remainingTime, DateUtils2.getDurationPattern()));
                    holder.binding.tvTitle.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                    if(holder.item.index==2){
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacagesuper);
                    }else {
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacage2);
                    }

                } else if (state == STATE_OPENED) {
                    holder.binding.tvTitle.setText("开红包");
                    holder.binding.tvTitle.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                    if(holder.item.index==2){
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacagesuper);
                    }else {
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacage2);
                    }
                } else {
                    // Waiting and late share a fixed late text, while expired or any other state
                    // shows the label field; all of them schedule removal and switch to the dark
                    // red color and the dimmed backgrounds.
                    if (state == STATE_WAITING || state == STATE_LATE) {
                        holder.binding.tvTitle.setText("来晚啦");
                    } else {
                        holder.binding.tvTitle.setText(label);
                    }
                    scheduleTimeout();
                    holder.binding.tvTitle.setTextColor(AppUtils.getColorValue(R.color.c_9c1111));
                    if(holder.item.index==2){
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacagesuper0);
                    }else {
                        holder.itemView.setBackgroundResource(R.mipmap.bg_sky_read_pacage0);
                    }
                }

                // The click consumer is attached again on every paint, through ClickDebounce, with
                // this item as the consumer.
                ClickDebounce.throttleClick(holder.itemView, this);
            }
        }

        public void removeSelf() {
            // Exceptions are caught and dropped, so a removal fired from the handler cannot throw
            // out of handleMessage.
            try {
                // Removes the packet from the shared list first, so a later refreshList no longer
                // shows it, then removes it from the adapter.
                RedPacketManager.getInstance().getPacketList().remove(this);

                if (recyclerView != null) {
                    int index = recyclerView.removeItem(this);

                    // An index below 0 means the adapter no longer held the item, so no removal is
                    // reported.
                    if (index >= 0) {
                        recyclerView.notifyItemRemovedAt(index);
                    }
                }
            } catch (Throwable e) {
            }
        }

        public void setListener(CountDownListener listener) {
            this.listener = listener;
        }

        public void startCountDown() {
            // Cancelling any earlier timer keeps a single countdown per item; otherwise two timers
            // would both write remainingTime.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Counts down from remainingTime in 1000 ms steps; with 65000 ms left, it ticks about
            // once a second for roughly 65 seconds before onFinish.
            countDownTimer = new CountDownTimer(remainingTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        remainingTime = millisUntilFinished;

                        if (listenerOf(RedPacketItem.this) != null) {
                            listenerOf(RedPacketItem.this).onTick(millisUntilFinished);
                        }

                        if (holderOf(RedPacketItem.this) != null) {
                            // Each tick updates only the title text, and only while the holder
                            // still shows this item.
                            if (holderOf(RedPacketItem.this).item != null && holderOf(RedPacketItem.this).item == RedPacketItem.this) {
                                String label = DateUtils2.formatDuration(remainingTime, DateUtils2.getDurationPattern());
                                holderOf(RedPacketItem.this).binding.tvTitle.setText(label);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // The state moves to opened before the listener and refreshView run, so
                        // both see the packet as openable.
                        state = STATE_OPENED;
                        if (listenerOf(RedPacketItem.this) != null) {
                            listenerOf(RedPacketItem.this).onFinish();
                        }
                        refreshView();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        }

        /**
         * Lets outside code follow the countdown; the timer calls it after updating the item's own
         * remainingTime.
         */
        public interface CountDownListener {
            void onTick(long millisUntilFinished);

            void onFinish();
        }
    }

    /**
     * Packet states: only snatchable and opened pass refreshList's filter; the others show the
     * late or label text and are removed after 30 s.
     */
    public static final int STATE_SNATCHABLE = 1;
    public static final int STATE_OPENED = 2;
    public static final int STATE_WAITING = 3;
    public static final int STATE_EXPIRED = 4;
    public static final int STATE_LATE = 5;

    /**
     * EventBus payload; a null packet tells the fragment to rebuild the list instead of inserting.
     */
    public static class PacketEvent {
        public RedPacketItem packet;

        public PacketEvent(RedPacketItem item) {
            packet = item;
        }
    }
    @Override
    public SliceRoomSkyReadpackageShowBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomSkyReadpackageShowBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Registers this fragment on EventBus so onEvent receives packets sent by postEvent.
        registerEventBus();
        // Every view type gets a red packet holder, whatever type the adapter passes in.
        binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int type, ViewGroup parent) {
                return new RoomSkyReadPackgeShowSlice.RedPacketViewHolderFactory(parent).createHolder();
            }
        });
        // Horizontal with reverseLayout true, so position 0 sits at the end edge, on the right in
        // a left-to-right layout, and packets inserted at 0 appear there.
        SmoothScrollLayoutManager scrollLayoutManager = new SmoothScrollLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,true);
        binding.recyclerView.getRecyclerView().setLayoutManager(scrollLayoutManager);

        refreshList();
    }

    public class SmoothScrollLayoutManager extends LinearLayoutManager {
        public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context,orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
            RecyclerView.SmoothScroller smoothScroller = new
                    LinearSmoothScroller(recyclerView.getContext()) {
                        // slows down the smooth scroll
                        @Override
                        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Milliseconds per pixel: at 480 dpi this is 0.3125 ms, so a 1000 px
                            // scroll takes about 312 ms, six times slower than
                            // LinearSmoothScroller's default of 25f / densityDpi.
                            return 150f / displayMetrics.densityDpi;
                        }
                    };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Static so any code can announce a packet; a null item makes the fragment reload from
     * RedPacketManager.
     */
    public static void postEvent(RedPacketItem item) {
        EventBus.getDefault().post(new PacketEvent(item));
    }

    public void refreshList(){
        ArrayList<RedPacketItem> tempList = new ArrayList<>();
        // The loop runs over a copy, so packets that remove themselves from the manager list
        // cannot disturb it.
        ArrayList<RedPacketItem> allList = new ArrayList<>(RedPacketManager.getInstance().getPacketList());
        for (RedPacketItem packet : allList) {
            RedPacketItem item = packet;
            if(item.state==STATE_SNATCHABLE||item.state==STATE_OPENED){
                tempList.add(item);
            }
        }
        binding.recyclerView.setNewData(tempList);
    }

    /**
     * Runs on the main thread; a non-null packet is inserted at position 0 without the state
     * filter that refreshList applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PacketEvent event) {
        RedPacketItem item = event.packet;
        if (item != null) {
            binding.recyclerView.addItemFirst(item);
            binding.recyclerView.notifyItemInsertedAt(0);

            // The scroll waits 100 ms, so the insertion goes through layout before the list
            // scrolls to position 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding.recyclerView != null) {
                        binding.recyclerView.getRecyclerView().smoothScrollToPosition(0);
                    }
                }
            }, 100L);
        } else {
            refreshList();
        }
    }
}
