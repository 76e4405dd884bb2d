package ui.dialog;

import android.animation.Animator;

import com.brarito.guigui.bussinessModel.api.bean.MxMatchRoomResultBean;

/**
 * When the "match success" fade-in ends, this waits 2 seconds and then joins the room through the
 * owning dialog.
 */
public class RoomJoinAnimListener implements Animator.AnimatorListener {
    public final MxMatchRoomResultBean bean;
    public final NewUserGuideDialog owner;

    public RoomJoinAnimListener(NewUserGuideDialog newUserGuideDialog, MxMatchRoomResultBean mxMatchRoomResultBean) {
        this.owner = newUserGuideDialog;
        this.bean = mxMatchRoomResultBean;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.binding.tvMatchDesc.postDelayed(new JoinRoomRunnable(this), 2000L);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
