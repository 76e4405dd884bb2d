/*
 * Binds the chat face panel: a LinearLayout root holding a face ViewPager and a tab strip. bind
 * looks up the two children by id and stops at the first missing one, naming its resource. The
 * root itself is cast and exposed under three fields, rootView, container and llFaceRoot, which
 * all refer to the same object. Both inflate overloads feed bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;

public final class IncludeChatFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomTabLayout tabLayout;

  /** The name the chat screen uses for the root panel; the same view as container. */
  @NonNull
  public final LinearLayout llFaceRoot;

  private IncludeChatFaceBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
      @NonNull LinearLayout container, @NonNull CustomTabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.container = container;
    this.tabLayout = tabLayout;
    // Copied from container rather than passed in, so it can never differ from container or the
    // root.
    this.llFaceRoot = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; adding is done by hand below.
    View root = inflater.inflate(R.layout.include_chat_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.face_view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.face_view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Cast before the tab lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when tabLayout_face would be missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tabLayout_face;
      CustomTabLayout tabLayout = rootView.findViewById(R.id.tabLayout_face);
      if (tabLayout == null) {
        break missingId;
      }

      return new IncludeChatFaceBinding((LinearLayout) rootView, viewPager, container, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
