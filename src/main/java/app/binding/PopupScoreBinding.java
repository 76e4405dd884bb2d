/*
 * Binds the popu_scrore layout, a FrameLayout root with one FontTextView. inflate builds the view,
 * and bind finds the text view by ID. bind returns a holder with both references or throws if the
 * child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class PopupScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView tvContent;

  private PopupScoreBinding(@NonNull FrameLayout rootView, @NonNull FontTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, and its XML layout
    // attributes give it no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class is tied to its layout only through this resource reference, popu_scrore, whose
    // name differs from the class name.
    View root = inflater.inflate(R.layout.popu_scrore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScoreBinding bind(@NonNull View rootView) {
    // With one required child, a single check is enough: a null result throws at once with the
    // resource name of tv_content.
    FontTextView tvContent = rootView.findViewById(R.id.tv_content);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupScoreBinding((FrameLayout) rootView, tvContent);
  }
}
