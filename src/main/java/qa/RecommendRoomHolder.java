package qa;

import com.brarito.guigui.main.bean.RoomListRespBean;

import app.binding.ItemVoiceRecommendRoomBinding;
import app.holder.HolderTypes;

/**
 * Row of a recommended room (search results and room lists): the room card view shows the room.
 */
public class RecommendRoomHolder extends HolderTypes.BaseHolder<RoomListRespBean.CylaRaInfo, ItemVoiceRecommendRoomBinding> {

    public RecommendRoomHolder(ItemVoiceRecommendRoomBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem2(RoomListRespBean.CylaRaInfo item, int position) {
        source.roomInfor.setRoomInfo(item);
    }
}
