/*
 * Binds the title item, a LinearLayout holding a PAG animation view and a title text. bind finds
 * both children, the animation view first, and throws a NullPointerException naming the first
 * missing ID. inflate creates the item from its layout and passes the root to bind.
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

import org.libpag.PAGView;

public final class TitleTextHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView title;

  private TitleTextHolderBinding(@NonNull LinearLayout rootView, @NonNull PAGView pagView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.pagView = pagView;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTextHolderBinding bind(@NonNull View view) {
    // id keeps the last ID tried, which is the one reported when a lookup breaks out of the block.
    int id;
    missingId: {
      id = R.id.pag;
      PAGView pagView = view.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TitleTextHolderBinding((LinearLayout) view, pagView, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTextHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the attachToParent check below adds it to parent.
    View root = inflater.inflate(R.layout.item_title_text_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
