/*
 * Binds an item of a signature dialog: background image, count text, headgear icon, a container
 * and a day label. inflate creates the view tree and passes it to bind. bind looks up the five ids
 * in order and constructs the binding only if all are found; otherwise it throws an exception
 * citing the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

/**
 * A view binding class for the layout resource {@code item_son_autograph_dialog}.
 */
public final class SonAutographDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView goodCountText;

  @NonNull
  public final ImageView headgearIcon;

  /**
   * Typed as RelativeLayout even though it is bound from ll_container. The lookup casts to
   * RelativeLayout, so the layout must declare a RelativeLayout under that id.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final FontTextView goodDayText;

  private SonAutographDialogBinding(@NonNull RelativeLayout root, @NonNull ImageView bgImage,
      @NonNull TextView goodCountText, @NonNull ImageView headgearIcon,
      @NonNull RelativeLayout containerLayout, @NonNull FontTextView goodDayText) {
    this.root = root;
    this.bgImage = bgImage;
    this.goodCountText = goodCountText;
    this.headgearIcon = headgearIcon;
    this.containerLayout = containerLayout;
    this.goodDayText = goodDayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SonAutographDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SonAutographDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater only borrows the parent's layout parameters.
    // attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.item_son_autograph_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SonAutographDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup. When a lookup returns null, the break leaves id at that
        // value. For instance, if iv_headgear_icon is missing, the exception names it, and
        // ll_container and tv_good_day are skipped.
        missingId: {
            id = R.id.id_iv_bg_item_autograph_son;
            ImageView bgImage = rootView.findViewById(R.id.id_iv_bg_item_autograph_son);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.id_tv_goodCount;
            TextView goodCountText = rootView.findViewById(R.id.id_tv_goodCount);
            if (goodCountText == null) {
                break missingId;
            }

            id = R.id.iv_headgear_icon;
            ImageView headgearIcon = rootView.findViewById(R.id.iv_headgear_icon);
            if (headgearIcon == null) {
                break missingId;
            }

            id = R.id.ll_container;
            // A view of another class under ll_container makes this generic cast throw
            // ClassCastException rather than reach the missing-id path.
            RelativeLayout containerLayout = rootView.findViewById(R.id.ll_container);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            FontTextView goodDayText = rootView.findViewById(R.id.tv_good_day);
            if (goodDayText == null) {
                break missingId;
            }

            // All five lookups succeeded by this point. The root must be a RelativeLayout for this
            // cast.
            return new SonAutographDialogBinding((RelativeLayout) rootView, bgImage, goodCountText, headgearIcon, containerLayout, goodDayText);
        }
        // Resolves the recorded id to a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
