/*
 * A list view holder for GlobalNotifyBean rows in the larger layout; binding an item hands the
 * item and its position to the binding's itemView.
 */
package adapter;

import com.brarito.guigui.bussinessModel.api.bean.GlobalNotifyBean;

import app.binding.GlobalNotifyHighItemBinding;
import ui.adapter.BaseViewHolder2;

public class UserNotifyAdapter extends BaseViewHolder2<GlobalNotifyBean, GlobalNotifyHighItemBinding> {

    public UserNotifyAdapter(GlobalNotifyHighItemBinding source) {
        super(source);
    }

    @Override
    public void bindItem(GlobalNotifyBean item, int pos) {
        source.itemView.bindData(item, pos);
    }
}
