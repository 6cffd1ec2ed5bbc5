// Stand-in for vivo's ad SDK: no ad server is reachable here.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    private final String mBackUrl;
    private final String mBtnName;

    public BackUrlInfo(String backUrl, String btnName) {
        mBackUrl = backUrl;
        mBtnName = btnName;
    }
}
