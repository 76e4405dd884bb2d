package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding class for view {@code dialog_ban_notify} layout resource file. */
public final class BanNotifyDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the inflated root to RelativeLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView tvOk;

  @NonNull public final TextView tvTitleId;

  @NonNull public final TextView tvTitleNotify;

  @NonNull public final TextView tvTitleTime;

  private BanNotifyDialogBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView tvOk,
      @NonNull TextView tvTitleId,
      @NonNull TextView tvTitleNotify,
      @NonNull TextView tvTitleTime) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTitleId = tvTitleId;
    this.tvTitleNotify = tvTitleNotify;
    this.tvTitleTime = tvTitleTime;
  }

  /**
   * Inflates a new instance of {@link BanNotifyDialogBinding} from a {@link
   * android.view.LayoutInflater}.
   *
   * @param inflater The mandatory layout inflater for inflating the view.
   */
  @NonNull
  public static BanNotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link BanNotifyDialogBinding} from a {@link
   * android.view.LayoutInflater} using the provided parent.
   *
   * @param inflater The mandatory layout inflater to inflate the view.
   * @param parent The optional parent of this view hierarchy.
   * @param attachToParent Whether the inflated view will be attached to the parent.
   */
  @NonNull
  public static BanNotifyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the view is not added twice; the parent is still
    // passed so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.dialog_ban_notify, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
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
  public static BanNotifyDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup tried, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this block on the first null; only when all four views are found
    // does the method return.
    missingId: {
      id = R.id.id_tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = rootView.findViewById(id);
      if (tvTitleId == null) {
        break missingId;
      }

      id = R.id.tv_title_notify;
      TextView tvTitleNotify = rootView.findViewById(id);
      if (tvTitleNotify == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = rootView.findViewById(id);
      if (tvTitleTime == null) {
        break missingId;
      }

      return new BanNotifyDialogBinding((RelativeLayout) rootView, tvOk, tvTitleId, tvTitleNotify,
          tvTitleTime);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
