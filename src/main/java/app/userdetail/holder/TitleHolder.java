/*
 * Binds a section title row. It shows the title text, optionally followed by starNum/totalNum, and
 * a switch that is hidden in every mode but wired to TitleListener in mode 11535. A menu entry
 * appears only for item type 1002. Menu taps and switch changes are forwarded with the bound bean.
 */
package app.userdetail.holder;

import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.bean.UserDetailTitleBean;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;

import ui.adapter.BaseViewHolder2;

import app.binding.UserDetailTitleBinding;
import app.util2.AppUtils;
import app.util2.ClickDebounce;

import io.reactivex.functions.Consumer;

public class TitleHolder extends BaseViewHolder2<UserDetailTitleBean, UserDetailTitleBinding> {
    private TitleListener listener;
    /**
     * Fixed per holder; only 11535 is checked.
     */
    private int mode;

    public TitleHolder(UserDetailTitleBinding source, int mode, TitleListener listener) {
        super(source);
        this.listener = listener;
        this.mode = mode;
    }

    public interface TitleListener {
        void onTitleClick(UserDetailTitleBean data);

        void onSwitchChanged(UserDetailTitleBean data, boolean checked);
    }

    @Override
    public void bindItem(UserDetailTitleBean bean, int position) {
        // A totalNum of 0 shows the bare title. Otherwise two spaces and the counts are appended;
        // for example, starNum 3 and totalNum 10 add 3/10.
        if (bean.totalNum == 0) {
            source.titleText.setText(bean.titleContent);
            source.showSwitch.setVisibility(View.GONE);
        } else {
            source.titleText.setText(bean.titleContent + "  " + bean.starNum + "/" + bean.totalNum);
            // In mode 11535 the switch is still hidden, but it is wired up. removeOnCheckedListeners() is called before
            // the new listener is set, and setChecked runs after the listener is attached, so the
            // listener may fire with the bound value.
            if (mode == 11535) {
                source.showSwitch.setVisibility(View.GONE);
                source.showSwitch.removeOnCheckedListeners();
                source.showSwitch.addOnCheckedListener(new RMSwitch.OnCheckedListener() {
                    @Override
                    public void onCheckedChanged(RMSwitch rms, boolean isChecked) {
                        if (listener != null) {
                            listener.onSwitchChanged(bean, isChecked);
                        }
                    }
                });
                source.showSwitch.setChecked(bean.switchIsCheck);
            } else {
                source.showSwitch.setVisibility(View.GONE);
            }
        }


        // Only item type 1002 shows the menu, with fixed text and icon. Other types hide it, and
        // because a gone view receives no clicks, the tap listener below fires only on 1002 rows.
        if (bean.getItemType() != 1002) {
            source.menuLayout.setVisibility(View.GONE);
        } else {
            source.menuLayout.setVisibility(View.VISIBLE);
            source.descText.setText(AppUtils.getStringRes(R.string.text_detail));
            source.menuIcon.setImageResource(R.mipmap.ic_instructions);
        }
        ClickDebounce.throttleClick(source.menuLayout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (listener != null) {
                    listener.onTitleClick(bean);
                }
            }
        });
    }
}
