/*
 * Shows a grid menu of room functions inside a RoomActivity that slides up from below, and turns a
 * tap on an item into an event-bus post, a navigation or a dialog. Each time the fragment is
 * shown, or when an admin-change or toolbar-click event arrives, refreshMenu rebuilds the shared
 * items list. The list depends on whether the current user owns the room, on the room type and on
 * a plugin flag, and the adapter is then told to redraw. MenuAdapter reads that same list by
 * position, and MenuItemHolder binds each entry, adds any badge views its type calls for, and
 * hides the fragment after the item's action runs. onViewReady must run before the first refresh,
 * because it creates the adapter that refreshMenu notifies.
 */
package app.lantaren.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.api.ActivityApi;
import app.binding.RoomFuncMenuBinding;
import app.binding.RoomFuncMenuBinding2;
import app.config3.PluginLoader;
import app.dialog.WebDialog;
import app.event2.RoomAdminChangedEvent;
import app.gift.EventTracker;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.lantaren.event.ConnectEvent;
import app.lantaren.event.ExitEvent;
import app.lantaren.event.ErrorEvent;
import app.lantaren.event.MusicOpenEvent;
import app.lantaren.event.ProgressEvent;
import app.lantaren.event.RefreshEvent;
import app.lantaren.event.StartEvent;
import app.lantaren.event.ToolbarClickEvent;

import app.base.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.main.view.AcrossNightRedTimerView;
import com.brarito.guigui.main.view.GrandCeremonyRedView;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.activity.RoomBgSelectActivity;
import com.brarito.guigui.lantaren.view.DailySignatureReadView;
import com.brarito.guigui.lantaren.view.EggmachineView;
import com.brarito.guigui.lantaren.view.LovePartyReadView;
import com.brarito.guigui.lantaren.view.WeekStartReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import ui.adapter.BaseViewHolder2;
import ui.dialog.DailySignDialog;

import java.util.ArrayList;
import java.util.List;

/*Room function menu popup and the actions of its items*/
public class RoomFuncMenuDialog extends BaseFragment<RoomActivity, RoomFuncMenuBinding> implements Consumer<View> {

    /**
     * Shared by both menu builders and the adapter. It is null until the first refreshMenu, and it
     * is replaced by a fresh list on every refresh because it is cleared first.
     */
    private List<MenuItem> items;
    private MenuAdapter adapter;

    /**
     * Type codes matched against MenuItem.type in the click switch and in addExtraViews. The
     * numbering has gaps (no 4 or 7), so a new type needs a value that no existing constant uses.
     */
    private static final short TYPE_TOPIC = 1;//topic
    private static final short TYPE_SOUND_CONSOLE = 2;//Sound console
    private static final short TYPE_MUSIC = 3;//background music
    private static final short TYPE_ROOM_BG = 5;//Room background
    private static final short TYPE_FIRE = 6;//Fire
    private static final short TYPE_EGGMACHINE = 8;//Egg machine
    private static final short TYPE_WEEK_START = 9;//Week star
    private static final short TYPE_ATMOSPHERE = 10;//Room atmosphere
    private static final short TYPE_LOVE_PARTY = 11;//Love party
    private static final short TYPE_DAILY_SIGNATURE = 12;//daily signature
    private static final short TYPE_GRAND_CEREMONY = 13;//Grand ceremony
    private static final short TYPE_GIF = 14;//Gif
	private static final short TYPE_GIFT_EFFECTS = 15;//Gift Effects
    
    @Override
    public RoomFuncMenuBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomFuncMenuBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onViewReady() {
        initView();

        // Five columns. An owner in a type 4 room with gif enabled gets eight items, laid out as a
        // row of five and a row of three.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        adapter = new MenuAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Both containers send taps through the throttled accept below, which hides the menu only
        // for the id_slice_room_menu view.
        ClickDebounce.throttleClick(binding.rootContainer, this);
        ClickDebounce.throttleClick(binding.menuContainer, this);
    }

    @Override
    public void onShow() {
        // The list is rebuilt before super.onShow, so it reflects the current role and room type
        // by the time the fragment becomes visible.
        refreshMenu();
        super.onShow();
    }

