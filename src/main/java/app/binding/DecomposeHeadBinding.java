/*
 * Gives typed access to the views of the dialog_decompose_head layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout and then hand its root to bind, and
 * callers with an already inflated view can call bind directly. bind looks up twelve child views
 * by id in a fixed order and passes them, with the root, to the private constructor. If any lookup
 * fails, bind throws instead of returning a partly filled binding, and a returned instance holds
 * only final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StarsLevelView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.jaygoo.widget.RangeSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DecomposeHeadBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, whose covariant return type gives callers a
     * LinearLayout without a cast.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FrameLayout flIcon;
    @NonNull
    public final TextView tvContentName;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final FontTextView tvFragmentCount;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final ImageView ivCircle;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RangeSeekBar seekBar;
    @NonNull
    public final StarsLevelView starsLevel;
    @NonNull
    public final FontTextView tvGoodDay;
    /**
     * Bound from R.id.tv_minus although the field is an ImageView, so search by that id when
     * editing the layout.
     */
    @NonNull
    public final ImageView ivMinus;

    /**
     * Private, so instances come only from bind, which has already checked every view for null
     * before calling it.
     */
    private DecomposeHeadBinding(@NonNull LinearLayout root, @NonNull FrameLayout flIcon, @NonNull TextView tvContentName,
                                     @NonNull TextView tvCount, @NonNull FontTextView tvFragmentCount,
                                     @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
                                     @NonNull ImageView ivCircle, @NonNull ImageView ivIcon,
                                     @NonNull RangeSeekBar seekBar, @NonNull StarsLevelView starsLevel,
                                     @NonNull FontTextView tvGoodDay, @NonNull ImageView ivMinus) {
        this.root = root;
        this.flIcon = flIcon;
        this.tvContentName = tvContentName;
        this.tvCount = tvCount;
        this.tvFragmentCount = tvFragmentCount;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.ivCircle = ivCircle;
        this.ivIcon = ivIcon;
        this.seekBar = seekBar;
        this.starsLevel = starsLevel;
        this.tvGoodDay = tvGoodDay;
        this.ivMinus = ivMinus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DecomposeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DecomposeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attaching is left to the explicit addView below, so bind always receives the same root
        // either way.
        View root = inflater.inflate(R.layout.dialog_decompose_head, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DecomposeHeadBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break skips the constructor call and falls through to the throw with id still set to
        // the lookup that failed. For example, if fl_icon and id_text_contentname are found but
        // id_text_cout is not, the break leaves id equal to R.id.id_text_cout, and the nine later
        // lookups never run.
        missingId:
        {
            id = R.id.fl_icon;
            // findViewById searches rootView and all its descendants, so each view may sit at any
            // depth in the layout.
            FrameLayout flIcon = rootView.findViewById(id);
            if (flIcon == null) {
                break missingId;
            }

            id = R.id.id_text_contentname;
            TextView tvContentName = rootView.findViewById(id);
            if (tvContentName == null) {
                break missingId;
            }

            id = R.id.id_text_cout;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.id_text_fragmentcount;
            FontTextView tvFragmentCount = rootView.findViewById(id);
            if (tvFragmentCount == null) {
                break missingId;
            }

            id = R.id.id_tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.iv_circle;
            ImageView ivCircle = rootView.findViewById(id);
            if (ivCircle == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            RangeSeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.slv_head_stars;
            StarsLevelView starsLevel = rootView.findViewById(id);
            if (starsLevel == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            FontTextView tvGoodDay = rootView.findViewById(id);
            if (tvGoodDay == null) {
                break missingId;
            }

            id = R.id.tv_minus;
            ImageView ivMinus = rootView.findViewById(id);
            if (ivMinus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // LinearLayout, for example a view inflated from another layout.
            return new DecomposeHeadBinding((LinearLayout) rootView, flIcon, tvContentName, tvCount, tvFragmentCount,
                    tvCancel, tvConfirm, ivCircle, ivIcon, seekBar, starsLevel, tvGoodDay, ivMinus);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message
        // names the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
