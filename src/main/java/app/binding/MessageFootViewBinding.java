/*
 * Wraps the ConstraintLayout root of the message_foot_view layout in a ViewBinding that exposes no
 * child views, so binding is only a null check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MessageFootViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MessageFootViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.message_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFootViewBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView instead of wrapping null in the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessageFootViewBinding((ConstraintLayout) rootView);
  }
}