    /*Refresh menu*/
    private void refreshMenu() {
        // Clearing is what makes the builders run again, since they only fill a null or empty
        // list. Without it, a change of owner status or room type would keep showing the old
        // items.
        if (items != null) {
            items.clear();
        }

        // Re-evaluated on every refresh, so a change in ownership switches between the two menus
        // the next time the list is rebuilt.
        if (getActivity().isCurrentUserRoomOwner()) {
            buildOwnerMenu();
        } else {
            buildGuestMenu();
        }

        // A full notify is used because both the length and the order of the list can change
        // between refreshes.
        adapter.notifyDataSetChanged();
    }

    /*Room owner menu*/
    private void buildOwnerMenu() {
        // After refreshMenu's clear this is always true, so a fresh list is built and assigned on
        // each refresh.
        if (items == null || items.size() == 0) {
            items = new ArrayList<>();

            MenuItem item = new MenuItem(TYPE_SOUND_CONSOLE, AppUtils.getStringRes(R.string.sound_console), R.mipmap.ic_sound_console);
            items.add(item);

            item = new MenuItem(TYPE_ROOM_BG, AppUtils.getStringRes(R.string.room_bg), R.mipmap.ic_func_bg);
            items.add(item);

            if (LantaRenManager.getInstance().getRoomType() != 2) {
                item = new MenuItem(TYPE_TOPIC, AppUtils.getStringRes(R.string.text_func_topic), R.mipmap.ic_func_topic);
                // Topic is inserted at index 0 for every room type except 2, so in those rooms the
                // list starts topic, sound console, background before fire and gif are appended.
                items.add(0, item);
                /*Only room types 4 and 5 offer fire and gif*/
                if (LantaRenManager.getInstance().getRoomType() == 4 || LantaRenManager.getInstance().getRoomType() == 5) {
                    item = new MenuItem(TYPE_FIRE, AppUtils.getStringRes(R.string.fire_num), R.mipmap.ic_room_func_fire);
                    items.add(item);

                    if (PluginLoader.getInstance().getPlugin().isGifEnabled()) {
                        item = new MenuItem(TYPE_GIF, AppUtils.getStringRes(R.string.gif_num), R.mipmap.ic_room_func_gif);
                        items.add(item);
                    }
                }
            }

            item = new MenuItem(TYPE_MUSIC, AppUtils.getStringRes(R.string.text_bg_music), R.mipmap.ic_func_music);
            // Music is inserted at index 1 only after the room-type branch. For room type 4 with
            // gif enabled, the order becomes topic, music, sound console, background, fire, gif,
            // then atmosphere and gift effects. For room type 2 it is sound console, music,
            // background, atmosphere, gift effects.
            items.add(1, item);
            //Room Atmosphere
            item = new MenuItem(TYPE_ATMOSPHERE, AppUtils.getStringRes(R.string.room_atmosphere), R.mipmap.ic_room_func_atmosphere);
            items.add(item);
                   //Account GiftsAndEffects
            item = new MenuItem(TYPE_GIFT_EFFECTS, AppUtils.getStringRes(R.string.account_gift_and_effects), R.mipmap.icon_gifteffects_open);
            items.add(item);
			
        }
    }

