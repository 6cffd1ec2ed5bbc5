// Stand-in for vivo's ad SDK: no ad server is reachable here, so every request with a position id
// fills with a plain placeholder ad, and one without gets no ad.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private static final long DISPLAY_MS = 3000;

    private final Activity mActivity;
    private final SplashAdListener mListener;
    private final SplashAdParams mParams;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismiss = this::dismiss;
    private TextView mAdView;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mActivity = activity;
        mListener = listener;
        mParams = params;
    }

    public void loadAd() {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(mParams.positionId)) {
                mListener.onNoAD(new AdError(1, "no ad for an empty position id"));
                return;
            }
            mAdView = new TextView(mActivity);
            mAdView.setText("广告\n" + mParams.appTitle + "\n" + mParams.appDesc);
            mAdView.setGravity(Gravity.CENTER);
            mAdView.setTextSize(24);
            mAdView.setTextColor(0xFFFFFFFF);
            mAdView.setBackgroundColor(0xFFE65100);
            mActivity.addContentView(mAdView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mListener.onADPresent();
            mHandler.postDelayed(mDismiss, DISPLAY_MS);
        });
    }

    private void dismiss() {
        close();
        mListener.onADDismissed();
    }

    public void close() {
        mHandler.removeCallbacks(mDismiss);
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
    }
}
