/*
 * Plays the room-join PAG animation once, in a dialog that closes itself when the animation ends.
 * A static flag gates showing: enable sets it, showIfEnabled creates and shows a dialog only while
 * it is set, and dismiss clears it, so each enable allows one show.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import app.binding.PagAnimationSliceBinding;
import app.ui.dialog2.PreparedDialog;
import app.util2.PagUtils;

import org.libpag.PAGView;

public class RoomJoinAnimDialog extends PreparedDialog<PagAnimationSliceBinding> {


    public RoomJoinAnimDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Shared by every instance; it stays false until enable is called.
     */
    private static boolean canShow = false;

    public static void showIfEnabled(Context context) {
        if (canShow) {
            RoomJoinAnimDialog dialog = new RoomJoinAnimDialog(context);
            dialog.show();
        }
    }

    public static void enable() {
        canShow = true;
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        binding.pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {

            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                // The end of the single run dismisses the dialog, and that dismissal also clears
                // canShow.
                RoomJoinAnimDialog.this.dismiss();
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }
        });
        // A repeat count of 1 makes the animation end after one run, which triggers the dismissal
        // above.
        PagUtils.setRepeatCount(binding.pagView, 1);
        PagUtils.playAsset(
            binding.pagView,
            "room/join_room_animation.pag");
    }

    @Override
    public void dismiss() {
        canShow = false;
        super.dismiss();
    }

    @Override
    public PagAnimationSliceBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PagAnimationSliceBinding.inflate(inflater, container, false);
    }

    @Override
    public Animation getEnterAnimation() {
        return null;
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }
}
