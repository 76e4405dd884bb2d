/*
 * Binds the dialog_system_mail layout: a FrameLayout root with an ImageView and three TextViews.
 * inflate produces the root, and bind resolves the four children by id in a fixed order. It either
 * returns a fully populated instance or throws a NullPointerException naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class SystemMailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is looked up under iv_bg; the other three fields follow their tv_ ids without the
   * prefix.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView nobleDesc;

  @NonNull
  public final TextView title;

  private SystemMailBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull TextView link, @NonNull TextView nobleDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.link = link;
    this.nobleDesc = nobleDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the call returns the layout root rather than the
    // parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_system_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // A break skips the remaining lookups and leaves id on the failed one; for example, a missing
    // tv_noble_desc stops the method before tv_title is searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.tv_noble_desc;
      TextView nobleDesc = rootView.findViewById(id);
      if (nobleDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of another type throws a ClassCastException.
      return new SystemMailBinding((FrameLayout) rootView, background, link, nobleDesc, title);
    }
    // getResourceName renders the failed id as a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
