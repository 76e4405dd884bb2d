/*
 * Wraps the item_winning_record layout, whose root is a LinearLayout, and gives typed references
 * to its number label, nested EasyRecyclerAndHolderView and time label. Callers either inflate,
 * which builds the view tree and passes its root to bind, or call bind on a root that is already
 * inflated. bind resolves every child once, so the public fields need no later lookups and are
 * non-null after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

public final class ItemWinningRecordBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvNumber;

    @androidx.annotation.NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @androidx.annotation.NonNull
    public final TextView tvTime;

    private ItemWinningRecordBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView tvNumber, @androidx.annotation.NonNull EasyRecyclerAndHolderView recyclerView,
            @androidx.annotation.NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.recyclerView = recyclerView;
        this.tvTime = tvTime;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemWinningRecordBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the ID being looked up at each step, so after a break it names the view that
        // was not found. For example, with tvNumber absent, the message names id_tv_number.
        int id;
        missingId:
        {
            id = R.id.id_tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Any other root type fails here
            // with a ClassCastException, not with the missing-view message.
            return new ItemWinningRecordBinding((LinearLayout) rootView, tvNumber, recyclerView,
                    tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemWinningRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemWinningRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout params
        // while still returning the inflated root, which bind needs. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_winning_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
