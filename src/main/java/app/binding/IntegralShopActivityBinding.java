/*
 * Binds integral_shop_activity, a layout rooted at a LinearLayout, to typed fields. These are a
 * Banner, a list view, an integral text and its container, and the parts of a custom tool bar:
 * back image, background, line and title. The inflate overloads build the hierarchy and pass it to
 * bind. bind finds eight views by id in a fixed order. It returns a binding only when all exist;
 * otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.youth.banner.Banner;

public final class IntegralShopActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final Banner banner;

  @androidx.annotation.NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @androidx.annotation.NonNull
  public final FontTextView idTvIntegral;

  @androidx.annotation.NonNull
  public final LinearLayout llMyIntegral;

  @androidx.annotation.NonNull
  public final ImageView toolBarBack;

  /**
   * Looked up without a cast, so a view of any type under this id is accepted.
   */
  @androidx.annotation.NonNull
  public final View toolBarBg;

  /**
   * Like toolBarBg, it is found without a cast and is reached only through this one name.
   */
  @androidx.annotation.NonNull
  public final View toolBarLine;

  @androidx.annotation.NonNull
  public final TextView toolBarTitle;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final FontTextView integralText;
  public final LinearLayout myIntegralContainer;
  public final EasyRecyclerAndHolderView recyclerView;
  public final ImageView toolBarBackView;
  public final View toolBarBackground;
  public final TextView toolBarTitleText;

  /**
   * Only bind calls this, after all eight lookups succeed. banner and toolBarLine get no second
   * name.
   */
  private IntegralShopActivityBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull Banner banner,
      @androidx.annotation.NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
      @androidx.annotation.NonNull FontTextView idTvIntegral, @androidx.annotation.NonNull LinearLayout llMyIntegral,
      @androidx.annotation.NonNull ImageView toolBarBack, @androidx.annotation.NonNull View toolBarBg, @androidx.annotation.NonNull View toolBarLine,
      @androidx.annotation.NonNull TextView toolBarTitle) {
    this.root = root;
    this.banner = banner;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.idTvIntegral = idTvIntegral;
    this.llMyIntegral = llMyIntegral;
    this.toolBarBack = toolBarBack;
    this.toolBarBg = toolBarBg;
    this.toolBarLine = toolBarLine;
    this.toolBarTitle = toolBarTitle;
    this.integralText = idTvIntegral;
    this.myIntegralContainer = llMyIntegral;
    this.recyclerView = easyrecyclerandholderview;
    this.toolBarBackView = toolBarBack;
    this.toolBarBackground = toolBarBg;
    this.toolBarTitleText = toolBarTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed to bind, not a new lookup.
    return root;
  }

  @androidx.annotation.NonNull
  public static IntegralShopActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without attaching; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static IntegralShopActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only yields layout params. The addView below does the attaching and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.integral_shop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, the exception comes after any attach has already been done.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all eight ids. Example: a layout lacking only
   * toolBarLine passes six checks and breaks at the seventh with id set to toolBarLine, so the
   * message names it.
   */
  @androidx.annotation.NonNull
  public static IntegralShopActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent.
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyrecyclerandholderview = (EasyRecyclerAndHolderView) rootView.findViewById(R.id.easyrecyclerandholderview);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.id_tv_integral;
      FontTextView idTvIntegral = (FontTextView) rootView.findViewById(R.id.id_tv_integral);
      if (idTvIntegral == null) {
        break missingId;
      }

      id = R.id.ll_my_integral;
      LinearLayout llMyIntegral = (LinearLayout) rootView.findViewById(R.id.ll_my_integral);
      if (llMyIntegral == null) {
        break missingId;
      }

      id = R.id.toolBarBack;
      ImageView toolBarBack = (ImageView) rootView.findViewById(R.id.toolBarBack);
      if (toolBarBack == null) {
        break missingId;
      }

      id = R.id.toolBarBg;
      // Unlike the typed lookups, this one cannot fail by type, only by absence.
      View toolBarBg = rootView.findViewById(R.id.toolBarBg);
      if (toolBarBg == null) {
        break missingId;
      }

      id = R.id.toolBarLine;
      View toolBarLine = rootView.findViewById(R.id.toolBarLine);
      if (toolBarLine == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = (TextView) rootView.findViewById(R.id.toolBarTitle);
      if (toolBarTitle == null) {
        break missingId;
      }

      // Unchecked cast of the root: a root that is not a LinearLayout throws ClassCastException
      // even with every view present.
      return new IntegralShopActivityBinding((LinearLayout) rootView, banner,
          easyrecyclerandholderview, idTvIntegral, llMyIntegral, toolBarBack, toolBarBg, toolBarLine,
          toolBarTitle);
    }
    // getResourceName yields package:id/entry, so the message carries the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
