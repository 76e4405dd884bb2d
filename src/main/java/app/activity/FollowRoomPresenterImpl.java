/*
 * Presenter that loads the followed-room list through a FollowRoomContract.Model. It forwards the
 * list, or on failure only the numeric error code, to the attached views through dispatch.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.FollowRoomBean;

import java.util.List;

import app.api.impl.FollowRoomApiImpl;
import app.presenter4.WeakObserverList;
import main.contract.FollowRoomContract;
import net.ApiCallback;

public class FollowRoomPresenterImpl extends WeakObserverList<FollowRoomContract.View2> implements FollowRoomContract.Presenter {

    private FollowRoomContract.Model repository;

    public FollowRoomPresenterImpl(FollowRoomContract.View2 view) {
        super(view);
        // The field is typed as the contract's Model interface, so only this constructor ties the
        // presenter to FollowRoomApiImpl.
        repository = new FollowRoomApiImpl();
    }

    @Override
    public void loadFollowRooms() {
        repository.loadFollowRooms(new ApiCallback<List<FollowRoomBean>>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> v.onFollowRoomsFailed(e.getCode()));
            }

            @Override
            public void onSuccess(List<FollowRoomBean> followRoomBeans) {
                dispatch(v -> v.onFollowRooms(followRoomBeans));
            }
        });
    }
}
