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

import e.j0_2;
import e.k0_2;
import x2.c_2;

/**
 * Holds the 23 views of activity_my_package_new plus its RelativeLayout root; a binding exists
 * only when every one was found.
 */
public final class MyPackageBinding2 implements c_2 {
  @j0_2
  private final RelativeLayout rootView;

  @j0_2
  public final ConstraintLayout cl;

  @j0_2
  public final ConstraintLayout clContent;

  @j0_2
  public final ConstraintLayout clUserHeader;

  @j0_2
  public final TextView idHeadTvDressup;

  @j0_2
  public final TextView idHeadTvUninstall;

  @j0_2
  public final ImageView ivHeadIcon;

  @j0_2
  public final TextView ivHeadIconName;

  @j0_2
  public final AppAnimView ivNameGarnish;

  @j0_2
  public final UserPicView ivUserPic;

  @j0_2
  public final LinearLayout llBtContainerDressup;

  @j0_2
  public final LinearLayout llBtContainerUninstall;

  @j0_2
  public final LinearLayout llHeaderDescr;

  @j0_2
  public final LinearLayout llNum;

  @j0_2
  public final StarsLevelView slvHeadStars;

  @j0_2
  public final CustomTabLayout tabLayout;

  @j0_2
  public final BaseToolBar toolbar;

  @j0_2
  public final TextView tvHave;

  @j0_2
  public final TextView tvHeadIconDescribe;

  @j0_2
  public final TextView tvHeadIconNumber;

  @j0_2
  public final TextView tvItemDescription;

  @j0_2
  public final TextView tvTime;

  @j0_2
  public final TextView tvUserName;

  @j0_2
  public final ViewPager viewPager;

  private MyPackageBinding2(@j0_2 RelativeLayout rootView, @j0_2 ConstraintLayout cl,
      @j0_2 ConstraintLayout clContent, @j0_2 ConstraintLayout clUserHeader,
      @j0_2 TextView idHeadTvDressup, @j0_2 TextView idHeadTvUninstall,
      @j0_2 ImageView ivHeadIcon, @j0_2 TextView ivHeadIconName,
      @j0_2 AppAnimView ivNameGarnish, @j0_2 UserPicView ivUserPic,
      @j0_2 LinearLayout llBtContainerDressup, @j0_2 LinearLayout llBtContainerUninstall,
      @j0_2 LinearLayout llHeaderDescr, @j0_2 LinearLayout llNum,
      @j0_2 StarsLevelView slvHeadStars, @j0_2 CustomTabLayout tabLayout,
      @j0_2 BaseToolBar toolbar, @j0_2 TextView tvHave,
      @j0_2 TextView tvHeadIconDescribe, @j0_2 TextView tvHeadIconNumber,
      @j0_2 TextView tvItemDescription, @j0_2 TextView tvTime,
      @j0_2 TextView tvUserName, @j0_2 ViewPager viewPager) {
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
  }

  @Override
  @j0_2
  public RelativeLayout a() {
    return rootView;
  }

  @j0_2
  public static MyPackageBinding2 inflate(@j0_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @j0_2
  public static MyPackageBinding2 inflateAttach(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs; attaching to parent
    // is a separate step.
    View root = inflater.inflate(R.layout.activity_my_package_new, parent, false);
    if (attachToParent) {
      // With parent null and attachToParent true this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first missing one, so the error names only
   * that id even if several are absent.
   */
  @j0_2
  public static MyPackageBinding2 bind(@j0_2 View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.ViewIds.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.ViewIds.cl_user_header;
      ConstraintLayout clUserHeader = rootView.findViewById(id);
      if (clUserHeader == null) {
        break missingId;
      }

      id = R.ViewIds.id_head_tv_dressup;
      TextView idHeadTvDressup = rootView.findViewById(id);
      if (idHeadTvDressup == null) {
        break missingId;
      }

      id = R.ViewIds.id_head_tv_uninstall;
      TextView idHeadTvUninstall = rootView.findViewById(id);
      if (idHeadTvUninstall == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      // Named like an image but bound as a TextView; the field type must match the view class in
      // the layout or the assignment fails with ClassCastException.
      id = R.ViewIds.iv_head_icon_name;
      TextView ivHeadIconName = rootView.findViewById(id);
      if (ivHeadIconName == null) {
        break missingId;
      }

      id = R.ViewIds.iv_name_garnish;
      AppAnimView ivNameGarnish = rootView.findViewById(id);
      if (ivNameGarnish == null) {
        break missingId;
      }

      id = R.ViewIds.iv_user_pic;
      UserPicView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bt_container_dressup;
      LinearLayout llBtContainerDressup = rootView.findViewById(id);
      if (llBtContainerDressup == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bt_container_uninstall;
      LinearLayout llBtContainerUninstall = rootView.findViewById(id);
      if (llBtContainerUninstall == null) {
        break missingId;
      }

      // Ids mix styles (llHeaderDescr, tabLayout, tv_ItemDescription); each must match the layout
      // spelling exactly, case included.
      id = R.ViewIds.llHeaderDescr;
      LinearLayout llHeaderDescr = rootView.findViewById(id);
      if (llHeaderDescr == null) {
        break missingId;
      }

      id = R.ViewIds.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.ViewIds.slv_head_stars;
      StarsLevelView slvHeadStars = rootView.findViewById(id);
      if (slvHeadStars == null) {
        break missingId;
      }

      id = R.ViewIds.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_have;
      TextView tvHave = rootView.findViewById(id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.ViewIds.tv_head_icon_describe;
      TextView tvHeadIconDescribe = rootView.findViewById(id);
      if (tvHeadIconDescribe == null) {
        break missingId;
      }

      id = R.ViewIds.tv_head_icon_number;
      TextView tvHeadIconNumber = rootView.findViewById(id);
      if (tvHeadIconNumber == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ItemDescription;
      TextView tvItemDescription = rootView.findViewById(id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_Time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.ViewIds.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter order, since many share a type and a
      // swap would compile silently.
      return new MyPackageBinding2((RelativeLayout) rootView, cl, clContent, clUserHeader,
          idHeadTvDressup, idHeadTvUninstall, ivHeadIcon, ivHeadIconName, ivNameGarnish, ivUserPic,
          llBtContainerDressup, llBtContainerUninstall, llHeaderDescr, llNum, slvHeadStars,
          tabLayout, toolbar, tvHave, tvHeadIconDescribe, tvHeadIconNumber, tvItemDescription,
          tvTime, tvUserName, viewPager);
    }
    // Runs only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
