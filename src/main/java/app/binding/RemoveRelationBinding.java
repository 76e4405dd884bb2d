/*
 * Wraps the dialog_remove_relation layout, whose ConstraintLayout root holds four required
 * TextViews. inflate delegates to inflateAndAttach, which inflates and optionally attaches the
 * root before handing it to bind. bind finds each TextView by ID and builds the instance through
 * the private constructor, throwing a NullPointerException naming the first ID that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class RemoveRelationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fixText;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final TextView removeNameText;

    @NonNull
    public final TextView thinkAboutText;

    /**
     * The four parameters share the TextView type, so their order in bind's call alone decides
     * which view each field gets.
     */
    private RemoveRelationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fixText,
            @NonNull TextView promptText, @NonNull TextView removeNameText,
            @NonNull TextView thinkAboutText) {
        this.rootView = rootView;
        this.fixText = fixText;
        this.promptText = promptText;
        this.removeNameText = removeNameText;
        this.thinkAboutText = thinkAboutText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveRelationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root stays detached and gets no container-derived layout
        // parameters.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static RemoveRelationBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root. If attachToParent
        // is true, parent must not be null.
        final View rootView = inflater.inflate(R.layout.dialog_remove_relation, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RemoveRelationBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the failure below can name the missing view.
        int id;
        // For example, with tvRemoveName missing, tvFix and tvPrompt have already been found, the
        // break skips tvThinkAbout entirely, and id still holds R.id.tvRemoveName.
        missingId: {
        id = R.id.tvFix;
        final TextView tvFix = rootView.findViewById(R.id.tvFix);
        if (tvFix == null) {
            break missingId;
        }

        id = R.id.tvPrompt;
        final TextView tvPrompt = rootView.findViewById(R.id.tvPrompt);
        if (tvPrompt == null) {
            break missingId;
        }

        id = R.id.tvRemoveName;
        final TextView tvRemoveName = rootView.findViewById(R.id.tvRemoveName);
        if (tvRemoveName == null) {
            break missingId;
        }

        id = R.id.tvThinkAbout;
        final TextView tvThinkAbout = rootView.findViewById(R.id.tvThinkAbout);
        if (tvThinkAbout == null) {
            break missingId;
        }

        // The cast requires a ConstraintLayout root; another root type raises ClassCastException
        // here.
        return new RemoveRelationBinding((ConstraintLayout) rootView, tvFix, tvPrompt, tvRemoveName, tvThinkAbout);
        }
        // getResourceName maps the failed ID back to its name for the error text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
