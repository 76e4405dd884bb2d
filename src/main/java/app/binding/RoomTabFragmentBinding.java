package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding class for view {@code fragment_room_tab} layout resource file. */
public final class RoomTabFragmentBinding implements ViewBinding {
  /**
   * bind() casts the root to FrameLayout; any other root type throws ClassCastException.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final ViewPager viewPager;

  private RoomTabFragmentBinding(
      @NonNull FrameLayout rootView,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Inflates a new instance of {@link RoomTabFragmentBinding} from a {@link
   * android.view.LayoutInflater}.
   *
   * @param inflater The mandatory layout inflater for inflating the view.
   */
  @NonNull
  public static RoomTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link RoomTabFragmentBinding} from a {@link
   * android.view.LayoutInflater} using the provided parent.
   *
   * @param inflater The mandatory layout inflater to inflate the view.
   * @param parent The optional parent of this view hierarchy.
   * @param attachToParent Whether the inflated view will be attached to the parent.
   */
  @NonNull
  public static RoomTabFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; attach is false here so the branch below adds the view
    // exactly once.
    View root = inflater.inflate(R.layout.fragment_room_tab, parent, false);
    // attachToParent true requires a non-null parent.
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
  public static RoomTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Both the TabLayout and the ViewPager are required; the first missing one breaks out and id
    // names it.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new RoomTabFragmentBinding((FrameLayout) rootView, tabLayout, viewPager);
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
