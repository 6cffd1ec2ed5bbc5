// Stand-in for vivo's ad SDK: no ad server is reachable here, so every request with a position id
// fills with a plain placeholder ad, and one without gets no ad.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private LinearLayout mAdView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(params.positionId)) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(1, "no ad for an empty position id")));
            return;
        }
        final LinearLayout banner = new LinearLayout(activity);
        banner.setBackgroundColor(0xFFFFC107);
        TextView label = new TextView(activity);
        label.setText("广告");
        label.setTextSize(20);
        label.setTextColor(0xFF000000);
        banner.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            listener.onAdClosed();
        });
        banner.addView(close);
        mAdView = banner;
        handler.post(() -> {
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return mAdView;
    }
}