    /*Normal user menu*/
    private void buildGuestMenu() {
        if (items == null || items.size() == 0) {
            items = new ArrayList<>();

            MenuItem item = new MenuItem(TYPE_TOPIC, AppUtils.getStringRes(R.string.text_func_topic), R.mipmap.ic_func_topic);
            items.add(item);

            item = new MenuItem(TYPE_SOUND_CONSOLE, AppUtils.getStringRes(R.string.sound_console), R.mipmap.ic_sound_console);
            items.add(item);

            if (LantaRenManager.getInstance().getRoomType() != 2) {
                item = new MenuItem(TYPE_MUSIC, AppUtils.getStringRes(R.string.text_bg_music), R.mipmap.ic_func_music);
                // Index 1 puts music between topic and sound console. In a room of type 2 a guest
                // sees only topic, sound console and gift effects.
                items.add(1, item);

                // Unlike the owner menu, fire and gif also require the current user to be in the
                // room, so a guest in a type 4 room who is not in it gets topic, music, sound
                // console, gift effects.
                if ((LantaRenManager.getInstance().getRoomType() == 4
                        || LantaRenManager.getInstance().getRoomType() == 5)
                        && RoomMemberManager.getInstance().isCurrentUserInRoom()) {
                    item = new MenuItem(TYPE_FIRE, AppUtils.getStringRes(R.string.fire_num), R.mipmap.ic_room_func_fire);
                    items.add(item);

                    if (PluginLoader.getInstance().getPlugin().isGifEnabled()) {
                        item = new MenuItem(TYPE_GIF, AppUtils.getStringRes(R.string.gif_num), R.mipmap.ic_room_func_gif);
                        items.add(item);
                    }
                }
            }
            //Account GiftsAndEffects
            item = new MenuItem(TYPE_GIFT_EFFECTS, AppUtils.getStringRes(R.string.account_gift_and_effects), R.mipmap.icon_gifteffects_open);
            items.add(item);
			
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Taps on any other view routed here are ignored, so the menu stays open.
        if (view.getId() == R.id.id_slice_room_menu) {
            hide();
        }
    }

    @Override
    public Animation getShowAnimation() {
        // Both animations move over the same 150dp distance in 200ms. Showing slides the content
        // up from 150dp below into place, and hiding reverses that.
        int height = DensityUtils.dpToPx(150);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, height, 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public Animation getHideAnimation() {
        int height = DensityUtils.dpToPx(150);

        // Goes from a Y offset of 0 to height, the reverse of the show animation.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, 0,
                0, height);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomAdminChangedEvent event) {
        refreshMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToolbarClickEvent event) {
        // Calls onShow rather than refreshMenu, so the list is rebuilt before super.onShow runs.
        onShow();
    }

    public class MenuAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Reads the same list that getItemCount reports, so the two stay in step only if the
            // list is changed through refreshMenu followed by its notify.
            MenuItem item = items.get(position);
            holder.bindItem(item, position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RoomFuncMenuBinding2 binding = RoomFuncMenuBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MenuItemHolder(binding);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        // A distinct view type per bind keeps holders from being reused with stale extra views
        @Override
        public int getItemViewType(int position) {
            // The int cast keeps only the low 32 bits of the millisecond clock. Binds made in
            // different milliseconds therefore ask for different view types, and RecyclerView then
            // creates a new holder through onCreateViewHolder.
            return (int) System.currentTimeMillis();
        }
    }

    public class MenuItemHolder extends BaseViewHolder2<MenuItem, RoomFuncMenuBinding2> {

        public MenuItemHolder(RoomFuncMenuBinding2 source) {
            super(source);
        }

        @Override
        public void bindItem(MenuItem item, int position) {
            // Called before the title and icon are set. Each call adds new badge children to the
            // container for the item's type.
            addExtraViews(item);
            source.title.setText(item.title);
            // A URL takes priority over the resource id. An item made with the resource
            // constructor has a null iconUrl, isEmpty is true for it, and the drawable resource is
            // used.
            if (!TextUtils.isEmpty(item.iconUrl)) {
                ImageLoader2.loadImage(source.picture, item.iconUrl);
            } else {
                source.picture.setImageResource(item.iconRes);
            }
            // The listener captures this bind's item, so the item's type alone picks the action.
            // Repeated taps are throttled the same way as the containers.
            ClickDebounce.throttleClick(source.container, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    switch (item.type) {
                        case TYPE_TOPIC:
                            EventBus.getDefault().post(new RefreshEvent());
                            EventTracker.getInstance().onEvent("room_topic");
                            break;
                        case TYPE_SOUND_CONSOLE:
                            EventBus.getDefault().post(new StartEvent());
                            EventTracker.getInstance().onEvent("room_voice_adjust");
                            break;
                        case TYPE_MUSIC:
                            EventBus.getDefault().post(new ConnectEvent());
                            EventTracker.getInstance().onEvent("room_music");
                            break;
                        case TYPE_ATMOSPHERE:
                            EventBus.getDefault().post(new MusicOpenEvent());
                            break;
                        case TYPE_FIRE:
                            EventBus.getDefault().post(new ErrorEvent());
                            break;
                        case TYPE_GIF:
                            EventBus.getDefault().post(new ProgressEvent());
                            break;
                        case TYPE_ROOM_BG:
                            getRouter().navigate(RoomBgSelectActivity.class);
                            EventTracker.getInstance().onEvent("room_bg");
                            break;
                        case TYPE_EGGMACHINE:
                            PluginLoader.getInstance().getPlugin().openPage();
                            EggmachineView.markShown();
                            break;
                        case TYPE_WEEK_START:
                            WebDialog.create(getActivity()).show();
                            WeekStartReadView.resetAndNotify();
                            break;
                        case TYPE_LOVE_PARTY:
                            LovePartyReadView.openRankPage();
                            break;
                        case TYPE_DAILY_SIGNATURE:
                            DailySignDialog.show2();
                            break;
                        case TYPE_GRAND_CEREMONY:
                            WebDialog webDialog = new WebDialog(getActivity());
                            // extra is null unless setExtra was called on this item, and it is
                            // used as the page address for this dialog.
                            webDialog.setUrl(item.extra);
                            webDialog.show();
                            GrandCeremonyRedView.resetAndNotify();
                            ActivityApi.checkTaskRedDot();
                            break;
						 case TYPE_GIFT_EFFECTS:
                            EventBus.getDefault().post(new ExitEvent());
                            break;
                        default:
                            break;
                    }

                    // Runs after every branch, including default, so any tap on an item closes the
                    // menu.
                    hide();
                }
            });
        }

