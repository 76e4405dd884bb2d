/*
 * Search screen for users and rooms. It checks the typed keyword and passes the trimmed text to
 * the flResult view, which runs and shows the search itself. The activity wires up the back,
 * search and clear icons, shows the clear icon only while there is text, starts flResult on item
 * 1, and releases flResult in onDestroy.
 */
package com.brarito.guigui.friend.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.binding.SearchUserRoomViewBinding;
import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.hjq.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public class SearchUserAndRoomActivity
        extends BaseActivity<SearchUserRoomViewBinding> implements Consumer<View> {

    /**
     * Empty input is rejected before the keyboard is hidden, so the keyboard stays open in that
     * case. Whitespace-only input is cleared and rejected after trimming.
     */
    private void search() {

        if (TextUtils.isEmpty(binding.etSearchContent.getText())) {
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }

        KeyboardUtils.hideKeyboard(binding.etSearchContent);

        String key = binding.etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            binding.etSearchContent.setText("");
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }
        binding.flResult.search(key);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {

        // Selects item index 1 of the result view before any search runs.
        binding.flResult.setCurrentItem(1);

        ClickDebounce.throttleClick(binding.ivBack, this);
        ClickDebounce.throttleClick(binding.ivSearch, this);
        ClickDebounce.throttleClick(binding.ivContentClear, this);
        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks for null before reading the text, so the icon is hidden whenever there is
                // no text.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    binding.ivContentClear.setVisibility(View.GONE);
                } else {
                    binding.ivContentClear.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public SearchUserRoomViewBinding createBinding() {
        return SearchUserRoomViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        // Calls flResult.destroy before super.onDestroy, so the result view is torn down while the
        // activity is still valid.
        binding.flResult.destroy();
        super.onDestroy();
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches the throttled icon clicks by view id; clearing the text also hides the clear
        // icon through the text watcher.
        switch (view.getId()) {
            case R.id.iv_search:
                search();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_content_clear:
                binding.etSearchContent.setText("");
                break;
            default:
                break;
        }
    }
}
