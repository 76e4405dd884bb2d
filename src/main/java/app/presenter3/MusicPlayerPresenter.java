/*
 * Wraps MusicPlayerApi for a player view: most controls forward straight to the model. The view is
 * refreshed from model getters at construction, after onStart, and whenever a PlaylistEvent,
 * SongEvent or SyncEvent arrives on EventBus. The refresh helpers repeat three reads: the
 * playlist, the current index with buffer percent, and duration with position. The constructor
 * registers the presenter on EventBus, so unregisterEventBus must be called once it is no longer
 * used, or the bus keeps a reference to it and keeps delivering events.
 */
package app.presenter3;

import app.api.bridge.MusicPlayerApi;
import app.contract.MusicPlayerContract;
import app.event2.SongEvent;
import app.event2.PlaylistEvent;
import app.event2.SyncEvent;
import app.presenter4.WeakObserverList;
import app.util2.EventBusUtils;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.bean.SongInfo;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayerPresenter extends WeakObserverList<MusicPlayerContract.View2> implements MusicPlayerContract.Presenter {
    public MusicPlayerContract.Model musicModel = new MusicPlayerApi();
    public MusicPlayerPresenter(MusicPlayerContract.View2 view) {
        super(view);
        // These first reads run before registration on the line below, so the initial view state
        // comes from the model's getters rather than from any event.
        dispatch(v -> {refreshSongTitle(v);});
        dispatch(v -> {refreshProgress(v);});
        dispatch(v -> {refreshDuration(v);});
        EventBusUtils.register(this);
    }

    private void refreshSongTitle(MusicPlayerContract.View2 view) {
        view.showPlaylist(musicModel.getPlaylist());
    }

    private void refreshProgress(MusicPlayerContract.View2 view) {
        view.onSeekTo(musicModel.getCurrentIndex(), musicModel.getBufferPercent());
    }

    private void refreshDuration(MusicPlayerContract.View2 view) {
        view.onProgress(musicModel.getDuration(), musicModel.getPosition());
    }

    @Override
    public void onSongChanged(SongInfo songInfo) {
        // With an empty success handler, a started song reaches the view only through a later
        // event or refresh; failure just hides loading.
        musicModel.playSong(songInfo, new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {}
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.hideLoading());
            }
        });
    }

    @Override
    public void onVolumeChanged(int percent) {
        musicModel.setVolume(percent);
    }

    @Override
    public int getMode() {
        return musicModel.getPlayMode();
    }

    @Override
    public void onResume() {
        musicModel.resume();
    }

    public void unregisterEventBus() {
        EventBusUtils.unregister(this);
    }

    @Override
    public void onSeek(long progress) {
        musicModel.seekTo(progress);
    }

    @Override
    public void next() {
        musicModel.next();
    }

    /**
     * ThreadMode.MAIN makes EventBus call these handlers on the Android main thread, so the view
     * methods run there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaylistEvent event) {
        dispatch(view -> {refreshSongTitleOnEvent(view);});
    }

    private void refreshSongTitleOnEvent(MusicPlayerContract.View2 view) {
        view.showPlaylist(musicModel.getPlaylist());
    }

    @Override
    public void onPause() {
        musicModel.pause();
    }

    @Override
    public void onStart() {
        musicModel.start();
        // After start, the index and buffer percent are read again so the view matches the model
        // right after playback begins.
        dispatch(view -> {refreshPositionAfterPlay(view);});
    }

    private void refreshPositionAfterPlay(MusicPlayerContract.View2 view) {
        view.onSeekTo(musicModel.getCurrentIndex(), musicModel.getBufferPercent());
    }

    @Override
    public void stop() {
        musicModel.stop();
    }

    @Override
    public void onRelease() {
        musicModel.release();
    }

    @Override
    public void onSongSet(SongInfo song) {
        musicModel.setSong(song);
    }

    @Override
    public void onPlayError() {
        // A play error triggers a playlist reload, and the view hears of the error only if that
        // reload also fails.
        musicModel.loadPlaylist(new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {}
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onPlayError());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SongEvent event) {
        dispatch(view -> {refreshProgressOnEvent(view);});
    }

    private void refreshProgressOnEvent(MusicPlayerContract.View2 view) {
        view.onSeekTo(musicModel.getCurrentIndex(), musicModel.getBufferPercent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncEvent event) {
        dispatch(view -> {refreshDurationOnEvent(view);});
    }

    private void refreshDurationOnEvent(MusicPlayerContract.View2 view) {
        view.onProgress(musicModel.getDuration(), musicModel.getPosition());
    }

}
