/*
 * Lists chat safety warnings as text rows. Warnings of type 3 are handed to SafeTipTextListener
 * together with the row's TextView, so the caller decides how to render them. Every other type,
 * and type 3 when there is no listener, shows warningMessage as plain text.
 */
package app.chat.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.bussinessModel.api.bean.ChatSafeTipMessageBean;

import androidx.annotation.NonNull;

import app.binding.ChatSystemSafeTipBinding;
import ui.adapter.BaseViewHolder2;

import java.util.List;

/**
 * 系统提示adapter
 */
public class SafeTipAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private List<ChatSafeTipMessageBean> warnings;
    /**
     * May be null, in which case type 3 warnings fall back to plain text.
     */
    private SafeTipTextListener listener;
    public SafeTipAdapter(List<ChatSafeTipMessageBean> warnings, SafeTipTextListener listener) {
        this.warnings = warnings;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        holder.bindItem(warnings.get(position),position);
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SafeTipViewHolder(ChatSystemSafeTipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return warnings == null ? 0 : warnings.size();
    }

    public class SafeTipViewHolder extends BaseViewHolder2<ChatSafeTipMessageBean,ChatSystemSafeTipBinding>{
        public SafeTipViewHolder(ChatSystemSafeTipBinding source) {
            super(source);
        }
        @Override
        public void bindItem(ChatSafeTipMessageBean item, int position) {
            // Only type 3 is delegated, and in that case the listener must set the text, since
            // this branch does not.
            if(item.warningType==3){
                if(listener!=null){
                    listener.onWarningTextReady(source.textView,item.warningMessage);
                }else {
                    source.textView.setText(item.warningMessage);
                }
            }else {
                source.textView.setText(item.warningMessage);
            }
        }
    }

    public interface SafeTipTextListener{
        void onWarningTextReady(TextView textView, String warning);
    }

    /**
     * The listener under the name the chat screen implements; onShowTip receives the warning row.
     */
    public interface ReportClickListener extends SafeTipTextListener {
        /**
         * Implementers supply only this method, because the default onWarningTextReady forwards
         * each call here unchanged.
         */
        void onShowTip(TextView textView, String warning);

        @Override
        default void onWarningTextReady(TextView textView, String warning) {
            onShowTip(textView, warning);
        }
    }


}
