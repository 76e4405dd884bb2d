// Stand-in for Aliyun one-key phone login (gatewayauth)'s PreLoginResultListener (not served by any registry): number prefetch result.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
