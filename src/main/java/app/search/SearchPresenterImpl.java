/*
 * Turns three ActivityApi requests into view callbacks. Each request passes an ApiCallback whose
 * success and error branches hand the data, or the ApiException's code, to every attached view
 * through dispatch. Nothing is stored between calls, so the methods can be called in any order or
 * repeated, and each result goes out when its own callback runs.
 */
package app.search;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.RoomListRespBean;

import app.api.ActivityApi;
import app.presenter4.WeakObserverList;
import app.room.contract.RoomApi;

import net.ApiCallback;

import java.util.List;

/**
 * Room search for SearchActivity and SearchView: hot search words (voice_search_host), the
 * recommended rooms (voice_search_recommend) and the keyword search (voice_search). Results go to
 * RoomApi.RoomView; a failure reports only its code through the matching show...Error method.
 */
public class SearchPresenterImpl extends WeakObserverList<RoomApi.RoomView> {

    /**
     * The given view is handed to the WeakObserverList constructor.
     */
    public SearchPresenterImpl(RoomApi.RoomView view) {
        super(view);
    }

    public void loadHotSearch() {
        ActivityApi.fetchVoiceSearchHosts(new ApiCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> names) {
                dispatch(view -> view.showRoomNames(names));
            }

            @Override
            public void onError(ApiException e) {
                // Only the error code reaches the view; the exception's message is dropped.
                dispatch(view -> view.showHotSearchError(e.getCode()));
            }
        });
    }

    public void loadRooms() {
        ActivityApi.fetchVoiceSearchRecommend(new ApiCallback<List<RoomListRespBean.CylaRaInfo>>() {
            @Override
            public void onSuccess(List<RoomListRespBean.CylaRaInfo> rooms) {
                dispatch(view -> view.showAudioRooms(rooms));
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.showRecommendRoomsError(e.getCode()));
            }
        });
    }

    public void searchRooms(String keyword, int page, int pageSize) {
        // keyword, page and pageSize go to the request as given, with no trimming or page
        // arithmetic done here.
        ActivityApi.searchVoiceRoomsByKeyword(keyword, page, pageSize, new ApiCallback<RoomListRespBean>() {
            @Override
            public void onSuccess(RoomListRespBean bean) {
                dispatch(view -> view.showRoom(bean));
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.showSearchRoomsError(e.getCode()));
            }
        });
    }
}
