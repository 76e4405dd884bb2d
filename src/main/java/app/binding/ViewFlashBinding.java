/*
 * Gives typed access to the views of the activity_view_flash layout, whose root must be a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind, which
 * finds six child views by id in order and passes them with the root to the private constructor.
 * The first id that cannot be found ends bind with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.BigImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewFlashBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * clArtwork and clPrompt are ConstraintLayouts found inside the root; they are separate from the
   * root, which bind casts on its own.
   */
  @NonNull
  public final ConstraintLayout clArtwork;

  @NonNull
  public final ConstraintLayout clPrompt;

  @NonNull
  public final BigImageView ivOnePic;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTime;

  /**
   * The argument order must match the call at the end of bind: the first three parameters are all
   * ConstraintLayouts and the last two are TextViews, so a swap among them would still compile.
   */
  private ViewFlashBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clArtwork,
      @NonNull ConstraintLayout clPrompt, @NonNull BigImageView ivOnePic,
      @NonNull ImageView ivPrompt, @NonNull TextView tvPrompt, @NonNull TextView tvTime) {
    this.root = root;
    this.clArtwork = clArtwork;
    this.clPrompt = clPrompt;
    this.ivOnePic = ivOnePic;
    this.ivPrompt = ivPrompt;
    this.tvPrompt = tvPrompt;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_view_flash, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the failing lookup. For example, if clArtwork, clPrompt and iv_one_pic
    // are found but ivPrompt is not, id is R.id.ivPrompt at the break, and tvPrompt and tvTime are
    // never looked up.
    missingId: {
      id = R.id.clArtwork;
      ConstraintLayout clArtwork = rootView.findViewById(id);
      if (clArtwork == null) {
        break missingId;
      }

      id = R.id.clPrompt;
      ConstraintLayout clPrompt = rootView.findViewById(id);
      if (clPrompt == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      BigImageView ivOnePic = rootView.findViewById(id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.ivPrompt;
      ImageView ivPrompt = rootView.findViewById(id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ViewFlashBinding((ConstraintLayout) rootView, clArtwork, clPrompt, ivOnePic,
          ivPrompt, tvPrompt, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
