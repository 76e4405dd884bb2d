package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding class for view {@code activity_contribution_ranking} layout resource file. */
public final class ContributionRankingBinding implements ViewBinding {
  /**
   * bind() casts the root to RelativeLayout; another root type throws ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final EasyRecyclerAndHolderView recyclerView;

  @NonNull public final RelativeLayout rlBottom;

  @NonNull public final RMSwitch switchCallMe;

  @NonNull public final BaseToolBar toolbar;

  private ContributionRankingBinding(
      @NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerAndHolderView recyclerView,
      @NonNull RelativeLayout rlBottom,
      @NonNull RMSwitch switchCallMe,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.switchCallMe = switchCallMe;
    this.toolbar = toolbar;
  }

  /**
   * Inflates a new instance of {@link ContributionRankingBinding} from a {@link
   * android.view.LayoutInflater}.
   *
   * @param inflater The mandatory layout inflater for inflating the view.
   */
  @NonNull
  public static ContributionRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ContributionRankingBinding} from a {@link
   * android.view.LayoutInflater} using the provided parent.
   *
   * @param inflater The mandatory layout inflater to inflate the view.
   * @param parent The optional parent of this view hierarchy.
   * @param attachToParent Whether the inflated view will be attached to the parent.
   */
  @NonNull
  public static ContributionRankingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout params; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_contribution_ranking, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified {@code root} view and returns the
   * corresponding binding class instance if successful.
   *
   * @param rootView The custom-layouts root view instance to bind.
   */
  @NonNull
  public static ContributionRankingBinding bind(@NonNull View rootView) {
    int id;
    // All four views, including the custom list, switch and toolbar types, are required; the first
    // null ends the block.
    missingId: {
      id = R.id.recycler_view;
      // findViewById casts to the declared type, so a view of a different class under this ID
      // throws ClassCastException rather than returning null.
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.switch_call_me;
      RMSwitch switchCallMe = rootView.findViewById(id);
      if (switchCallMe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContributionRankingBinding((RelativeLayout) rootView, recyclerView, rlBottom,
          switchCallMe, toolbar);
    }
    // The resource name of the failing ID is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
