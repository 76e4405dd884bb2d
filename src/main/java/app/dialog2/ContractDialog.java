/*
 * Full-screen popup that shows two users' avatars and nicknames from a RoomContractInfo, plays a
 * trigger animation file, then closes itself. bindContract fills the views and stores the info,
 * and showContract reads that stored info to find the file, so bindContract must run first. A tap
 * on the root or a task posted 2.5 seconds after showing closes the popup.
 */
package app.dialog2;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PopContractBinding;
import app.network.AppConfig;
import widget.ContentPopup;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.FileImageLoader;
import app.util2.FileUtils;
import app.util2.ImageLoader2;

import com.brarito.guigui.lantaren.bean.RoomContractInfo;

import java.io.File;

public class ContractDialog extends ContentPopup<PopContractBinding> {

    private RoomContractInfo contractInfo;

    public ContractDialog(Context context) {
        // Height is the screen height rather than MATCH_PARENT, and clipping is off so the window
        // may extend past the screen edges.
        super(context, PopContractBinding.inflate(LayoutInflater.from(context), null, false));
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DensityUtils.getScreenHeight());
        ClickDebounce.setOnClick(contentHolder.getRoot(), (view-> {
            dismiss();
        }));


    }

    /**
     * Built with the no-argument Handler, so tasks run on the Looper of the thread that creates
     * the dialog.
     */
    public Handler handler = new Handler();

    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the pending auto-close stops a task from an earlier showContract from closing a
        // later showing early.
        handler.removeCallbacks(dismissTask);
    }

    public void bindContract(RoomContractInfo specialInfo) {
        this.contractInfo = specialInfo;
        ImageLoader2.loadImage(getContext(), contentHolder.userHead, AppConfig.toFullImageUrl(specialInfo.getUserInfo().getHeadPic()));
        contentHolder.userName.setText(specialInfo.getUserInfo().getNickName());
        ImageLoader2.loadImage(getContext(), contentHolder.toUserHead, AppConfig.toFullImageUrl(specialInfo.getToUser().getHeadPic()));
        contentHolder.toUserName.setText(specialInfo.getToUser().getNickName());
    }

    public void showContract(View view) {
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        // The file is found by name under the resource directory; contractInfo stays null until
        // bindContract has run.
        FileImageLoader.loadFromFile(contentHolder.animView, new File(FileUtils.getResourceDir(),contractInfo.getContractInfo().getTriggerResource()));
        contentHolder.descLayout.startAnimation(showAnimation);
        handler.postDelayed(dismissTask, 2500L);
    }
}
