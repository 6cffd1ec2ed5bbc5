// Stand-in for vivo's ad SDK: no ad server is reachable here.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    String positionId;
    int fetchTimeout;
    String appTitle;
    String appDesc;
    int splashOrientation;

    public static class Builder {
        private final SplashAdParams mParams = new SplashAdParams();

        public Builder(String positionId) {
            mParams.positionId = positionId;
        }

        public void setFetchTimeout(int fetchTimeout) {
            mParams.fetchTimeout = fetchTimeout;
        }

        public void setAppTitle(String appTitle) {
            mParams.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            mParams.appDesc = appDesc;
        }

        public void setSplashOrientation(int splashOrientation) {
            mParams.splashOrientation = splashOrientation;
        }

        public SplashAdParams build() {
            return mParams;
        }
    }
}
