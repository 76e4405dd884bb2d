/*
 * Holds typed references to the views of the activity_my_package_new layout, whose root is a
 * RelativeLayout. These include a toolbar, a tab layout and a view pager, a user picture, name and
 * name garnish, head icon views with stars, a name, a number and a description, dressup and
 * uninstall rows, and time, have and item description texts. inflate forwards to inflateAttach,
 * which inflates the layout and passes the root to bind. bind resolves all twenty-three views by
 * id in a fixed order and throws for the first one missing. The constructor then copies sixteen of
 * them into second-name fields that point at the same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.common.views.StarsLevelView;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;
import com.brarito.guigui.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MyPackageBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clUserHeader;

  @NonNull
  public final TextView idHeadTvDressup;

  @NonNull
  public final TextView idHeadTvUninstall;

  @NonNull
  public final ImageView ivHeadIcon;

  /**
   * ivHeadIconName is a TextView despite its iv prefix, and its second name headIconName is typed
   * TextView to match.
   */
  @NonNull
  public final TextView ivHeadIconName;

  @NonNull
  public final AppAnimView ivNameGarnish;

  @NonNull
  public final UserPicView ivUserPic;

  @NonNull
  public final LinearLayout llBtContainerDressup;

  @NonNull
  public final LinearLayout llBtContainerUninstall;

  @NonNull
  public final LinearLayout llHeaderDescr;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final StarsLevelView slvHeadStars;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvHeadIconDescribe;

  @NonNull
  public final TextView tvHeadIconNumber;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager viewPager;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final LinearLayout dressupContainer;
  public final TextView dressupText;
  public final TextView haveText;
  public final ImageView headIcon;
  public final TextView headIconName;
  public final TextView headIconNumber;
  public final StarsLevelView headStars;
  public final LinearLayout headerDescr;
  public final TextView itemDescription;
  public final AppAnimView nameGarnish;
  public final ConstraintLayout rootLayout;
  public final TextView timeText;
  public final LinearLayout uninstallContainer;
  public final TextView uninstallText;
  public final TextView userName;
  public final UserPicView userPic;

  private MyPackageBinding2(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clUserHeader,
      @NonNull TextView idHeadTvDressup, @NonNull TextView idHeadTvUninstall,
      @NonNull ImageView ivHeadIcon, @NonNull TextView ivHeadIconName,
      @NonNull AppAnimView ivNameGarnish, @NonNull UserPicView ivUserPic,
      @NonNull LinearLayout llBtContainerDressup, @NonNull LinearLayout llBtContainerUninstall,
      @NonNull LinearLayout llHeaderDescr, @NonNull LinearLayout llNum,
      @NonNull StarsLevelView slvHeadStars, @NonNull CustomTabLayout tabLayout,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvHave,
      @NonNull TextView tvHeadIconDescribe, @NonNull TextView tvHeadIconNumber,
      @NonNull TextView tvItemDescription, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cl = cl;
    this.clContent = clContent;
    this.clUserHeader = clUserHeader;
    this.idHeadTvDressup = idHeadTvDressup;
    this.idHeadTvUninstall = idHeadTvUninstall;
    this.ivHeadIcon = ivHeadIcon;
    this.ivHeadIconName = ivHeadIconName;
    this.ivNameGarnish = ivNameGarnish;
    this.ivUserPic = ivUserPic;
    this.llBtContainerDressup = llBtContainerDressup;
    this.llBtContainerUninstall = llBtContainerUninstall;
    this.llHeaderDescr = llHeaderDescr;
    this.llNum = llNum;
    this.slvHeadStars = slvHeadStars;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvHave = tvHave;
    this.tvHeadIconDescribe = tvHeadIconDescribe;
    this.tvHeadIconNumber = tvHeadIconNumber;
    this.tvItemDescription = tvItemDescription;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
    this.dressupContainer = llBtContainerDressup;
    // dressupText and uninstallText take the id_head_tv views, while dressupContainer and
    // uninstallContainer take the ll_bt_container rows. Each row and its label are therefore
    // separate objects, each reachable by two names.
    this.dressupText = idHeadTvDressup;
    this.haveText = tvHave;
    this.headIcon = ivHeadIcon;
    this.headIconName = ivHeadIconName;
    this.headIconNumber = tvHeadIconNumber;
    this.headStars = slvHeadStars;
    this.headerDescr = llHeaderDescr;
    this.itemDescription = tvItemDescription;
    this.nameGarnish = ivNameGarnish;
    // rootLayout is clContent, the cl_content ConstraintLayout found inside the tree, not the
    // RelativeLayout returned by getRoot(). Code that uses rootLayout as the screen root gets this
    // inner layout.
    this.rootLayout = clContent;
    this.timeText = tvTime;
    this.uninstallContainer = llBtContainerUninstall;
    this.uninstallText = idHeadTvUninstall;
    this.userName = tvUserName;
    this.userPic = ivUserPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPackageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static MyPackageBinding2 inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. The view is added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_package_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPackageBinding2 bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so reordering them changes which id
      // is reported when several are absent. Each id may sit at any depth under the root.
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_user_header;
      ConstraintLayout clUserHeader = rootView.findViewById(id);
      if (clUserHeader == null) {
        break missingId;
      }

      id = R.id.id_head_tv_dressup;
      TextView idHeadTvDressup = rootView.findViewById(id);
      if (idHeadTvDressup == null) {
        break missingId;
      }

      id = R.id.id_head_tv_uninstall;
      TextView idHeadTvUninstall = rootView.findViewById(id);
      if (idHeadTvUninstall == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      // findViewById's result is cast on assignment, so if iv_head_icon_name names a view that is
      // not a TextView, this line throws ClassCastException instead of reaching the missing-id
      // error.
      id = R.id.iv_head_icon_name;
      TextView ivHeadIconName = rootView.findViewById(id);
      if (ivHeadIconName == null) {
        break missingId;
      }

      id = R.id.iv_name_garnish;
      AppAnimView ivNameGarnish = rootView.findViewById(id);
      if (ivNameGarnish == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      UserPicView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.ll_bt_container_dressup;
      LinearLayout llBtContainerDressup = rootView.findViewById(id);
      if (llBtContainerDressup == null) {
        break missingId;
      }

      id = R.id.ll_bt_container_uninstall;
      LinearLayout llBtContainerUninstall = rootView.findViewById(id);
      if (llBtContainerUninstall == null) {
        break missingId;
      }

      id = R.id.llHeaderDescr;
      LinearLayout llHeaderDescr = rootView.findViewById(id);
      if (llHeaderDescr == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.slv_head_stars;
      StarsLevelView slvHeadStars = rootView.findViewById(id);
      if (slvHeadStars == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_have;
      TextView tvHave = rootView.findViewById(id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_head_icon_describe;
      TextView tvHeadIconDescribe = rootView.findViewById(id);
      if (tvHeadIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_head_icon_number;
      TextView tvHeadIconNumber = rootView.findViewById(id);
      if (tvHeadIconNumber == null) {
        break missingId;
      }

      // The ids here mix naming styles (llHeaderDescr, tv_ItemDescription, tv_Time), and resource
      // names are case-sensitive, so each must match the layout's spelling exactly.
      id = R.id.tv_ItemDescription;
      TextView tvItemDescription = rootView.findViewById(id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_Time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast, and only after all
      // twenty-three lookups have succeeded.
      return new MyPackageBinding2((RelativeLayout) rootView, cl, clContent, clUserHeader,
          idHeadTvDressup, idHeadTvUninstall, ivHeadIcon, ivHeadIconName, ivNameGarnish, ivUserPic,
          llBtContainerDressup, llBtContainerUninstall, llHeaderDescr, llNum, slvHeadStars,
          tabLayout, toolbar, tvHave, tvHeadIconDescribe, tvHeadIconNumber, tvItemDescription,
          tvTime, tvUserName, viewPager);
    }
    // If tabLayout were absent while every earlier view was present, id would be R.id.tabLayout
    // and the message would end with its full resource name. toolbar and the ids after it would
    // never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
