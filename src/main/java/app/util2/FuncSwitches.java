/*
 * Answers feature-switch questions from the switch list held by StaticResourceManager; each public
 * check names one key and a default, and checkSwitch looks that key up.
 */
package app.util2;

import com.brarito.guigui.common.bean.FuncSwitchItemBean;

import app.chat2.StaticResourceManager;

import java.util.List;

public class FuncSwitches {
    private static final String bindMobileKey = "bind_mobile_switch";
    private static final String debugVoiceKey = "debug_voice";
    private static final String randomDoorKey = "random_door";
    private static final String nobleKey = "noble";
    private static final String paySwitchKey = "pay_switch";

    public static boolean isBindMobileEnabled() {
        return isSwitchOn(bindMobileKey);
    }

    /**
     * Defaults to off, so a key missing from the list counts as disabled.
     */
    private static boolean isSwitchOn(final String key) {
        return checkSwitch(key, false);
    }

    /**
     * The first item whose key matches decides: state 1 is on, any other state is off. A null or
     * empty list, or no match, gives defaultVal; e.g. with no pay_switch item isPayEnabled returns
     * true while isBindMobileEnabled returns false.
     */
    private static boolean checkSwitch(final String key, final boolean defaultVal) {
        final List<FuncSwitchItemBean> switches = StaticResourceManager.getInstance().getFuncSwitches();
        if (switches != null) {
            if (switches.size() != 0) {
                for (final FuncSwitchItemBean item : switches) {
                    if (key.equals(item.key)) {
                        return item.state == 1;
                    }
                }
                return defaultVal;
            }
        }
        return defaultVal;
    }

    public static boolean isNobleEnabled() {
        return checkSwitch(nobleKey, true);
    }

    public static boolean isRandomDoorEnabled() {
        return checkSwitch(randomDoorKey, true);
    }

    public static boolean isDebugVoiceEnabled() {
        return isSwitchOn(debugVoiceKey);
    }

    public static boolean isPayEnabled() {
        return checkSwitch(paySwitchKey, true);
    }

}
