/*
 * Wraps the include_search_bar layout, whose root LinearLayout is the only view the binding
 * exposes. bind casts the root after a null check and passes it as both the root and llSearch. The
 * constructor then copies that reference into three more names, so all five fields hold one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SearchBarBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout llSearch;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final LinearLayout searchLayout;
    public final LinearLayout llSearchFriend;
    public final LinearLayout clickTarget;

    private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearch) {
        this.rootView = rootView;
        this.llSearch = llSearch;
        this.searchLayout = llSearch;
        this.llSearchFriend = llSearch;
        this.clickTarget = llSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies only layout parameters; addView below attaches the root when asked.
        View root = inflater.inflate(R.layout.include_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; no child ids are looked up, so a
        // missing-view error by resource name cannot occur in this binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout llSearch = (LinearLayout) rootView;

        return new SearchBarBinding((LinearLayout) rootView, llSearch);
    }
}
