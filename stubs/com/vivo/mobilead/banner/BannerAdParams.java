// Stand-in for vivo's ad SDK: no ad server is reachable here.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    String positionId;
    int refreshIntervalSeconds;

    public static class Builder {
        private final BannerAdParams mParams = new BannerAdParams();

        public Builder(String positionId) {
            mParams.positionId = positionId;
        }

        public void setRefreshIntervalSeconds(int refreshIntervalSeconds) {
            mParams.refreshIntervalSeconds = refreshIntervalSeconds;
        }

        public BannerAdParams build() {
            return mParams;
        }
    }
}
