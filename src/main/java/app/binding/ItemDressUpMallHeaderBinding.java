package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import x2.c_2;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import e.j0_2;
import e.k0_2;

/**
 * Holds the header views of the dress up mall list, rooted in a ConstraintLayout.
 */
public final class ItemDressUpMallHeaderBinding implements c_2 {
  @j0_2
  private final ConstraintLayout rootView;

  @j0_2
  public final ImageView imageIcon;

  @j0_2
  public final ImageView ivHeadgearIcon;

  @j0_2
  public final LinearLayout ll;

  @j0_2
  public final LinearLayout llFragment;

  @j0_2
  public final LinearLayout llTag;

  @j0_2
  public final LinearLayout llTagImage;

  @j0_2
  public final FontTextView tvFragmentNum;

  @j0_2
  public final TextView tvHeadgearName;

  @j0_2
  public final TextView tvOffShelfTime;

  @j0_2
  public final FontTextView tvTag;

  private ItemDressUpMallHeaderBinding(@j0_2 ConstraintLayout rootView,
      @j0_2 ImageView imageIcon, @j0_2 ImageView ivHeadgearIcon, @j0_2 LinearLayout ll,
      @j0_2 LinearLayout llFragment, @j0_2 LinearLayout llTag,
      @j0_2 LinearLayout llTagImage, @j0_2 FontTextView tvFragmentNum,
      @j0_2 TextView tvHeadgearName, @j0_2 TextView tvOffShelfTime,
      @j0_2 FontTextView tvTag) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.ivHeadgearIcon = ivHeadgearIcon;
    this.ll = ll;
    this.llFragment = llFragment;
    this.llTag = llTag;
    this.llTagImage = llTagImage;
    this.tvFragmentNum = tvFragmentNum;
    this.tvHeadgearName = tvHeadgearName;
    this.tvOffShelfTime = tvOffShelfTime;
    this.tvTag = tvTag;
  }

  @Override
  @j0_2
  public ConstraintLayout a() {
    return rootView;
  }

  @j0_2
  public static ItemDressUpMallHeaderBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static ItemDressUpMallHeaderBinding inflate(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding happens below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_dress_up_mall_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static ItemDressUpMallHeaderBinding bind(@j0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids mix snake case and camel case as they stand in the layout; each must match exactly, or
    // lookup returns null and bind throws naming that id.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = (ImageView) rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = (ImageView) rootView.findViewById(id);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout llFragment = (LinearLayout) rootView.findViewById(id);
      if (llFragment == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = (LinearLayout) rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.llTagImage;
      LinearLayout llTagImage = (LinearLayout) rootView.findViewById(id);
      if (llTagImage == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      FontTextView tvFragmentNum = (FontTextView) rootView.findViewById(id);
      if (tvFragmentNum == null) {
        break missingId;
      }

      id = R.id.tv_headgear_name;
      TextView tvHeadgearName = (TextView) rootView.findViewById(id);
      if (tvHeadgearName == null) {
        break missingId;
      }

      id = R.id.tvOffShelfTime;
      TextView tvOffShelfTime = (TextView) rootView.findViewById(id);
      if (tvOffShelfTime == null) {
        break missingId;
      }

      id = R.id.tvTag;
      FontTextView tvTag = (FontTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the header layout's root to be a ConstraintLayout.
      return new ItemDressUpMallHeaderBinding((ConstraintLayout) rootView, imageIcon,
          ivHeadgearIcon, ll, llFragment, llTag, llTagImage, tvFragmentNum, tvHeadgearName,
          tvOffShelfTime, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
