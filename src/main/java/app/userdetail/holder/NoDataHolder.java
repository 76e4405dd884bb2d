/*
 * Shows a single text row holding the bean's noContentData, with no clicks or other state.
 */
package app.userdetail.holder;

import com.brarito.guigui.userCenter.bean.UserDetailNoDataBean;

import ui.adapter.BaseViewHolder2;

import app.binding.NoDataTextBinding;

public class NoDataHolder extends BaseViewHolder2<UserDetailNoDataBean, NoDataTextBinding> {
    public NoDataHolder(NoDataTextBinding source) {
        super(source);
    }

    @Override
    public void bindItem(UserDetailNoDataBean bean, int position) {
        source.text.setText(bean.noContentData);
    }
}
