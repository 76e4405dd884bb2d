/*
 * Lists pending contract invitations, showing each inviter's avatar and nickname and the contract
 * name. setItems swaps in a new list and refreshes the whole view, and a null list counts as
 * empty. Only the accept button on each row reacts to taps. It reports the tap by posting a
 * ContractWaitItem on the default EventBus rather than by calling back into the adapter.
 */
package app.relation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;

import androidx.annotation.NonNull;

import app.binding.ItemRelationInvitationBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

import app.network.AppConfig;

import org.greenrobot.eventbus.EventBus;

import app.model.ContractWaitItem;

import ui.adapter.BaseViewHolder2;

/**
 * 契约等待列表适配器
 */
public class ContractWaitAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

    private Context context;
    private boolean editable;
    private ContractWaitListener listener;
    private List<ContractWaitProcessBean> items;

    public ContractWaitAdapter(Context context ,boolean editable) {
        this.context = context;
        this.editable = editable;
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if (holder instanceof ContractWaitViewHolder) {
            // onCreateViewHolder only ever creates ContractWaitViewHolder, so this check holds for
            // every row.
            holder.bindItem(items.get(position) , position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is not consulted.
        return new ContractWaitViewHolder(ItemRelationInvitationBinding.inflate(LayoutInflater.from(parent.getContext()) ,parent ,false));
    }

    public void setListener(ContractWaitListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts null, which getItemCount then treats as zero rows.
     */
    public void setItems(List<ContractWaitProcessBean> datas){
        this.items = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface ContractWaitListener{
        void onItemSelected(ContractWaitProcessBean data);
    }

    public class ContractWaitViewHolder extends BaseViewHolder2<ContractWaitProcessBean, ItemRelationInvitationBinding> {

        public ContractWaitViewHolder(ItemRelationInvitationBinding bining) {
            super(bining);
        }

        @Override
        public void bindItem(ContractWaitProcessBean item, int position) {
            // userInfoBean is read as a public field and must be non-null, since its avatar and
            // nickname are used directly.
            UserInfo userInfoBean = item.userInfoBean;
            ImageLoader2.loadImage(context, source.ivHeader, AppConfig.toFullImageUrl(userInfoBean.getHeadPic()), R.mipmap.ic_default_main);
            source.tvName.setText(userInfoBean.getNickName());
            source.tvType.setText(item.getContractName());
            // Only the accept button gets a handler, not the whole row.
            ClickDebounce.throttleClick(source.tvAccept, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The event carries the bound invitation and the value 1.
                    EventBus.getDefault().post(new ContractWaitItem(item,1));
                }
            });
        }
    }
}
