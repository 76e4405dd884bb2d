/*
 * Turns the activity_personality_characteristics layout into an object holding typed references to
 * its LinearLayout root, a RecyclerView, a CustomTabLayout, a BaseToolBar, a TextView and a
 * ViewPager. Either inflate overload leads into bind, or bind is called on an existing root. bind
 * looks up the five ids in a fixed order. It stops at the first one it cannot find and throws a
 * NullPointerException naming it. When all are present, the private constructor stores them
 * together with the root, and getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;

public final class PersonalityCharacteristicsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvNumble;

  @NonNull
  public final ViewPager viewPager;

  private PersonalityCharacteristicsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerview, @NonNull CustomTabLayout tabLayout,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvNumble, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.idRecyclerview = idRecyclerview;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvNumble = tvNumble;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalityCharacteristicsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalityCharacteristicsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params while still not attaching. The
    // explicit addView below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_personality_characteristics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalityCharacteristicsViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id always tracks the lookup in progress, so the exception after this block names the exact
    // view that was missing.
    missingId: {
      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = rootView.findViewById(id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The result is cast to the app's CustomTabLayout. A different tab view class under the
      // tabLayout id causes ClassCastException here, not the missing-id error.
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // tv_numble is the resource name exactly as spelled in the layout, and the lookup fails
      // unless the layout uses the same spelling.
      id = R.id.tv_numble;
      TextView tvNumble = rootView.findViewById(id);
      if (tvNumble == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This point is reached only with all five views found. The cast still requires the root to
      // be a LinearLayout.
      return new PersonalityCharacteristicsViewBinding((LinearLayout) rootView, idRecyclerview,
          tabLayout, toolbar, tvNumble, viewPager);
    }
    // The exception text carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
