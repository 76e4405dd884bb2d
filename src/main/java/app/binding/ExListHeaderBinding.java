/*
 * Exposes the three TextViews of the item_ex_list_header layout, which sits under a LinearLayout
 * root. inflate creates the layout, adds it to a parent only if asked, and calls bind. bind
 * resolves the three IDs in a fixed order and either builds the binding or throws, naming the
 * first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.R;

public final class ExListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView beBrokenTimesText;

    @NonNull
    public final TextView breakTimesText;

    @NonNull
    public final TextView exNumText;

    private ExListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView beBrokenTimesText, @NonNull TextView breakTimesText,
            @NonNull TextView exNumText) {
        this.rootView = rootView;
        this.beBrokenTimesText = beBrokenTimesText;
        this.breakTimesText = breakTimesText;
        this.exNumText = exNumText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params are left to whoever adds
        // the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated view, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.item_ex_list_header, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, else addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // All lookup failures leave this block and reach the shared throw below. A null first or
        // second view falls out directly, while a null third view uses the break.
        missingId: {
            // 'beBrokenTimesText' class variable ID - #0 id_tv_be_broken_times
            id = R.id.id_tv_be_broken_times;
            TextView beBrokenTimesText = rootView.findViewById(id);
            if (beBrokenTimesText != null) {
                // 'breakTimesText' class variable ID - #1 id_tv_break_times
                id = R.id.id_tv_break_times;
                TextView breakTimesText = rootView.findViewById(id);
                if (breakTimesText != null) {
                    // 'exNumText' class variable ID - #2 id_tv_ex_num
                    id = R.id.id_tv_ex_num;
                    TextView exNumText = rootView.findViewById(id);
                    if (exNumText != null) {
                        // Argument order must match the constructor's parameters. All three
                        // children are TextViews, so a swap would still compile but bind the wrong
                        // view.
                        return new ExListHeaderBinding((LinearLayout) rootView, beBrokenTimesText,
                                breakTimesText, exNumText);
                    }
                    break missingId;
                }
            }
        }
        // For example, with id_tv_be_broken_times and id_tv_break_times found but id_tv_ex_num
        // missing, id is R.id.id_tv_ex_num here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
