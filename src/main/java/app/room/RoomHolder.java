package app.room;

import app.binding.ItemVoiceRecommendRoomBinding;
import qa.RecommendRoomHolder;

/**
 * The recommended-room row of the home room list; the row itself is qa.RecommendRoomHolder.
 */
public class RoomHolder extends RecommendRoomHolder {

    public RoomHolder(ItemVoiceRecommendRoomBinding binding) {
        super(binding);
    }
}
