/*
 * Model and view roles for a named on/off switch. The model request has no callback, and the
 * view's error echoes the name and state.
 */
package app.gift2;

import app.presenter4.BaseView;

public interface ToggleContracts {
    interface ToggleModel {
        void requestToggle(String name, boolean isChecked);
    }

    interface ToggleView extends BaseView {
        void showToggle(String tag, boolean isChecked);
        void showToggleError(String name, boolean isChecked, int msg);
    }
}
