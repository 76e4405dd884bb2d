/*
 * Edits a name locally and hands it back to the caller instead of uploading it. The field is
 * prefilled from the userNameKey extra. A watcher keeps a character counter and the save item's
 * enabled state in step with the text, and the save action returns the text under the same key
 * with RESULT_OK.
 */
package com.brarito.guigui.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;

import androidx.annotation.Nullable;

import app.binding.EditNameBinding2;

public class EditNameActivityGui extends BaseActivity<EditNameBinding2> {

    public static final String userNameKey = "EditNameActivityGui_DATA_USER_NAME";
    private String userName;
    private String newName;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    binding.toolbar.setMenuEnable(false);
                    return;
                }
                String name = s.toString();
                // Runs on every change, including the prefill below, so the counter is correct
                // from the start.
                updateCounterText(binding.tvCount, name);
                if (name.length() == 0) {
                    binding.toolbar.setMenuEnable(false);

                } else {
                    binding.toolbar.setMenuEnable(true);
                }
            }
        });

        userName = lifecycleHelper.getExtras().getString(userNameKey);
        binding.etName.setText(userName);
        try {
            // Moves the cursor to the end of the prefilled name; a failed selection is ignored.
            binding.etName.setSelection(TextUtils.isEmpty(userName) ? 0 : userName.length());
        } catch (IndexOutOfBoundsException e) {

        }

    }

    private void updateCounterText(TextView textView, String s) {
        // The limit shown is fixed at 8, e.g. "3/8字" for a three-character name; this method only
        // displays it and enforces nothing.
        String format = String.format("%d/%d字", s.length(), 8);
        textView.setText(format);
    }

    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        baseToolBar.setMenuText(getString(R.string.save), (view) -> {
            newName = binding.etName.getText().toString();
            Intent intent = new Intent();
            // Save produces a result only when the launching intent set this boolean; without it
            // the click does nothing and the screen stays open.
            if (lifecycleHelper.getExtras().getBoolean("UCropEntity_DATA_CURRENT_SAVE")) {
                intent.putExtra(userNameKey, newName);
            } else {
                return;
            }
            this.setResult(RESULT_OK, intent);
            finish();
        });
        baseToolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public EditNameBinding2 createBinding() {
        return EditNameBinding2.inflate(getLayoutInflater());
    }
}
