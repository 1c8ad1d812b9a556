// Stand-in for the JiGuang verification SDK's JVerifyUIConfig, written from the app's callers.
package cn.jiguang.verifysdk.api;

import android.view.View;

/**
 * Look of the SDK's auth page. The stand-in draws no auth page, so the builder takes the settings
 * and drops them.
 */
public class JVerifyUIConfig {

    private JVerifyUIConfig() {
    }

    public static class Builder {

        /**
         * Auth page as a dialog of width by height dp, moved by the offsets or put at the bottom.
         */
        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return this;
        }

        /**
         * Extra view on the auth page; callback hears its clicks, finishFlag closes the page then.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            return this;
        }

        /**
         * Whether the privacy box on the auth page starts ticked.
         */
        public Builder setPrivacyState(boolean privacyState) {
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
