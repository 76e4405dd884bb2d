/*
 * Wraps the fragment_new_user_announcement layout, holding its ConstraintLayout root, a TabLayout
 * and a ChildViewPager. The inflate overloads create the tree and pass it to bind, which finds
 * both children in order and throws a NullPointerException naming the first one that is absent.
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

public final class NewUserAnnouncementBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ChildViewPager viewPager;

  private NewUserAnnouncementBinding(@NonNull ConstraintLayout rootView,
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
  public static NewUserAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params; the manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_user_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabLayout is looked up first, so if both views are missing the message names
      // R.id.tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The pager is found under R.id.viewpager, not R.id.view_pager as in the other pager
      // bindings, so the layout must use this exact ID.
      id = R.id.viewpager;
      ChildViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new NewUserAnnouncementBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
