/*
 * Binds the dialog_lucydraw_list layout: a LinearLayout root holding a CustomTabLayout, a
 * ViewPager and several text and image views. inflate builds the tree, and bind looks up the eight
 * child views by id in declaration order. The first id that is not found aborts the binding with a
 * NullPointerException naming that id, so no partly filled instance is ever returned. The fields
 * are final and public, and callers reach the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;

public final class LucyDrawListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flTopTip;

  @NonNull
  public final NiceImageView stationMessage;

  @NonNull
  public final OvalImageView stationMessageOval;

  /**
   * Field names differ from their ids: this one is found under ll_dialog_bottem, while idWealth,
   * topName and stationMessage drop the tv_ and iv_ prefixes of their ids.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView idWealth;

  @NonNull
  public final TextView topName;

  @NonNull
  public final ViewPager viewPager;

  private LucyDrawListBinding(@NonNull LinearLayout rootView, @NonNull TextView flTopTip,
      @NonNull NiceImageView stationMessage, @NonNull OvalImageView stationMessageOval,
      @NonNull LinearLayout bottomLayout, @NonNull CustomTabLayout tabLayout,
      @NonNull TextView idWealth, @NonNull TextView topName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flTopTip = flTopTip;
    this.stationMessage = stationMessage;
    this.stationMessageOval = stationMessageOval;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
    this.idWealth = idWealth;
    this.topName = topName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LucyDrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LucyDrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root that bind
    // expects; with a non-null parent, the root's layout params still come from that parent.
    View root = inflater.inflate(R.layout.dialog_lucydraw_list, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LucyDrawListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Any null lookup breaks out with id still set to that lookup's id; for example, a missing
    // view_pager is reported only after the seven earlier views were found.
    missingId: {
      id = R.id.fl_top_tip;
      TextView flTopTip = rootView.findViewById(id);
      if (flTopTip == null) {
        break missingId;
      }

      id = R.id.iv_station_message;
      NiceImageView stationMessage = rootView.findViewById(id);
      if (stationMessage == null) {
        break missingId;
      }

      id = R.id.iv_station_message_oval;
      OvalImageView stationMessageOval = rootView.findViewById(id);
      if (stationMessageOval == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottem;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_id_wealth;
      TextView idWealth = rootView.findViewById(id);
      if (idWealth == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      TextView topName = rootView.findViewById(id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws a ClassCastException
      // from this cast.
      return new LucyDrawListBinding((LinearLayout) rootView, flTopTip, stationMessage,
          stationMessageOval, bottomLayout, tabLayout, idWealth, topName, viewPager);
    }
    // Resolves the id to its package:id/entry name; for example, a missing tabLayout gives Missing
    // required view with ID: <package>:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
