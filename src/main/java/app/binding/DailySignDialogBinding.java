package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.views.FailedView;
import com.jaygoo.widget.RangeSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of dialog_daily_sign, the daily sign-in dialog: the sign calendar, the progress
 * towards the 3, 5 and 7 day treasure boxes, and the failed state, under a LinearLayout root; each
 * field is non-null once built.
 */
public final class DailySignDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView idIvClose;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final TextView signButton;

  @NonNull
  public final EasyRecyclerAndHolderView signCalendar;

  @NonNull
  public final RangeSeekBar stepProgress;

  @NonNull
  public final TextView totalSignText;

  @NonNull
  public final ImageView treasureFiveClosed;

  @NonNull
  public final ImageView treasureFiveDot;

  @NonNull
  public final ImageView treasureFiveOpen;

  @NonNull
  public final ImageView treasureSevenClosed;

  @NonNull
  public final ImageView treasureSevenDot;

  @NonNull
  public final ImageView treasureSevenOpen;

  @NonNull
  public final ImageView treasureThreeClosed;

  @NonNull
  public final ImageView treasureThreeDot;

  @NonNull
  public final ImageView treasureThreeOpen;

  /**
   * Arguments follow bind's lookup order, with idIvClose last, not the field order. Nearly all are
   * ImageView, so a swapped pair still compiles and binds the wrong image; keep this list, the
   * fields and the call in bind in step by hand.
   */
  private DailySignDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FailedView failedView,
      @NonNull TextView signButton, @NonNull EasyRecyclerAndHolderView signCalendar,
      @NonNull RangeSeekBar stepProgress, @NonNull TextView totalSignText,
      @NonNull ImageView treasureFiveClosed, @NonNull ImageView treasureFiveDot,
      @NonNull ImageView treasureFiveOpen, @NonNull ImageView treasureSevenClosed,
      @NonNull ImageView treasureSevenDot, @NonNull ImageView treasureSevenOpen,
      @NonNull ImageView treasureThreeClosed, @NonNull ImageView treasureThreeDot,
      @NonNull ImageView treasureThreeOpen, @NonNull ImageView idIvClose) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.idIvClose = idIvClose;
    this.failedView = failedView;
    this.signButton = signButton;
    this.signCalendar = signCalendar;
    this.stepProgress = stepProgress;
    this.totalSignText = totalSignText;
    this.treasureFiveClosed = treasureFiveClosed;
    this.treasureFiveDot = treasureFiveDot;
    this.treasureFiveOpen = treasureFiveOpen;
    this.treasureSevenClosed = treasureSevenClosed;
    this.treasureSevenDot = treasureSevenDot;
    this.treasureSevenOpen = treasureSevenOpen;
    this.treasureThreeClosed = treasureThreeClosed;
    this.treasureThreeDot = treasureThreeDot;
    this.treasureThreeOpen = treasureThreeOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are ignored, which affects how the dialog
    // content is sized.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailySignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach. Attaching happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailySignDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // Sixteen lookups share one exit. A null result breaks here with id set to that view, so when
    // several are missing, only the earliest one is named.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.sign_button;
      TextView signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.sign_calendar;
      EasyRecyclerAndHolderView signCalendar = rootView.findViewById(id);
      if (signCalendar == null) {
        break missingId;
      }

      id = R.id.step_progress;
      RangeSeekBar stepProgress = rootView.findViewById(id);
      if (stepProgress == null) {
        break missingId;
      }

      id = R.id.total_sign_text;
      TextView totalSignText = rootView.findViewById(id);
      if (totalSignText == null) {
        break missingId;
      }

      // The nine treasure box images are all ImageView. An id mixed up between the three, five and
      // seven boxes compiles and binds silently, with no error at run time.
      id = R.id.treasurebox_five_closed;
      ImageView treasureFiveClosed = rootView.findViewById(id);
      if (treasureFiveClosed == null) {
        break missingId;
      }

      id = R.id.treasurebox_five_dot;
      ImageView treasureFiveDot = rootView.findViewById(id);
      if (treasureFiveDot == null) {
        break missingId;
      }

      id = R.id.treasurebox_five_open;
      ImageView treasureFiveOpen = rootView.findViewById(id);
      if (treasureFiveOpen == null) {
        break missingId;
      }

      id = R.id.treasurebox_seven_closed;
      ImageView treasureSevenClosed = rootView.findViewById(id);
      if (treasureSevenClosed == null) {
        break missingId;
      }

      id = R.id.treasurebox_seven_dot;
      ImageView treasureSevenDot = rootView.findViewById(id);
      if (treasureSevenDot == null) {
        break missingId;
      }

      id = R.id.treasurebox_seven_open;
      ImageView treasureSevenOpen = rootView.findViewById(id);
      if (treasureSevenOpen == null) {
        break missingId;
      }

      id = R.id.treasurebox_three_closed;
      ImageView treasureThreeClosed = rootView.findViewById(id);
      if (treasureThreeClosed == null) {
        break missingId;
      }

      id = R.id.treasurebox_three_dot;
      ImageView treasureThreeDot = rootView.findViewById(id);
      if (treasureThreeDot == null) {
        break missingId;
      }

      id = R.id.treasurebox_three_open;
      ImageView treasureThreeOpen = rootView.findViewById(id);
      if (treasureThreeOpen == null) {
        break missingId;
      }

      // The close icon is looked up last, so it is reported as missing only when all fifteen views
      // before it were found.
      id = R.id.id_iv_close;
      ImageView idIvClose = rootView.findViewById(id);
      if (idIvClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DailySignDialogBinding((LinearLayout) rootView, contentLayout, failedView,
          signButton, signCalendar, stepProgress, totalSignText, treasureFiveClosed,
          treasureFiveDot, treasureFiveOpen, treasureSevenClosed, treasureSevenDot,
          treasureSevenOpen, treasureThreeClosed, treasureThreeDot, treasureThreeOpen, idIvClose);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
