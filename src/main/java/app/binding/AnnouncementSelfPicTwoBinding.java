/*
 * Gives typed access to the views of one inflated layout. inflate builds the view tree from the
 * layout resource without attaching it, optionally adds it to a parent, and passes it to bind.
 * bind finds fourteen required children by id in a fixed order, throws on the first one absent,
 * and otherwise hands them all to the private constructor. The constructor stores each view under
 * its lookup name and again under one to three further names, so several fields share one view
 * object. Nothing here holds state beyond these final references.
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

/**
 * Built only through bind or the inflate methods, since the constructor is private; every field is
 * final, so a binding keeps the same views for its whole life.
 */
public final class AnnouncementSelfPicTwoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; a layout whose top element is another type
   * makes bind throw ClassCastException, and only after all fourteen lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clTwo;

  @NonNull
  public final OvalImageView ivPicOne;

  @NonNull
  public final OvalImageView ivPicTwo;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvAnd1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiffer;

  @NonNull
  public final TextView tvDiffer1;

  @NonNull
  public final FontTextView tvIndex;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameOne1;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvNameTwo1;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final OvalImageView avatarOne;
  public final OvalImageView ivPic1;
  public final OvalImageView avatarTwo;
  public final OvalImageView ivPic2;
  public final FontTextView rankNumber;
  public final FontTextView tvRank;
  public final ConstraintLayout rankOneContainer;
  public final ConstraintLayout rankOneLayer;
  public final ConstraintLayout layoutFirst;
  public final ConstraintLayout otherRankContainer;
  public final ConstraintLayout otherRankLayer;
  public final ConstraintLayout layoutOther;
  public final TextView nameOne;
  public final TextView tvNameFirst1;
  public final TextView nameTwo;
  public final TextView tvNameFirst2;
  public final TextView scoreTextOne;
  public final TextView scoreOne;
  public final TextView tvScoreFirst;
  public final TextView otherNameOne;
  public final TextView nameOtherOne;
  public final TextView tvName1;
  public final TextView otherNameTwo;
  public final TextView nameOtherTwo;
  public final TextView tvName2;
  public final TextView gapText;
  public final TextView tvGap;
  public final TextView otherScoreText;
  public final TextView scoreOther;
  public final TextView tvScore;

  /**
   * Receives views that bind has already checked for null and does no lookups itself, so every
   * field, aliases included, ends up non-null.
   */
  private AnnouncementSelfPicTwoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clTwo,
      @NonNull OvalImageView ivPicOne, @NonNull OvalImageView ivPicTwo, @NonNull TextView tvAnd,
      @NonNull TextView tvAnd1, @NonNull TextView tvDescription, @NonNull TextView tvDiffer,
      @NonNull TextView tvDiffer1, @NonNull FontTextView tvIndex, @NonNull TextView tvNameOne,
      @NonNull TextView tvNameOne1, @NonNull TextView tvNameTwo, @NonNull TextView tvNameTwo1) {
    this.root = root;
    this.clOne = clOne;
    this.clTwo = clTwo;
    this.ivPicOne = ivPicOne;
    this.ivPicTwo = ivPicTwo;
    this.tvAnd = tvAnd;
    this.tvAnd1 = tvAnd1;
    this.tvDescription = tvDescription;
    this.tvDiffer = tvDiffer;
    this.tvDiffer1 = tvDiffer1;
    this.tvIndex = tvIndex;
    this.tvNameOne = tvNameOne;
    this.tvNameOne1 = tvNameOne1;
    this.tvNameTwo = tvNameTwo;
    this.tvNameTwo1 = tvNameTwo1;
    // Every alias is copied from a constructor parameter, so avatarOne, ivPic1 and ivPicOne are
    // one object and a change made through any of them shows through the others; tvAnd and tvAnd1
    // are the only views given no alias.
    this.avatarOne = ivPicOne;
    this.ivPic1 = ivPicOne;
    this.avatarTwo = ivPicTwo;
    this.ivPic2 = ivPicTwo;
    // tvIndex is the one FontTextView here, and its aliases keep that type rather than widening to
    // TextView.
    this.rankNumber = tvIndex;
    this.tvRank = tvIndex;
    this.rankOneContainer = clOne;
    this.rankOneLayer = clOne;
    this.layoutFirst = clOne;
    this.otherRankContainer = clTwo;
    this.otherRankLayer = clTwo;
    this.layoutOther = clTwo;
    this.nameOne = tvNameOne;
    this.tvNameFirst1 = tvNameOne;
    this.nameTwo = tvNameTwo;
    this.tvNameFirst2 = tvNameTwo;
    this.scoreTextOne = tvDescription;
    this.scoreOne = tvDescription;
    this.tvScoreFirst = tvDescription;
    this.otherNameOne = tvNameOne1;
    this.nameOtherOne = tvNameOne1;
    this.tvName1 = tvNameOne1;
    this.otherNameTwo = tvNameTwo1;
    this.nameOtherTwo = tvNameTwo1;
    this.tvName2 = tvNameTwo1;
    this.gapText = tvDiffer;
    this.tvGap = tvDiffer;
    this.otherScoreText = tvDiffer1;
    this.scoreOther = tvDiffer1;
    this.tvScore = tvDiffer1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Searches the subtree under rootView for each id in turn. Each id is stored before its lookup,
   * so when, say, clOne is found but clTwo is not, the break leaves id equal to R.id.clTwo, the
   * exception names that view, and the twelve later lookups never run.
   */
  @NonNull
  public static AnnouncementSelfPicTwoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The throw below is reached only by a break out of this block; once every view is found, the
    // method returns from inside it.
    missingId: {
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

      id = R.id.iv_pic_one;
      OvalImageView ivPicOne = rootView.findViewById(R.id.iv_pic_one);
      if (ivPicOne == null) {
        break missingId;
      }

      id = R.id.iv_pic_two;
      OvalImageView ivPicTwo = rootView.findViewById(R.id.iv_pic_two);
      if (ivPicTwo == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView tvAnd = rootView.findViewById(R.id.tvAnd);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tvAnd1;
      TextView tvAnd1 = rootView.findViewById(R.id.tvAnd1);
      if (tvAnd1 == null) {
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

      id = R.id.tvDiffer1;
      TextView tvDiffer1 = rootView.findViewById(R.id.tvDiffer1);
      if (tvDiffer1 == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      FontTextView tvIndex = rootView.findViewById(R.id.tvIndex);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvNameOne;
      TextView tvNameOne = rootView.findViewById(R.id.tvNameOne);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tvNameOne1;
      TextView tvNameOne1 = rootView.findViewById(R.id.tvNameOne1);
      if (tvNameOne1 == null) {
        break missingId;
      }

      id = R.id.tvNameTwo;
      TextView tvNameTwo = rootView.findViewById(R.id.tvNameTwo);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tvNameTwo1;
      TextView tvNameTwo1 = rootView.findViewById(R.id.tvNameTwo1);
      if (tvNameTwo1 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; many share the type TextView, so a
      // swap would still compile and bind the wrong views.
      return new AnnouncementSelfPicTwoBinding((ConstraintLayout) rootView, clOne, clTwo, ivPicOne,
          ivPicTwo, tvAnd, tvAnd1, tvDescription, tvDiffer, tvDiffer1, tvIndex, tvNameOne,
          tvNameOne1, tvNameTwo, tvNameTwo1);
    }
    // getResourceName gives the full package:type/entry name of the id, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static AnnouncementSelfPicTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false so the parent only supplies layout parameters and
   * inflate returns the new root rather than the parent; the root is added by hand when asked. A
   * true flag needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static AnnouncementSelfPicTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcement_your_self_pic_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflating means a layout missing any required view fails here, not at
    // first use.
    return bind(root);
  }
}
