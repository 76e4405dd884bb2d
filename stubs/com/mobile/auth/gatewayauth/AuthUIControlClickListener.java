// Stand-in for Aliyun one-key phone login (gatewayauth)'s AuthUIControlClickListener (not served by any registry): clicks on the login page (never shown here).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
