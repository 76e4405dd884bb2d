package room;

import app.mvp.SimpleRequestContract;

/**
 * The depth-friend answer contract under the name the chat screen imports; its Presenter and View
 * are those of SimpleRequestContract.
 */
public interface RoomManager extends SimpleRequestContract {
}
