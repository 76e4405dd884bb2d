/*
 * Hosts a three-page ViewPager of room slices that opens on the middle page and keeps all three
 * alive. Each page change is posted on the event bus as a TabEvent, and the two outer pages also
 * log a tracking event. CodeEvent jumps to a page, and FlagEvent locks swiping while returning to
 * the centre page. setupView must build the pages array before attaching the adapter, because the
 * adapter serves those same instances by index.
 */
package app.lantaren.ui;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.binding.SliceRoomPagerBinding;
import app.gift.EventTracker;
import app.briritor.BannerSlice;
import app.briritor.FooterSlice;
import app.briritor.RoomListSlice;
import app.lantaren.event.CodeEvent;
import app.lantaren.event.FlagEvent;
import app.lantaren.event.TabEvent;

import com.brarito.guigui.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomPagerFragment extends BaseFragment<RoomActivity, SliceRoomPagerBinding> {

    /**
     * Built once in setupView. The index order must match the PAGE_ constants: the banner is 0,
     * the room list 1 and the footer 2.
     */
    public Fragment[] pages;
    public RoomPagerAdapter pagerAdapter;

    public static final int PAGE_RIGHT = 0;
    public static final int PAGE_CENTER = 1;
    public static final int PAGE_LEFT = 2;


    @Override
    public void releaseSlice() {
        super.releaseSlice();
        // The null check covers release before setupView. Each page's onDestroy is called
        // directly, not through the fragment manager.
        if (pages != null && pages.length > 0) {
            for (Fragment page : pages) {
                page.onDestroy();
            }
        }
    }

    @Override
    public SliceRoomPagerBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomPagerBinding.inflate(inflater, parent, false);
    }


    public int getCurrentPage() {
        // Falls back to PAGE_CENTER when the pager view is null.
        return binding.roomPager == null ? PAGE_CENTER : binding.roomPager.getCurrentItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeEvent event) {
        // ViewPager clamps the index to its page range, so a code above 2 lands on the last page
        // and a negative one on the first.
        binding.roomPager.setCurrentItem(event.code);
    }

    @Override
    public void setupView() {
        registerEventBus();
        RoomListSlice roomListSlice = new RoomListSlice();
        pages = new Fragment[]{
                new BannerSlice(),
                roomListSlice,
                new FooterSlice(),
        };

        pagerAdapter = new RoomPagerAdapter(getHostActivity().getSupportFragmentManager());
        binding.roomPager.setAdapter(pagerAdapter);
        binding.roomPager.setCurrentItem(PAGE_CENTER);
        // A limit of 3 exceeds the two neighbours any page has, so all three slices stay attached
        // whichever page is shown.
        binding.roomPager.setOffscreenPageLimit(3);
        binding.roomPager.setNoScroll(false);
        binding.roomPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the two outer pages are tracked, but the TabEvent below is posted for every
                // selection, including the centre.
                if (position == PAGE_RIGHT) {
                    EventTracker.getInstance().onEvent("room_page_right");
                } else if (position == PAGE_LEFT) {
                    EventTracker.getInstance().onEvent("room_page_left");
                }
                EventBus.getDefault().post(new TabEvent(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagEvent event) {
        // Locking also snaps back to the centre page; unlocking leaves the current page where it
        // is.
        if (event.flag) {
            binding.roomPager.setNoScroll(true);
            binding.roomPager.setCurrentItem(PAGE_CENTER);
        } else {
            binding.roomPager.setNoScroll(false);
        }
    }

    public class RoomPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public RoomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Always returns the prebuilt instance, so the adapter never creates fresh fragments.
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        @Nullable
        public Parcelable saveState() {
            // Returning null stores no fragment state for this adapter, so the pager has nothing
            // of the adapter's to restore later.
            return null;
        }
    }

}
