/*
 * Slides down a three-option sort menu from the top and reports the chosen order. Each option
 * click goes through applySort, which stores the type, picks the matching label, marks exactly one
 * option view selected and calls the listener, after which accept closes the dialog. getSortType
 * and getSortLabel let the caller read back the current choice.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import app.binding.HomeMessageSortBinding;
import app.ui.dialog2.BaseDialog;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;

import io.reactivex.functions.Consumer;

public class SortDialog extends BaseDialog<HomeMessageSortBinding> implements Consumer<View> {
    public static final int SORT_DEFAULT = 1;
    public static final int SORT_INTIMACY = 2;
    public static final int SORT_ACTIVE_TIME = 3;

    private SortListener listener;
    /**
     * Starts at 0, which matches none of the constants, so the first applySort call with any of
     * them goes through.
     */
    private int sortType;
    /**
     * Starts as the default-sort label even before any sort is applied.
     */
    private String sortLabel = "默认排序";

    public SortDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    public Animation getEnterAnimation() {
        // Slides down from one screen height above over 200 ms; getExitAnimation slides it back
        // up.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DensityUtils.getScreenHeight(), 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public void setupListeners() {
        // Only the view is marked at setup; sortType stays 0 until a click calls applySort.
        binding.sortDefaultText.setSelected(true);
        ClickDebounce.throttleClick(binding.sortCpNumText, this);
        ClickDebounce.throttleClick(binding.sortDefaultText, this);
        ClickDebounce.throttleClick(binding.sortActiveTimeText, this);
        ClickDebounce.throttleClick(binding.filterContainer, this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.tv_sort_cp_num) {
            applySort(SORT_INTIMACY);
        } else if (id == R.id.tv_sort_default) {
            applySort(SORT_DEFAULT);
        } else if (id == R.id.tv_sort_active_time) {
            applySort(SORT_ACTIVE_TIME);
        } else if (id == R.id.ll_filter_container) {
            // clicks on the container itself keep the dialog open
            return;
        }
        // Reached for every option click, including one on the sort already active, which
        // applySort ignores.
        dismiss();
    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }

    @Override
    public HomeMessageSortBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return HomeMessageSortBinding.inflate(inflater, container, false);
    }

    @Override
    public Animation getExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DensityUtils.getScreenHeight());
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    public String getSortLabel() {
        return sortLabel;
    }

    public int getSortType() {
        return sortType;
    }

    public void applySort(int type) {
        // Reselecting the current type returns here, so the listener hears each choice once; e.g.
        // clicking default twice notifies once (0 becomes 1, then 1 equals 1).
        if (type == sortType) return;
        sortType = type;
        // A type outside the three constants is still stored and reported to the listener, with
        // the previous label and unchanged selection.
        if (type == SORT_DEFAULT) {
            sortLabel = "默认排序";
            binding.sortDefaultText.setSelected(true);
            binding.sortCpNumText.setSelected(false);
            binding.sortActiveTimeText.setSelected(false);
        } else if (type == SORT_INTIMACY) {
            sortLabel = "亲密度排序";
            binding.sortDefaultText.setSelected(false);
            binding.sortCpNumText.setSelected(true);
            binding.sortActiveTimeText.setSelected(false);
        } else if (type == SORT_ACTIVE_TIME) {
            sortLabel = "活跃时间排序";
            binding.sortDefaultText.setSelected(false);
            binding.sortCpNumText.setSelected(false);
            binding.sortActiveTimeText.setSelected(true);
        }
        SortListener sortListener = listener;
        if (sortListener != null) {
            sortListener.onSortChanged(sortLabel, type);
        }
    }

    public interface SortListener {
        void onSortChanged(String sortLabel, int sortType);
    }
}
