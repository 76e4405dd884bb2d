/*
 * Binds the item_play_list layout: a RelativeLayout root holding a Lottie animation view, a delete
 * icon and two text views. inflate always builds the root itself and hands it to bind. bind
 * resolves the four children by id in order and either builds the binding or throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;

/**
 * 播放列表item
 */
public final class PlayListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A LottieAnimationView from the Lottie library, so playback is driven through that view's own
     * methods.
     */
    @NonNull
    public final LottieAnimationView playAnim;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numberText;

    /**
     * Reached only from bind once all four views are non-null.
     */
    private PlayListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView playAnim,
            @NonNull ImageView deleteIcon,
            @NonNull TextView nameText,
            @NonNull TextView numberText) {
        this.rootView = rootView;
        this.playAnim = playAnim;
        this.deleteIcon = deleteIcon;
        this.nameText = nameText;
        this.numberText = numberText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false so bind always receives the item root; when attachToParent is
        // true, the root is added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_play_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of item_play_list; the RelativeLayout cast at the return fails with
     * ClassCastException for any other root type, but only after the lookups pass.
     */
    @NonNull
    public static PlayListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.id_anim_play;
            LottieAnimationView playAnim = rootView.findViewById(R.id.id_anim_play);
            if (playAnim == null) {
                break missingId;
            }

            id = R.id.id_iv_delete;
            ImageView deleteIcon = rootView.findViewById(R.id.id_iv_delete);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            TextView nameText = rootView.findViewById(R.id.id_tv_name);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.id_tv_number;
            TextView numberText = rootView.findViewById(R.id.id_tv_number);
            if (numberText == null) {
                break missingId;
            }

            return new PlayListItemBinding((RelativeLayout) rootView, playAnim, deleteIcon,
                    nameText, numberText);
        }
        // Reached only by a break; id holds the first of the four ids not found, for example
        // id_tv_number if only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
