/*
 * Wraps activity_user_detail_new, whose root must be a FrameLayout, and resolves ten required
 * children, one of which is wrapped by the nested BanViewBinding. Both inflate overloads inflate
 * detached, optionally add the root to the parent, and then call bind. bind looks the ids up in a
 * fixed order and passes the fl_user_ban_desc view to BanViewBinding.bind before continuing. It
 * throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.gift.view.GiftPanelView;
import com.brarito.guigui.gift.view.GiftShowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UserDetailBinding2 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final GiftPanelView giftPanel;

  /**
   * Holds a nested binding rather than a view. Its views are reached through it, and it is created
   * partway through this class's bind.
   */
  @androidx.annotation.NonNull
  public final BanViewBinding userBanDesc;

  @androidx.annotation.NonNull
  public final GiftShowView giftShowView;

  @androidx.annotation.NonNull
  public final EditText idEditText;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from a refresh library; the layout must declare refreshLayout with
   * that class, or its assignment throws a ClassCastException.
   */
  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final BaseToolBar toolbar;

  @androidx.annotation.NonNull
  public final TextView friendState;

  @androidx.annotation.NonNull
  public final TextView sendGift;

  /**
   * Plain View, so only its presence is checked.
   */
  @androidx.annotation.NonNull
  public final View topStatusBar;

  private UserDetailBinding2(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull GiftPanelView giftPanel,
      @androidx.annotation.NonNull BanViewBinding userBanDesc, @androidx.annotation.NonNull GiftShowView giftShowView,
      @androidx.annotation.NonNull EditText idEditText, @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout, @androidx.annotation.NonNull BaseToolBar toolbar,
      @androidx.annotation.NonNull TextView friendState, @androidx.annotation.NonNull TextView sendGift,
      @androidx.annotation.NonNull View topStatusBar) {
    this.rootView = rootView;
    this.giftPanel = giftPanel;
    this.userBanDesc = userBanDesc;
    this.giftShowView = giftShowView;
    this.idEditText = idEditText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.friendState = friendState;
    this.sendGift = sendGift;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserDetailBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserDetailBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the FrameLayout root, not the parent, is what bind casts.
    View root = inflater.inflate(R.layout.activity_user_detail_new, parent, false);
    // attachToParent true needs a non-null parent. The root is added before bind, so it stays
    // attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserDetailBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_gift_panel;
      GiftPanelView giftPanel = rootView.findViewById(R.id.fl_gift_panel);
      if (giftPanel == null) {
        break missingId;
      }

      id = R.id.fl_user_ban_desc;
      // Looked up as a plain View because only its subtree matters; BanViewBinding takes it as its
      // own root.
      View flUserBanDesc = rootView.findViewById(R.id.fl_user_ban_desc);
      if (flUserBanDesc == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing gif_show_view or any later id.
      BanViewBinding userBanDesc = BanViewBinding.bind(flUserBanDesc);

      id = R.id.gif_show_view;
      GiftShowView giftShowView = rootView.findViewById(R.id.gif_show_view);
      if (giftShowView == null) {
        break missingId;
      }

      id = R.id.id_et;
      EditText idEditText = rootView.findViewById(R.id.id_et);
      if (idEditText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Uses the same R.id.toolbar constant as PrizeHistoryBinding; each binding resolves it only
      // under its own root.
      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_friend_state;
      TextView friendState = rootView.findViewById(R.id.tv_friend_state);
      if (friendState == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView sendGift = rootView.findViewById(R.id.tv_send_gift);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.view_top_status_bar;
      View topStatusBar = rootView.findViewById(R.id.view_top_status_bar);
      if (topStatusBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups. A wrong root type therefore
      // surfaces as a ClassCastException only when every child is present.
      return new UserDetailBinding2((FrameLayout) rootView, giftPanel, userBanDesc, giftShowView,
          idEditText, recyclerView, refreshLayout, toolbar, friendState, sendGift, topStatusBar);
    }
    // Resource name lookup happens only after a break, with id holding the first missing view's
    // constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
