/*
 * Binds the slice_room_ranking_list layout, a LinearLayout root that is also exposed as container,
 * together with a CustomTabLayout and a ViewPager. The inflate overloads inflate the layout and
 * call bind. bind casts the root, then looks up tabLayout and view_pager in that order, and
 * constructs the binding only when both exist; otherwise it throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;

public final class SliceRoomRankingListBinding implements ViewBinding
{

    @NonNull
    private final LinearLayout rootView;

    /**
     * The same instance as the root that getRoot returns.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private SliceRoomRankingListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull CustomTabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomRankingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the addView below handles it and
        // dereferences parent, so a null parent is allowed only without attaching.
        View root = inflater.inflate(R.layout.slice_room_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomRankingListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Cast before the lookups, so a non-LinearLayout root fails with ClassCastException
            // before either ID is checked.
            LinearLayout container = (LinearLayout) rootView;

            // This ID is camelCase while view_pager is not; each lookup must match the exact
            // spelling used in the layout.
            id = R.id.tabLayout;
            CustomTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Both children were found if control reaches here; rootView is cast again for the
            // private field.
            return new SliceRoomRankingListBinding((LinearLayout) rootView, container, tabLayout,
                viewPager);
        }
        // Reached only by a break, so the message names tabLayout or view_pager, whichever failed
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
