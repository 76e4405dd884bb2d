/*
 * Binds a header with a sort-type label, a filter icon and an inner container, all under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds each of the three
 * children by id in order, and either returns a fully set binding or throws naming the first id
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemHomeFindHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sortType;

  @NonNull
  public final ImageView filter;

  /**
   * A LinearLayout child found under ll_container. It is distinct from rootView, which is the
   * outer LinearLayout passed to bind.
   */
  @NonNull
  public final LinearLayout container;

  private ItemHomeFindHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView sortType,
      @NonNull ImageView filter, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.sortType = sortType;
    this.filter = filter;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFindHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFindHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout params. The next step attaches, which fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_home_find_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFindHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of the checks sets which id is reported: when several views are missing, the first
    // in order, id_sort_type, is named.
    missingId: {
      id = R.id.id_sort_type;
      TextView sortType = rootView.findViewById(R.id.id_sort_type);
      if (sortType == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      // Assigning the generic result to ImageView casts it, so a view of another type under
      // iv_filter throws ClassCastException.
      ImageView filter = rootView.findViewById(R.id.iv_filter);
      if (filter == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = rootView.findViewById(R.id.ll_container);
      if (container == null) {
        break missingId;
      }

      return new ItemHomeFindHeaderBinding((LinearLayout) rootView, sortType, filter, container);
    }
    // Builds the message from the resource name of the id recorded when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
