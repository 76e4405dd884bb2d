package qa;

import app.binding.ItemVoiceRecommendRoomBinding;
import app.room.RoomInfoHolder;

/**
 * Row of a recommended room (search results and room lists): the room card of RoomInfoHolder, so a
 * tap enters the room and a rename posts the CylaRaHolder event the search screen handles.
 */
public class RecommendRoomHolder extends RoomInfoHolder {

    public RecommendRoomHolder(ItemVoiceRecommendRoomBinding binding) {
        // Binding and tap handling all come from RoomInfoHolder; this class only fixes the binding
        // type.
        super(binding);
    }
}
