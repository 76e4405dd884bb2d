/*
 * Binds a header row made of a sort icon and a sort-type label inside a FrameLayout. inflate
 * creates the row and passes it to bind. bind resolves both children by id and returns a binding
 * only when both exist; otherwise it throws with the missing id's name. getRoot returns the frame
 * to add to a list or container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemBillDealingsHeaderBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout once both lookups pass, so another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView sortType;

  private ItemBillDealingsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView sortIcon, @NonNull TextView sortType) {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.sortType = sortType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillDealingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillDealingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches. The next step attaches,
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bill_dealings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillDealingsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id holds the last id looked up. If the icon is present but the label is not, the break
    // leaves id at tv_sort_type.
    missingId: {
      id = R.id.iv_sort_icon;
      ImageView sortIcon = rootView.findViewById(R.id.iv_sort_icon);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView sortType = rootView.findViewById(R.id.tv_sort_type);
      if (sortType == null) {
        break missingId;
      }

      return new ItemBillDealingsHeaderBinding((FrameLayout) rootView, sortIcon, sortType);
    }
    // Names the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