        private void addExtraViews(MenuItem item) {
            // A 10dp square badge pinned to the top right of the item, 6dp in from the top and
            // right edges.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(10), DensityUtils.dpToPx(10));
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            param.setMargins(0, DensityUtils.dpToPx(6), DensityUtils.dpToPx(6), 0);

            switch (item.type) {
                case TYPE_WEEK_START:
                    WeekStartReadView weekStartReadView = new WeekStartReadView(getActivity());
                    weekStartReadView.setLayoutParams(param);
                    source.container.addView(weekStartReadView);
                    break;
                case TYPE_LOVE_PARTY:
                    LovePartyReadView lovePartyReadView = new LovePartyReadView(getActivity());
                    lovePartyReadView.setLayoutParams(param);
                    source.container.addView(lovePartyReadView);
                    break;
                case TYPE_EGGMACHINE:
                    EggmachineView itemView = new EggmachineView(getActivity());
                    itemView.setLayoutParams(param);
                    source.container.addView(itemView);
                    break;
                case TYPE_DAILY_SIGNATURE:
                    DailySignatureReadView dailySignatureReadView = new DailySignatureReadView(getActivity());
                    dailySignatureReadView.setLayoutParams(param);
                    source.container.addView(dailySignatureReadView);
                    break;
                case TYPE_GRAND_CEREMONY:
                    AcrossNightRedTimerView acrossNightRedTimerView = new AcrossNightRedTimerView(getActivity());
                    acrossNightRedTimerView.setLayoutParams(param);
                    source.container.addView(acrossNightRedTimerView);

                    // Shares param with the timer view, so both sit in the same corner.
                    // RelativeLayout draws children in the order they are added, so this view is
                    // drawn over the timer.
                    GrandCeremonyRedView grandCeremonyRedView = new GrandCeremonyRedView(getActivity());
                    grandCeremonyRedView.setLayoutParams(param);
                    source.container.addView(grandCeremonyRedView);
                    break;
            }
        }
    }


    /**
     * One grid entry: type selects the action and badges, title and one of iconRes or iconUrl fill
     * the cell, and extra carries optional per-item data.
     */
    public class MenuItem {
        public int type;
        public String title;
        public int iconRes;
        public String iconUrl;
        public String extra;

        public MenuItem(int type, String title, int iconRes) {
            this.type = type;
            this.title = title;
            this.iconRes = iconRes;
        }

        /**
         * This constructor leaves iconRes at 0. bindItem only falls back to iconRes when iconUrl
         * is empty, so a null or empty URL here would set resource 0.
         */
        public MenuItem(int type, String title, String iconUrl) {
            this.type = type;
            this.title = title;
            this.iconUrl = iconUrl;
        }

        /**
         * Only the grand ceremony action reads extra, passing it to WebDialog.setUrl.
         */
        public void setExtra(String extra) {
            this.extra = extra;
        }
    }
}
