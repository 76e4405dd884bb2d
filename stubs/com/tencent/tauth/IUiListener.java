// Stand-in for the Tencent QQ open SDK's IUiListener (not served by any registry): result of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
