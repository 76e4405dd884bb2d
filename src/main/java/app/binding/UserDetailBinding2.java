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

/**
 * Binding for activity_user_detail_new. It includes a nested BanViewBinding for the
 * fl_user_ban_desc subtree.
 */
public final class UserDetailBinding2 implements x2.c_2 {
  @e.j0_2
  private final FrameLayout rootView;

  @e.j0_2
  public final GiftPanelView giftPanel;

  @e.j0_2
  public final BanViewBinding userBanDesc;

  @e.j0_2
  public final GiftShowView giftShowView;

  @e.j0_2
  public final EditText idEditText;

  @e.j0_2
  public final RecyclerView recyclerView;

  @e.j0_2
  public final SmartRefreshLayout refreshLayout;

  @e.j0_2
  public final BaseToolBar toolbar;

  @e.j0_2
  public final TextView friendState;

  @e.j0_2
  public final TextView sendGift;

  @e.j0_2
  public final View topStatusBar;

  private UserDetailBinding2(@e.j0_2 FrameLayout rootView, @e.j0_2 GiftPanelView giftPanel,
      @e.j0_2 BanViewBinding userBanDesc, @e.j0_2 GiftShowView giftShowView,
      @e.j0_2 EditText idEditText, @e.j0_2 RecyclerView recyclerView,
      @e.j0_2 SmartRefreshLayout refreshLayout, @e.j0_2 BaseToolBar toolbar,
      @e.j0_2 TextView friendState, @e.j0_2 TextView sendGift,
      @e.j0_2 View topStatusBar) {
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
  @e.j0_2
  public FrameLayout a() {
    return rootView;
  }

  @e.j0_2
  public static UserDetailBinding2 inflate(@e.j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.j0_2
  public static UserDetailBinding2 inflate(@e.j0_2 LayoutInflater inflater,
      @e.k0_2 ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached unless attachToParent is set, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_user_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.j0_2
  public static UserDetailBinding2 bind(@e.j0_2 View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup so the thrown message names the first missing view.
    missingId: {
      id = R.ViewIds.fl_gift_panel;
      GiftPanelView giftPanel = rootView.findViewById(R.ViewIds.fl_gift_panel);
      if (giftPanel == null) {
        break missingId;
      }

      id = R.ViewIds.fl_user_ban_desc;
      // This id is looked up as a plain View because it is the root of an included layout bound
      // separately below.
      View flUserBanDesc = rootView.findViewById(R.ViewIds.fl_user_ban_desc);
      if (flUserBanDesc == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If the included layout lacks one of its
      // own views, its exception is thrown here rather than the one below.
      BanViewBinding userBanDesc = BanViewBinding.bind(flUserBanDesc);

      id = R.ViewIds.gif_show_view;
      GiftShowView giftShowView = rootView.findViewById(R.ViewIds.gif_show_view);
      if (giftShowView == null) {
        break missingId;
      }

      id = R.ViewIds.id_et;
      EditText idEditText = rootView.findViewById(R.ViewIds.id_et);
      if (idEditText == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.ViewIds.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.ViewIds.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // This id is shared with other layouts. It is found only inside this root's hierarchy.
      id = R.ViewIds.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.ViewIds.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_friend_state;
      TextView friendState = rootView.findViewById(R.ViewIds.tv_friend_state);
      if (friendState == null) {
        break missingId;
      }

      id = R.ViewIds.tv_send_gift;
      TextView sendGift = rootView.findViewById(R.ViewIds.tv_send_gift);
      if (sendGift == null) {
        break missingId;
      }

      id = R.ViewIds.view_top_status_bar;
      View topStatusBar = rootView.findViewById(R.ViewIds.view_top_status_bar);
      if (topStatusBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new UserDetailBinding2((FrameLayout) rootView, giftPanel, userBanDesc, giftShowView,
          idEditText, recyclerView, refreshLayout, toolbar, friendState, sendGift, topStatusBar);
    }
    // Reached only from a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
