/*
 * Gives typed access to ten views of a list header layout whose root is a ConstraintLayout.
 * inflate builds the tree and passes it to bind, or callers pass an existing tree to bind
 * directly. bind looks the views up by id in a fixed order, throws with the resource name of the
 * first one absent, and otherwise hands all ten to the private constructor. Nine of them are
 * stored a second time under another name, with each pair sharing one object; ll has no alias.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemDressUpMallHeaderBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout for this field, so a root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView ivHeadgearIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTagImage;

  /**
   * Both FontTextView fields rely on bind's casts, which throw ClassCastException if the view with
   * that id has another type.
   */
  @NonNull
  public final FontTextView tvFragmentNum;

  @NonNull
  public final TextView tvHeadgearName;

  @NonNull
  public final TextView tvOffShelfTime;

  @NonNull
  public final FontTextView tvTag;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final LinearLayout fragmentLayout;
  public final FontTextView fragmentNum;
  public final ImageView headgearIcon;
  public final TextView headgearName;
  public final ImageView icon;
  public final TextView offShelfTime;
  public final FontTextView tag;
  public final LinearLayout tagImageLayout;
  public final LinearLayout tagLayout;

  private ItemDressUpMallHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull ImageView ivHeadgearIcon, @NonNull LinearLayout ll,
      @NonNull LinearLayout llFragment, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llTagImage, @NonNull FontTextView tvFragmentNum,
      @NonNull TextView tvHeadgearName, @NonNull TextView tvOffShelfTime,
      @NonNull FontTextView tvTag) {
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
    // Each alias is assigned from the same argument as its field, so for example fragmentLayout
    // and llFragment are a single view.
    this.fragmentLayout = llFragment;
    this.fragmentNum = tvFragmentNum;
    this.headgearIcon = ivHeadgearIcon;
    this.headgearName = tvHeadgearName;
    this.icon = imageIcon;
    this.offShelfTime = tvOffShelfTime;
    this.tag = tvTag;
    this.tagImageLayout = llTagImage;
    this.tagLayout = llTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDressUpMallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDressUpMallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the header's own root; the parent only supplies
    // layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.item_dress_up_mall_header, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDressUpMallHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource ids here mix camelCase and snake_case names, and each lookup must use the
      // exact id from the layout. id is set before each lookup, so if imageIcon is found but
      // iv_headgear_icon is not, the break leaves id at R.id.iv_headgear_icon.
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

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemDressUpMallHeaderBinding((ConstraintLayout) rootView, imageIcon,
          ivHeadgearIcon, ll, llFragment, llTag, llTagImage, tvFragmentNum, tvHeadgearName,
          tvOffShelfTime, tvTag);
    }
    // Builds the message from the full resource name of the first missing id and throws, so no
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
