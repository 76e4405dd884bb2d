/*
 * Wraps one inflated item_emoj_list layout, holding its RelativeLayout root, one ImageView and one
 * TextView. Callers either inflate through a LayoutInflater or bind an existing root. Both paths
 * end in bind, which looks up each child by ID and throws if one is absent.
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

import com.brarito.guigui.R;

public final class EmojiItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivEmoj;

    @NonNull
    public final TextView tvEmojName;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final ImageView ivEmoji;
    public final TextView tvEmojiName;

    private EmojiItemBinding(@NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView2, @NonNull TextView textView2) {
        this.rootView = relativeLayout2;
        this.ivEmoj = imageView2;
        this.tvEmojName = textView2;
        // These two assignments must follow those of ivEmoj and tvEmojName, because they read
        // those final fields and copy the references already stored there.
        this.ivEmoji = ivEmoj;
        this.tvEmojiName = tvEmojName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmojiItemBinding bind(@NonNull View view) {
        // i always holds the ID of the latest lookup. If the image is found but the text is not,
        // the exception names id_tv_emoj_name rather than the first ID.
        int i = R.id.id_iv_emoj;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.id_tv_emoj_name;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                return new EmojiItemBinding((RelativeLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false still lets it build layout params for the
        // root. The root is attached by hand only when z is true, which then requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_emoj_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
