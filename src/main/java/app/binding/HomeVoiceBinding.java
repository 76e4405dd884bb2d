/*
 * Binds the home voice screen: a FrameLayout root holding a tab layout over a ViewPager, a search
 * image, room-type and room-tag RecyclerViews, and a create-room area with a name input and button
 * text. Both inflate overloads inflate the layout unattached and hand the root to bind. bind looks
 * up all twelve child views in a fixed order and either returns a fully populated binding or
 * throws. The fields are public and final, so callers read views directly and the binding keeps no
 * other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;

public final class HomeVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText roomNameInput;

  @NonNull
  public final FrameLayout createRoomLayout;

  @NonNull
  public final ImageView homeKingImage;

  @NonNull
  public final ImageView myRoomImage;

  @NonNull
  public final LinearLayout createRoomContainer;

  @NonNull
  public final LinearLayout roomTagLayout;

  @NonNull
  public final RecyclerView roomTagList;

  @NonNull
  public final RecyclerView roomTypeList;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView createRoomText;

  @NonNull
  public final ViewPager viewPager;

  private HomeVoiceBinding(@NonNull FrameLayout rootView, @NonNull EditText roomNameInput,
      @NonNull FrameLayout createRoomLayout, @NonNull ImageView homeKingImage,
      @NonNull ImageView myRoomImage, @NonNull LinearLayout createRoomContainer,
      @NonNull LinearLayout roomTagLayout, @NonNull RecyclerView roomTagList,
      @NonNull RecyclerView roomTypeList, @NonNull ImageView searchImage,
      @NonNull CustomTabLayout tabLayout, @NonNull TextView createRoomText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.roomNameInput = roomNameInput;
    this.createRoomLayout = createRoomLayout;
    this.homeKingImage = homeKingImage;
    this.myRoomImage = myRoomImage;
    this.createRoomContainer = createRoomContainer;
    this.roomTagLayout = roomTagLayout;
    this.roomTagList = roomTagList;
    this.roomTypeList = roomTypeList;
    this.searchImage = searchImage;
    this.tabLayout = tabLayout;
    this.createRoomText = createRoomText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout
    // root rather than parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_home_voice, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVoiceBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was not found. On success
    // the method returns from inside the block and never reaches the lines after it.
    missingId: {
      id = R.id.et_room_Name;
      EditText roomNameInput = rootView.findViewById(id);
      if (roomNameInput == null) {
        break missingId;
      }

      id = R.id.fl_create_room;
      FrameLayout createRoomLayout = rootView.findViewById(id);
      if (createRoomLayout == null) {
        break missingId;
      }

      id = R.id.iv_home_king;
      ImageView homeKingImage = rootView.findViewById(id);
      if (homeKingImage == null) {
        break missingId;
      }

      id = R.id.iv_my_room;
      ImageView myRoomImage = rootView.findViewById(id);
      if (myRoomImage == null) {
        break missingId;
      }

      id = R.id.ll_create_room_container;
      LinearLayout createRoomContainer = rootView.findViewById(id);
      if (createRoomContainer == null) {
        break missingId;
      }

      id = R.id.ll_room_tag;
      LinearLayout roomTagLayout = rootView.findViewById(id);
      if (roomTagLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_tag;
      RecyclerView roomTagList = rootView.findViewById(id);
      if (roomTagList == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_type;
      RecyclerView roomTypeList = rootView.findViewById(id);
      if (roomTypeList == null) {
        break missingId;
      }

      id = R.id.rl_search;
      // This view is found under the rl_search ID but typed as ImageView. The result of
      // findViewById is cast to the declared type, so a view of another class under that ID throws
      // ClassCastException.
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      TextView createRoomText = rootView.findViewById(id);
      if (createRoomText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a FrameLayout.
      return new HomeVoiceBinding((FrameLayout) rootView, roomNameInput, createRoomLayout,
          homeKingImage, myRoomImage, createRoomContainer, roomTagLayout, roomTagList, roomTypeList,
          searchImage, tabLayout, createRoomText, viewPager);
    }
    // Builds the message from the full resource name, so a missing ViewPager reads "Missing
    // required view with ID: <package>:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
