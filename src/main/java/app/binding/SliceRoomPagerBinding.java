/*
 * Binds the slice_room_pager layout, whose root is a NoScrollViewPager. Inflation goes through
 * bind, and the roomPager field refers to that same root, so there is no child lookup that could
 * fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NoScrollViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SliceRoomPagerBinding implements ViewBinding {
  @NonNull
  private final NoScrollViewPager rootView;

  @NonNull
  public final NoScrollViewPager roomPager;

  private SliceRoomPagerBinding(@NonNull NoScrollViewPager rootView,
      @NonNull NoScrollViewPager roomPager) {
    this.rootView = rootView;
    this.roomPager = roomPager;
  }

  @Override
  @NonNull
  public NoScrollViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no layout params from the XML root and nothing is
    // attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomPagerBinding bind(@NonNull View rootView) {
    // A null argument is checked explicitly, despite the annotation, so the failure names the
    // parameter instead of surfacing at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NoScrollViewPager roomPager = (NoScrollViewPager) rootView;

    return new SliceRoomPagerBinding((NoScrollViewPager) rootView, roomPager);
  }
}
