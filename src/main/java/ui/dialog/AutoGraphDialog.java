/*
 * Shows a reward dialog that lists received goods in a grid and only reveals its confirm button
 * once a header animation has finished. The static entry finds the top activity, fills the list
 * through setItems and hands the dialog to a shared queue instead of showing it. setItems writes
 * straight into the binding, so the base dialog must have built the binding by the time the
 * constructor returns. Each row comes from the inner holder creator, whose holder styles the item
 * by goods type, effect flag and expiry time. Confirm clicks go through a debouncer to accept,
 * which dismisses the dialog.
 */
package ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.main.bean.AutoGraphBean;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;

import androidx.annotation.NonNull;

import app.binding.SonAutographDialogBinding;
import app.binding.DialogLucydrawBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.SpanUtils;
import app.util2.AppUtils;
import app.util2.DateUtils2;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;

import app.network.AppConfig;

import app.holder.HolderTypes;

import app.gift.DialogQueue;

import app.activity.ActivityStack;

import app.ui.dialog2.PreparedDialog;

import io.reactivex.functions.Consumer;

public class AutoGraphDialog extends PreparedDialog<DialogLucydrawBinding> implements Consumer<View> {

	private List<UserLuckGoodsInfoBean.LuckInfoBean> mergeByGoodsId(List<UserLuckGoodsInfoBean.LuckInfoBean> items) {
		List<UserLuckGoodsInfoBean.LuckInfoBean> result = new ArrayList<>();
		Map<Integer, UserLuckGoodsInfoBean.LuckInfoBean> map = new HashMap<>();
		for (UserLuckGoodsInfoBean.LuckInfoBean item : items) {
			UserLuckGoodsInfoBean.LuckInfoBean existing = map.get(item.getGoodsId());
			if (existing != null) {
				existing.setNum(item.getNum() + existing.getNum()); // 累加数量
			} else {
				map.put(item.getGoodsId(), item); // 首次遇到的 goodsId，直接放入 Map
			}
		}

		// 将 Map 中的值转为 List
		for (Map.Entry<Integer, UserLuckGoodsInfoBean.LuckInfoBean> entry : map.entrySet()) {
			result.add(entry.getValue());
		}

		return result;
	}

	//<editor-fold desc="静态api">

	public static void showAutoGraph(List<AutoGraphBean.Item> items) {
		// With no activity on top, the items are dropped and nothing is queued.
		Activity topActivity = ActivityStack.getInstance().getTopActivity();
		if (topActivity != null) {
			AutoGraphDialog dialog = new AutoGraphDialog(topActivity);
			dialog.setItems(items);
			// The dialog is queued rather than shown, so the queue decides when it appears.
			DialogQueue.getInstance().enqueue(dialog);
		}
	}

	//</editor-fold>

	//<editor-fold desc="构造函数">

	public AutoGraphDialog(@NonNull Context context) {
		super(context);
	}

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    //</editor-fold>

	//<editor-fold desc="实现">

