// Stand-in for Aliyun one-key phone login (gatewayauth)'s AuthUIConfig (not served by any registry): look of the login page, which is never shown here,
// so the builder takes the settings and keeps none.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    public static class Builder {
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setStatusBarUIFlag(int flag) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoOffsetY(int offset) { return this; }
        public Builder setSloganTextSize(int size) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganOffsetY_B(int offset) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumFieldOffsetY(int offset) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnBackgroundPath(String path) { return this; }
        public Builder setLogBtnOffsetY(int offset) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return this; }
        public Builder setProtocolLayoutGravity(int gravity) { return this; }
        public Builder setProtocolGravity(int gravity) { return this; }
        public Builder setPrivacyOffsetY(int offset) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setPrivacyBefore(String text) { return this; }
        public Builder setPrivacyEnd(String text) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
