/*
 * Lets the user pick labels from one label group, up to a limit, and returns the chosen ids to the
 * caller. initContent reads the title, limit, group type and already-selected ids from the launch
 * extras. It then builds one selectable view per label in the group, and each debounced tap
 * toggles that label's selection. The toolbar save action joins the selected items' ids and
 * finishes with RESULT_OK, so selectedLabels is the state shared between the tap handlers and the
 * save action.
 */
package com.brarito.guigui.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.Nullable;

import app.gift.PersonalLabelManager;

import app.binding.WarpToolbarBinding;

import app.util2.ClickDebounce;
import app.util2.GradientBuilder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class EditFriendPurposeActivity extends BaseActivity<WarpToolbarBinding> {
    public static String maxNumKey = "MAXNUM";
    public static String titleKey = "TITILE";
    /**
     * Holds the current selection in tap order; it is seeded from the incoming ids and returned on
     * save. Membership uses List.contains, so it depends on PersonalLabelItemBean's equals.
     */
    private List<PersonalLabelItemBean> selectedLabels = new ArrayList<>();
    /**
     * Overwritten in initContent from the maxNumKey extra, which still falls back to 5.
     */
    private int maxNum = 5;
    private int labelType;
    private String selectedIds;
    private PersonalLabelItemBean labelGroup;


    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        baseToolBar.setMenuText(getString(R.string.save), (view) -> {
            returnSelectedIds();
        });
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        String title = lifecycleHelper.getExtras().getString(titleKey, "");
        maxNum = lifecycleHelper.getExtras().getInt(maxNumKey, 5);
        binding.toolbar.setTitle(title);
        // Only types 2, 3 and 10 map to a label group; any other value leaves labelGroup null, and
        // the screen closes below.
        labelType = lifecycleHelper.getExtras().getInt("type");
        switch (labelType) {
            case 2:
                labelGroup = PersonalLabelManager.getInstance().getLabelType2();
                break;
            case 3:
                labelGroup = PersonalLabelManager.getInstance().getLabelType3();
                break;
            case 10:
                labelGroup = PersonalLabelManager.getInstance().getLabelType10();
                break;
            default:
                break;
        }
        // Also reached when the manager has no group loaded for a known type, so the activity
        // finishes before anything reads labelGroup.
        if (labelGroup == null) {
            ToastUtils.show("资源加载出错，可退出重进");
            finish();
            return;
        }
        selectedIds = lifecycleHelper.getExtras().getString("ids", "");
        selectedLabels.addAll(PersonalLabelManager.getInstance().getLabelsOfTypes(selectedIds, labelGroup.labelType));
        binding.warpLayout.removeAllViews();
        for (PersonalLabelItemBean item : labelGroup.childrenList) {
            View labelView = View.inflate(this, R.layout.view_user_label, null);
            // Each label gets its own background with a normal fill and a selected fill, so
            // calling setSelected alone switches its look.
            GradientBuilder gradientBuilder = GradientBuilder.create().radius(17.0F);
            gradientBuilder.solid(R.color.c_1affffff).forNormal();
            gradientBuilder.solid(R.color.c_0091ff).forSelected();
            gradientBuilder.into(labelView);
            TextView labelText = labelView.findViewById(R.id.tv_label);

            if (selectedLabels.contains(item)) {
                labelView.setSelected(true);
            } else {
                labelView.setSelected(false);
            }
            labelText.setText(item.labelName);
            ClickDebounce.throttleClick(labelView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (selectedLabels.contains(item)) {
                        selectedLabels.remove(item);
                        labelView.setSelected(false);
                    } else {
                        // Adding is refused once the list holds maxNum items; the toast text
                        // depends on the group's type, and any other type gets no message.
                        if (selectedLabels.size() >= maxNum) {
                            switch (labelGroup.labelType) {
                                case 10:
                                    ToastUtils.show(String.format("喜欢的个性特点最多只能选择%d个", maxNum));
                                    break;
                                case 2:
                                    ToastUtils.show(String.format("喜欢的体型最多只能选择%d个", maxNum));
                                    break;
                                case 3:
                                    ToastUtils.show(String.format("标签最多只能选择%d个", maxNum));
                                    break;
                            }
                            return;
                        }
                        selectedLabels.add(item);
                        labelView.setSelected(true);
                    }
                }
            });
            binding.warpLayout.addView(labelView);
        }
    }

    @Override
    public WarpToolbarBinding createBinding() {
        return WarpToolbarBinding.inflate(getLayoutInflater());
    }

    /**
     * Ids are joined with a trailing comma, e.g. items with dataId 4 and 9 give "4,9,"; with
     * nothing selected the result is an empty string. The result goes back under the same "ids"
     * key the screen was launched with.
     */
    private void returnSelectedIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (PersonalLabelItemBean item : selectedLabels) {
            stringBuffer.append(item.dataId + ",");
        }
        Intent intent = new Intent();
        intent.putExtra("ids", stringBuffer.toString());
        this.setResult(RESULT_OK, intent);
        finish();
    }
}
