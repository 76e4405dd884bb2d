/*
 * Turns fragment_dress_up_mall into an object holding typed references to its FrameLayout root,
 * two FailedView instances, a LinearLayout and two RecyclerViews. Both inflate overloads end in
 * bind, and bind can also be called on a root inflated elsewhere. bind checks the five ids one
 * after another. The first null result jumps to a throw that names that id, and only a root
 * containing all five produces a binding. The instance keeps the references it found as final
 * fields and does nothing more.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;

/**
 * Instances come only from bind through the private constructor, so all five public fields are
 * always non-null.
 */
public final class DressUpMallViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final FailedView failedView1;

  @NonNull
  public final LinearLayout llContents;

  @NonNull
  public final RecyclerView rlGoods;

  @NonNull
  public final RecyclerView rlSort;

  private DressUpMallViewBinding(@NonNull FrameLayout rootView,
      @NonNull FailedView failedView, @NonNull FailedView failedView1,
      @NonNull LinearLayout llContents, @NonNull RecyclerView rlGoods,
      @NonNull RecyclerView rlSort) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.failedView1 = failedView1;
    this.llContents = llContents;
    this.rlGoods = rlGoods;
    this.rlSort = rlSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DressUpMallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DressUpMallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching is handled by hand below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dress_up_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DressUpMallViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that failed.
    // For example, if failedView, failedView1 and llContents are found but rlGoods is not, the
    // message names rlGoods and rlSort is never checked.
    missingId: {
      id = R.id.failedView;
      // findViewById's result is cast to the declared type. A view of another class under this id
      // throws ClassCastException instead of producing the missing-id message.
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.failedView1;
      FailedView failedView1 = rootView.findViewById(id);
      if (failedView1 == null) {
        break missingId;
      }

      id = R.id.llContents;
      LinearLayout llContents = rootView.findViewById(id);
      if (llContents == null) {
        break missingId;
      }

      id = R.id.rlGoods;
      RecyclerView rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.rlSort;
      RecyclerView rlSort = rootView.findViewById(id);
      if (rlSort == null) {
        break missingId;
      }

      // This point is reached only after all five lookups succeed. The root must still be a
      // FrameLayout, or the cast throws.
      return new DressUpMallViewBinding((FrameLayout) rootView, failedView, failedView1, llContents,
          rlGoods, rlSort);
    }
    // The resource name, not the raw integer id, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
