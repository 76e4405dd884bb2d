/*
 * Runs the room's animated-emoji panel, which slides in from the bottom when an EmojiClickEvent
 * arrives and hides when its root is tapped. Pager page 0 is a single shared GifPanelView, and
 * each further page is an EmojiPanelView2 built from one face group. Clicks on any page go through
 * one shared callback. It refuses the click when the admin presenter reports isSelected or the
 * emoji needs a mic seat, and otherwise raises a mask and asks the page's presenter to play the
 * emoji. The mask is cleared by an error, by a ClearEvent, or once playback reports its size while
 * the user is off mic.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.base.BaseFragment;
import app.binding.RoomEmojPanelBinding;
import app.contract.AdminContract;
import app.contract.EmojiContract;
import app.emojipanel.EmojiPanelView2;
import app.gift.FaceResourceManager;
import app.gift.LantaRenManager;
import app.presenter3.RoomMessagePresenter;
import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.lantaren.event.EmojiClickEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.ClearEvent;
import app.lantaren.event.RangeEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.FacetemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.EmojInfo;
import com.brarito.guigui.lantaren.view.GifPanelView;
import com.hjq.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomEmojPanelSlice extends BaseFragment<RoomActivity, RoomEmojPanelBinding>
        implements AdminContract.View2, Consumer<View> {
    /**
     * Face groups, one pager page each after the GIF page; null means the pager holds only the GIF
     * page and the tab row is hidden.
     */
    private List<FacetemBean> faceTabs;
    /**
     * Obtained from the host activity in initView and read on every emoji click, so no page may
     * call back before initView has run.
     */
    private AdminContract.Presenter forbidChecker;
    /**
     * The one GIF page, created in initGifPanel before the adapter is set and always placed at
     * pager position 0.
     */
    private GifPanelView gifPanel;

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * One instance serves the GIF page and every EmojiPanelView2 page, so all of them pass the
     * same mute and mic checks.
     */
    private GifPanelView.GifPanelCallback gifPanelCallback = new GifPanelView.GifPanelCallback() {
        @Override
        public void onPageChanged(int errorCode) {
            binding.maskView.setVisibility(View.GONE);
            AppUtils.showRequestErrorToast(errorCode);
        }

        @Override
        public void onEmojiClicked(EmojiContract.Presenter emojiPresenter, EmojInfo emojInfo) {
            // Checks run in order, so a closed room shows the closed-message toast even for a
            // mic-only emoji, and nothing is sent in either case.
            if (forbidChecker.isSelected()) {
                ToastUtils.show(R.string.text_message_closed);
                return;
            }

            if (emojInfo.isSpecialForMic() && !LantaRenManager.getInstance().isOnMic()) {
                ToastUtils.show(R.string.text_emoj_lock_toast);
                return;
            }

            // The mask goes up before the request and stays until onPageChanged, a ClearEvent, or
            // onAnimSizeChanged for an off-mic user removes it.
            binding.maskView.setVisibility(View.VISIBLE);
            emojiPresenter.onEmojiPlayed(LantaRenManager.getInstance().getRoomId(),
                    LantaRenManager.getInstance().getRoomType(),
                    emojInfo.getEmojId());
        }

        @Override
        public void onAnimSizeChanged(int width, int height) {
            // Hides the panel, then posts FinishEvent before RangeEvent carrying the size; the
            // mask is kept up while the user is on mic.
            hide();
            EventBus.getDefault().post(new FinishEvent());
            EventBus.getDefault().post(new RangeEvent(width, height));
            if (!LantaRenManager.getInstance().isOnMic()) {
                binding.maskView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onSwitchOffFailed() {

    }

    @Override
    public void onSwitchOnFailed() {

    }

    @Override
    public void onRoomTypeChanged(int roomId, int roomType) {

    }

    @Override
    public void onAdminChanged(UserInfo userInfo, boolean isAdd) {

    }

    @Override
    public void accept(View view) throws Exception {
        // Throttled clicks from contentFrame and maskView both arrive here, but only a view whose
        // id is slice_room_emoj_panel hides the panel; other ids are ignored.
        if (view.getId() == R.id.slice_room_emoj_panel) {
            hide();
        }
    }

    @Override
    public RoomEmojPanelBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomEmojPanelBinding.inflate(inflater, parent, false);
    }

    private void initGifPanel() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.gifPanel = new GifPanelView(this.getHostActivity());
        this.gifPanel.setLayoutParams(params);
        this.gifPanel.setNeedSvga(true);
        // The callback is attached before reloadEmojis, so anything the reload reports already
        // reaches this slice.
        this.gifPanel.setGifPanelCallback(this.gifPanelCallback);
        this.gifPanel.reloadEmojis();
    }

    private void initTabs() {
        // A 32dp square shared by every tab icon, including the fixed one on tab 0.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dp2px(32.0F), DensityUtils.dp2px(32.0F));
        ImageView star = new ImageView(this.getHostActivity());
        star.setLayoutParams(params);
        star.setImageResource(R.mipmap.ic_chat_face_select_un);
        // getTabAt only finds tabs after setupWithViewPager has built them from the adapter, which
        // is why initView calls this afterwards.
        this.binding.emojPanel.tabLayout.getTabAt(0).setCustomView(star);
        if (this.faceTabs == null) {
            this.binding.emojPanel.tabLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < this.faceTabs.size(); i++) {
                FacetemBean bean = this.faceTabs.get(i);
                ImageView imageView = new ImageView(this.getHostActivity());
                imageView.setLayoutParams(params);
                ImageLoader2.load(imageView, AppConfig.toFullImageUrl(bean.getIcon()), R.mipmap.ic_chat_face_gif);
                // Tab i + 1 shows group i because tab 0 belongs to the GIF page; the icon URL is
                // made absolute, with a GIF placeholder as fallback.
                this.binding.emojPanel.tabLayout.getTabAt(i + 1).setCustomView(imageView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmojiClickEvent event) {
        show();
    }

    @Override
    public void initView() {
        registerEventBus();
        initGifPanel();

        // The list read here is replaced by null on the next line, so getCount returns 1 and
        // initTabs hides the tab row.
        this.faceTabs = FaceResourceManager.getInstance().getFaceList();
        this.faceTabs = null;
        this.binding.emojPanel.viewPager.setAdapter(new EmojPagerAdapter());
        this.binding.emojPanel.tabLayout.setupWithViewPager(this.binding.emojPanel.viewPager);
        this.initTabs();
        // A limit of 100 keeps every page alive once created, so pages are not torn down and
        // rebuilt while swiping.
        this.binding.emojPanel.viewPager.setOffscreenPageLimit(100);
        // Same presenter type the send-message slice uses for its mute check, fetched through the
        // host so both read one state.
        this.forbidChecker = (AdminContract.Presenter) this.getHostActivity().obtainComponent(RoomMessagePresenter.class, this);
        ClickDebounce.throttleClick(this.binding.contentFrame, this);
        ClickDebounce.throttleClick(this.binding.maskView, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearEvent event) {
        binding.maskView.setVisibility(View.GONE);
    }

    public class EmojPagerAdapter extends PagerAdapter {
        private EmojPagerAdapter() {}

        @Override
        public int getCount() {
            // Example: three face groups give 4 pages (GIF plus three); a null list gives 1.
            return ((faceTabs != null) ? faceTabs.size() : 0) + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (position == 0) {
                container.addView(RoomEmojPanelSlice.this.gifPanel);
            } else {
                EmojiPanelView2 panelView2 = new EmojiPanelView2(container.getContext());
                List<EmojInfo> emojInfoList = new ArrayList<>();
                // Position p maps to faceTabs[p - 1]; each resource is converted to an EmojInfo so
                // EmojiPanelView2 can use the shared callback.
                for (FacetemBean.FaceResourceInfo resourceInfo : faceTabs.get(position - 1).getFaceResourceInfoList()) {
                    emojInfoList.add(resourceInfo.toEmojInfo());
                }
                panelView2.setNewData(emojInfoList);
                panelView2.setGifPanelCallback(gifPanelCallback);

                container.addView(panelView2);
            }

            // The page is found by child index, which matches position only while pages are added
            // in position order and kept, as the offscreen limit allows.
            return container.getChildAt(position);
        }
    }
}
