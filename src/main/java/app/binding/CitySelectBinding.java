/*
 * Binds a screen layout rooted in a LinearLayout that holds a toolbar, a city list view, a
 * RecyclerView and a WaveSideBar. bind resolves the four children in a fixed order, failing with
 * the first missing id, and the private constructor stores them along with one alias field. The
 * side bar and recycler are held as separate references; how they are tied together is up to the
 * caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.gjiazhe.wavesidebar.WaveSideBar;

public final class CitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.ech_hot_city; the same object is also exposed as hotCityView.
   */
  @NonNull
  public final EasyRecyclerAndHolderView cityList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final BaseToolBar toolBar;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final EasyRecyclerAndHolderView hotCityView;

  /**
   * Only bind calls this, after checking each view, so every field set here, the alias included,
   * is non-null.
   */
  private CitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView cityList, @NonNull RecyclerView recyclerView,
      @NonNull WaveSideBar sideBar, @NonNull BaseToolBar toolBar) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.toolBar = toolBar;
    // Both names point at one view, so a change made through either is seen through the other.
    this.hotCityView = cityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path; the parent only supplies layout params here, and addView
    // attaches only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_select_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The ids are tried in the order the fields are declared; if both the recycler and side bar
    // were missing, the message would name only R.id.recycler_view.
    missingId: {
      id = R.id.ech_hot_city;
      EasyRecyclerAndHolderView cityList = rootView.findViewById(id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      WaveSideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new CitySelectBinding((LinearLayout) rootView, cityList, recyclerView, sideBar,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
