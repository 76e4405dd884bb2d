/*
 * Wraps a LinearLayout root and its one TextView, found by id tv_text and exposed as text, in a
 * ViewBinding. The inflate overloads inflate the layout without attaching, attach it by hand on
 * request and then call bind, which throws a NullPointerException naming tv_text when that view
 * cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class TextLinearOtherBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private TextLinearOtherBinding2(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLinearOtherBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLinearOtherBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the parent gives only layout params; the branch
    // below attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_qfimdcb28_activity_xfizya0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLinearOtherBinding2 bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // With a single lookup, id can only ever name tv_text when the exception is thrown.
    missingId: {
      id = R.id.tv_text;
      TextView text = rootView.findViewById(R.id.tv_text);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot, so any other root type throws
      // ClassCastException.
      return new TextLinearOtherBinding2((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
