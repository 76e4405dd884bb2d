/*
 * Implements the count model by calling ActivityApi.checkSign with the first varargs time, or with
 * DateUtils2.getCurrentDate() when none is given; any extra times are ignored.
 */
package app.api.impl;

import net.ApiCallback;

import app.api.ActivityApi;
import app.util2.DateUtils2;
import main.contract.CountContract;

public class RoomRankApiImpl implements CountContract.Model {
    @Override
    public void loadCount(ApiCallback<Integer> callback, String... time) {
        ActivityApi.checkSign(time.length == 0 ? DateUtils2.getCurrentDate() : time[0], callback);
    }
}
