/*
 * Binds the view_gift_biography layout, a RelativeLayout holding an animated text view, a state
 * icon and four text views, into one object with a typed field per child. Both inflate overloads
 * funnel into bind. bind looks up the six children in a fixed order and either returns a fully
 * populated instance or throws, so no field is left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.font.fade.FadeTextView;

public final class GiftBiographyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FadeTextView biographyAnimView;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final FontTextView biographyText;

  @NonNull
  public final TextView numDescText;

  @NonNull
  public final FontTextView lockTitleText;

  @NonNull
  public final FontTextView unlockTitleText;

  private GiftBiographyBinding(@NonNull RelativeLayout rootView,
      @NonNull FadeTextView biographyAnimView, @NonNull ImageView stateIcon,
      @NonNull FontTextView biographyText, @NonNull TextView numDescText,
      @NonNull FontTextView lockTitleText, @NonNull FontTextView unlockTitleText) {
    this.rootView = rootView;
    this.biographyAnimView = biographyAnimView;
    this.stateIcon = stateIcon;
    this.biographyText = biographyText;
    this.numDescText = numDescText;
    this.lockTitleText = lockTitleText;
    this.unlockTitleText = unlockTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true the root is added by hand,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.view_gift_biography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. The casts assume the layout declares the
   * matching view classes, so a child with the right id but another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static GiftBiographyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.anim_biography_view;
      FadeTextView biographyAnimView = (FadeTextView) rootView.findViewById(id);
      if (biographyAnimView == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView stateIcon = (ImageView) rootView.findViewById(id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.tv_biography_text;
      FontTextView biographyText = (FontTextView) rootView.findViewById(id);
      if (biographyText == null) {
        break missingId;
      }

      id = R.id.tv_num_desc;
      TextView numDescText = (TextView) rootView.findViewById(id);
      if (numDescText == null) {
        break missingId;
      }

      id = R.id.tv_title_lock;
      FontTextView lockTitleText = (FontTextView) rootView.findViewById(id);
      if (lockTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_unlock;
      FontTextView unlockTitleText = (FontTextView) rootView.findViewById(id);
      if (unlockTitleText == null) {
        break missingId;
      }

      // The root itself is cast, so bind only accepts a RelativeLayout root.
      return new GiftBiographyBinding((RelativeLayout) rootView, biographyAnimView, stateIcon,
          biographyText, numDescText, lockTitleText, unlockTitleText);
    }
    // Example: if the first three views are found but tv_num_desc is absent, id still holds
    // R.id.tv_num_desc when the block is left, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
