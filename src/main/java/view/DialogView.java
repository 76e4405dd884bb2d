package view;

import app.router.ProfileRouter;

/**
 * A dialog that can stand as the plugin's popup (UserCardDialog, GiftPanelDialog).
 */
public interface DialogView extends ProfileRouter {
    /** The card is for this user id. */
    void onUserIdReceived(int userId);

    /** Opens the dialog. */
    void showDialog();
}
