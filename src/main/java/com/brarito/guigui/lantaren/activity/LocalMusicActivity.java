/*
 * Lists songs found on the device and marks which of them are already in an added list, with
 * per-row add buttons and an add-all button. allSongs holds the listed rows, filled by
 * showSearchResult, and drives the adapter. addedSongs holds the added entries and is matched to
 * allSongs by file path; selectedIndex marks the one highlighted row. The presenter is created in
 * initContent after the adapter, because its callbacks append to these lists and call
 * adapter.notifyDataSetChanged. A storage-read permission request follows; its cancel callback
 * clears the presenter and starts a local scan. Row taps and the add-all button report back to the
 * presenter.
 */
package com.brarito.guigui.lantaren.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.bussinessModel.bean.SongInfo;
import com.hjq.toast.ToastUtils;

import ui.adapter.BaseViewHolder2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.greenrobot.eventbus.EventBus;
import app.contract.SongContract;
import app.binding.LocalSongListBinding;
import app.binding.LocalSongListItemBinding;
import app.lantaren.event.SongEvent;
import io.reactivex.functions.Consumer;
import app.presenter3.SongListPresenter;
import app.span.VerticalCenterSpan;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.PermissionLauncher;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicActivity extends BaseActivity<LocalSongListBinding>
        implements SongContract.View2, Consumer<View> {
    /**
     * Assigned in initContent and null before it; inner classes reach it through getPresenter.
     */
    private SongContract.Presenter presenter;

    /**
     * These rows are what the adapter shows, and getItemCount reads their number.
     */
    public List<SongInfo> allSongs = new ArrayList<>();
    /**
     * Entries are appended without a duplicate check, so the same path can appear more than once;
     * findAddedIndex then returns the first match.
     */
    public List<SongInfo> addedSongs = new ArrayList<>();
    /**
     * -1 means no row is selected, because adapter positions start at 0.
     */
    public int selectedIndex = -1;

    public SongAdapter adapter;

    public static SongContract.Presenter getPresenter(LocalMusicActivity activity) {
        return activity.presenter;
    }

    public static int indexInAdded(LocalMusicActivity activity, SongInfo info) {
        return activity.findAddedIndex(info);
    }

    /**
     * This is a linear scan that compares paths with equals, so info.getPath() must be non-null.
     * For example, a path equal to the third entry's returns 2, and no match returns -1. Each
     * bound row and each song in an add-all pass costs one full scan of addedSongs.
     */
    private int findAddedIndex(SongInfo info) {
        for (int i = 0; i < addedSongs.size(); i++) {
            if (info.getPath().equals(addedSongs.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void showSong(SongInfo song) {
        addedSongs.add(song);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter must exist before the presenter and the permission request below, since
        // their callbacks call notifyDataSetChanged on it.
        adapter = new SongAdapter();
        binding.recyclerView.setAdapter(adapter);

        presenter = new SongListPresenter(this);
        // On failure the activity finishes. On cancel the presenter is cleared first and then
        // scans local songs, passing this activity.
        PermissionLauncher.LauncherBuilder.create(this)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE")
                .build()
                .startFragment(new PermissionLauncher.SimpleResultCallback() {
                    @Override
                    public void onFailure(Throwable t) {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        getPresenter(LocalMusicActivity.this).onClear();
                        getPresenter(LocalMusicActivity.this).onScanLocal(LocalMusicActivity.this);
                    }
                });
        // A tap on tvAddAll goes, throttled, to this class's accept, which checks the view id.
        ClickDebounce.throttleClick(binding.tvAddAll, this);
    }

    @Override
    public void showSongs(List<SongInfo> songs) {
        addedSongs.addAll(songs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void hideLoading() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public LocalSongListBinding createBinding() {
        return LocalSongListBinding.inflate(getLayoutInflater());
    }

    public class SongViewHolder extends BaseViewHolder2<SongInfo, LocalSongListItemBinding> {

        public SongViewHolder(LocalSongListItemBinding source) {
            super(source);
        }

        /**
         * Left empty; the adapter calls bind instead, which also takes the added-state flag.
         */
        @Override
        public void bindItem(SongInfo songInfo, int position) {

        }

        public void bind(final int position, final SongInfo info, boolean isInserted) {
            // The span starts after the name and covers " - " plus the singer, which is why 3 is
            // added. For name "Rain" and singer "Ann" the text is "Rain - Ann" (10 characters),
            // with start 4 and end 4+3+3=10. getName and getSinger must be non-null, because their
            // lengths are read.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(info.getName());
            builder.append(" - " + info.getSinger());
            int start = info.getName().length();
            int end = info.getName().length() + info.getSinger().length() + 3;
            builder.setSpan(new VerticalCenterSpan(DensityUtils.dpToPx(12.0F),
                            getResources().getColor(R.color.c_music_author)),
                    start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            source.musicName.setText(builder);

            // When the row is in addedSongs it shows text_added in the sub-title colour, and a tap
            // calls onSongAdded. Otherwise it shows text_add in the main button colour, and a tap
            // calls onSongRemoved. The listener is replaced on each bind because holders are
            // reused.
            if (isInserted) {
                source.addMusic.setText(R.string.text_added);
                source.addMusic.setTextColor(
                        getResources().getColor(R.color.c_sub_title));
                ClickDebounce.throttleClick(source.addMusic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getPresenter(LocalMusicActivity.this).onSongAdded(info);
                    }
                });
            } else {
                source.addMusic.setText(R.string.text_add);
                source.addMusic.setTextColor(getResources().getColor(R.color.c_bt_main_color));
                ClickDebounce.throttleClick(source.addMusic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getPresenter(LocalMusicActivity.this).onSongRemoved(info);
                    }
                });
            }

            // Tapping a name stores its position and redraws every row, so the previously selected
            // row loses its selected state.
            source.musicName.setSelected(selectedIndex == position);
            ClickDebounce.throttleClick(source.musicName, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    selectedIndex = position;
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onSongSelected(SongInfo song) {
        // remove(Object) matches with SongInfo.equals, unlike findAddedIndex, which matches by
        // path; the SongEvent is posted on the default EventBus either way.
        addedSongs.remove(song);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new SongEvent(song));
    }

    @Override
    public void onListUpdated(List<SongInfo> infos) {
        addedSongs.addAll(infos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSongPlayed() {
        // The failed view replaces the list; nothing here switches them back.
        binding.failedView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onSongAddFailed() {}

    @Override
    public void showEmpty() {}

    @Override
    public void showSearchResult(List<SongInfo> songInfos) {
        // New results are appended without clearing, so repeated calls accumulate rows.
        allSongs.addAll(songInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        // Collects every song in allSongs whose path is not in addedSongs. With A, B and C listed
        // and B added, onSongsLoaded gets [A, C]. If all are added, an empty list is still passed.
        if (view.getId() == R.id.tv_add_all) {
            List<SongInfo> songInfos = new ArrayList<>();
            for (SongInfo songInfo : allSongs) {
                int index = findAddedIndex(songInfo);
                if (index < 0) {
                    songInfos.add(songInfo);
                }
            }
            presenter.onSongsLoaded(songInfos);
        }
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    public class SongAdapter extends RecyclerView.Adapter<SongViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {
            // If the row's path is in addedSongs, the added entry is bound in its place, so its
            // name and singer are shown. The position is passed on for the selection highlight.
            SongInfo songInfo = allSongs.get(position);
            int index = indexInAdded(LocalMusicActivity.this, songInfo);
            SongInfo info;
            if (index >= 0) {
                info = addedSongs.get(index);
            } else {
                info = songInfo;
            }
            holder.bind(position, info, index >= 0);
        }

        @NonNull
        @Override
        public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SongViewHolder songViewHolder = new SongViewHolder(
                    LocalSongListItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false));
            return songViewHolder;
        }

        @Override
        public int getItemCount() {
            // Only allSongs sets the row count; added songs that are not listed there are not
            // shown.
            return allSongs.size();
        }
    }
}
