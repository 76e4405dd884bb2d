/*
 * Shows Android dialogs one at a time from a shared queue: each dialog gets a dismiss listener
 * that clears the showing flag and pops the next one. enqueue inserts at a position, or shows at
 * once when the index is -1, and clearQueue drops any pending dialogs.
 */
package app.gift;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class DialogQueue {

    /**
     * True while a dialog taken from the queue is on screen; the dismiss listener set in enqueue
     * clears it.
     */
    private boolean showing;

    private List<Dialog> queue;

    private final static DialogQueue instance = new DialogQueue();

    private DialogQueue() {
        queue = new ArrayList<>();
    }

    public static DialogQueue getInstance() {
        return instance;
    }

    private void showNextDialog() {

        if (showing) {
            return;
        }

        if (queue.size() == 0) {
            return;
        }

        // The head is taken out of the queue before it is shown, so the queue holds only pending
        // dialogs.
        queue.remove(0).show();
        showing = true;
    }

    /**
     * 9999 is past the end of any realistic queue, so the dialog is appended at the back.
     */
    public void enqueue(Dialog dialog) {
        enqueue(dialog, 9999);
    }

    public void enqueue(Dialog dialog, int index) {

        // The listener replaces any dismiss listener the dialog already had.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showing = false;
                showNextDialog();
            }
        });

        // A dialog with index -1 jumps the queue and shows at once. When it is dismissed, the
        // listener still moves on to the next queued dialog.
        if (index == -1) {
            dialog.show();
        } else {
            // Positions inside the queue insert there; for example, index 0 with two dialogs
            // waiting puts the new one first. Any larger index appends.
            if (index < queue.size()) {
                queue.add(index, dialog);
            } else {
                queue.add(dialog);
            }
        }

        showNextDialog();
    }

    /**
     * Does not close a dialog that is already showing. If that dialog is dismissed later, its
     * listener finds the queue empty.
     */
    public void clearQueue() {
        queue.clear();
        showing = false;
    }
}
