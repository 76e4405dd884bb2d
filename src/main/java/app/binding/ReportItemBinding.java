/*
 * Binds an item_report row: a RelativeLayout root holding an ImageView with ID iv_select_state and
 * a TextView with ID tv_content. bind resolves both children and the inflate overloads delegate to
 * it. Every instance therefore carries all three references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class ReportItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView selectState;

    /**
     * contentLayout is the root itself, passed twice by bind. Anything done to contentLayout also
     * applies to getRoot.
     */
    private ReportItemBinding(@NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView2) {
        this.rootView = relativeLayout2;
        this.selectState = imageView2;
        this.contentLayout = relativeLayout3;
        this.content = textView2;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReportItemBinding bind(@NonNull View view) {
        int i = R.id.iv_select_state;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            // The cast sits between the two lookups. A root that is not a RelativeLayout raises
            // ClassCastException before tv_content is checked, so a missing tv_content is reported
            // only for a RelativeLayout root.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.tv_content;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                return new ReportItemBinding(relativeLayout, imageView, relativeLayout, textView);
            }
        }
        // i names whichever of iv_select_state or tv_content was looked up last, which is the one
        // found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ReportItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ReportItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true requires a non-null viewGroup, because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.item_report, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
