/*
 * Checks that DialogQueue shows one queued dialog at a time, while a dialog enqueued with index -1
 * shows at once without waiting its turn.
 */
package app.gift;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The queue behind the home screen's dialogs (one at a time is shown through Home in HomeActivityTest):
 * index -1 (RongYunManager's notices) shows at once beside the queue.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogQueueTest {

    @Before
    public void setUp() {
        // the queue is a process-wide singleton: screens of earlier tests may have left dialogs in it
        DialogQueue.getInstance().clearQueue();
    }

    @Test
    public void indexMinusOneShowsAtOnceBesideTheQueue() {
        // Bare dialogs on the application context are enough, because only their showing state is
        // read.
        Dialog queued = new Dialog(RuntimeEnvironment.getApplication());
        Dialog urgent = new Dialog(RuntimeEnvironment.getApplication());
        Dialog next = new Dialog(RuntimeEnvironment.getApplication());
        DialogQueue.getInstance().enqueue(queued);
        DialogQueue.getInstance().enqueue(next);
        // Although it is enqueued last, the -1 dialog shows while the first queued one is still
        // up, and next stays waiting behind it.
        DialogQueue.getInstance().enqueue(urgent, -1);
        assertTrue(queued.isShowing());
        assertTrue(urgent.isShowing());
        assertFalse(next.isShowing());
    }
}
