// Stand-in for vivo's ad SDK: no ad server is reachable here.
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
    String positionId;
    BackUrlInfo backUrlInfo;

    public static class Builder {
        private final InterstitialAdParams mParams = new InterstitialAdParams();

        public Builder(String positionId) {
            mParams.positionId = positionId;
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
            mParams.backUrlInfo = backUrlInfo;
        }

        public InterstitialAdParams build() {
            return mParams;
        }
    }
}
