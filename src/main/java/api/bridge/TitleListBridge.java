/*
 * Serves the grant-title model. The recent and recommended lists are read synchronously from the
 * TitleManager singleton, reduced to title strings, and delivered through onSuccess before the
 * request method returns, so onError never fires for them. Adding a title and saving a recent
 * title go to TitleManager with the caller's callback.
 */
package api.bridge;

import com.brarito.guigui.bussinessModel.bean.TitleBean;

import app.gift.TitleManager;

import app.mvp.GrantTitleContract;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class TitleListBridge implements GrantTitleContract.Model {
    /**
     * Keeps each bean's getTitle value in order; a null list yields an empty list, so callbacks
     * never receive null.
     */
    private List<String> toTitleStrings(List<TitleBean> list) {
        List<String> result = new ArrayList<>();
        if (list != null) {
            for (TitleBean item : list) {
                result.add(item.getTitle());
            }
        }
        return result;
    }

    @Override
    public void requestRecent(ApiCallback<List<String>> callback) {
        List<TitleBean> raw = TitleManager.getInstance().getRecentList();
        callback.onSuccess(toTitleStrings(raw));
    }

    @Override
    public void requestRecommend(ApiCallback<List<String>> callback) {
        List<TitleBean> raw = TitleManager.getInstance().getRecommendList();
        callback.onSuccess(toTitleStrings(raw));
    }

    @Override
    public void addTitle(int titleId, ApiCallback callback) {
        TitleManager.getInstance().addTitle(titleId, callback);
    }

    @Override
    public void saveRecentTitle(int titleId, String title, ApiCallback callback) {
        TitleManager.getInstance().saveRecentTitle(titleId, title, callback);
    }
}
