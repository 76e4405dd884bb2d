/*
 * Binds a layout with a LinearLayout root to four required views: a FailedView, a RecyclerView, a
 * BaseToolBar and a TextView. The inflate methods build the layout from its resource and hand the
 * root to bind, which finds each view by id in that order, throws on the first missing one, and
 * otherwise wraps them in a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.FailedView;

public final class LocalSongListBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, which therefore must be a LinearLayout or bind throws
   * ClassCastException after the lookups.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvAddAll;

  private LocalSongListBinding(@NonNull LinearLayout root, @NonNull FailedView failedView,
      @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvAddAll) {
    this.root = root;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddAll = tvAddAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocalSongListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The order of lookups decides which view the exception names when several are absent: with
    // both toolbar and tv_add_all missing, only toolbar is reported.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(R.id.failed_view);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_all;
      TextView tvAddAll = rootView.findViewById(R.id.tv_add_all);
      if (tvAddAll == null) {
        break missingId;
      }

      return new LocalSongListBinding((LinearLayout) rootView, failedView, recyclerView, toolbar,
          tvAddAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocalSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflate returns the new root rather than the parent; a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_local_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
