/*
 * Binds one photo tile. It loads the full image URL, shows a checking indicator when verifyState
 * is 1, and passes debounced taps and long presses with the raw picUrl to PicListener. Long
 * presses reach the listener only while the strategy from StrategyRegistry reports enabled.
 */
package app.userdetail.holder;

import android.view.View;

import com.brarito.guigui.login.bean.User;

import ui.adapter.BaseViewHolder2;

import app.binding.UserDetailPicListBinding;
import app.network.AppConfig;
import app.config2.StrategyRegistry;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

import io.reactivex.functions.Consumer;

public class PicHolder extends BaseViewHolder2<User.PicListData, UserDetailPicListBinding> {

    /**
     * May be null; both handlers check it before calling.
     */
    private PicListener listener;

    public PicHolder(UserDetailPicListBinding source, PicListener listener) {
        super(source);
        this.listener = listener;
    }

    public interface PicListener {
        void onPicClick(View view, String picUrl);

        void onPicLongClick(View view, String picUrl);
    }

    @Override
    public void bindItem(User.PicListData picData, int position) {
        ImageLoader2.loadWithContext(itemView.getContext(), source.picture, AppConfig.toFullImageUrl(picData.picUrl));

        // Any verifyState other than 1 hides the indicator, so a recycled tile does not keep an
        // earlier state.
        if (picData.verifyState == 1) {
            source.picChecking.show();
        } else {
            source.picChecking.hide();
        }
        ClickDebounce.throttleClick(source.picture, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (listener != null) {
                    listener.onPicClick(view, picData.picUrl);
                }
            }
        });
        source.picture.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press without notifying the listener. The
                // enabled path returns false, so that press is reported as not handled.
                if (!StrategyRegistry.getInstance().getStrategy().isEnabled()) {
                    return true;
                }
                if (listener != null) {
                    listener.onPicLongClick(v, picData.picUrl);
                }
                return false;
            }
        });
    }
}
