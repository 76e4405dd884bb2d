/*
 * Binds the activity_online_nodate layout, a LinearLayout root with two TextViews, failedText and
 * chuCpText, found by id. Either inflate overload produces the view tree and passes it to bind.
 * bind checks failed_view and then tv_chu_cp, and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class OnlineNoDateBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView failedText;

  @androidx.annotation.NonNull
  public final TextView chuCpText;

  private OnlineNoDateBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView failedText,
      @androidx.annotation.NonNull TextView chuCpText) {
    this.rootView = rootView;
    this.failedText = failedText;
    this.chuCpText = chuCpText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OnlineNoDateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OnlineNoDateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root while
    // still using the parent's layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_nodate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OnlineNoDateBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.failed_view;
      // findViewById searches the root and its descendants, and the result is cast to TextView. A
      // view at this id whose class is unrelated to TextView throws ClassCastException instead of
      // reaching the null check.
      TextView failedText = rootView.findViewById(R.id.failed_view);
      if (failedText == null) {
        break missingId;
      }

      id = R.id.tv_chu_cp;
      TextView chuCpText = rootView.findViewById(R.id.tv_chu_cp);
      if (chuCpText == null) {
        break missingId;
      }

      return new OnlineNoDateBinding((LinearLayout) rootView, failedText, chuCpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
