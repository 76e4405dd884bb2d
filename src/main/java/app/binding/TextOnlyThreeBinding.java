/*
 * Binds a layout whose root is a LinearLayout holding one text view, tv_text. The inflate
 * overloads create the tree and pass it to bind. bind returns a new instance when that view is
 * found and otherwise throws with its resource name, so every returned instance has a non-null
 * tvText.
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

public final class TextOnlyThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private TextOnlyThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextOnlyThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only contributes layout parameters; the view is
    // attached below on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_tsphoh7_activity_qofwxc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOnlyThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is recorded before searching so the code after the labeled block can name the
      // missing view.
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new TextOnlyThreeBinding((LinearLayout) rootView, tvText);
    }
    // Reached only through the break, with id equal to tv_text, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
