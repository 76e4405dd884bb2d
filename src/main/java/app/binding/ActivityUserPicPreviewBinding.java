/*
 * Holds typed references to the four children of the activity_user_pic_preview layout, which has a
 * RelativeLayout root: a background image, a container, a position label and a ViewPager.
 * Inflating passes the new tree to bind, which looks up each child by ID in a fixed order and
 * fails on the first one that is absent, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;

public final class ActivityUserPicPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout viewPagerContainer;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ViewPager viewPager;

  private ActivityUserPicPreviewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView background, @NonNull FrameLayout viewPagerContainer,
      @NonNull TextView positionText, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.viewPagerContainer = viewPagerContainer;
    this.positionText = positionText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_pic_preview, parent, false);
    // The attachment is done here by hand instead of by the inflater, and with attachToParent
    // true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPicPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in field order. If, for example, both tv_position and view_pager are absent, the
    // exception names tv_position, because the break happens there first.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fl_view_pager;
      FrameLayout viewPagerContainer = rootView.findViewById(id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, the same type that getRoot returns.
      return new ActivityUserPicPreviewBinding((RelativeLayout) rootView, background,
          viewPagerContainer, positionText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
