/*
 * Shows a dialog that slides up from the bottom and lists activity entries from
 * StaticResourceManager. An entry is listed only if the current time lies inside its show window,
 * its showType is 0 or 1, and it has no recharge record whose state is true. hasActivities runs
 * the same filter statically so a caller can decide whether to open the dialog, and
 * showForCurrentActivity opens it on the top activity from ActivityStack. prepareContent installs
 * a row factory that loads each entry's icon and routes a tap to its configured URL, then fills
 * the list. Both paths read the shared singletons when called, so the data can change between the
 * check and the display.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.ActivityItemBean;
import com.brarito.guigui.main.bean.FirstRechargeStateBeanRecord;
import com.brarito.guigui.main.view.WonderfulActivitiesReadView;

import androidx.annotation.NonNull;

import app.account.SessionManager;
import app.binding.DialogWonderfulActivitiesBinding;
import app.binding.ItemRoomWonderfulActivitiesBinding;
import app.chat2.StaticResourceManager;
import app.holder.HolderTypes;
import app.network.AppConfig;
import app.ui.dialog2.PreparedDialog;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.Router;

import app.activity.ActivityStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The binding field used in prepareContent comes from PreparedDialog and has the type given here,
 * the type that createBinding returns.
 */
public class WonderfulActivitiesDialog extends PreparedDialog<DialogWonderfulActivitiesBinding> {

    public WonderfulActivitiesDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns true only when at least one entry passes the same three filters that prepareContent
     * applies. A null resource, a null list or an empty list gives false. Keep both filters in
     * step, or the check and the shown list can disagree.
     */
    public static boolean hasActivities() {
        final ActivityItemBean roomRoomWonderfulActivities = StaticResourceManager.getInstance().getActivity();
        if (roomRoomWonderfulActivities != null && roomRoomWonderfulActivities.roomRoomWonderfulActivities != null && roomRoomWonderfulActivities.roomRoomWonderfulActivities.size() > 0) {
            final List<ActivityItemBean.ActivityEnterItem> temp = new ArrayList<>();
            for (ActivityItemBean.ActivityEnterItem item : roomRoomWonderfulActivities.roomRoomWonderfulActivities) {
                // The clock is read once per item, so entries in one pass are compared with
                // slightly different instants.
                final long now = System.currentTimeMillis();
                // Both bounds are exclusive. With showTime 1000 and hiddenTime 2000, a now of 1000
                // or 2000 is rejected and a now of 1500 is kept.
                if (now > item.showTime && now < item.hiddenTime) {
                    if (item.showType == 0 || item.showType == 1) {
                        temp.add(item);
                    }
                }
            }

            // Removal goes through the iterator, because removing from temp inside a for-each over
            // it would throw ConcurrentModificationException. An entry is dropped only when a
            // record exists for its taskId and its state is true, so an entry with no record
            // stays.
            for (Iterator<ActivityItemBean.ActivityEnterItem> iterator = temp.iterator(); iterator.hasNext(); ) {
                final ActivityItemBean.ActivityEnterItem item = iterator.next();
                final FirstRechargeStateBeanRecord task = SessionManager.getInstance().findRechargeRecord(item.taskId);
                if (task != null && task.state) {
                    iterator.remove();
                }
            }

            if (temp.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * When ActivityStack has no top activity, nothing happens, including the read-view reset.
     * Otherwise the dialog uses that activity as its context.
     */
    public static void showForCurrentActivity() {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            new WonderfulActivitiesDialog(activity).show();
            // The read-view reset belongs to this entry point only; building and showing the
            // dialog directly skips it.
            WonderfulActivitiesReadView.resetState();
        }
    }

    @Override
    public Animation getEnterAnimation() {
        // A new Animation is loaded on every call, and it pairs with the slide-to-bottom resource
        // used for exit.
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public DialogWonderfulActivitiesBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToParent leaves it to the caller to add the inflated root to a
        // parent.
        return DialogWonderfulActivitiesBinding.inflate(inflater, parent, false);
    }

    @Override
    public void prepareContent() {
        // The holder factory is set before any data is given, so rows bound by setNewData already
        // have the click and image wiring.
        binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                // Each call builds a new BindingHolderFactory and returns its holder, so every
                // viewType gets the same row layout and binding.
                return new HolderTypes.BaseHolder.BindingHolderFactory<ActivityItemBean.ActivityEnterItem, ItemRoomWonderfulActivitiesBinding>(parent) {
                    @Override
                    public void onBind(ItemRoomWonderfulActivitiesBinding itemBinding, ActivityItemBean.ActivityEnterItem item, int itemIndex) {
                        // The icon path is passed through AppConfig.toFullImageUrl before it is
                        // loaded into the row's pic view.
                        ImageLoader2.load(itemBinding.pic, AppConfig.toFullImageUrl(AppConfig.toFullImageUrl(item.icon)));
                        // The tap handler is set again on every bind, so a recycled row always
                        // acts on the item bound to it most recently.
                        ClickDebounce.throttleClick(holder.itemView, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // The URL is resolved through AppConfig.getConfigValue and handled
                                // while the dialog's context is still in use; the dialog dismisses
                                // itself only after that.
                                Router.handleUrl(WonderfulActivitiesDialog.this.getContext(), AppConfig.getConfigValue(item.url));
                                WonderfulActivitiesDialog.this.dismiss();
                            }
                        });
                    }
                }.getHolder();
            }
        });

        final ActivityItemBean roomRoomWonderfulActivities = StaticResourceManager.getInstance().getActivity();
        // If nothing qualifies at this level, setNewData is never called and the list stays as
        // inflated.
        if (roomRoomWonderfulActivities != null && roomRoomWonderfulActivities.roomRoomWonderfulActivities != null && roomRoomWonderfulActivities.roomRoomWonderfulActivities.size() > 0) {
            final List<ActivityItemBean.ActivityEnterItem> temp = new ArrayList<>();
            // This uses the same time window and showType test as hasActivities, with the same
            // exclusive bounds and a clock read for each item.
            for (ActivityItemBean.ActivityEnterItem item : roomRoomWonderfulActivities.roomRoomWonderfulActivities) {
                final long now = System.currentTimeMillis();
                if (now > item.showTime && now < item.hiddenTime) {
                    if (item.showType == 0 || item.showType == 1) {
                        temp.add(item);
                    }
                }
            }

            for (Iterator<ActivityItemBean.ActivityEnterItem> iterator = temp.iterator(); iterator.hasNext(); ) {
                final ActivityItemBean.ActivityEnterItem item = iterator.next();
                // As in hasActivities, a missing record keeps the entry and only a record with
                // state true removes it.
                final FirstRechargeStateBeanRecord task = SessionManager.getInstance().findRechargeRecord(item.taskId);

                if (task != null && task.state) {
                    iterator.remove();
                }
            }

            // setNewData receives the filtered copy, so removals never touch the list held by
            // StaticResourceManager. If every entry was filtered out, an empty list is still
            // passed here.
            binding.recyclerView.setNewData(temp);
        }
    }
}
