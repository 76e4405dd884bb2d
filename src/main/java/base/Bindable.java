package base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * A custom view or popup that builds its content from a ViewBinding. Implementers name the hook
 * createBinding or inflate; each default hands over to the other, so exactly one must be
 * overridden.
 */
public interface Bindable<VB extends ViewBinding> {

    /**
     * With neither hook overridden, either call recurses until a StackOverflowError.
     */
    default VB createBinding(Context context, ViewGroup parent) {
        return inflate(context, parent);
    }

    default VB inflate(Context context, ViewGroup parent) {
        return createBinding(context, parent);
    }
}
