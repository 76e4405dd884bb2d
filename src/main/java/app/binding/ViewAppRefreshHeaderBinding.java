/*
 * Wraps the view_app_refresh_header layout, a LinearLayout root holding a state-description
 * TextView and a LottieAnimationView. inflate produces the tree and defers to bind. bind looks up
 * both children and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;

public final class ViewAppRefreshHeaderBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvStateDesc;

    @androidx.annotation.NonNull
    public final LottieAnimationView viewRefresh;

    private ViewAppRefreshHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView tvStateDesc, @androidx.annotation.NonNull LottieAnimationView viewRefresh) {
        this.rootView = rootView;
        this.tvStateDesc = tvStateDesc;
        this.viewRefresh = viewRefresh;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewAppRefreshHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        // id records the ID of the current lookup, so after a break the message names the missing
        // view. For example, it names view_refresh when only the animation view is absent.
        int id;
        missingId:
        {
            id = R.id.tv_state_desc;
            TextView tvStateDesc = rootView.findViewById(id);
            if (tvStateDesc == null) {
                break missingId;
            }

            id = R.id.view_refresh;
            LottieAnimationView viewRefresh = rootView.findViewById(id);
            if (viewRefresh == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Otherwise bind fails with a
            // ClassCastException after both lookups have succeeded.
            return new ViewAppRefreshHeaderBinding((LinearLayout) rootView, tvStateDesc,
                    viewRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent, so the root gets no parent-generated layout params and is not attached
     * anywhere.
     */
    @androidx.annotation.NonNull
    public static ViewAppRefreshHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewAppRefreshHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root that bind expects. When
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_app_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
