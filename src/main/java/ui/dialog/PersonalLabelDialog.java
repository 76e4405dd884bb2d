/*
 * Slides down from the top of the screen with a four-column grid of personal labels and reports
 * the one the user taps. setupListeners builds the list from the first label type in
 * PersonalLabelManager, puts an extra entry with id 0 in front, and attaches LabelAdapter. Each
 * row compares its dataId with selectedId to mark itself selected; tapping a different row passes
 * that id to the listener and closes the dialog.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;

import androidx.annotation.NonNull;

import app.gift.PersonalLabelManager;

import app.binding.DialogFindCpFilterBinding;
import app.binding.FindCpFilterItemBinding;

import app.ui.dialog2.BaseDialog;

import app.util2.ClickDebounce;
import app.util2.DensityUtils;

import ui.adapter.BaseViewHolder2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PersonalLabelDialog extends BaseDialog<DialogFindCpFilterBinding> implements Consumer<View> {
    private LabelAdapter adapter;
    /**
     * Defaults to 0, so the entry with dataId 0 is the selected one until setSelectedId is called.
     */
    private int selectedId;
    /**
     * Null until setupListeners runs; getItemCount returns 0 in that window.
     */
    private List<PersonalLabelItemBean> labels;
    private LabelSelectListener listener;

    public PersonalLabelDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    public Animation getEnterAnimation() {
        // Starts one full screen height above its place and slides down into it over 200 ms;
        // getExitAnimation runs the reverse.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DensityUtils.getScreenHeight(), 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public void setupListeners() {
        if (PersonalLabelManager.getInstance().getLabelType1() == null) {
            // With no first label type the grid still shows the id-0 entry alone.
            labels = new ArrayList();
        } else {
            // Copied into a new list so inserting the extra entry does not change the manager's
            // childrenList.
            labels = new ArrayList<>(PersonalLabelManager.getInstance().getLabelType1().childrenList);
        }
        // "All" entry, always first
        PersonalLabelItemBean labelItemBean = new PersonalLabelItemBean();
        labelItemBean.dataId = 0;
        labelItemBean.labelName = "全部";
        labels.add(0, labelItemBean);
        binding.filterList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new LabelAdapter();
        binding.filterList.setAdapter(adapter);
        ClickDebounce.throttleClick(binding.filterContainer, this);
    }

    public void setListener(LabelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Uses adapter, which only setupListeners creates, so this must run after the dialog's setup;
     * the full rebind redraws every row's selected state.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        adapter.notifyDataSetChanged();
    }

    @Override
    public Animation getExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DensityUtils.getScreenHeight());
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public DialogFindCpFilterBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogFindCpFilterBinding.inflate(inflater, container, false);
    }

    @Override
    public void accept(View view) throws Exception {
    }

    public class LabelViewHolder extends BaseViewHolder2<PersonalLabelItemBean, FindCpFilterItemBinding> {
        public LabelViewHolder(FindCpFilterItemBinding b) {
            super(b);
        }

        @Override
        public void bindItem(PersonalLabelItemBean item, int position) {
            source.textView.setText(item.labelName);
            if (item.dataId == selectedId) {
                source.textView.setSelected(true);
            } else {
                source.textView.setSelected(false);
            }
            ClickDebounce.throttleClick(source.textView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Tapping the row that is already selected does nothing and leaves the dialog
                    // open.
                    if (selectedId == item.dataId) {
                        return;
                    }
                    if (listener != null) {
                        // selectedId is not changed here; the listener gets the id, and the
                        // highlight only moves on a later setSelectedId.
                        listener.onLabelSelected(item.dataId);
                    }
                    dismiss();
                }
            });
        }
    }

    public class LabelAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(labels.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelViewHolder(FindCpFilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return labels == null ? 0 : labels.size();
        }
    }

    public interface LabelSelectListener {
        void onLabelSelected(int labelId);
    }
}
