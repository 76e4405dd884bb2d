/*
 * Binds a dialog layout built on a FrameLayout that holds a user card and a gift panel. inflate
 * creates the tree and passes it to bind, which checks the two child views by id and throws on the
 * first one missing. The container field is not a separate child: it is the root itself. So
 * callers get two names for one frame, plus the card and the panel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.gift.view.GiftPanelView;
import com.brarito.guigui.lantaren.view.UserCardViewNew;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogUserCardNewBinding implements ViewBinding {
  /**
   * Same object as container. Both come from the single cast of the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GiftPanelView giftPanel;

  @NonNull
  public final UserCardViewNew userCard;

  private DialogUserCardNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull GiftPanelView giftPanel, @NonNull UserCardViewNew userCard) {
    this.rootView = rootView;
    this.container = container;
    this.giftPanel = giftPanel;
    this.userCard = userCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The next step does when asked, and throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.dialog_user_card_new_guigui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCardNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before the missing-view check can report anything.
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.giftPanelView;
      GiftPanelView giftPanel = rootView.findViewById(R.id.giftPanelView);
      if (giftPanel == null) {
        break missingId;
      }

      // Reached only after the gift panel was found, so a failure here reports user_card_view.
      id = R.id.user_card_view;
      UserCardViewNew userCard = rootView.findViewById(R.id.user_card_view);
      if (userCard == null) {
        break missingId;
      }

      return new DialogUserCardNewBinding((FrameLayout) rootView, container, giftPanel, userCard);
    }
    // Turns the recorded id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
