/*
 * Binds a layout rooted at a ConstraintLayout that holds a TabLayout and a ChildViewPager. The
 * inflate overloads inflate that layout and call bind. bind finds both views by id, tab bar first,
 * and returns a binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.main.view.ChildViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentGayFriendTabAnnouncementBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  /**
   * Differs from the alias below only in letter case; the id looked up for it is R.id.viewpager,
   * all lower case.
   */
  @androidx.annotation.NonNull
  public final ChildViewPager viewpager;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final ChildViewPager viewPager;

  /**
   * Only bind calls this, once both lookups have succeeded.
   */
  private FragmentGayFriendTabAnnouncementBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull TabLayout tabLayout, @androidx.annotation.NonNull ChildViewPager viewpager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
    this.viewPager = viewpager;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentGayFriendTabAnnouncementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentGayFriendTabAnnouncementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, if asked for, is the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gay_friend_tab_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws after any requested attach has already happened.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing tabLayout and viewpager. If both are absent,
   * only tabLayout is named, because it is checked first.
   */
  @androidx.annotation.NonNull
  public static FragmentGayFriendTabAnnouncementBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ChildViewPager viewpager = (ChildViewPager) rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast without a check, so any other root type throws ClassCastException.
      return new FragmentGayFriendTabAnnouncementBinding((ConstraintLayout) rootView, tabLayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
