/*
 * Binds the fragment_home_find_guigui layout, a RelativeLayout root with six required children: a
 * FailedView, a FontTextView, an ImageView, a RelativeLayout, a SwipeRecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind, which looks up the children in that
 * order and builds the binding only when none is missing. Otherwise it throws an exception that
 * carries the resource name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentHomeFindGuiguiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeFindGuiguiBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FailedView failedView, @NonNull FontTextView titleText,
      @NonNull ImageView filterIcon, @NonNull RelativeLayout titleLayout,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.failedView = failedView;
    this.titleText = titleText;
    this.filterIcon = filterIcon;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeFindGuiguiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which gives a root with no layout params
    // based on a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFindGuiguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_find_guigui, parent, false);
    // With attachToParent true and a null parent, this addView call fails, so a parent must be
    // passed whenever the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFindGuiguiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // For example, if id_iv_filter is absent, the first two lookups succeed, the third breaks out
    // and the message names id_iv_filter; the later IDs are never checked.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.ftv_title;
      FontTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id_iv_filter;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.id_rl_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under recycler_view must be a SwipeRecyclerView or a subclass of it; a plain
      // RecyclerView there makes the assignment fail with ClassCastException.
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById searches the whole tree under rootView, so refreshLayout is found at any
      // depth, including inside another bound view.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting rootView requires a RelativeLayout root; a root of any other type throws
      // ClassCastException here.
      return new FragmentHomeFindGuiguiBinding((RelativeLayout) rootView, failedView, titleText,
          filterIcon, titleLayout, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
