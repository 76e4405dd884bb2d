/*
 * Gives typed access to the eight child views of the item_friend_apply_content row layout. inflate
 * builds the view tree, optionally attaches it to a parent, and hands it to bind. bind looks up
 * each view by id in a fixed order and throws an exception naming the first id that is absent;
 * otherwise it builds the binding through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, so every field holds a found view.
 */
public final class FriendApplyContentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final UserPicView ivPic;

  @androidx.annotation.NonNull
  public final SexImageView ivSex;

  @androidx.annotation.NonNull
  public final LinearLayout llCity;

  @androidx.annotation.NonNull
  public final LinearLayout llTopHeader;

  @androidx.annotation.NonNull
  public final TextView tvCity;

  @androidx.annotation.NonNull
  public final TextView tvComplexContent;

  @androidx.annotation.NonNull
  public final FontTextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvState;

  /**
   * Private; the argument order in bind must match this list.
   */
  private FriendApplyContentBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull UserPicView ivPic, @androidx.annotation.NonNull SexImageView ivSex, @androidx.annotation.NonNull LinearLayout llCity,
      @androidx.annotation.NonNull LinearLayout llTopHeader, @androidx.annotation.NonNull TextView tvCity,
      @androidx.annotation.NonNull TextView tvComplexContent, @androidx.annotation.NonNull FontTextView tvName,
      @androidx.annotation.NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSex = ivSex;
    this.llCity = llCity;
    this.llTopHeader = llTopHeader;
    this.tvCity = tvCity;
    this.tvComplexContent = tvComplexContent;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FriendApplyContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Null parent with no attaching; the root gets layout params only when a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FriendApplyContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without adding
    // it; adding happens below when asked.
    View root = inflater.inflate(R.layout.item_friend_apply_content, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all eight ids.
   */
  @androidx.annotation.NonNull
  public static FriendApplyContentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id set to the first missing view, e.g.
    // iv_pic if it and tv_state were both absent.
    missingId: {
      id = R.id.iv_pic;
      UserPicView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(R.id.ll_city);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_top_header;
      LinearLayout llTopHeader = rootView.findViewById(R.id.ll_top_header);
      if (llTopHeader == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_complex_content;
      TextView tvComplexContent = rootView.findViewById(R.id.tv_complex_content);
      if (tvComplexContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FriendApplyContentBinding((RelativeLayout) rootView, ivPic, ivSex, llCity,
          llTopHeader, tvCity, tvComplexContent, tvName, tvState);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
