/*
 * Binds the activity_contract screen, a LinearLayout holding a RecyclerView and a BaseToolBar.
 * inflate creates the layout, optionally adds it to a parent and passes it to bind. bind finds
 * both children by ID and throws, naming the first missing one, if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

public final class ContractBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseToolBar toolBar;

    private ContractBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContractBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_contract, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared error path. A null recyclerView
        // simply falls out of the block, and a null toolBar leaves via break, so in both cases id
        // holds the ID that was not found.
        missingId: {
            // 'recyclerView' resource ID - #0
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                // 'toolBar' resource ID - #1
                id = R.id.toolbar;
                BaseToolBar toolBar = rootView.findViewById(id);
                if (toolBar != null) {
                    // Throws ClassCastException if the root is not a LinearLayout.
                    return new ContractBinding((LinearLayout) rootView, recyclerView, toolBar);
                }
                break missingId;
            }
        }
        // For example, with recycler_view present but toolbar missing, id is R.id.toolbar and the
        // message ends with toolbar's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
