/*
 * Room music panel that binds the volume and playback seek bars, transport buttons and a playlist
 * RecyclerView to a MusicPlayerPresenter created in setupView, then redraws itself from the
 * presenter's callbacks. showPlaylist swaps in the song list and onSeekTo stores the play mode and
 * current index. onProgress maps positions onto a seek bar counted in units of 1000. Every list
 * redraw reaches the adapter through a posted notifyDataSetChanged. EventBus subscriptions refresh
 * progress, hide the panel and lock the volume bar while loading. Clicks on the throttled views
 * all arrive in accept, which branches on the view id.
 */
package app.lantaren.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.SliceActivity;
import com.brarito.guigui.bussinessModel.bean.SongInfo;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.view.TryLinearLayoutManager;
import com.brarito.guigui.lantaren.activity.LocalMusicActivity;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.base.BaseFragment;
import app.binding.SliceRoomPlayListBinding;
import app.contract.MusicPlayerContract;
import app.gift.RoomMusicManager;
import app.gift.LantaRenManager;
import app.presenter3.MusicPlayerPresenter;
import app.span.VerticalCenterSpan;
import app.ui.dialog2.ChoiceDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.ConnectEvent;
import app.lantaren.event.LoadingEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 操作房间里的音乐及播放列表信息
 */

