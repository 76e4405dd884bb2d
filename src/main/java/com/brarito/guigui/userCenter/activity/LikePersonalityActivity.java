/*
 * Lets the user pick up to 12 personal labels across two label groups, each shown as a tab page,
 * and returns the chosen ids to the caller. initContent loads both groups from
 * PersonalLabelManager, seeds the selection from the "ids" extra, builds one label view per group
 * and opens the tab given by the POSITION extra. Every view is given the same selectedLabels list;
 * onLabelClick toggles that list and refreshes all views, so both tabs stay in step. The Save menu
 * item turns the selection into an "ids" result and finishes.
 */
package com.brarito.guigui.userCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.userCenter.view.LabelSelectView;
import com.brarito.guigui.userCenter.view.RecyclerLableSelectView;
import com.hjq.toast.ToastUtils;

import app.gift.PersonalLabelManager;

import app.binding.EditLikePersonalityBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import label.LabelView;

import app.personal.label.PersonalLabelListener;

import ui.adapter.PagerTabAdapter;

/**
 * 喜好 个性 修改
 */
public class LikePersonalityActivity extends BaseActivity<EditLikePersonalityBinding> implements PersonalLabelListener {
    /**
     * Extra key for the starting tab index; when absent, getInt yields 0, the first group's tab.
     */
    public static String POSITION_KEY = "POSITION";
    private List<LabelView> labelViews = new ArrayList<>();
    /**
     * Ids passed in by the caller under "ids", empty when none were given.
     */
    private String selectedIds;
    /**
     * Shared by every label view; its order is click order, which is also the order of the
     * returned ids.
     */
    private List<PersonalLabelItemBean> selectedLabels = new ArrayList<>();
    private PersonalLabelItemBean firstLabelGroup;
    private PersonalLabelItemBean secondLabelGroup;
    /**
     * Limit applies only when adding. Removing a selected label is allowed even at the limit.
     */
    private static int maxSelectCount = 12;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        firstLabelGroup = PersonalLabelManager.getInstance().getFirstLabelGroup();
        secondLabelGroup = PersonalLabelManager.getInstance().getSecondLabelGroup();
        // Either group missing means no tabs can be built, so the screen toasts and closes; the
        // return keeps the code below from reading the null groups.
        if (firstLabelGroup == null || secondLabelGroup == null) {
            ToastUtils.show("资源加载出错，可退出重进");
            finish();
            return;

        }
        selectedIds = activityHelper.getExtras().getString("ids", "");
        // Keeps only previously selected labels that belong to the two groups' label types.
        selectedLabels.addAll(PersonalLabelManager.getInstance().getLabelsOfTypes(selectedIds, secondLabelGroup.labelType, firstLabelGroup.labelType));
        PagerTabAdapter pagerAdapter = new PagerTabAdapter(this);
        addLabelViews(pagerAdapter);
        pagerAdapter.bindTo(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(activityHelper.getExtras().getInt(POSITION_KEY));
    }

    @Override
    public EditLikePersonalityBinding createBinding() {
        return EditLikePersonalityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolbar(BaseToolBar toolBar) {
        toolBar.setMenuText(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                returnSelectedIds();
            }
        });
    }

    private void addLabelViews(PagerTabAdapter pagerAdapter) {
        List<PersonalLabelItemBean> labelGroups = new ArrayList<>();
        labelGroups.add(firstLabelGroup);
        labelGroups.add(secondLabelGroup);
        // The list order sets the tab order: first group, then second.
        for (PersonalLabelItemBean labelItemBean : labelGroups) {
            /**
             *  如果标签列表的第一项的二级标签里还有三级标签，则使用多布局显示；
             *  否则，使用普通的单布局显示
             */
            if (labelItemBean.childrenList.size() > 0 && labelItemBean.childrenList.get(0).childrenList.size() > 0) {
                RecyclerLableSelectView labelSelectView = RecyclerLableSelectView.create(this);
                labelSelectView.setOnClickItemDate(this);
                labelSelectView.setGroupedLabels(labelItemBean.childrenList, selectedLabels);
                labelViews.add(labelSelectView);
                pagerAdapter.addPageWithTitle(labelSelectView, labelItemBean.labelName);
            } else {
                LabelSelectView labelSelectView = LabelSelectView.create(this);
                labelSelectView.setLabels(labelItemBean.childrenList, selectedLabels);
                labelSelectView.setOnClickItemDate(this);
                labelViews.add(labelSelectView);
                pagerAdapter.addPageWithTitle(labelSelectView, labelItemBean.labelName);
            }
        }
    }

    private void returnSelectedIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (PersonalLabelItemBean labelItemBean : selectedLabels) {
            // Each id is followed by a comma, so dataIds 5 and 9 give "5,9,". An empty selection
            // returns "" and still uses RESULT_OK.
            stringBuffer.append(labelItemBean.dataId + ",");
        }
        Intent intent = new Intent();
        intent.putExtra("ids", stringBuffer.toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLabelClick(PersonalLabelItemBean labelBean) {
        // A click on a label already in the list removes it; otherwise it is added if the limit
        // allows.
        if (selectedLabels.contains(labelBean)) {
            selectedLabels.remove(labelBean);
        } else {
            // With 12 already selected, a 13th click is refused with a toast and nothing is
            // refreshed.
            if (selectedLabels.size() >= maxSelectCount) {
                ToastUtils.show(String.format("标签最多只能选择%d个", maxSelectCount));
                return;
            }
            selectedLabels.add(labelBean);
        }
        // Every view is refreshed, not only the clicked one, because both tabs read the same
        // shared selection.
        for (LabelView labelView : labelViews) {
            labelView.refresh();
        }
    }
}
