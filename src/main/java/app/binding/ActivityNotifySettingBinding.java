/*
 * Wraps the activity_notify_setting layout in an object with typed references to its five RMSwitch
 * children and its BaseToolBar, so callers need no lookups of their own. Callers get an instance
 * from either inflate overload, which inflates R.layout.activity_notify_setting and hands the tree
 * to bind, or by calling bind on a view that is already inflated. bind finds every child by ID
 * before it constructs anything. A returned binding therefore has all six references set, and a
 * layout lacking any of them makes bind throw instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;

/**
 * Instances cannot change after creation: every field is final and is set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class ActivityNotifySettingBinding implements ViewBinding
{

    /**
     * Kept private and returned through getRoot, which declares the concrete LinearLayout type so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RMSwitch addFriendSwitch;

    @NonNull
    public final RMSwitch appSwitch;

    @NonNull
    public final RMSwitch followRoomFanSwitch;

    @NonNull
    public final RMSwitch newMessageSwitch;

    @NonNull
    public final RMSwitch roomNewVisitorSwitch;

    @NonNull
    public final BaseToolBar toolbar;

    private ActivityNotifySettingBinding(@NonNull LinearLayout rootView,
            @NonNull RMSwitch addFriendSwitch, @NonNull RMSwitch appSwitch,
            @NonNull RMSwitch followRoomFanSwitch, @NonNull RMSwitch newMessageSwitch,
            @NonNull RMSwitch roomNewVisitorSwitch, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.addFriendSwitch = addFriendSwitch;
        this.appSwitch = appSwitch;
        this.followRoomFanSwitch = followRoomFanSwitch;
        this.newMessageSwitch = newMessageSwitch;
        this.roomNewVisitorSwitch = roomNewVisitorSwitch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root takes no layout
        // parameters from a parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only resolves layout parameters;
        // attaching is done by hand below, and both values of attachToParent share one path.
        View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotifySettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block and skips the constructor, with id
        // still holding the ID that failed; if switch_app and toolbar are both absent, switch_app
        // is reported because it is checked first.
        missingId: {
            id = R.id.switch_add_friend;
            RMSwitch addFriendSwitch = rootView.findViewById(id);
            if (addFriendSwitch == null) {
                break missingId;
            }

            id = R.id.switch_app;
            RMSwitch appSwitch = rootView.findViewById(id);
            if (appSwitch == null) {
                break missingId;
            }

            id = R.id.switch_follow_room_fan;
            RMSwitch followRoomFanSwitch = rootView.findViewById(id);
            if (followRoomFanSwitch == null) {
                break missingId;
            }

            id = R.id.switch_new_message;
            RMSwitch newMessageSwitch = rootView.findViewById(id);
            if (newMessageSwitch == null) {
                break missingId;
            }

            id = R.id.switch_room_new_visitor;
            RMSwitch roomNewVisitorSwitch = rootView.findViewById(id);
            if (roomNewVisitorSwitch == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityNotifySettingBinding((LinearLayout) rootView, addFriendSwitch,
                appSwitch, followRoomFanSwitch, newMessageSwitch, roomNewVisitorSwitch, toolbar);
        }
        // getResourceName returns the package:type/entry form, for example a name ending in
        // :id/switch_app, so the message names the layout's ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
