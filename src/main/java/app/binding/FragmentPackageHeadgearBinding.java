/*
 * Binds a list screen that has an empty-state image, a RecyclerView, a failure container and a
 * text action. inflate creates the tree and passes it to bind. bind looks up the four children by
 * id in order and throws NullPointerException naming the first one missing. A binding is returned
 * only when every field is set. getRoot gives the FrameLayout root that holds them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentPackageHeadgearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under the id tv_failedView but typed as LinearLayout. The layout must declare that id on
   * a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout failedContainer;

  @NonNull
  public final TextView giveDress;

  private FragmentPackageHeadgearBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emptyImage, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout failedContainer, @NonNull TextView giveDress) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.recyclerView = recyclerView;
    this.failedContainer = failedContainer;
    this.giveDress = giveDress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageHeadgearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageHeadgearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the next step adds it to parent. With attachToParent
    // true and a null parent, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_package_headgear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageHeadgearBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id set to the view just sought. Falling through to the
    // return means all four were found.
    missingId: {
      id = R.id.iv_empty;
      ImageView emptyImage = rootView.findViewById(R.id.iv_empty);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_failedView;
      // findViewById returns a generic type, so the assignment casts. A view of another type under
      // this id throws ClassCastException rather than taking the null path.
      LinearLayout failedContainer = rootView.findViewById(R.id.tv_failedView);
      if (failedContainer == null) {
        break missingId;
      }

      id = R.id.tv_give_dress;
      TextView giveDress = rootView.findViewById(R.id.tv_give_dress);
      if (giveDress == null) {
        break missingId;
      }

      return new FragmentPackageHeadgearBinding((FrameLayout) rootView, emptyImage, recyclerView,
          failedContainer, giveDress);
    }
    // Reports the full resource name, such as package:id/tv_give_dress, so the missing view can be
    // traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
