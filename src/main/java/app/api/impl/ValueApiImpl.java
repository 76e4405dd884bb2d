/*
 * Implements the counter model by passing the integer callback unchanged to
 * ActivityApi.fetchVoiceWelcome.
 */
package app.api.impl;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.CounterContract;

public class ValueApiImpl implements CounterContract.Model {
    @Override
    public void loadCount(ApiCallback<Integer> callback) {
        ActivityApi.fetchVoiceWelcome(callback);
    }
}
