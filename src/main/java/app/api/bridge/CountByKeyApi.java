package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.BadgeContract;

import net.ApiCallback;

/**
 * Model that looks up a count by a string key.
 */
public class CountByKeyApi implements BadgeContract.Model {
    @Override
    public void fetchCount(String countKey, ApiCallback<Integer> callback) {
        // The key and callback are passed to LantaRenApi.openRed unchanged.
        LantaRenApi.openRed(countKey, callback);
    }
}
