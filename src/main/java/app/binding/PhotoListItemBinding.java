/*
 * Wraps the photo list item, a FrameLayout holding an error container, the picture, a
 * picture-checking view and a progress text. Both inflate overloads end in bind, which finds each
 * child once in a fixed order and stops at the first missing one with an exception naming it. The
 * root must be a FrameLayout because bind casts it.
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
import com.brarito.guigui.userCenter.view.PicCheckingView;

public final class PhotoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flError;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final PicCheckingView ivPicChecking;

  @NonNull
  public final TextView tvProgress;

  private PhotoListItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout flError,
      @NonNull ImageView ivPic, @NonNull PicCheckingView ivPicChecking,
      @NonNull TextView tvProgress) {
    this.root = root;
    this.flError = flError;
    this.ivPic = ivPic;
    this.ivPicChecking = ivPicChecking;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is done afterwards by addView so
    // that bind gets the item itself. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // If fl_error exists but iv_pic and tv_progress do not, the message names iv_pic, the second
    // lookup.
    missingId: {
      id = R.id.fl_error;
      FrameLayout flError = rootView.findViewById(R.id.fl_error);
      if (flError == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_checking;
      // A view with id iv_pic_checking that is not a PicCheckingView fails with
      // ClassCastException, not with the missing-view message.
      PicCheckingView ivPicChecking = rootView.findViewById(R.id.iv_pic_checking);
      if (ivPicChecking == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      return new PhotoListItemBinding((FrameLayout) rootView, flError, ivPic, ivPicChecking,
          tvProgress);
    }
    // Only reachable by a break, so id is the failed lookup; getResourceName yields its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
