// Stand-in for Aliyun one-key phone login (gatewayauth)'s TokenResultListener (not served by any registry): token result as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
