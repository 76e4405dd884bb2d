/*
 * Shows a list of preset gift counts above an anchor view, with a last row that opens
 * NumberInputPopup for a typed amount. Both paths report the count through
 * GiftCountListener.onCountSelected and then call dismiss(), which fades the list out before the
 * window closes. showAbove must run before the last row is tapped, because it stores the anchor
 * that the number popup is shown against. The list is measured once at construction, and that
 * height is what places the window above the anchor.
 */
package app.gift5;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPopGiftNumBinding;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;

import com.brarito.guigui.R;

import io.reactivex.functions.Consumer;

import ui.adapter.BaseViewHolder2;

public class GiftCountPopup extends PopupWindow {

    /**
     * Counts appear in this order from top to bottom. bindItem reads PRESET_LABELS at the same
     * index, so both arrays must keep the same length and order.
     */
    public static final int[] PRESET_COUNTS = {1314, 520, 188, 66, 30, 10, 1};
    private static final String[] PRESET_LABELS = {"一生一世", "我爱你", "要抱抱", "一切顺利", "想你", "十全十美", "一心一意"};
    private int contentWidth;
    private int contentHeight;
    private RecyclerView listView;
    private GiftCountListener listener;
    private View anchorView;
    private NumberInputPopup numberPopup;
    private Context context;

    public GiftCountPopup(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so it can be measured at its natural size below and then used
        // directly as the content view.
        listView = (RecyclerView) inflater.inflate(R.layout.pop_gift_num_select, null, false);
        setContentView(listView);
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        listView.setAdapter(new PresetAdapter());
        setFocusable(true);
        setTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());
        // Measures the list with no size limit. showAbove subtracts the resulting height to put
        // the window above the anchor.
        listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentHeight = listView.getMeasuredHeight();
        contentWidth = listView.getMeasuredWidth();
        numberPopup = new NumberInputPopup(context);
        // A typed amount is reported in the same way as a preset, and this popup then closes too.
        numberPopup.setCallback(new NumberInputPopup.NumberCallback() {
            @Override
            public void onNumberChosen(int num) {
                if (listener != null) {
                    listener.onCountSelected(num);
                }
                dismiss();
            }
        });
    }

    public void setListener(GiftCountListener giftCountListener) {
        this.listener = giftCountListener;
    }

    public void showAbove(View anchor) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        // Example: the anchor is at screen (200, 1500) and the content is 600 px tall. If 15 dp
        // and 6 dp come to 45 px and 18 px, the window opens at x = 200 - 45 = 155 and y = 1500 -
        // 600 - 18 = 882. The list then ends 18 px above the anchor's top edge.
        showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] - DensityUtils.dpToPx(15.0F), loc[1] - contentHeight - DensityUtils.dpToPx(6.0F));
        listView.animate().alphaBy(0f).alpha(1f).setDuration(200).start();
        anchorView = anchor;
    }

    private void finishDismiss() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // Fades out over 200 ms and only then closes the real window, so after any dismiss() call
        // the window stays on screen for that delay.
        listView.animate().alphaBy(1f).alpha(0f).setDuration(200).start();
        listView.postDelayed(() -> finishDismiss(), 200);
    }

    public interface GiftCountListener {
        void onCountSelected(int num);
    }

    public class PresetAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Positions 0 to 6 show the preset counts. Position 7, the extra row, shows the
            // other-amount text instead.
            if (position < PRESET_COUNTS.length) {
                holder.bindItem("" + PRESET_COUNTS[position], position);
            } else {
                holder.bindItem("其他数量", position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PresetViewHolder(ItemPopGiftNumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // One row more than there are presets, for the other-amount entry: 7 + 1 = 8 rows.
            return PRESET_COUNTS.length + 1;
        }
    }

    public class PresetViewHolder extends BaseViewHolder2<String, ItemPopGiftNumBinding> {

        public PresetViewHolder(ItemPopGiftNumBinding source) {
            super(source);
        }

        @Override
        public void bindItem(String value, int position) {
            source.tvNum.setText(value);
            // The last row shows no label and no bottom divider.
            if (position == PRESET_COUNTS.length) {
                source.viewBottomLine.setVisibility(View.GONE);
                source.tvNumStr.setVisibility(View.GONE);
            } else {
                source.tvNumStr.setVisibility(View.VISIBLE);
                source.tvNumStr.setText(PRESET_LABELS[position]);
            }
            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The position was captured when the row was bound. The last row opens the
                    // number popup at the anchor saved by showAbove instead of reporting a count.
                    if (position < PRESET_COUNTS.length) {
                        if (listener != null) {
                            listener.onCountSelected(PRESET_COUNTS[position]);
                        }
                        dismiss();
                    } else {
                        numberPopup.show(anchorView);
                    }
                }
            });
        }
    }
}
