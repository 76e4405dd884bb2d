package com.brarito.guigui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.main.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.gift.LantaRenManager;
import stubserver.StubServer;

/** Rooms visited and followed, listed from the me tab: a row opens its room; a followed room is unfollowed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecentlyBrowseActivityTest {

    private static final int BOBS_ROOM = 200002;

    private StubServer server;
    private int alice;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        alice = Steps.userId(server, "13800000001");
        home = Steps.startLoggedIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Alice visits Bob's room, follows it there and leaves through the room's menu. */
    private void visitFollowAndLeave() throws Exception {
        RoomActivity room = Steps.enterRoom(home, BOBS_ROOM);
        Steps.tap(room.topPresenter.rootView, R.id.id_tv_follow);
        Host.idle(3);
        assertTrue(server.store().followedRooms.get(alice).contains(BOBS_ROOM));
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.exit_room));
        Host.settle(room);
        assertFalse(LantaRenManager.getInstance().isInRoom());
    }

    @Test
    public void visitedRoomIsListedAndItsRowEntersIt() throws Exception {
        visitFollowAndLeave();
        RecentlyBrowseActivity history = open(R.id.ll_recently_view);
        assertTrue(Steps.shows(history.findViewById(R.id.toolBarTitle), history.getString(R.string.history_room)));
        Steps.tapText(history.findViewById(R.id.recycler_view), "Bob's night talk");
        assertTrue(Host.settle(history) instanceof RoomActivity);
        assertEquals(BOBS_ROOM, LantaRenManager.getInstance().getRoomId());
    }

    @Test
    public void followedRoomIsListedAndUnfollowed() throws Exception {
        visitFollowAndLeave();
        RecentlyBrowseActivity follows = open(R.id.ll_my_follow_room);
        assertTrue(Steps.shows(follows.findViewById(R.id.toolBarTitle), follows.getString(R.string.my_follow)));
        RecyclerView list = follows.findViewById(R.id.recycler_view);
        Host.layOut(follows.getWindow().getDecorView());
        assertTrue(Steps.shows(list, "Bob's night talk"));
        swipeLeft(list.getChildAt(0)); // the row's menu slides in
        Steps.tapText(list, follows.getString(R.string.cancel_follow));
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), follows.getString(R.string.text_confirm));
        Host.idle(5);
        assertFalse(server.store().followedRooms.get(alice).contains(BOBS_ROOM));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(Steps.shows(follows.getWindow().getDecorView(), follows.getString(R.string.follow_room_no_data_desc)));
    }

    /** The follow list's own unfollow presenter is off the event bus once the list is closed. */
    @Test
    public void closedFollowListLeavesNoPresenterOnTheEventBus() throws Exception {
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(3);
        Steps.tap(home.getWindow().getDecorView(), R.id.ll_my_follow_room);
        RecentlyBrowseActivity follows = (RecentlyBrowseActivity) Host.settle(home); // started as the host does, so it is destroyed once closed
        java.lang.reflect.Field field = RecentlyBrowseActivity.class.getDeclaredField("unfollowPresenter");
        field.setAccessible(true);
        Object unfollow = field.get(follows);
        assertTrue(EventBus.getDefault().isRegistered(unfollow));
        Steps.tap(follows.getWindow().getDecorView(), R.id.toolBarBack);
        Host.idle(3);
        assertTrue(follows.isDestroyed());
        assertFalse(EventBus.getDefault().isRegistered(unfollow));
    }

    /** The first room followed marks "my followed rooms" on the me tab that is already open. */
    @Test
    public void firstFollowMarksTheFollowedRoomsEntry() throws Exception {
        app.util2.SharedPrefs.getInstance().putInt("FOLLOW_ROOM_GUIDE_TIP", 0); // no room followed yet on this phone
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(3);
        View mark = home.findViewById(R.id.tv_red_point_my_follow);
        assertEquals(View.INVISIBLE, mark.getVisibility());
        visitFollowAndLeave();
        assertEquals(View.VISIBLE, mark.getVisibility());
    }

    /** Taps an entry of the me tab and returns the list it opens, filled. */
    private RecentlyBrowseActivity open(int entry) throws Exception {
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_me);
        Host.idle(3);
        Steps.tap(home.getWindow().getDecorView(), entry);
        RecentlyBrowseActivity list = Steps.open(RecentlyBrowseActivity.class);
        Host.idle(5);
        return list;
    }

    /** Drags a finger from the view's right part to its left, as a user swipes a row. */
    private static void swipeLeft(View row) throws InterruptedException {
        View window = row.getRootView();
        Host.layOut(window);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        float from = at[0] + row.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE,
                    from - i * row.getWidth() * 0.06f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP,
                from - row.getWidth() * 0.6f, y, 0));
        for (int i = 0; i < 5; i++) {
            Host.idle(1);
            Host.layOut(window); // a drawn frame moves the sliding row along
        }
    }
}
