/*
 * Binds a screen with week and month selectors above a pull-to-refresh list. Both inflate
 * overloads route to inflateAndAttach, which inflates fragment_child_announment_one and calls
 * bind. bind looks up five required views in a fixed order and wraps the included ilYourSelf view
 * in its own AnnouncementYourSelfPicOneBinding. It then either returns a binding holding all of
 * them or throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 布局 fragment_child_announment_one 的视图绑定：周/月切换 + 可下拉刷新的列表
 */
public final class ChildAnnouncementBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * Nested binding built from the view found under R.id.ilYourSelf rather than from a separately
     * inflated layout.
     */
    @NonNull public final AnnouncementYourSelfPicOneBinding yourSelfBinding;
    @NonNull public final RecyclerView recycleView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final TextView monthSelector;
    @NonNull public final TextView weekSelector;

    private ChildAnnouncementBinding(@NonNull ConstraintLayout root,
                                     @NonNull AnnouncementYourSelfPicOneBinding b2,
                                     @NonNull RecyclerView rv,
                                     @NonNull SmartRefreshLayout rl,
                                     @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = root;
        this.yourSelfBinding = b2;
        this.recycleView = rv;
        this.refreshLayout = rl;
        this.monthSelector = tv1;
        this.weekSelector = tv2;
    }

    @NonNull public static ChildAnnouncementBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when one fails it still holds that view's ID.
        // For example, if recycleView and refreshLayout are found but tvSelectMonth is not,
        // control falls out of the nesting with id equal to R.id.tvSelectMonth.
        int id;
        id = R.id.ilYourSelf;
        View ilYourSelf = rootView.findViewById(id);
        if (ilYourSelf != null) {
            // The nested bind runs before the remaining lookups, so any exception it throws
            // propagates before recycleView and the others are checked.
            AnnouncementYourSelfPicOneBinding b2 = AnnouncementYourSelfPicOneBinding.bind(ilYourSelf);
            id = R.id.recycleView;
            RecyclerView rv = rootView.findViewById(id);
            if (rv != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout rl = rootView.findViewById(id);
                if (rl != null) {
                    id = R.id.tvSelectMonth;
                    TextView tv1 = rootView.findViewById(id);
                    if (tv1 != null) {
                        id = R.id.tvSelectWeek;
                        TextView tv2 = rootView.findViewById(id);
                        if (tv2 != null) {
                            // Throws ClassCastException if the bound root is not a
                            // ConstraintLayout.
                            return new ChildAnnouncementBinding((ConstraintLayout) rootView, b2, rv, rl, tv1, tv2);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int ID into its
        // full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull public static ChildAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ChildAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateAndAttach(inflater, parent, attachToParent);
    }

    @NonNull
    public static ChildAnnouncementBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned root is the layout's own view; attaching
        // happens on the next line only when requested.
        View root = inflater.inflate(R.layout.fragment_child_announment_one, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull @Override
    public ConstraintLayout getRoot() { return rootView; }
}
