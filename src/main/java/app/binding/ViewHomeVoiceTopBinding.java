/*
 * Binds the view_home_voice_top layout: a FrameLayout root holding an EasyRecyclerAndHolderView,
 * three FrameLayouts and a RelativeLayout. Both inflate overloads end in bind, which resolves the
 * five children by id in a fixed order. It throws on the first one absent and otherwise returns a
 * holder with all fields set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewHomeVoiceTopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

    @NonNull
    public final FrameLayout flGlobalContainer;

    @NonNull
    public final FrameLayout flGlobalTag;

    @NonNull
    public final FrameLayout flRank;

    /**
     * Declared as RelativeLayout, the type bind looks up under id_iv_goto_rank.
     */
    @NonNull
    public final RelativeLayout ivGotoRank;

    private ViewHomeVoiceTopBinding(@NonNull FrameLayout rootView,
                             @NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView,
                             @NonNull FrameLayout flGlobalContainer, @NonNull FrameLayout flGlobalTag,
                             @NonNull FrameLayout flRank, @NonNull RelativeLayout ivGotoRank) {
        this.rootView = rootView;
        this.easyRecyclerAndHolderView = easyRecyclerAndHolderView;
        this.flGlobalContainer = flGlobalContainer;
        this.flGlobalTag = flGlobalTag;
        this.flRank = flRank;
        this.ivGotoRank = ivGotoRank;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeVoiceTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeVoiceTopBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attach false makes inflate return this layout's FrameLayout root even when a
        // parent is passed; the parent then only supplies layout params. A true attachToParent
        // adds the root through parent.addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_home_voice_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeVoiceTopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The EasyRecyclerAndHolderView is resolved first, so its absence is reported ahead of
            // any other missing child.
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyRecyclerAndHolderView = rootView.findViewById(id);
            if (easyRecyclerAndHolderView == null) {
                break missingId;
            }

            id = R.id.fl_global_container;
            FrameLayout flGlobalContainer = rootView.findViewById(id);
            if (flGlobalContainer == null) {
                break missingId;
            }

            id = R.id.fl_global_tag;
            FrameLayout flGlobalTag = rootView.findViewById(id);
            if (flGlobalTag == null) {
                break missingId;
            }

            // This id and the next carry an id_ prefix that their field names drop, so searching
            // the layout for a field name will not find its id.
            id = R.id.id_fl_rank;
            FrameLayout flRank = rootView.findViewById(id);
            if (flRank == null) {
                break missingId;
            }

            id = R.id.id_iv_goto_rank;
            RelativeLayout ivGotoRank = rootView.findViewById(id);
            if (ivGotoRank == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout; otherwise this cast throws ClassCastException
            // after all lookups succeed.
            return new ViewHomeVoiceTopBinding((FrameLayout) rootView, easyRecyclerAndHolderView,
                    flGlobalContainer, flGlobalTag, flRank, ivGotoRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
