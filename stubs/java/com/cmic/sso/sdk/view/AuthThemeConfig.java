/*
 * Stand-in for the one-tap login SDK's AuthThemeConfig (China Mobile one-tap login SDK, com.cmic.sso.sdk; no
 * registry that this build reaches serves it): how its login page looks. The page
 * is never shown here (see AuthnHelper), so the Builder takes the settings and keeps none.
 */
package com.cmic.sso.sdk.view;

import android.view.View;

public class AuthThemeConfig {

    /**
     * Each setter drops its arguments, and build returns a config that holds none of them. The
     * SDK's builder keeps these settings to style its login page.
     */
    public static class Builder {
        public Builder setStatusBar(int color, boolean lightColor) {
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            return this;
        }

        public Builder setAuthContentView(View view) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnText(String text, int color, int size, boolean bold) {
            return this;
        }

        public Builder setLogBtn(int width, int height) {
            return this;
        }

        public Builder setLogBtnMargin(int left, int right) {
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) {
            return this;
        }

        public Builder setPrivacyMargin(int left, int right) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setCheckTipText(String text) {
            return this;
        }

        public Builder setPrivacyText(int size, int textColor, int linkColor, boolean gravityCenter, boolean bold) {
            return this;
        }

        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2, String name3, String url3, String name4, String url4) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offsetY) {
            return this;
        }

        public Builder setPrivacyAnimation(String animation) {
            return this;
        }

        public Builder setBackPressedListener(BackPressedListener listener) {
            return this;
        }

        public Builder setLogBtnClickListener(LoginClickListener listener) {
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig();
        }
    }
}
