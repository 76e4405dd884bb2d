/*
 * Slide-up panel of ambient sound tiles in a 4-column grid with a volume seek bar, shown only to
 * the room owner through canShowSound. Each tile moves through four states (not downloaded,
 * downloading, ready, playing), stored on its SoundItem so that rebinding restores it; a tap
 * downloads the audio into the audio directory, plays it through the player, or stops it.
 * selectedHolder tracks the playing tile, and refreshState resets that tile to ready unless the
 * music manager reports play state 2 with source type 1001. The item list comes from the player,
 * and tiles change the items' state in place.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.hjq.toast.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import app.base.BaseFragment;
import app.binding.ItemRoomAtmosphereBinding;
import app.binding.SliceRoomAtmosphereBinding;
import app.contract.PlaybackServiceContract;
import app.gift.RoomMusicManager;
import app.gift.LantaRenManager;
import app.presenter3.MusicListPresenter;
import app.util2.DownloadHelper;
import app.util2.FileNameUtils;
import app.util2.FileUtils;
import app.util2.MediaFileUtils;
import app.lantaren.event.MusicOpenEvent;
import app.lantaren.event.CloseUserMenuEvent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.adapter.BaseViewHolder2;

public class RoomSoundDialog extends BaseFragment<RoomActivity, SliceRoomAtmosphereBinding> {
    /**
     * Created in onViewCreated; it supplies the sound items, receives volume changes, and plays or
     * stops the chosen file.
     */
    private PlaybackServiceContract.Model player;
    private List<SoundItem> items;
    private SoundAdapter adapter;
    /**
     * The tile currently set to playing, or null; both the tap handler and refreshState reset it.
     */
    private SoundItemHolder selectedHolder;

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_open_from_bottom);

    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_close_to_bottom);
    }


    @Override
    public void refreshState() {
        super.refreshState();
        // Calling setProgress here also fires onProgressChanged when the value changes, which
        // sends the volume back to the player.
        binding.sbVolume.setProgress(RoomMusicManager.getInstance().getPlaylist().getVolume());
        // Any state other than play state 2 with source type 1001 means this panel's sound is not
        // playing, so the highlighted tile returns to ready.
        if (RoomMusicManager.getInstance().getPlayState() != 2 || RoomMusicManager.getInstance().getSourceType() != 1001) {
            if (selectedHolder != null) {
                selectedHolder.setState(STATE_READY);
            }
            selectedHolder = null;
        }
    }

    @Override
    public SliceRoomAtmosphereBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return SliceRoomAtmosphereBinding.inflate(layoutInflater, parent, false);
    }

    /**
     * note is used as a drawable resource id for the tile icon, and state holds one of the STATE
     * constants below.
     */
    public static class SoundItem {
        public String name;
        public int note;
        public String url;
        public int state;
    }

    public static final short STATE_NOT_DOWNLOADED = 0;//未下载
    public static final short STATE_DOWNLOADING = 1;//下载中
    public static final short STATE_READY = 2;//已下载，待播放
    public static final short STATE_PLAYING = 3;//播放中


    @Override
    public boolean canShowSound() {
        // The panel is offered only to the room owner.
        return LantaRenManager.getInstance().isRoomOwner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent e) {
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicOpenEvent e) {
        refreshState();
    }

    @Override
    public void onViewCreated() {
        registerEvents();
        player = new MusicListPresenter();
        binding.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic progress changes reach the player as
                // well as drags.
                player.setPosition(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The same list object is shared with the adapter; setState writes tile states into these
        // items.
        items = player.getViews();

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        adapter = new SoundAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    public class SoundAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            ItemRoomAtmosphereBinding binding = ItemRoomAtmosphereBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new RoomSoundDialog.SoundItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 baseViewHolder, int position) {
            // Rebinding reapplies the item's stored state, so a recycled tile shows the correct
            // icons.
            baseViewHolder.bindItem(items.get(position), position);
        }
    }

    public class SoundItemHolder extends BaseViewHolder2<SoundItem, ItemRoomAtmosphereBinding> {
        private SoundItem item;
        /**
         * Holds the bound adapter position, set in bindItem, and is compared with selectedHolder
         * to tell tiles apart.
         */
        public int state;

        public SoundItemHolder(ItemRoomAtmosphereBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(SoundItem item, int position) {
            this.item = item;
            this.state = position;
            source.titleView.setText(item.name);
            source.iconView.setImageResource(item.note);
            // Restores the visuals from the item's stored state, writing the same value back.
            setState(item.state);

            source.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The switch uses the item's state at click time; STATE_DOWNLOADING has no
                    // case, so taps during a download do nothing.
                    switch (item.state) {
                        case STATE_NOT_DOWNLOADED:
                            // Saves into the audio directory under the file name taken from the
                            // URL; the play path below builds the same location, so the two must
                            // stay in step.
                            DownloadHelper.getInstance().downloadFile(item.url, new File(FileUtils.getAudioDir()), FileNameUtils.getFileName(item.url), new DownloadListener1() {
                                @Override
                                public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                                    setState(STATE_DOWNLOADING);
                                }

                                @Override
                                public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                                }

                                @Override
                                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                                    // For example, 512000 of 1024000 bytes gives 50, and only
                                    // exactly 100 marks the tile ready early. With a total length
                                    // of 0 the division gives NaN or infinity, which casts to 0 or
                                    // Integer.MAX_VALUE, so only taskEnd can set the tile ready.
                                    int progress = (int) ((double) currentOffset / (double) totalLength * 100);
                                    if (progress == 100) {
                                        setState(STATE_READY);
                                    }
                                }

                                @Override
                                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                                }

                                @Override
                                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                                    switch (cause) {
                                        case COMPLETED:
                                            setState(STATE_READY);
                                            break;
                                        // A busy duplicate task leaves the tile as it is; the task
                                        // already running sets it ready once the file is complete.
                                        case SAME_TASK_BUSY:
                                            break;
                                        default:
                                            // Any other end cause shows its name in a toast,
                                            // resets the tile, and deletes the task's file so the
                                            // next tap starts over.
                                            ToastUtils.show("下载失败，请重试:" + cause.name());
                                            setState(STATE_NOT_DOWNLOADED);
                                            MediaFileUtils.deleteRecursive(task.getFile());
                                            break;
                                    }
                                }
                            });
                            break;
                        case STATE_READY:
                            // Another tile playing at a different position is reset to ready; the
                            // player is not stopped here because updateSong follows with the new
                            // file.
                            if (selectedHolder != null && selectedHolder.state != position) {
                                selectedHolder.setState(STATE_READY);
                                selectedHolder = null;
                            }
                            setState(STATE_PLAYING);
                            selectedHolder = RoomSoundDialog.SoundItemHolder.this;
                            // Plays the downloaded file from the audio directory, with the item
                            // name as the title.
                            player.updateSong(FileUtils.getAudioDir() + "/" + FileNameUtils.getFileName(selectedHolder.item.url), item.name);
                            break;
                        case STATE_PLAYING:
                            // Stopping resets the tile to ready, but selectedHolder still points
                            // at it until refreshState or another tile clears it.
                            setState(STATE_READY);
                            player.stop();
                            break;
                    }
                }
            });
        }

        /**
         * Writes to the item first so the state survives view recycling, then switches the mask,
         * download animation, state icon and selection indicator; values outside the four
         * constants only update the item.
         */
        public void setState(int state) {
            item.state = state;
            switch (state) {
                case STATE_NOT_DOWNLOADED:
                    source.musicStateView.setVisibility(View.VISIBLE);
                    source.musicStateView.setImageResource(R.mipmap.ic_atmosphere_download);
                    source.downloadStateView.cancelAnimation();
                    source.downloadStateView.setVisibility(View.INVISIBLE);
                    source.maskView.setVisibility(View.VISIBLE);
                    source.selectStateView.setVisibility(View.INVISIBLE);
                    break;
                case STATE_DOWNLOADING:
                    source.maskView.setVisibility(View.VISIBLE);
                    source.downloadStateView.playAnimation();
                    source.downloadStateView.setVisibility(View.VISIBLE);
                    source.musicStateView.setVisibility(View.INVISIBLE);
                    source.selectStateView.setVisibility(View.INVISIBLE);
                    break;
                case STATE_READY:
                    source.maskView.setVisibility(View.INVISIBLE);
                    source.downloadStateView.cancelAnimation();
                    source.downloadStateView.setVisibility(View.INVISIBLE);
                    source.musicStateView.setVisibility(View.INVISIBLE);
                    source.selectStateView.setVisibility(View.INVISIBLE);
                    break;
                case STATE_PLAYING:
                    source.musicStateView.setVisibility(View.VISIBLE);
                    source.musicStateView.setImageResource(R.mipmap.ic_pause);
                    source.downloadStateView.cancelAnimation();
                    source.downloadStateView.setVisibility(View.INVISIBLE);
                    source.selectStateView.setVisibility(View.VISIBLE);
                    source.maskView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
