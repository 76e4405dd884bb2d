// Stand-in for the Tencent QQ open SDK's UserInfo request (not served by any registry): with no QQ
// sign-in there is no profile to fetch, so it reports an error to the listener.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(Tencent.ERROR_QQ_UNAVAILABLE, "QQ is not signed in", null));
    }
}
