/*
 * Wraps the package-props fragment layout, giving typed access to its recycler view, the
 * empty-state image, a failure layout and a text view. Construction runs inflate, then bind, then
 * the private constructor. bind looks up the four children in turn and throws a
 * NullPointerException carrying the resource name of the first one it cannot find, so a returned
 * binding always holds all four.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class PackagePropsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView giveDressText;

    @NonNull
    public final LinearLayout failedLayout;

    /**
     * The parameter order follows bind's lookup order (empty image, list, failure layout, text)
     * rather than the order the fields are declared in.
     */
    private PackagePropsBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView emptyImage, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout failedLayout, @NonNull TextView giveDressText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
        this.giveDressText = giveDressText;
        this.failedLayout = failedLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackagePropsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PackagePropsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root parent-derived layout params
        // without attaching it. The addView below does the attaching, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_package_props, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PackagePropsBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        // The checks run in the order iv_empty, recycler_view, tv_failedView, tv_give_dress. If
        // recycler_view and tv_give_dress are both missing, the message names recycler_view.
        missingId: {
            id = R.id.iv_empty;
            ImageView emptyImage = (ImageView) rootView.findViewById(id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_failedView;
            LinearLayout failedLayout = (LinearLayout) rootView.findViewById(id);
            if (failedLayout == null) {
                break missingId;
            }

            id = R.id.tv_give_dress;
            TextView giveDressText = (TextView) rootView.findViewById(id);
            if (giveDressText == null) {
                break missingId;
            }

            return new PackagePropsBinding((FrameLayout) rootView, emptyImage, recyclerView,
                    failedLayout, giveDressText);
        }
        // getResourceName turns the numeric id back into its package:type/entry form, so the
        // message reads as a readable resource name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