public class MusicPlayerFragment extends BaseFragment<RoomActivity, SliceRoomPlayListBinding>
        implements MusicPlayerContract.View2, Consumer<View> {

    /**
     * Null until setupView runs; releaseSlice checks for that before unregistering the presenter's
     * event bus subscription.
     */
    private MusicPlayerContract.Presenter presenter;

    private SongListAdapter songAdapter;
    /**
     * Mirrors the last LoadingEvent and only decides whether the volume bar is enabled.
     */
    private boolean locked;

    /**
     * Replaced wholesale by showPlaylist rather than copied into. The adapter reads it through
     * getSongs and treats null as an empty list.
     */
    private List<SongInfo> songs = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * -1 marks no row as current, so no row shows the playing animation until onSeekTo supplies an
     * index.
     */
    private int playingIndex = -1;
    /**
     * Starts at 2, which takes the loop-icon branch of updatePlayButtons, as every value other
     * than 0 and 1 does.
     */
    private int playMode = 2;

    /**
     * Static accessors used by the inner listeners, adapter and holder; each one just returns the
     * field or the host activity.
     */
    public static MusicPlayerContract.Presenter getPresenter(MusicPlayerFragment fragment) {
        return fragment.presenter;
    }

    public static SliceActivity getActivityForSeekStart(MusicPlayerFragment fragment) {
        return fragment.getHostActivity();
    }

    public static SliceActivity getActivityForSeekStartThumb(MusicPlayerFragment fragment) {
        return fragment.getHostActivity();
    }

    public static SliceActivity getActivityForSeekStop(MusicPlayerFragment fragment) {
        return fragment.getHostActivity();
    }

    public static SliceActivity getActivityForSeekStopThumb(MusicPlayerFragment fragment) {
        return fragment.getHostActivity();
    }

    public static List getSongs(MusicPlayerFragment fragment) {
        return fragment.songs;
    }

    public static SongListAdapter getSongAdapter(MusicPlayerFragment fragment) {
        return fragment.songAdapter;
    }

    public static SliceActivity getActivityForAdapter(MusicPlayerFragment fragment) {
        return fragment.getHostActivity();
    }

    public static int getPlayingIndex(MusicPlayerFragment fragment) {
        return fragment.playingIndex;
    }

    @Override
    public SliceRoomPlayListBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomPlayListBinding.inflate(inflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        refreshProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadingEvent event) {
        // A loading value of true disables the volume bar, and a later event with false enables it
        // again.
        this.locked = event.loading;
        binding.sbVolume.setEnabled(!this.locked);
    }

    @Override
    public void setupView() {
        registerEventBus();
        songAdapter = new SongListAdapter();
        TryLinearLayoutManager linearLayoutManager = new TryLinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false);
        binding.rvPlayList.setLayoutManager(linearLayoutManager);
        binding.rvPlayList.setAdapter(songAdapter);
        presenter = new MusicPlayerPresenter(this);
        binding.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for programmatic changes too, so the setProgress in refreshProgress
                // also reports a volume change to the presenter.
                getPresenter(MusicPlayerFragment.this).onVolumeChanged(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.sbPlayback.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar counts units of 1000, so the value is scaled back to the unit onProgress
                // passes to the same formatter. For example, a thumb at 90 is formatted from
                // 90000.
                binding.tvTime.setText(DateUtils2.formatTime(progress * 1000, "mm:ss"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is held, the bar uses the highlighted progress and thumb
                // drawables; onStopTrackingTouch restores the normal pair.
                binding.sbPlayback.setProgressDrawable(getActivityForSeekStart(MusicPlayerFragment.this).getResources().getDrawable(R.drawable.progress_e02020_666666));
                binding.sbPlayback.setThumb(getActivityForSeekStartThumb(MusicPlayerFragment.this).getResources().getDrawable(R.drawable.thumb_e02020_24));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.sbPlayback.setProgressDrawable(getActivityForSeekStop(MusicPlayerFragment.this).getResources().getDrawable(R.drawable.progress_ffcc45_666666));
                binding.sbPlayback.setThumb(getActivityForSeekStopThumb(MusicPlayerFragment.this).getResources().getDrawable(R.drawable.thumb_fffff_10));

                // Seeking happens only on release, not while dragging, and scales back by 1000, so
                // a release at 42 seeks to 42000.
                getPresenter(MusicPlayerFragment.this).onSeek(seekBar.getProgress() * 1000);
            }
        });
        binding.ivMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter(MusicPlayerFragment.this).onStart();
            }
        });
        // Each of these views routes to accept through the throttling helper, which picks the
        // action by view id. ivMode has a plain listener instead.
        ClickDebounce.throttleClick(binding.layout, this);
        ClickDebounce.throttleClick(binding.tvTrash, this);
        ClickDebounce.throttleClick(binding.ivAdd, this);
        ClickDebounce.throttleClick(binding.ivLast, this);
        ClickDebounce.throttleClick(binding.ivPlay, this);
        ClickDebounce.throttleClick(binding.ivNext, this);
        ClickDebounce.throttleClick(binding.switchPlay, this);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void releaseSlice() {
        super.releaseSlice();
        // The cast ties release to the concrete presenter type built in setupView.
        if (presenter != null) ((MusicPlayerPresenter) presenter).unregisterEventBus();
    }

    @Override
    public void refreshProgress() {
        super.refreshProgress();
        //同步音量
        this.binding.sbVolume.setProgress(presenter.getMode());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onPlayError() {
        ToastUtils.show(R.string.text_room_op_error);
    }


    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_add:
                getNavigator().navigateTo(LocalMusicActivity.class);
                break;
            case R.id.iv_last:
                presenter.onPause();
                break;
            case R.id.iv_play:
                // Play state 2 resumes directly; any other state checks the local user's mic seat
                // first.
                if (RoomMusicManager.getInstance().getPlayState() == 2) {
                    presenter.onResume();
                } else {
                    // If the current user sits on a seat whose mic state is 3, a toast is shown
                    // and the method returns before onRelease. Users with no seat or a different
                    // state fall through.
                    List<MicInfo> micInfos = LantaRenManager.getInstance().getMicInfos();
                    for (MicInfo micInfo : micInfos) {
                        UserInfo micUser = micInfo.getMicUser();
                        if (micUser != null && micUser.getUserId() == SessionManager.getInstance().getUser().userId && micInfo.getMicState() == 3) {
                            ToastUtils.show("您已禁麦");
                            return;
                        }
                    }
                    presenter.onRelease();
                }
                break;
            case R.id.switch_play:
                // Uses the same play-state test as the play button, but calls stop instead of
                // onResume and skips the mic-seat check.
                if (RoomMusicManager.getInstance().getPlayState() == 2) {
                    presenter.stop();
                } else {
                    presenter.onRelease();
                }
                break;
            case R.id.iv_next:
                presenter.next();
                break;
            case R.id.tv_trash:
                ChoiceDialog dialog = new ChoiceDialog(getHostActivity());
                dialog.setMessageText(R.string.text_clear_play_list).setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog dialog) {
                        // Confirming with an empty list does nothing; otherwise the presenter's
                        // onPlayError is invoked.
                        if (songs.size() > 0)
                            presenter.onPlayError();
                    }

                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showPlaylist(List<SongInfo> playlist) {
        // The reference is kept as given, so later changes to that list object appear at the next
        // adapter refresh.
        this.songs = playlist;
        refreshSongAdapter();
    }

    @Override
    public void onProgress(long duration, long progress) {
        //同步播放进度
        binding.sbPlayback.setMax((int) (duration / 1000));
        // Both bar values are truncated to whole units of 1000, while the labels are formatted
        // from the untruncated values. For example, duration 215500 and progress 65900 give max
        // 215 and progress 65.
        binding.sbPlayback.setProgress((int) (progress / 1000));
        // Zero or negative progress shows the fixed start-time string instead of a formatted time.
        if (progress <= 0) binding.tvTime.setText(AppUtils.getStringRes(R.string.text_time_start));
        else binding.tvTime.setText(DateUtils2.formatTime(progress, "mm:ss"));
        binding.tvTimeEnd.setText(DateUtils2.formatTime(duration, "mm:ss"));
    }

    @Override
    public void onSeekTo(int playMode, int position) {
        // Both values are stored before updatePlayButtons, which reads playMode for the icon and
        // triggers the posted refresh that reads playingIndex when rows rebind.
        this.playMode = playMode;
        this.playingIndex = position;
        updatePlayButtons();
    }

    public class SongListAdapter extends RecyclerView.Adapter<SongViewHolder> {

        @NonNull
        @Override
        public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SongViewHolder(((RoomActivity) getActivityForAdapter(MusicPlayerFragment.this)).getLayoutInflater().inflate(R.layout.item_play_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {
            // Each row gets its position, whether that position equals the stored playing index,
            // and whether the shared player's state is 2.
            holder.bind(position, (SongInfo) getSongs(MusicPlayerFragment.this).get(position),
                    getPlayingIndex(MusicPlayerFragment.this) == position,
                    RoomMusicManager.getInstance().getPlayState() == 2);
        }

        @Override
        public int getItemCount() {
            return getSongs(MusicPlayerFragment.this) == null ? 0 : getSongs(MusicPlayerFragment.this).size();
        }
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public TextView nameText;
        public LottieAnimationView playingAnimation;
        public ImageView deleteIcon;

        public SongViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.id_tv_number);
            nameText = itemView.findViewById(R.id.id_tv_name);
            playingAnimation = itemView.findViewById(R.id.id_anim_play);
            deleteIcon = itemView.findViewById(R.id.id_iv_delete);
        }

        public void bind(int position, SongInfo song, boolean isPlayThis, boolean isPlaying) {
            // The current row hides its number and shows the animation instead. Other rows show
            // their 1-based position, so position 0 prints 1.
            if (isPlayThis) {
                numberText.setVisibility(View.GONE);
                playingAnimation.setVisibility(View.VISIBLE);
            } else {
                numberText.setVisibility(View.VISIBLE);
                playingAnimation.setVisibility(View.GONE);
                numberText.setText(position + 1 + "");
            }
            nameText.setSelected(isPlayThis);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(song.getName());
            builder.append(" - " + song.getSinger());
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, song.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 歌手部分（含" - "）使用单独的字号
            int start = song.getName().length();
            // The 3 covers the " - " separator. For name "Song" and singer "Ann" the text is "Song
            // - Ann": bold spans 0 to 4 and the singer span runs 4 to 10.
            int end = song.getName().length() + song.getSinger().length() + 3;
            builder.setSpan(new VerticalCenterSpan(DensityUtils.dpToPx(12.0F)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameText.setText(builder);
            // Listeners are reattached on every bind, so a recycled holder acts on the song it
            // currently shows. The delete icon calls onSongChanged and the row itself calls
            // onSongSet.
            ClickDebounce.throttleClick(deleteIcon, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    getPresenter(MusicPlayerFragment.this).onSongChanged(song);
                }
            });
            ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    getPresenter(MusicPlayerFragment.this).onSongSet(song);
                }
            });
        }
    }


    /**
     * 刷新歌曲列表
     */
    private void refreshSongAdapter() {
        // Posting defers the notify to a later pass of the handler's looper instead of running it
        // inside the callback that changed the data.
        handler.post(new Runnable() {
            @Override
            public void run() {
                getSongAdapter(MusicPlayerFragment.this).notifyDataSetChanged();
            }
        });
    }

    /**
     * 同步播放按钮
     */
    private void updatePlayButtons() {
        // The pause icon and checked switch need both play state 2 and source type 1002; any other
        // combination shows play and unchecks the switch.
        if (RoomMusicManager.getInstance().getPlayState() == 2 && RoomMusicManager.getInstance().getSourceType() == 1002) {
            binding.ivPlay.setImageResource(R.mipmap.ic_pause);
            binding.switchPlay.setChecked(true);
        } else {
            binding.switchPlay.setChecked(false);
            binding.ivPlay.setImageResource(R.mipmap.ic_play);
        }
        // 0 shows the circle icon, 1 the random icon, and every other value the loop icon.
        if (playMode == 0) {
            binding.ivMode.setImageResource(R.mipmap.ic_circle);
        } else if (playMode == 1) {
            binding.ivMode.setImageResource(R.mipmap.ic_random);
        } else {
            binding.ivMode.setImageResource(R.mipmap.ic_loop);
        }
        //同步歌曲
        refreshSongAdapter();
    }


}
