/*
 * Binds one row of a user's contract list. Each row holds either a formed contract in contractData
 * or an empty slot in pitData, and a null contractData is what selects the slot branch. For a
 * contract it picks backgrounds by level and shows the partner's avatar and name, a title built
 * from type and level, the start date and the elapsed day count. Avatar taps, and long presses in
 * mode 11535, go to ContractListener. For a slot it switches to the locked or empty layout and
 * shows the slot price. mode is fixed at construction, so a holder keeps one behaviour across
 * rebinds.
 */
package app.userdetail.holder;

import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.bean.UserDetailContractBean;
import com.brarito.guigui.userCenter.bean.resp.ContractPitBean;

import app.binding.UserDetailContractBinding;
import app.gift.ContractLevelManager;
import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import io.reactivex.functions.Consumer;
import ui.adapter.BaseViewHolder2;

public class ContractHolder extends BaseViewHolder2<UserDetailContractBean, UserDetailContractBinding> {

    /**
     * May be null; every callback path checks it before calling.
     */
    private ContractListener listener;

    /**
     * Fixed per holder; bindItem compares it only with 11535 and 11536.
     */
    private int mode;

    public ContractHolder(UserDetailContractBinding source, int mode, ContractListener listener) {
        super(source);
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Implemented by the owner of the list; the holder calls it from its tap and long-press
     * handlers.
     */
    public interface ContractListener {
        void onUserClick(int userId);

        void onPitClick(ContractPitBean pitData);

        void onContractLongClick(UserDetailContractBean contractInfo);
    }


    /**
     * Ten row backgrounds indexed by contract level minus one. levelBackgrounds must stay the same
     * length, because bindItem bounds-checks only this array before indexing both.
     */
    public int[] gradientBackgrounds = new int[]{
            R.drawable.bg_gradient_82e3d7_67ddce_r8,
            R.drawable.bg_gradient_57d3e9_5dd4e9_r8,
            R.drawable.bg_gradient_4ac9ff_4fa5ff_r8,
            R.drawable.bg_gradient_9170ef_933aee_r8,
            R.drawable.bg_gradient_ff4fa9_b24fff_r8,
            R.drawable.bg_gradient_f45858_be1818_r8,
            R.drawable.bg_gradient_fad961_f76b1c_r8,
            R.drawable.bg_gradient_593aff_0ff700_r8,
            R.drawable.bg_gradient_ff6a00_ff48c1_r8,
            R.drawable.bg_gradient_00c8ff_bb2bd6_ff2929_r8,
    };

    /**
     * Inner-layout backgrounds, paired entry for entry with gradientBackgrounds by level.
     */
    public int[] levelBackgrounds = new int[]{
            R.drawable.bg_3368decf_r8,
            R.drawable.bg_3360d4e9_r8,
            R.drawable.bg_334ea8ff_r8,
            R.drawable.bg_33933aee_r8,
            R.drawable.bg_33b250ff_r8,
            R.drawable.bg_33b250ff_r8,
            R.drawable.bg_33fedc14_r8,
            R.drawable.bg_33ffd872_r8,
            R.drawable.bg_33fd8dd7_r8,
            R.drawable.bg_gradient_4fff02d_fedc14_r8,
    };

    @Override
    public void bindItem(UserDetailContractBean bean, int position) {
        if (bean.contractData != null) {
            source.contractInfoLayout.setVisibility(View.VISIBLE);
            source.lockNullContent.setVisibility(View.GONE);

            // Level 3 gives index 2 in both arrays; any level above 10 falls back to the first
            // entries.
            if (bean.contractData.getContractLevel() <= gradientBackgrounds.length) {
                source.contractInfoLayout.setBackgroundResource(gradientBackgrounds[bean.contractData.getContractLevel() - 1]);
                source.contractLayout.setBackgroundResource(levelBackgrounds[bean.contractData.getContractLevel() - 1]);
            } else {
                source.contractInfoLayout.setBackgroundResource(gradientBackgrounds[0]);
                source.contractLayout.setBackgroundResource(levelBackgrounds[0]);
            }

            // Without a user the avatar falls back to the default image and the name is cleared,
            // so a recycled row shows no earlier partner.
            if (bean.contractData.getUser() != null) {
                ImageLoader2.loadImage(source.headImage, AppConfig.toFullImageUrl(bean.contractData.getUser().getHeadPic()));
                source.nickNameText.setText(bean.contractData.getUser().getNickName());

            } else {
                ImageLoader2.loadImage(source.headImage, R.mipmap.ic_default_main);
                source.nickNameText.setText("");
            }

            // contract_detail_title is a format string that takes the contract name looked up by
            // type, then the level.
            source.nameText.setText(String.format(AppUtils.getStringRes(R.string.contract_detail_title), ContractLevelManager.getInstance().getContractName2(bean.contractData.getContractType()), bean.contractData.getContractLevel()));
            source.startTimeText.setText(DateUtils2.formatDate(bean.contractData.getCreateTime(), "yyyy.MM.dd") + "至今");

            // Elapsed milliseconds are divided by one day as a double and rounded up: 36 hours
            // gives 1.5, shown as 2; 10 minutes gives 1.
            int days = (int) Math.ceil((System.currentTimeMillis() - bean.contractData.getCreateTime()) / (24 * 60 * 60 * 1000d));

            // Only negative results are raised to 1. A create time less than a day in the future
            // rounds up to 0 and is shown as 0.
            if (days < 0) {
                days = 1;
            }

            source.lastTimeText.setText(days + "天");

            // The long-click listener is only attached in mode 11535 and is cleared when this
            // holder later binds a pit item.
            if (mode == 11535) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onContractLongClick(bean);
                        }
                        return false;
                    }
                });
            }

            // The tap reads the user at click time and does nothing when there is no user or no
            // listener.
            ClickDebounce.throttleClick(source.headImage, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (bean.contractData.getUser() != null && listener != null) {
                        listener.onUserClick(bean.contractData.getUser().getUserId());
                    }
                }
            });
        } else {
            itemView.setOnLongClickListener(null);
            // pitData is expected to be non-null whenever contractData is null. Status 1 shows the
            // empty-slot description and hides the buy text, price and lock icon; every other
            // status shows them as a locked slot.
            if (bean.pitData.status == 1) {
                source.contractInfoLayout.setVisibility(View.GONE);
                source.lockNullContent.setVisibility(View.VISIBLE);
                source.buyPitText.setVisibility(View.GONE);
                source.pitMoneyLayout.setVisibility(View.GONE);
                source.contractLockIcon.setVisibility(View.GONE);
                source.nullDescText.setVisibility(View.VISIBLE);
                source.pitState.setBackgroundResource(R.mipmap.ic_contract_null_state);
            } else {
                source.pitState.setBackgroundResource(R.drawable.bg_1affffff_r100);

                source.contractInfoLayout.setVisibility(View.GONE);
                source.lockNullContent.setVisibility(View.VISIBLE);
                source.buyPitText.setVisibility(View.VISIBLE);
                // Only mode 11536 replaces the button text; other modes keep whatever text the
                // view already has.
                if (mode == 11536) {
                    source.buyPitText.setText("帮TA解锁");

                }
                source.pitMoneyLayout.setVisibility(View.VISIBLE);
                source.contractLockIcon.setVisibility(View.VISIBLE);
                source.nullDescText.setVisibility(View.GONE);

                source.pitPriceText.setText(NumberFormatUtils.format(bean.pitData.positionWorth, 0));

                ClickDebounce.throttleClick(source.buyPitText, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The unlock button has no click action.
                    }
                });
            }
        }
    }
}
