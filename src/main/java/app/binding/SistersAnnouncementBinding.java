/*
 * Binds the fragment_sisters_tab_announcement layout, a ConstraintLayout root containing a
 * TabLayout and a ChildViewPager. Both come from findViewById in bind, which is reached through
 * either inflate overload or called directly on a root inflated elsewhere, and which throws naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.main.view.ChildViewPager;
import com.google.android.material.tabs.TabLayout;

public final class SistersAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as ChildViewPager, so the view under id viewpager must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChildViewPager viewPager;

  private SistersAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ChildViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SistersAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SistersAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the inflater's return value as the root itself
    // while still giving it layout params from the parent.
    View root = inflater.inflate(R.layout.fragment_sisters_tab_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SistersAnnouncementBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // tabLayout is checked before viewpager, so a layout lacking both reports tabLayout in the
    // exception.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ChildViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new SistersAnnouncementBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