	@Override
	public void setupListeners() {
		// Touches outside the dialog do not dismiss it.
		setCanceledOnTouchOutside(false);
		// The cast assumes the recycler's parent is a LinearLayout; any other parent layout would
		// throw ClassCastException here.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
		params.topMargin = DensityUtils.dp2px(14.0F);
		binding.recyclerView.setLayoutParams(params);
		// Every view type gets the same holder, and each request builds a new creator.
		binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
			@Override
			public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup viewGroup) {
				return new AutoGraphAdapter(viewGroup).createHolder();
			}
		});
		// Clicks on confirm are throttled and routed to accept on this dialog.
		ClickDebounce.throttleClick(binding.confirmText, this);

        // The listener is attached on show, so the animation plays only once the dialog is visible
        // and confirm becomes visible when it ends.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                binding.upgradeAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.confirmText.setVisibility(View.VISIBLE);
                    }
                });
                binding.upgradeAnimation.playAnimation();
            }
        });

		// Adds 6dp on each side of every cell, so neighbouring cells sit 12dp apart and the outer
		// cells keep 6dp from the edges.
		binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				outRect.left = DensityUtils.dp2px(6.0F);
				outRect.right = DensityUtils.dp2px(6.0F);
			}
		});
	}

	@Override
	public void prepareContent() {
		// Gives confirm a rounded background (radius 16) with a 1-width stroke and a two-colour
		// gradient running top to bottom.
		GradientBuilder gradientBuilder = GradientBuilder.create();
		gradientBuilder.setStroke(1.0F, R.color.c_f1f1f1).setRadius(16.0F);
		List<Integer> colors = new ArrayList<>();
		colors.add(R.color.c_d9e1e1e1);
		colors.add(R.color.c_text_main_color);
		gradientBuilder.setGradientColors(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		gradientBuilder.applyTo(binding.confirmText);
	}

	@Override
	public void accept(View view) throws Exception {
		// Only the confirm id dismisses the dialog; any other id is ignored.
		if (view.getId() == R.id.tv_confirm) {
			dismiss();
		}
	}

    /**
     * Slides out toward the bottom, matching the slide-in from the bottom on entry.
     */
    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

	@Override
	public DialogLucydrawBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return DialogLucydrawBinding.inflate(layoutInflater, viewGroup, false);
	}

	//</editor-fold>

	//<editor-fold desc="公开的api">

	public AutoGraphDialog setItems(List<AutoGraphBean.Item> items) {
		// The items list must be non-null. For three items the grid count becomes 3; for an empty
		// list the count stays unchanged and the empty data is still set.
		if (items.size() > 0) {
			binding.recyclerView.setGridLayoutCount(items.size());
		}
		binding.recyclerView.setNewData(items);
		return this;
	}

	//</editor-fold>

	//<editor-fold desc="内部类">

	public class AutoGraphAdapter extends HolderTypes.BaseHolder.HolderCreator {

		public AutoGraphAdapter(ViewGroup viewGroup) {
			super(viewGroup);
		}

		@Override
		public HolderTypes.BaseHolder createHolder() {
			return new AutoGraphViewHolder(SonAutographDialogBinding.inflate(inflater, parent, false));
		}

		public class AutoGraphViewHolder extends HolderTypes.BaseHolder<AutoGraphBean.Item, SonAutographDialogBinding> {
			public AutoGraphViewHolder(final SonAutographDialogBinding AutoGraphbinding) {
				super(AutoGraphbinding);
				// One selector is built per holder: the normal state uses c_6236ff and the
				// selected state uses c_ffcc45, and bindItem2 switches between them by toggling
				// selection.
				GradientBuilder gradientBuilder = GradientBuilder.create();
				gradientBuilder.setRadius(20.0F);
				gradientBuilder.setSolidColor(R.color.c_6236ff).saveAsNormal();
				gradientBuilder.setSolidColor(R.color.c_ffcc45).saveAsSelected();
				gradientBuilder.applySelectorTo(binding.goodDayText);
			}

			@Override
			public void bindItem2(AutoGraphBean.Item item, int position) {
				// Any Throwable during binding is swallowed, so a failure leaves the row with
				// whatever was set before it.
				try {
					// Types 106 and 2 hide the expiry label; every other type shows it.
					if (item.getGoodsType() == 106 || item.getGoodsType() == 2) {
						binding.goodDayText.setVisibility(View.GONE);
					} else {
						binding.goodDayText.setVisibility(View.VISIBLE);
					}

					// Type 106 uses a bundled icon; other types load from the full URL and fall
					// back to ic_room_send_gift.
					if (item.getGoodsType() == 106) {
						binding.headgearIcon.setImageResource(R.mipmap.ic_fragment);
					} else
						ImageLoader2.loadWithDefault(binding.headgearIcon, AppConfig.toFullImageUrl(item.getGoodsIoc()), R.mipmap.ic_room_send_gift);

					if (item.getSpecialEffectStatus() == 1) {
						binding.bgImage.setVisibility(View.VISIBLE);
					} else {
						// INVISIBLE rather than GONE keeps the layout space the background takes.
						binding.bgImage.setVisibility(View.INVISIBLE);
					}

					// A goods count of 5 reads x5.
					binding.goodCountText.setText(String.format("x%d", item.getGoodsNum()));

					// An expiry of 0 puts the label in its selected state and shows the forever
					// text. Otherwise the label shows the formatted expiry, with the part from
					// findUnitStart onward drawn at 0.9 size.
					if (item.getGoodsExpireTime() == 0) {
						binding.goodDayText.setSelected(true);
						binding.goodDayText.setText(AppUtils.getStringRes(R.string.forever));
					} else {
						binding.goodDayText.setSelected(false);
						String date = DateUtils2.formatExpireTime(item.getGoodsExpireTime());
						SpannableString span = SpanUtils.relativeSize(date, 0.9f, SpanUtils.findUnitStart(date));
						binding.goodDayText.setText(span);
					}
				} catch (Throwable throwable) {
				}
			}
		}
	}

	//</editor-fold>
}
