/*
 * Binds the slice_room_play layout: a LinearLayout root containing an ImageView, an EditText, a
 * RecyclerView and two TextViews. bind looks them up in a fixed order and returns a binding only
 * if all five exist. inflate creates the view tree and hands its root to bind. The root is exposed
 * both through getRoot and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class RoomPlaySliceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText playEdit;

    @NonNull
    public final RecyclerView playList;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order (root, back, edit, list, container, save, title) mirrors bind's lookup
     * order, with the root reused as container in the fifth slot. The two TextView parameters
     * share a type, so swapping them would still compile.
     */
    private RoomPlaySliceBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull EditText editText, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.back = imageView;
        this.playEdit = editText;
        this.playList = recyclerView;
        this.container = linearLayout2;
        this.saveText = textView;
        this.titleText = textView2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RoomPlaySliceBinding bind(@NonNull View view) {
        // Each lookup overwrites i before searching, so i identifies the first absent view when
        // the chain breaks. Example: with the ImageView and EditText present but slice_play_rv
        // missing, i stays slice_play_rv and the message names it.
        int i = R.id.slice_back_iv;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.slice_play_et;
            EditText editText = (EditText) view.findViewById(i);
            if (editText != null) {
                i = R.id.slice_play_rv;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                if (recyclerView != null) {
                    // The root is cast only once the first three children exist. A wrong root type
                    // therefore surfaces as ClassCastException only after those lookups succeed.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.slice_save_tv;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        i = R.id.slice_title_tv;
                        TextView textView2 = (TextView) view.findViewById(i);
                        if (textView2 != null) {
                            return new RoomPlaySliceBinding(linearLayout, imageView, editText, recyclerView, linearLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomPlaySliceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomPlaySliceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is given only for layout params. Attaching happens through addView when z is
        // true, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.slice_room_play, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
