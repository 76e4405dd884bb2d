package app.popup;

/**
 * A popup the plugin builds for a user (its user card); shown by the caller.
 */
public interface PopupView {
    /**
     * Opens the popup; building it does not show it.
     */
    void show();
}
