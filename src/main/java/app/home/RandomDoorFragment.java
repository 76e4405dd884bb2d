/*
 * Shows the random voice-room doors as a two-column grid. The grid starts from the list cached in
 * StaticResourceManager, and the list is replaced whenever a RandomDoorBean event arrives on the
 * main thread. DoorAdapter reads the fragment's doorList directly, and DoorViewHolder fills each
 * card. Tapping a card's layer opens RoomMatchActivity with a shared-element transition and logs a
 * click event. Page start and end are reported to MobclickAgent on resume and pause.
 */
package app.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.RandomDoorBean;
import com.brarito.guigui.common.bean.RandomDoorItemBean;
import com.brarito.guigui.main.activity.RoomMatchActivity;
import com.umeng.analytics.MobclickAgent;

import app.binding.ItemRandomContainerBinding;
import app.binding.VoiceRandomBinding;
import app.chat2.StaticResourceManager;
import app.fragment.BaseFragment;
import app.gift.EventTracker;
import app.network.AppConfig;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import ui.adapter.BaseViewHolder2;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 随机语音房列表
 */

public class RandomDoorFragment extends BaseFragment<VoiceRandomBinding> {

    /**
     * Shared by onEvent, initViews and the adapter. It is reassigned whole and may be null, which
     * the adapter counts as empty.
     */
    private List<RandomDoorItemBean> doorList;

    private DoorAdapter doorAdapter;

    public static RandomDoorFragment newInstance() {
        return new RandomDoorFragment();
    }

    @Override
    public VoiceRandomBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return VoiceRandomBinding.inflate(inflater,container,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RandomDoorBean cmd){
        doorList = cmd.data;
        if (doorAdapter == null) return;
        doorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VoiceRandomFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VoiceRandomFragment");
    }

    @Override
    public void initViews() {
        registerEventBus();
        doorList = StaticResourceManager.getInstance().getRandomDoors();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        doorAdapter = new DoorAdapter();
        binding.recyclerView.setAdapter(doorAdapter);
        //随机语音房
        EventTracker.getInstance().onEvent("home_random");
    }

    public class DoorAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DoorViewHolder(ItemRandomContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(doorList.get(position), position);
        }


        @Override
        public int getItemCount() {
            return doorList == null ? 0 : doorList.size();
        }
    }

    public class DoorViewHolder extends BaseViewHolder2<RandomDoorItemBean, ItemRandomContainerBinding> {

        public DoorViewHolder(ItemRandomContainerBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(RandomDoorItemBean item, int position) {
            source.tvTitle.setText(item.getName());
            source.tvDesc.setText(item.getDesc());
            final String urlInner = AppConfig.toFullImageUrl(item.getPic());
            ImageLoader2.load(source.ivPic,urlInner,R.mipmap.ic_default_main);
            ClickDebounce.throttleClick(source.ivLayer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The tapped view is shared under the name Share. The started activity must
                    // give its matching view the same transition name for the animation to link
                    // them.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), new Pair<View, String>(view, "Share"));
                    Intent intent = new Intent(getActivity(), RoomMatchActivity.class);
                    intent.putExtra("DATA_PIC_URL", urlInner);
                    intent.putExtra("DATA_ROOM_TAG", item.getTag());
                    intent.putExtra("DATA_ROOM_TITLE", item.getName());
                    ContextCompat.startActivity(getActivity(), intent, options.toBundle());
                    //随机语音房 房间
                    EventTracker.getInstance().onEvent("home_random_click");
                }
            });
        }
    }
}
