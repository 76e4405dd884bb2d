/*
 * A list view holder for GlobalNotifyBean rows; binding an item hands the item and its position to
 * the binding's notifyItem view.
 */
package adapter;

import com.brarito.guigui.bussinessModel.api.bean.GlobalNotifyBean;

import app.binding.ItemGlobalNotifyBinding;
import ui.adapter.BaseViewHolder2;

public class RoomNotifyAdapter extends BaseViewHolder2<GlobalNotifyBean, ItemGlobalNotifyBinding> {

    public RoomNotifyAdapter(ItemGlobalNotifyBinding source) {
        super(source);
    }

    @Override
    public void bindItem(GlobalNotifyBean item, int pos) {
        source.notifyItem.bindData(item, pos);
    }
}
