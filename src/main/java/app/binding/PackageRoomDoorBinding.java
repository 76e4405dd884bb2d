/*
 * Binds the item_package_room_door layout, whose RelativeLayout root also serves as container,
 * together with five required children: a plain image, a NiceImageView, two FontTextViews and a
 * text view. bind walks the ids in a fixed order and casts the root between the second and third
 * lookups. The first missing child ends the walk with a NullPointerException that names its
 * resource. When every child is present, the private constructor gets the root twice, as root and
 * as container.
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
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class PackageRoomDoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView doorPic;

  @NonNull
  public final NiceImageView userPic;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FontTextView doorName;

  @NonNull
  public final FontTextView goodDay;

  @NonNull
  public final TextView headgearCount;

  /**
   * root and container always receive the same RelativeLayout instance, so layout changes made
   * through either field affect the same view.
   */
  private PackageRoomDoorBinding(@NonNull RelativeLayout root, @NonNull ImageView doorPic,
      @NonNull NiceImageView userPic, @NonNull RelativeLayout container,
      @NonNull FontTextView doorName, @NonNull FontTextView goodDay,
      @NonNull TextView headgearCount) {
    this.root = root;
    this.doorPic = doorPic;
    this.userPic = userPic;
    this.container = container;
    this.doorName = doorName;
    this.goodDay = goodDay;
    this.headgearCount = headgearCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PackageRoomDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageRoomDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand only when asked, which makes a
    // non-null parent a precondition of a true attachToParent.
    View root = inflater.inflate(R.layout.item_package_room_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageRoomDoorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_door_pic;
      // Each typed assignment casts the found view, so an ImageView lookup on a view of an
      // unrelated class throws ClassCastException, not the missing-view error below.
      ImageView doorPic = rootView.findViewById(id);
      if (doorPic == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      NiceImageView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException once doorPic and userPic are found but before tv_door_name is checked.
      // A missing later child is therefore never reported for such a root.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_door_name;
      FontTextView doorName = rootView.findViewById(id);
      if (doorName == null) {
        break missingId;
      }

      // Example: with iv_door_pic, iv_user_pic and tv_door_name present but tv_good_day absent, id
      // equals R.id.tv_good_day at the break, and the thrown message names that entry.
      id = R.id.tv_good_day;
      FontTextView goodDay = rootView.findViewById(id);
      if (goodDay == null) {
        break missingId;
      }

      id = R.id.tv_headgear_count;
      TextView headgearCount = rootView.findViewById(id);
      if (headgearCount == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order; doorName and goodDay share the
      // FontTextView type, so swapping them would compile and silently exchange the two views.
      return new PackageRoomDoorBinding((RelativeLayout) rootView, doorPic, userPic, container,
          doorName, goodDay, headgearCount);
    }
    // Reached only after a break, when id still holds the constant of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
