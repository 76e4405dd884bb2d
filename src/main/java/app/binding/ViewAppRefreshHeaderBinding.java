package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;

/**
 * Binds view_app_refresh_header; both the state text and the Lottie refresh view are required, and
 * the root must be a LinearLayout.
 */
public final class ViewAppRefreshHeaderBinding implements x2.c_2 {
    @e.j0_2
    private final LinearLayout rootView;

    @e.j0_2
    public final TextView tvStateDesc;

    @e.j0_2
    public final LottieAnimationView viewRefresh;

    private ViewAppRefreshHeaderBinding(@e.j0_2 LinearLayout rootView,
            @e.j0_2 TextView tvStateDesc, @e.j0_2 LottieAnimationView viewRefresh) {
        this.rootView = rootView;
        this.tvStateDesc = tvStateDesc;
        this.viewRefresh = viewRefresh;
    }

    @Override
    @e.j0_2
    public LinearLayout a() {
        return rootView;
    }

    @e.j0_2
    public static ViewAppRefreshHeaderBinding bind(@e.j0_2 View rootView) {
        int id;
        // A missing view breaks out with id naming it; tv_state_desc is checked first, so if both
        // are gone only it is reported.
        missingId:
        {
            id = R.ViewIds.tv_state_desc;
            TextView tvStateDesc = rootView.findViewById(id);
            if (tvStateDesc == null) {
                break missingId;
            }

            id = R.ViewIds.view_refresh;
            LottieAnimationView viewRefresh = rootView.findViewById(id);
            if (viewRefresh == null) {
                break missingId;
            }

            return new ViewAppRefreshHeaderBinding((LinearLayout) rootView, tvStateDesc,
                    viewRefresh);
        }
        // Only reached through a break, so id always names a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e.j0_2
    public static ViewAppRefreshHeaderBinding inflate(@e.j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e.j0_2
    public static ViewAppRefreshHeaderBinding inflate(@e.j0_2 LayoutInflater inflater, @e.k0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.view_app_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
