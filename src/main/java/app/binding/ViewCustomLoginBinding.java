/*
 * Gives typed access to the view_custom_login layout: a RelativeLayout root and one required
 * TextView. The inflate overloads build the tree and pass its root to bind, which returns the
 * binding or throws if the TextView's ID is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

/**
 * 视图绑定类 view_custom_login
 */
public final class ViewCustomLoginBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView otherLoginType;


    private ViewCustomLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView otherLoginType
            ) {
        this.rootView = rootView;
        this.otherLoginType = otherLoginType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root is returned. With attachToParent
        // true, a null parent causes a NullPointerException in addView.
        View root = inflater.inflate(R.layout.view_custom_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID is stored before the search so that the code after the block can name it if
            // the lookup fails.
            id = R.id.tv_other_login_type;
            TextView otherLoginType = rootView.findViewById(id);
            if (otherLoginType == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new ViewCustomLoginBinding((RelativeLayout) rootView, otherLoginType
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
