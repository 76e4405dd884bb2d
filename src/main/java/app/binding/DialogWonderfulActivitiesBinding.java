/*
 * Wraps the dialog_room_wonderful_activities layout, exposing its EasyRecyclerAndHolderView list
 * and its FontTextView. Construction goes inflate, then bind, then the private constructor. bind
 * looks up the list first and the text view second, so a layout missing both reports only the
 * list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class DialogWonderfulActivitiesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final FontTextView wonderfulActivities;

    private DialogWonderfulActivitiesBinding(@NonNull LinearLayout root,
            @NonNull EasyRecyclerAndHolderView recyclerView,
            @NonNull FontTextView wonderfulActivities) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.wonderfulActivities = wonderfulActivities;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_room_wonderful_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWonderfulActivitiesBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // findViewById casts to the declared type, so a child with this ID that is not an
            // EasyRecyclerAndHolderView throws ClassCastException rather than counting as missing.
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_wonderful_activities;
            FontTextView wonderfulActivities = rootView.findViewById(id);
            if (wonderfulActivities == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass.
            return new DialogWonderfulActivitiesBinding((LinearLayout) rootView, recyclerView,
                    wonderfulActivities);
        }
        // If recycler_view is present but tv_wonderful_activities is not, id was last set to
        // tv_wonderful_activities, and that name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
