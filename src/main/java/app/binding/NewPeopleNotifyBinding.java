/*
 * Gives typed access to the views of the dialog_new_people_notify layout, rooted at a
 * RelativeLayout. Both inflate overloads inflate that layout and end in bind, which resolves eight
 * child views by id in a fixed order and hands them, with the root, to the private constructor. A
 * failed lookup stops the sequence and raises an exception naming that id, so bind never returns a
 * binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NewPeopleNotifyBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final EditText etInputName;
    @NonNull
    public final ImageView ivTopImg;
    @NonNull
    public final LinearLayout llMale;
    @NonNull
    public final LinearLayout llSexContent;
    @NonNull
    public final LinearLayout llWomen;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvNotifyContent;

    /**
     * The parameter order must match the call at the end of bind: three parameters are
     * LinearLayouts and three are TextViews, so swapping two of the same type would still compile
     * but bind the wrong views.
     */
    private NewPeopleNotifyBinding(@NonNull RelativeLayout root_, @NonNull EditText etInputName_, @NonNull ImageView ivTopImg_,
                                   @NonNull LinearLayout llMale_, @NonNull LinearLayout llSexContent_, @NonNull LinearLayout llWomen_,
                                   @NonNull TextView tvClear_, @NonNull TextView tvConfirm_, @NonNull TextView tvNotifyContent_) {
        root = root_;
        etInputName = etInputName_;
        ivTopImg = ivTopImg_;
        llMale = llMale_;
        llSexContent = llSexContent_;
        llWomen = llWomen_;
        tvClear = tvClear_;
        tvConfirm = tvConfirm_;
        tvNotifyContent = tvNotifyContent_;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewPeopleNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewPeopleNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens in the addView below,
        // after which bind runs on the same root.
        View root_ = inflater.inflate(R.layout.dialog_new_people_notify, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root_);
        }
        return bind(root_);
    }

    @NonNull
    public static NewPeopleNotifyBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break leaves id at the lookup that failed and jumps to the throw. For example, if only
        // ll_women is missing, the first four lookups succeed, id is R.id.ll_women at the break,
        // and tv_clear onward are never looked up.
        missingId:
        {
            id = R.id.et_input_name;
            EditText etInputName_ = rootView.findViewById(id);
            if (etInputName_ == null) {
                break missingId;
            }

            id = R.id.iv_top_img;
            ImageView ivTopImg_ = rootView.findViewById(id);
            if (ivTopImg_ == null) {
                break missingId;
            }

            id = R.id.ll_male;
            LinearLayout llMale_ = rootView.findViewById(id);
            if (llMale_ == null) {
                break missingId;
            }

            id = R.id.ll_sex_content;
            LinearLayout llSexContent_ = rootView.findViewById(id);
            if (llSexContent_ == null) {
                break missingId;
            }

            id = R.id.ll_women;
            LinearLayout llWomen_ = rootView.findViewById(id);
            if (llWomen_ == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear_ = rootView.findViewById(id);
            if (tvClear_ == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm_ = rootView.findViewById(id);
            if (tvConfirm_ == null) {
                break missingId;
            }

            id = R.id.tv_notify_content;
            TextView tvNotifyContent_ = rootView.findViewById(id);
            if (tvNotifyContent_ == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
            return new NewPeopleNotifyBinding((RelativeLayout) rootView, etInputName_, ivTopImg_, llMale_, llSexContent_,
                    llWomen_, tvClear_, tvConfirm_, tvNotifyContent_);
        }
        // Converts the id to its resource name so the exception message identifies which layout
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
