/*
 * Wraps the activity_roomprizehistory layout with typed references to its
 * EasyRecyclerAndHolderView and BaseToolBar under a RelativeLayout root. The inflate overloads
 * inflate that layout and pass the result to bind. bind finds both children by ID and either
 * returns a binding with both references set or throws a NullPointerException naming the missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

public final class ActivityRoomPrizeHistoryBinding implements ViewBinding
{

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked that both children
     * exist.
     */
    private ActivityRoomPrizeHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false at this call; the addView below does the attaching and
        // dereferences parent, so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_roomprizehistory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomPrizeHistoryBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The field is named recyclerView, but the ID it is found by is
            // easyrecyclerandholderview, so the layout must keep that ID for binding to succeed.
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; a root of any type other than
            // RelativeLayout fails this cast with ClassCastException.
            return new ActivityRoomPrizeHistoryBinding((RelativeLayout) rootView, recyclerView,
                toolbar);
        }
        // Reached only through a break, so id holds whichever of the two IDs was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
