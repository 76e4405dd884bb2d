/*
 * Binds the views of the fragment_home_find layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves the fourteen child views by id in a fixed order and stops at the first one
 * that is missing, so a binding either holds every view or is never created. Every field is final
 * and set once in the private constructor, so an instance always refers to the views found at bind
 * time, and getRoot returns the RelativeLayout at the top of that tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.lantaren.view.WaveView;

public final class FindHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is typed as
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final FontTextView ftvTitle;

  @NonNull
  public final LottieAnimationView animCp;

  @NonNull
  public final ImageView ivCp;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUserList;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final WaveView waveView;

  @NonNull
  public final TextView tvSurplus;

  private FindHomeBinding(@NonNull RelativeLayout rootView, @NonNull FailedView failedView,
      @NonNull FontTextView ftvTitle, @NonNull LottieAnimationView animCp,
      @NonNull ImageView ivCp, @NonNull ImageView ivFilter, @NonNull ImageView ivLight,
      @NonNull LinearLayout llFilter, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlUserList, @NonNull RecyclerView rvUserList,
      @NonNull TextView tvFemale, @NonNull TextView tvMale, @NonNull WaveView waveView,
      @NonNull TextView tvSurplus) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.ftvTitle = ftvTitle;
    this.animCp = animCp;
    this.ivCp = ivCp;
    this.ivFilter = ivFilter;
    this.ivLight = ivLight;
    this.llFilter = llFilter;
    this.rlTitle = rlTitle;
    this.rlUserList = rlUserList;
    this.rvUserList = rvUserList;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.waveView = waveView;
    this.tvSurplus = tvSurplus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout params are applied to the root and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the layout's own root rather than the
    // parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_find, parent, false);
    // Attaching is done by hand afterwards; parent must be non-null when attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the view that was
    // null; for example, if id_iv_cp is absent, the ten later lookups are skipped and the error
    // names id_iv_cp.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.ftv_title;
      FontTextView ftvTitle = rootView.findViewById(id);
      if (ftvTitle == null) {
        break missingId;
      }

      id = R.id.id_anim_cp;
      LottieAnimationView animCp = rootView.findViewById(id);
      if (animCp == null) {
        break missingId;
      }

      id = R.id.id_iv_cp;
      ImageView ivCp = rootView.findViewById(id);
      if (ivCp == null) {
        break missingId;
      }

      id = R.id.id_iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.id_iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.id_ll_Filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.id_rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.id_rl_user_list;
      RelativeLayout rlUserList = rootView.findViewById(id);
      if (rlUserList == null) {
        break missingId;
      }

      id = R.id.id_rv_user_list;
      RecyclerView rvUserList = rootView.findViewById(id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.id_tv_female;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.id_tv_male;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.id_wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = rootView.findViewById(id);
      if (tvSurplus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new FindHomeBinding((RelativeLayout) rootView, failedView, ftvTitle, animCp, ivCp,
          ivFilter, ivLight, llFilter, rlTitle, rlUserList, rvUserList, tvFemale, tvMale, waveView,
          tvSurplus);
    }
    // Reached only through a break; getResourceName turns the integer id into a readable
    // package:id/entry name, so the message reads like Missing required view with ID:
    // <package>:id/tv_surplus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
