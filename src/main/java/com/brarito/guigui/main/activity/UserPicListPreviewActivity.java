package com.brarito.guigui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

import app.account.SessionManager;
import app.binding.ActivityUserPicPreviewBinding;
import app.gift2.RoomContracts;
import app.model.PicListChangedEvent;
import app.network.AppConfig;
import app.ui.dialog2.MessageDialog;
import app.util2.ImageLoader2;
import presenter.OrderPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Swipeable full-screen preview of a user's photo wall, opened at the tapped photo with "n/total"
 * on top. A tap closes it. On the user's own editable wall a long press offers to delete the shown
 * photo (key user_pic_delete through OrderPresenter); a deleted photo leaves the pager and the
 * cached self user, and PicListChangedEvent tells the profile to refresh its wall.
 */
public class UserPicListPreviewActivity extends BaseActivity<ActivityUserPicPreviewBinding> implements RoomContracts.RoomView {

    private static final String DATA_PIC_LIST = "DATA_PIC_LIST";
    private static final String DATA_POSITION = "DATA_POSITION";
    private static final String DATA_EDITABLE = "DATA_EDITABLE";
    private static final String DATA_USER_ID = "DATA_USER_ID";

    private final ArrayList<UserPicItem> pics = new ArrayList<>();
    private boolean editable;
    private OrderPresenter presenter;
    private PicPagerAdapter adapter;

    /**
     * One photo of the wall: its url (relative or full) and its index on the server.
     */
    public static class UserPicItem implements Serializable {
        public String url;
        public int picId;
    }

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
     */
    public static void start(Context context, ArrayList<UserPicItem> pics, int position, boolean editable, int userId) {
        if (context == null) return;
        Intent intent = new Intent(context, UserPicListPreviewActivity.class);
        intent.putExtra(DATA_PIC_LIST, pics);
        intent.putExtra(DATA_POSITION, position);
        intent.putExtra(DATA_EDITABLE, editable);
        intent.putExtra(DATA_USER_ID, userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public ActivityUserPicPreviewBinding createBinding() {
        return ActivityUserPicPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initContent(@Nullable Bundle savedInstanceState) {
        Serializable list = getIntent().getSerializableExtra(DATA_PIC_LIST);
        // A missing extra, or one of another type, leaves an empty pager with blank position text.
        if (list instanceof ArrayList) {
            pics.addAll((ArrayList<UserPicItem>) list);
        }
        // Only the user's own wall can be edited.
        editable = getIntent().getBooleanExtra(DATA_EDITABLE, false)
                && getIntent().getIntExtra(DATA_USER_ID, 0) == UserInfo.buildSelf().getUserId();
        // Deletion goes through this presenter; its result comes back in showRoomState or
        // showRoomSetting.
        presenter = new OrderPresenter(this);
        adapter = new PicPagerAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        int position = getIntent().getIntExtra(DATA_POSITION, 0);
        // An index outside the list falls back to the first photo; with an empty list it stays 0.
        if (position < 0 || position >= pics.size()) position = 0;
        // No scroll animation, so the pager opens directly at the tapped photo.
        binding.viewPager.setCurrentItem(position, false);
        showPosition(position);
        binding.background.setOnClickListener(v -> finish());
    }

    private void showPosition(int position) {
        // One-based for display: index 2 of 5 photos shows "3/5".
        binding.positionText.setText(pics.isEmpty() ? "" : (position + 1) + "/" + pics.size());
    }

    private void confirmDelete(UserPicItem item) {
        // The delete request is sent only after the user confirms.
        new MessageDialog(this).setMessage("确定删除这张照片吗？")
                .setOnConfirmListener(() -> presenter.onRoomAction(item.picId))
                .show();
    }

    /**
     * The photo with this server index was deleted.
     */
    @Override
    public void showRoomState(int picId) {
        // Every item with this picId is removed, so duplicates go too.
        Iterator<UserPicItem> iterator = pics.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().picId == picId) iterator.remove();
        }
        // The cached self user is trimmed as well; its picture index is the same number as picId.
        User user = SessionManager.getInstance().getUser();
        if (user != null && user.getPicList() != null) {
            List<User.PicListData> picList = user.getPicList();
            Iterator<User.PicListData> it = picList.iterator();
            while (it.hasNext()) {
                if (it.next().index == picId) it.remove();
            }
        }
        // Posted before the empty check, so the profile refreshes even when the last photo was
        // deleted and the screen closes.
        EventBus.getDefault().post(new PicListChangedEvent());
        if (pics.isEmpty()) {
            finish();
            return;
        }
        // With getItemPosition returning POSITION_NONE, every page is rebuilt, so the deleted
        // photo's page goes. If the last of 3 photos was shown, the pager moves to index 1 and the
        // text reads "2/2".
        adapter.notifyDataSetChanged();
        showPosition(binding.viewPager.getCurrentItem());
    }

    /**
     * Deleting the photo failed with the given error code; the pager stays as it is.
     */
    @Override
    public void showRoomSetting(int picId, int code) {
    }

    @Override
    public void showRoomUpdate(int index, int toIndex) {
    }

    @Override
    public void showRoomAction(int index, int code) {
    }

    private class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every page as changed, so notifyDataSetChanged drops and rebuilds all pages
            // instead of keeping stale ones.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            UserPicItem item = pics.get(position);
            // A new ImageView per page; it is returned as the page key, so isViewFromObject
            // compares by identity.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader2.load(imageView, AppConfig.toFullImageUrl(item.url), R.mipmap.ic_default_main);
            imageView.setOnClickListener(v -> finish());
            // The long press exists only on an editable wall; a tap closes the preview either way.
            if (editable) {
                imageView.setOnLongClickListener(v -> {
                    confirmDelete(item);
                    return true;
                });
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
