/*
 * Binds the item_play row, a RelativeLayout holding a check ImageView and a content TextView, into
 * a ViewBinding. inflate builds the row and passes it to bind, which looks up both children and
 * throws if either one is missing.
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

public final class PlayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemChecked;

  @NonNull
  public final TextView itemContentTv;

  private PlayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemChecked,
      @NonNull TextView itemContentTv) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.itemContentTv = itemContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached; the attachToParent branch adds it afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // If item_checked is missing, id stays R.id.item_checked and the scan stops before
    // item_content_tv is looked up.
    missingId: {
      id = R.id.item_checked;
      ImageView itemChecked = rootView.findViewById(R.id.item_checked);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.item_content_tv;
      TextView itemContentTv = rootView.findViewById(R.id.item_content_tv);
      if (itemContentTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match the return type of getRoot.
      return new PlayItemBinding((RelativeLayout) rootView, itemChecked, itemContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
