/*
 * Binds the nine child views of a ranking item layout, whose root is a ConstraintLayout, and
 * exposes each under its id-based name plus, for all but two, one or more further names. bind
 * looks up the nine ids in order and throws on the first missing one. The constructor then stores
 * each view under its own field and again under each alias, so the thirty public fields hold only
 * nine distinct views. Changing text or visibility through any alias changes what every other name
 * for that view shows.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class AnnouncementYourSelfPicOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clTwo;

  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiffer;

  @NonNull
  public final TextView tvDifferTwo;

  @NonNull
  public final FontTextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTwo;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final OvalImageView avatar;
  public final ConstraintLayout topLayout;
  public final ConstraintLayout topOneLayout;
  public final ConstraintLayout layoutFirst;
  public final ConstraintLayout normalLayout;
  public final ConstraintLayout normalRankLayout;
  public final ConstraintLayout layoutNormal;
  /**
   * rankText and tvRank both refer to tvIndex, the only FontTextView in this layout.
   */
  public final FontTextView rankText;
  public final FontTextView tvRank;
  /**
   * nameTop, topOneNameText and tvFirstName map to tvName, the three score names after them map to
   * tvDescription, and nameBottom and nameText map to tvNameTwo.
   */
  public final TextView nameTop;
  public final TextView topOneNameText;
  public final TextView tvFirstName;
  public final TextView heatTextTop;
  public final TextView topOneScoreText;
  public final TextView tvFirstScore;
  public final TextView nameBottom;
  public final TextView nameText;
  /**
   * gapText is the only alias of tvDiffer, whereas heatText, scoreText and tvScore all share
   * tvDifferTwo.
   */
  public final TextView gapText;
  public final TextView heatText;
  public final TextView scoreText;
  public final TextView tvScore;

  private AnnouncementYourSelfPicOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clTwo,
      @NonNull OvalImageView ivPic, @NonNull TextView tvDescription, @NonNull TextView tvDiffer,
      @NonNull TextView tvDifferTwo, @NonNull FontTextView tvIndex, @NonNull TextView tvName,
      @NonNull TextView tvNameTwo) {
    this.rootView = rootView;
    this.clOne = clOne;
    this.clTwo = clTwo;
    this.ivPic = ivPic;
    this.tvDescription = tvDescription;
    this.tvDiffer = tvDiffer;
    this.tvDifferTwo = tvDifferTwo;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvNameTwo = tvNameTwo;
    // Aliases are assigned after the id fields from the same parameters, so no lookup runs twice
    // and no alias can hold a different view from its source.
    this.avatar = ivPic;
    this.topLayout = clOne;
    this.topOneLayout = clOne;
    this.layoutFirst = clOne;
    this.normalLayout = clTwo;
    this.normalRankLayout = clTwo;
    this.layoutNormal = clTwo;
    this.rankText = tvIndex;
    this.tvRank = tvIndex;
    this.nameTop = tvName;
    this.topOneNameText = tvName;
    this.tvFirstName = tvName;
    this.heatTextTop = tvDescription;
    this.topOneScoreText = tvDescription;
    this.tvFirstScore = tvDescription;
    this.nameBottom = tvNameTwo;
    this.nameText = tvNameTwo;
    this.gapText = tvDiffer;
    this.heatText = tvDifferTwo;
    this.scoreText = tvDifferTwo;
    this.tvScore = tvDifferTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementYourSelfPicOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementYourSelfPicOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as the item itself; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.announcement_your_self_pic_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementYourSelfPicOneBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; if both tvDiffer and tvName were absent,
      // the error would name tvDiffer because it is checked first.
      id = R.id.clOne;
      ConstraintLayout clOne = rootView.findViewById(R.id.clOne);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.clTwo;
      ConstraintLayout clTwo = rootView.findViewById(R.id.clTwo);
      if (clTwo == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      OvalImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiffer;
      TextView tvDiffer = rootView.findViewById(R.id.tvDiffer);
      if (tvDiffer == null) {
        break missingId;
      }

      id = R.id.tvDifferTwo;
      TextView tvDifferTwo = rootView.findViewById(R.id.tvDifferTwo);
      if (tvDifferTwo == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      FontTextView tvIndex = rootView.findViewById(R.id.tvIndex);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTwo;
      TextView tvNameTwo = rootView.findViewById(R.id.tvNameTwo);
      if (tvNameTwo == null) {
        break missingId;
      }

      // The cast runs only after all nine children were found, so a non-ConstraintLayout root
      // surfaces as ClassCastException, not as a missing-view message.
      return new AnnouncementYourSelfPicOneBinding((ConstraintLayout) rootView, clOne, clTwo, ivPic,
          tvDescription, tvDiffer, tvDifferTwo, tvIndex, tvName, tvNameTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
