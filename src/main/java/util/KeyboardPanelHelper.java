package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

/**
 * Wires a bottom panel (emoji, gifts, topics) to the soft keyboard of one input: the panel takes
 * the keyboard's height, touching the input swaps the panel for the keyboard, and the listener is
 * told each time the keyboard shows or hides.
 */
public class KeyboardPanelHelper {

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public static void attach(View panelLayout, EditText input, VisibilityListener listener) {
        Activity activity = findActivity(panelLayout.getContext());
        // Height tracking needs an Activity and a panel that is an IPanelHeightTarget. Otherwise
        // only the switching below is wired, and the listener is never called.
        if (activity != null && panelLayout instanceof IPanelHeightTarget) {
            KeyboardUtil.attach(activity, (IPanelHeightTarget) panelLayout, isShowing -> {
                if (listener != null) {
                    listener.onVisibilityChanged(isShowing);
                }
            });
        }
        // Runs in every case, with no click callback.
        KPSwitchConflictUtil.attach(panelLayout, input, (KPSwitchConflictUtil.SwitchClickListener) null);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, since a view's context may wrap the Activity; null when
        // none of them is an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
