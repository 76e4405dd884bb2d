package app.gift;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's queued dialogs (J03): one at a time, each dismissal shows the next. */
@RunWith(RobolectricTestRunner.class)
public class DialogQueueTest {

    @Before
    public void setUp() {
        // the queue is a process-wide singleton: screens of earlier tests may have left dialogs in it
        DialogQueue.getInstance().clearQueue();
    }

    @Test
    public void showsQueuedDialogsOneAtATime() {
        Dialog first = new Dialog(RuntimeEnvironment.getApplication());
        Dialog second = new Dialog(RuntimeEnvironment.getApplication());
        DialogQueue.getInstance().enqueue(first);
        DialogQueue.getInstance().enqueue(second);
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());

        first.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(second.isShowing());
    }

    @Test
    public void indexMinusOneShowsAtOnceBesideTheQueue() {
        Dialog queued = new Dialog(RuntimeEnvironment.getApplication());
        Dialog urgent = new Dialog(RuntimeEnvironment.getApplication());
        Dialog next = new Dialog(RuntimeEnvironment.getApplication());
        DialogQueue.getInstance().enqueue(queued);
        DialogQueue.getInstance().enqueue(next);
        DialogQueue.getInstance().enqueue(urgent, -1);
        assertTrue(queued.isShowing());
        assertTrue(urgent.isShowing());
        assertFalse(next.isShowing());
    }
}
