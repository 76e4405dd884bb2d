/*
 * Binds the activity_roll_machine layout, exposing fifteen child views of a FrameLayout root: two
 * containers, ImageViews for the one and ten rolls and their resources, three SVGAImageViews, a
 * MarqueeView, a ShopToolBar and two FontTextView counters. inflate builds the tree and passes it
 * to bind, which looks up all fifteen IDs in declaration order, stops at the first missing one and
 * throws with its name. Otherwise every field is non-null for the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.shop.view.ShopToolBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.sunfusheng.marqueeview.MarqueeView;

public final class RollMachineBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * rollContainer comes from R.id.fl_roll_container and is a different view from
   * rollContainerLayout (R.id.ll_roll_container); the two share a name stem but have distinct IDs
   * and types.
   */
  @NonNull
  public final FrameLayout rollContainer;

  @NonNull
  public final ImageView rollOne;

  @NonNull
  public final ImageView rollOneResource;

  @NonNull
  public final ImageView rollTen;

  @NonNull
  public final ImageView rollTenResource;

  @NonNull
  public final LinearLayout prizePreview;

  @NonNull
  public final LinearLayout rollContainerLayout;

  @NonNull
  public final LinearLayout rollHelp;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ShopToolBar shopToolbar;

  /**
   * The three SVGAImageView fields come from separate IDs: svga_roll_play_one, svga_roll_play_ten
   * and svga_roll_ready.
   */
  @NonNull
  public final SVGAImageView svgaRollPlayOne;

  @NonNull
  public final SVGAImageView svgaRollPlayTen;

  @NonNull
  public final SVGAImageView svgaRollReady;

  /**
   * bind assigns the found view to a FontTextView variable, so if the layout's tv_roll_one_num or
   * tv_roll_ten_num element were a plain TextView the assignment would throw ClassCastException
   * instead of reporting a missing view.
   */
  @NonNull
  public final FontTextView tvRollOneNum;

  @NonNull
  public final FontTextView tvRollTenNum;

  /**
   * Sixteen arguments in field order; swapping two same-typed ones, such as rollOne and rollTen,
   * would still compile but bind the wrong views, so keep the call in bind aligned with this list.
   */
  private RollMachineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rollContainer,
      @NonNull ImageView rollOne, @NonNull ImageView rollOneResource,
      @NonNull ImageView rollTen, @NonNull ImageView rollTenResource,
      @NonNull LinearLayout prizePreview, @NonNull LinearLayout rollContainerLayout,
      @NonNull LinearLayout rollHelp, @NonNull MarqueeView marqueeView,
      @NonNull ShopToolBar shopToolbar, @NonNull SVGAImageView svgaRollPlayOne,
      @NonNull SVGAImageView svgaRollPlayTen, @NonNull SVGAImageView svgaRollReady,
      @NonNull FontTextView tvRollOneNum, @NonNull FontTextView tvRollTenNum) {
    this.rootView = rootView;
    this.rollContainer = rollContainer;
    this.rollOne = rollOne;
    this.rollOneResource = rollOneResource;
    this.rollTen = rollTen;
    this.rollTenResource = rollTenResource;
    this.prizePreview = prizePreview;
    this.rollContainerLayout = rollContainerLayout;
    this.rollHelp = rollHelp;
    this.marqueeView = marqueeView;
    this.shopToolbar = shopToolbar;
    this.svgaRollPlayOne = svgaRollPlayOne;
    this.svgaRollPlayTen = svgaRollPlayTen;
    this.svgaRollReady = svgaRollReady;
    this.tvRollOneNum = tvRollOneNum;
    this.tvRollTenNum = tvRollTenNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_roll_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollMachineBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way so the break path can report the right view.
    int id;
    // Fifteen lookups, each breaking out on null: if marqueeView and shopToolbar are both absent,
    // id is R.id.marqueeView at the break and shop_toolbar is never searched.
    missingId: {
      id = R.id.fl_roll_container;
      FrameLayout rollContainer = rootView.findViewById(id);
      if (rollContainer == null) {
        break missingId;
      }

      id = R.id.iv_roll_one;
      ImageView rollOne = rootView.findViewById(id);
      if (rollOne == null) {
        break missingId;
      }

      id = R.id.iv_roll_one_resource;
      ImageView rollOneResource = rootView.findViewById(id);
      if (rollOneResource == null) {
        break missingId;
      }

      id = R.id.iv_roll_ten;
      ImageView rollTen = rootView.findViewById(id);
      if (rollTen == null) {
        break missingId;
      }

      id = R.id.iv_roll_ten_resource;
      ImageView rollTenResource = rootView.findViewById(id);
      if (rollTenResource == null) {
        break missingId;
      }

      id = R.id.ll_prize_preview;
      LinearLayout prizePreview = rootView.findViewById(id);
      if (prizePreview == null) {
        break missingId;
      }

      id = R.id.ll_roll_container;
      LinearLayout rollContainerLayout = rootView.findViewById(id);
      if (rollContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_roll_help;
      LinearLayout rollHelp = rootView.findViewById(id);
      if (rollHelp == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      ShopToolBar shopToolbar = rootView.findViewById(id);
      if (shopToolbar == null) {
        break missingId;
      }

      id = R.id.svga_roll_play_one;
      SVGAImageView svgaRollPlayOne = rootView.findViewById(id);
      if (svgaRollPlayOne == null) {
        break missingId;
      }

      id = R.id.svga_roll_play_ten;
      SVGAImageView svgaRollPlayTen = rootView.findViewById(id);
      if (svgaRollPlayTen == null) {
        break missingId;
      }

      id = R.id.svga_roll_ready;
      SVGAImageView svgaRollReady = rootView.findViewById(id);
      if (svgaRollReady == null) {
        break missingId;
      }

      id = R.id.tv_roll_one_num;
      FontTextView tvRollOneNum = rootView.findViewById(id);
      if (tvRollOneNum == null) {
        break missingId;
      }

      id = R.id.tv_roll_ten_num;
      FontTextView tvRollTenNum = rootView.findViewById(id);
      if (tvRollTenNum == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element is
      // another type; none of the child checks above catches that.
      return new RollMachineBinding((FrameLayout) rootView, rollContainer, rollOne, rollOneResource,
          rollTen, rollTenResource, prizePreview, rollContainerLayout, rollHelp, marqueeView,
          shopToolbar, svgaRollPlayOne, svgaRollPlayTen, svgaRollReady, tvRollOneNum, tvRollTenNum);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
