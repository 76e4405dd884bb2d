package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding class for view {@code include_ban_view} layout resource file. */
public final class BanViewBinding implements ViewBinding {
  /**
   * The same object as container; bind() passes the root for both.
   */
  @NonNull private final FrameLayout rootView;

  /** View root */
  @NonNull public final FrameLayout container;

  @NonNull public final ImageView ivBanBack;

  @NonNull public final ImageView ivBanRight;

  /** The names the screens use for the container; each is the same view as container. */
  public final FrameLayout flBanContainer;
  public final FrameLayout llBanRoot;

  private BanViewBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout container,
      @NonNull ImageView ivBanBack,
      @NonNull ImageView ivBanRight) {
    // rootView and container always refer to the same FrameLayout.
    this.rootView = rootView;
    this.container = container;
    this.ivBanBack = ivBanBack;
    this.ivBanRight = ivBanRight;
    this.flBanContainer = container;
    this.llBanRoot = container;
  }

  /**
   * Inflates a new instance of {@link BanViewBinding} from a {@link android.view.LayoutInflater}.
   *
   * @param inflater The mandatory layout inflater for inflating the view.
   */
  @NonNull
  public static BanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link BanViewBinding} from a {@link android.view.LayoutInflater}
   * using the provided parent.
   *
   * @param inflater The mandatory layout inflater to inflate the view.
   * @param parent The optional parent of this view hierarchy.
   * @param attachToParent Whether the inflated view will be attached to the parent.
   */
  @NonNull
  public static BanViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added once, below.
    View root = inflater.inflate(R.layout.include_ban_view, parent, false);
    // Requires a non-null parent when attaching.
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
  public static BanViewBinding bind(@NonNull View rootView) {
    // The root itself is the container, so this cast fails with ClassCastException before any
    // lookup when the root is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // Both image views are required; the first missing one breaks out and id names it.
    missingId: {
      id = R.id.iv_ban_back;
      ImageView ivBanBack = rootView.findViewById(id);
      if (ivBanBack == null) {
        break missingId;
      }

      id = R.id.iv_ban_right;
      ImageView ivBanRight = rootView.findViewById(id);
      if (ivBanRight == null) {
        break missingId;
      }

      return new BanViewBinding(container, container, ivBanBack, ivBanRight);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
