/*
 * Binds the slice_pag_animation layout, whose FrameLayout root wraps a libpag PAGView with ID pag.
 * bind checks for that one child and builds the binding, and both inflate overloads pass their
 * root into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import org.libpag.PAGView;

public final class PagAnimationSliceBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final PAGView pagView;

    /**
     * bind passes the root twice, so container and getRoot are the same FrameLayout. The PAGView
     * sits between them in the parameter order.
     */
    private PagAnimationSliceBinding(@NonNull FrameLayout frameLayout2, @NonNull PAGView pagView, @NonNull FrameLayout frameLayout3) {
        this.rootView = frameLayout2;
        this.pagView = pagView;
        this.container = frameLayout3;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PagAnimationSliceBinding bind(@NonNull View view) {
        // With a single required child, the ID is used directly instead of a running variable, and
        // the exception path repeats R.id.pag.
        PAGView pagView = (PAGView) view.findViewById(R.id.pag);
        if (pagView != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new PagAnimationSliceBinding(frameLayout, pagView, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pag)));
    }

    @NonNull
    public static PagAnimationSliceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PagAnimationSliceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is added to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.slice_pag_animation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
