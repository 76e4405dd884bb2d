package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding class for view {@code fragment_child_announment_two} layout resource file. */
public final class ChildAnnouncementFragmentBinding implements ViewBinding {
  /**
   * bind() casts the root to ConstraintLayout; another root type throws ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Wraps an included layout; it is a nested binding rather than a bare view, so its own required
   * views are checked when it is built.
   */
  @NonNull public final AnnouncementSelfPicTwoBinding announcementSelf;

  @NonNull public final RecyclerView recycleView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final TextView tvSelectMonth;

  @NonNull public final TextView tvSelectWeek;

  private ChildAnnouncementFragmentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AnnouncementSelfPicTwoBinding announcementSelf,
      @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvSelectMonth,
      @NonNull TextView tvSelectWeek) {
    this.rootView = rootView;
    this.announcementSelf = announcementSelf;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.tvSelectMonth = tvSelectMonth;
    this.tvSelectWeek = tvSelectWeek;
  }

  /**
   * Inflates a new instance of {@link ChildAnnouncementFragmentBinding} from a {@link
   * android.view.LayoutInflater}.
   *
   * @param inflater The mandatory layout inflater for inflating the view.
   */
  @NonNull
  public static ChildAnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ChildAnnouncementFragmentBinding} from a {@link
   * android.view.LayoutInflater} using the provided parent.
   *
   * @param inflater The mandatory layout inflater to inflate the view.
   * @param parent The optional parent of this view hierarchy.
   * @param attachToParent Whether the inflated view will be attached to the parent.
   */
  @NonNull
  public static ChildAnnouncementFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    // Parent used for layout params only; attaching happens below so it occurs once.
    View root = inflater.inflate(R.layout.fragment_child_announment_two, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified {@code root} view and returns the
   * corresponding binding class instance if successful.
   *
   * @param rootView The custom-layouts root view instance to bind.
   */
  @NonNull
  public static ChildAnnouncementFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the first null breaks out with id naming that view.
    missingId: {
      id = R.id.ilYourSelf;
      View announcementSelf = rootView.findViewById(id);
      if (announcementSelf == null) {
        break missingId;
      }
      // AnnouncementSelfPicTwoBinding.bind runs before the remaining lookups, so a fault inside
      // the included layout surfaces from that call rather than from the message below.
      AnnouncementSelfPicTwoBinding binding_announcementSelf = AnnouncementSelfPicTwoBinding.bind(announcementSelf);

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The resource ID is tvSelectMouth while the field is tvSelectMonth; renaming either side
      // means changing this lookup too.
      id = R.id.tvSelectMouth;
      TextView tvSelectMonth = rootView.findViewById(id);
      if (tvSelectMonth == null) {
        break missingId;
      }

      id = R.id.tvSelectWeek;
      TextView tvSelectWeek = rootView.findViewById(id);
      if (tvSelectWeek == null) {
        break missingId;
      }

      return new ChildAnnouncementFragmentBinding((ConstraintLayout) rootView,
          binding_announcementSelf, recycleView, refreshLayout, tvSelectMonth, tvSelectWeek);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
