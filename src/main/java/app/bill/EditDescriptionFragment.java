/*
 * Edits a user description and returns it to the calling activity. initViews fills the field from
 * the launch extras unless the value is empty or equal to the input hint text. A text watcher
 * keeps a character counter current and enables the Save menu only while the field has text. Save
 * puts the text under the same extra key it was read from and finishes with RESULT_OK.
 */
package app.bill;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.fragment.BaseFragment;
import lifecycle.LifecycleHelper;

import com.brarito.guigui.R;

import app.binding.EditDescBinding3;

import io.reactivex.functions.Consumer;

public class EditDescriptionFragment extends BaseFragment<EditDescBinding3> {
    private String initialDescription;
    private String description;

    @Override
    public EditDescBinding3 createBinding(LayoutInflater inflater, ViewGroup parent) {
        return EditDescBinding3.inflate(inflater, parent, false);
    }

    @Override
    public void initViews() {
        binding.descEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // The counter is refreshed before the enable check, so it also updates when the
                // field becomes empty.
                refreshCounter(binding.countText, binding.descEditText);
                if (edit == null) {
                    binding.toolBar.setMenuEnable(false);
                    return;
                }
                String text = edit.toString();
                // Save is enabled only for non-empty text; clearing the field disables it.
                if (TextUtils.isEmpty(text)) {
                    binding.toolBar.setMenuEnable(false);
                } else {
                    binding.toolBar.setMenuEnable(true);
                }
            }
        });

        // the caller's bundle comes under "route_data" (PermissionLauncher), which LifecycleHelper reads
        initialDescription = new LifecycleHelper(getActivity()).getExtras().getString("DATA_USER_DESC");
        // The hint text counts as no description, so the field stays empty and shows its hint
        // instead.
        if (!(getString(R.string.input_desc_tip).equals(initialDescription) || TextUtils.isEmpty(initialDescription))) {
            // setText fires the watcher, so the counter and the Save state are updated for the
            // prefilled text.
            binding.descEditText.setText(initialDescription);
            // If the field holds fewer characters than the extra, the cursor goes to the end of
            // the field's text; otherwise to the end of the extra. For example, a 300-character
            // extra kept as 256 characters puts the cursor at 256.
            if (initialDescription.length() > binding.descEditText.getText().toString().length()) {
                binding.descEditText.setSelection(binding.descEditText.getText().toString().length());
            } else {
                binding.descEditText.setSelection(initialDescription.length());
            }
        }
        binding.toolBar.setMenu(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The current text is read at tap time, so the result is whatever is in the field
                // then.
                description = binding.descEditText.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("DATA_USER_DESC", description);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        binding.toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    private void refreshCounter(TextView textCount, EditText editText) {
        // The shown maximum is fixed at 256. For example, 12 characters shows "12/256字".
        String text = String.format("%d/%d字", editText.getText().length(), 256);
        textCount.setText(text);
    }
}
