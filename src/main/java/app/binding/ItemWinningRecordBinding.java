package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * Binds the item_winning_record layout; the root must be a LinearLayout and all three child views
 * must exist or bind throws.
 */
public final class ItemWinningRecordBinding implements x2.c_2 {
    @e.j0_2
    private final LinearLayout rootView;

    @e.j0_2
    public final TextView tvNumber;

    @e.j0_2
    public final EasyRecyclerAndHolderView recyclerView;

    @e.j0_2
    public final TextView tvTime;

    private ItemWinningRecordBinding(@e.j0_2 LinearLayout rootView,
            @e.j0_2 TextView tvNumber, @e.j0_2 EasyRecyclerAndHolderView recyclerView,
            @e.j0_2 TextView tvTime) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.recyclerView = recyclerView;
        this.tvTime = tvTime;
    }

    @Override
    @e.j0_2
    public LinearLayout a() {
        return rootView;
    }

    @e.j0_2
    public static ItemWinningRecordBinding bind(@e.j0_2 View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view, so later
        // lookups never run once one is missing.
        missingId:
        {
            id = R.ViewIds.id_tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.ViewIds.recycler_view;
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.ViewIds.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast fails with ClassCastException, not the missing-ID error, if the layout root
            // is not a LinearLayout.
            return new ItemWinningRecordBinding((LinearLayout) rootView, tvNumber, recyclerView,
                    tvTime);
        }
        // getResourceName throws its own exception if id has no resource name, replacing this
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e.j0_2
    public static ItemWinningRecordBinding inflate(@e.j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e.j0_2
    public static ItemWinningRecordBinding inflate(@e.j0_2 LayoutInflater inflater, @e.k0_2 ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false keeps its layout params without adding the view;
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_winning_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
