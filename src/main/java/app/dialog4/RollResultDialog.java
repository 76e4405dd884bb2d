/*
 * Shows the outcome of a roll as a grid of won items inside a BaseDialog. The caller hands the
 * list to setLuckList, which picks one or four columns and passes the data to the RecyclerView.
 * The RecyclerView's holder factory builds a LuckItemHolder for every row, and that holder fills
 * in image, name, stars and an expiry label. A debounced tap on the confirm text reaches accept,
 * which closes the dialog.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.brarito.guigui.R;
import com.brarito.guigui.shop.bean.RollResultBean;

import androidx.annotation.NonNull;

import app.binding.RollResultBinding;
import app.binding.RollResultItemBinding;

import app.holder.HolderTypes;

import app.network.AppConfig;

import app.ui.dialog2.BaseDialog;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;

import java.util.List;

import io.reactivex.functions.Consumer;

public class RollResultDialog extends BaseDialog<RollResultBinding> implements Consumer<View> {
    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public RollResultDialog(@NonNull Context context) {
        super(context);
    }
    public static RollResultDialog newInstance(Activity activity) {
        return new RollResultDialog(activity);
    }

    @Override
    public void setupListeners() {

        // The factory ignores viewType, so every row is built by the same LuckGridHolder and
        // LuckItemHolder.
        binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new LuckGridHolder(parent).createHolder();
            }
        });


        // Routes confirm taps through a throttle to accept on this dialog, so rapid taps do not
        // each trigger a dismiss.
        ClickDebounce.throttleClick(binding.confirmText, this);

    }


    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Only the confirm view is wired to this consumer, but the id check keeps other views from
        // closing the dialog if they are added later.
        if (id == R.id.tv_confirm) {

            dismiss();
        }
    }


    @Override
    public RollResultBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RollResultBinding.inflate(inflater, parent, false);
    }

    /**
     * Expects a non-null list, since size is called first. A single prize gets one column, and
     * anything else, including an empty list, gets four.
     */
    public void setLuckList(List<RollResultBean.LuckListBean> luckListBean) {
      if(luckListBean.size()==1){

          binding.recyclerView.setGridLayoutCount(1);
      }else{

          binding.recyclerView.setGridLayoutCount(4);
      }
        binding.recyclerView.setNewData(luckListBean);
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }



    /**
     * This is an inner class, so each instance refers to its enclosing dialog; the inflater and
     * parent it uses come from HolderCreator.
     */
    public class LuckGridHolder extends HolderTypes.BaseHolder.HolderCreator {
        public LuckGridHolder(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new LuckItemHolder(RollResultItemBinding.inflate(inflater, parent, false));
        }


        public class LuckItemHolder extends HolderTypes.BaseHolder<RollResultBean.LuckListBean, RollResultItemBinding> {
            public LuckItemHolder(RollResultItemBinding  itemView) {
                super(itemView);
            }

            @Override
            public void bindItem2(RollResultBean.LuckListBean bean, int position) {
                ImageLoader2.loadImage(binding.ivPic, AppConfig.toFullImageUrl(bean.getPic()));
                binding.tvName.setText(bean.getName());
                // The star count is the grade plus one, so grade 0 shows one star and grade 3
                // shows four.
                binding.starsHeadView.setStartCount(bean.getGoodsGrade() + 1);
                // an expire time of 0 means the item is permanent
                if (bean.getGoodsExpireTime() == 0) {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    binding.tvGoodDay.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                    binding.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    binding.tvGoodDay.setText(DateUtils2.formatExpireTime(bean.getGoodsExpireTime()));
                    binding.tvGoodDay.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                }

            }


        }
    }
}
