/*
 * Shows labels in groups, one recycler row per group with a title and a wrap of chips, and marks
 * each chip selected when its label is in the selected list. setGroupedLabels separates items that
 * have children from leaf labels, gathers the leaves into one group placed first, and hands the
 * rows to the recycler. The holder factory builds the same row holder for every view type, and
 * each bind rebuilds that row's chips. A chip click calls the listener and then refresh, which
 * makes the recycler rebind so the chips pick up the current selection.
 */
package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;

import app.binding.PersonalityCharacteristicsBinding;
import app.holder.HolderTypes;
import label.LabelView;
import app.personal.label.PersonalLabelListener;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class RecyclerLableSelectView extends LinearLayout implements LabelView {

    private EasyRecyclerAndHolderView recyclerView;
    private PersonalLabelListener clickListener;
    /**
     * Holds the selected labels, not the full list; every chip reads it when its row binds.
     */
    private List<PersonalLabelItemBean> labels;

    public RecyclerLableSelectView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerLableSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerLableSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = EasyRecyclerAndHolderView.Builder.create(context)
                .build();
        recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int type, ViewGroup group) {
                // The view type is ignored, so every row uses the same holder.
                return new LabelViewHolderCreator(group).createHolder();
            }
        });
        addView(recyclerView);
    }

    public static RecyclerLableSelectView create(Context context) {
        return new RecyclerLableSelectView(context);
    }

    @Override
    public void refresh() {
        // Notifies the recycler, so bound rows run bindItem2 again and rebuild their chips from
        // the current selected list.
        recyclerView.notifyDataChanged();
    }

    public void setGroupedLabels(List<PersonalLabelItemBean> list, List<PersonalLabelItemBean> selectedList) {
        // Stored as a reference, so changes made to this list later show on the next rebind.
        labels = selectedList;
        List<PersonalLabelItemBean> datas = new ArrayList<>();
        PersonalLabelItemBean labelItemBean = new PersonalLabelItemBean();
        for (PersonalLabelItemBean personalLabels : list) {
            // Each input item needs a non-null childrenList. An item with an empty one is a leaf
            // and goes into the shared group, and the rest become rows of their own.
            if (personalLabels.childrenList.size() == 0) {
                if (labelItemBean.childrenList == null) {
                    labelItemBean.childrenList = new ArrayList<>();
                }
                labelItemBean.childrenList.add(personalLabels);
            } else {
                datas.add(personalLabels);
            }
        }
        // Labels without children are gathered into one untitled group at the top
        if (labelItemBean.childrenList != null) {
            // For input [A with 2 children, B leaf, C leaf] the rows become [group of B and C, A].
            // With no leaves the group is left out and the rows keep input order.
            datas.add(0, labelItemBean);
        }
        recyclerView.setNewData(datas);
        recyclerView.notifyDataChanged();
    }

    public void setOnClickItemDate(PersonalLabelListener listener) {
        clickListener = listener;
    }

    public class LabelViewHolderCreator extends HolderTypes.BaseHolder.HolderCreator {

        public LabelViewHolderCreator(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new LabelItemHolder(PersonalityCharacteristicsBinding.inflate(inflater, parent, false));
        }

        public class LabelItemHolder extends HolderTypes.BaseHolder<PersonalLabelItemBean, PersonalityCharacteristicsBinding> {

            public LabelItemHolder(PersonalityCharacteristicsBinding binding) {
                super(binding);
            }

            @Override
            public void bindItem2(PersonalLabelItemBean item, int position) {
                // A dataId of 0 hides the title; any other value shows the item's labelName as the
                // group title.
                if(item.dataId != 0){
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.tvTitle.setText(item.labelName);
                }else {
                    binding.tvTitle.setVisibility(View.GONE);
                }

                bindChildren(item.childrenList);
            }

            /**
             * Clears the row's wrap layout before adding chips, so binding the same holder again
             * never stacks chips. The list must be non-null, and an empty list leaves the row with
             * only its title.
             */
            private void bindChildren(List<PersonalLabelItemBean> list) {
                binding.warpLayout.removeAllViews();
                for (PersonalLabelItemBean label : list) {
                    View childView = View.inflate(RecyclerLableSelectView.this.getContext(), R.layout.view_user_label, null);
                    // Same chip look as the flat label view: radius 17, with a normal color and a
                    // selected color switched by setSelected.
                    GradientBuilder gradientBuilder = GradientBuilder.create().cornerRadius(17.0F);
                    gradientBuilder.solidColor(R.color.c_1affffff).normalState();
                    gradientBuilder.solidColor(R.color.c_0091ff).selectedState();
                    gradientBuilder.applyTo(childView);
                    ((TextView) childView.findViewById(R.id.tv_label)).setText(label.labelName);
                    ClickDebounce.setOnClick(childView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Without a listener the click is dropped and nothing is rebuilt.
                            if (RecyclerLableSelectView.this.clickListener == null) {
                                return;
                            }
                            RecyclerLableSelectView.this.clickListener.onLabelClick(label);
                            RecyclerLableSelectView.this.refresh();
                        }
                    });
                    binding.warpLayout.addView(childView);
                    // Uses the selected list stored by setGroupedLabels; membership follows
                    // PersonalLabelItemBean.equals.
                    if (RecyclerLableSelectView.this.labels.contains(label)) {
                        childView.setSelected(true);
                    } else {
                        childView.setSelected(false);
                    }
                }

            }

        }
    }


}
