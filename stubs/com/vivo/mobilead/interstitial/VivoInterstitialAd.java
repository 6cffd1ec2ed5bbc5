// Stand-in for vivo's ad SDK: no ad server is reachable here, so every request with a position id
// fills with a plain placeholder ad, and one without gets no ad.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity mActivity;
    private final InterstitialAdParams mParams;
    private final IAdListener mListener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(mParams.positionId)) {
                mListener.onAdFailed(new VivoAdError(1, "no ad for an empty position id"));
            } else {
                mListener.onAdReady();
            }
        });
    }

    public void showAd() {
        TextView adView = new TextView(mActivity);
        adView.setText("广告");
        adView.setGravity(Gravity.CENTER);
        adView.setTextSize(32);
        adView.setTextColor(0xFFFFFFFF);
        adView.setBackgroundColor(0xFF6A1B9A);
        adView.setMinHeight(400);
        new AlertDialog.Builder(mActivity)
                .setView(adView)
                .setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> mListener.onAdClosed())
                .show();
        mListener.onAdShow();
    }
}
