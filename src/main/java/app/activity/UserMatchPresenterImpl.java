/*
 * Presenter for user matching. It keeps a cache of recommended users for the current sex and type
 * filters, and sends match, accept and apply-count requests to the repository, with results going
 * to the views through dispatch. Changing either filter, or calling startMatch, empties the cache.
 * setMatchEnabled refills it by loading recommendations, filtering them and merging them in. The
 * loading flag and lastLoadTime gate that refill, so only one load runs at a time and, unless
 * forced, at most one per minute.
 */
package app.activity;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.bean.UserApplyNumBean;
import com.brarito.guigui.main.bean.UserMatchBean;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.account.SessionManager;
import app.api.impl.UserApiImpl;
import app.config2.StrategyRegistry;
import app.presenter4.WeakObserverList;
import app.util2.AppUtils;
import main.contract.MatchContract;
import net.ApiCallback;

public class UserMatchPresenterImpl extends WeakObserverList<MatchContract.View2> implements MatchContract.Presenter {

    /**
     * Users gathered across loads. The list is emptied when a filter changes or startMatch runs,
     * and grown by mergeUsers.
     */
    private List<UserInfo> users = new ArrayList<>();
    private long lastLoadTime = 0;
    /**
     * True from the start of a recommendation load until its final callback; while set,
     * setMatchEnabled returns at once.
     */
    private boolean loading;
    private MatchContract.Model repository;

    private int matchType;
    private int matchSex;

    public UserMatchPresenterImpl(MatchContract.View2 view) {
        super(view);
        repository = new UserApiImpl();
        // Without a session the filter defaults to 2. Otherwise, a user whose sex is 2 gets 1, and
        // any other value gets 2.
        if (SessionManager.getInstance().getUser() == null) {
            matchSex = 2;
        } else {
            matchSex = SessionManager.getInstance().getUser().getSex() == 2 ? 1 : 2;
        }
    }

    @Override
    public void startMatch() {
        users.clear();
    }

    @Override
    public void setMatchSex(int sex) {
        // Setting the same value does nothing, so the cache survives repeated calls; only a real
        // change clears it. setMatchType follows the same rule.
        if (matchSex == sex) {
            return;
        }
        matchSex = sex;
        users.clear();
    }

    @Override
    public void setMatchType(int type) {
        if (matchType == type) {
            return;
        }

        matchType = type;
        users.clear();
    }

    @Override
    public void acceptApply(int id) {
        repository.loadMatch(id, new ApiCallback<UserMatchBean>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> v.showMatchError(id, e.getCode()));
            }

            @Override
            public void onSuccess(UserMatchBean userMatchBean) {
                dispatch(v -> v.showMatch(id, userMatchBean));
            }
        });
    }

    @Override
    public int getMatchSex() {
        return matchSex;
    }

    @Override
    public void applyMatch(final int id) {
        // Checked before any request. When the current strategy disallows matching, only a toast
        // is shown and no callback reaches the view.
        if (!StrategyRegistry.getInstance().getStrategy().isMatchAllowed()) {
            ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
            return;
        }

        repository.submitMatch(id, new ApiCallback<Object>() {
            @Override
            public void onFailure(ApiException e) {
                // Only error code 30012 reaches the view, as showMatchLoading; every other failure
                // is dropped without notice.
                if (e.getCode() == 30012) {
                    dispatch(v -> v.showMatchLoading());
                }
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> v.showMatchStart());
            }
        });
    }

    @Override
    public void setMatchEnabled(boolean force) {
        if (loading) {
            return;
        }

        // Reload at most once a minute unless forced
        if (System.currentTimeMillis() - lastLoadTime < 60 * 1000 && !force) {
            return;
        }

        // Set before the request; each of the three terminal callbacks clears it again.
        loading = true;

        repository.loadRecommendUsers(matchSex, matchType, new ApiCallback<List<UserInfo>>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> v.showMatchCancel());
                loading = false;
            }

            @Override
            public void onSuccess(List<UserInfo> userInfos) {
                // Recommendations pass through filterUsers before they are kept. A failure at
                // either stage shows showMatchCancel and leaves lastLoadTime unchanged, so the
                // next call is not throttled.
                repository.filterUsers(userInfos, new ApiCallback<List<UserInfo>>() {
                    @Override
                    public void onFailure(ApiException e) {
                        dispatch(v -> v.showMatchCancel());
                        loading = false;
                    }

                    @Override
                    public void onSuccess(List<UserInfo> userInfos) {
                        // The time is recorded only on full success. Example: after a load at 0 s,
                        // an unforced call at 30 s returns early and one at 61 s loads again. The
                        // view receives the fetched list after mergeUsers has worked on it.
                        lastLoadTime = System.currentTimeMillis();
                        mergeUsers(userInfos);
                        dispatch(v -> v.showMatchedUsers(userInfos));
                        loading = false;
                    }
                });
            }
        });
    }

    @Override
    public void setNotifyEnabled(final boolean isEnable, final boolean isOpen) {
        repository.loadApplyNum(new ApiCallback<UserApplyNumBean>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> v.showSettings(isEnable, isOpen));
            }

            @Override
            public void onSuccess(UserApplyNumBean userApplyNumBean) {
                // Remaining applies are totalNum minus applyNum, e.g. 10 and 3 give 7. On failure
                // the view still gets the settings with the two flags.
                dispatch(v -> v.showApplyNum(userApplyNumBean, userApplyNumBean.totalNum - userApplyNumBean.applyNum, isEnable, isOpen));
            }
        });
    }

    @Override
    public boolean isApplied(int id) {
        return repository.isMatchEnabled(id);
    }

    @Override
    public int getApplyCount() {
        return matchType;
    }

    /**
     * Takes one cached user, newUser, and finds the first entry in existUser with the same user
     * id. It updates the cached object from that entry, asks the list to remove the cached object,
     * and stops. The break ends the loop right after the list is changed.
     */
    private void mergeUser(List<UserInfo> existUser, UserInfo newUser) {
        for (UserInfo oldUser : existUser) {
            if (oldUser.getUserId() == newUser.getUserId()) {
                newUser.update(oldUser);
                existUser.remove(newUser);
                break;
            }
        }
    }

    /**
     * Merges each cached user against the fetched list, then appends whatever remains of that list
     * to the cache.
     */
    private void mergeUsers(List<UserInfo> newUsers) {
        for (UserInfo existUser : users) {
            mergeUser(newUsers, existUser);
        }

        users.addAll(newUsers);
    }
}
