/*
 * Requests a vivo splash ad when created and moves on to LoadSoActivity once the ad is dismissed
 * or none is available. The canJump flag, changed by next(), onPause and onResume, holds the jump
 * while the activity is in the background: a dismissal while paused only arms the flag, and the
 * jump happens on the next resume. Back and Home presses are consumed so the splash cannot be left
 * early.
 */
package com.renlelia.nisuxiaoma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

public class SplashActivity extends Activity {
    private static final String TAG = "zzzz";
    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;


    /**
     * True while in the foreground (set at the end of onResume, cleared in onPause); next() also
     * sets it when a dismissal arrives while paused, and the next onResume acts on that.
     */
    public boolean canJump = false;
    private int mStartedCount = 0;

    /**
     * Time the ad load was started; onADPresent logs the milliseconds elapsed since then.
     */
    long start;


    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            VOpenLog.d(TAG, "onNoAD:" + adError.getErrorMsg());
            Log.e(TAG, "onNoAD: 没有广告：" + adError.getErrorMsg() + " code=" + adError.getErrorCode());
            // The ad object is closed before leaving; vivoSplashAd is only assigned in loadAd.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            //并在此处直接跳入主页面。
            toNextActivity();

        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
            Log.e(TAG, "onADPresent: 广告展示成功");
            Log.e("adkakdkad", (System.currentTimeMillis() - start) + "");
        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected void doInit() {
        fetchSplashAd(SplashActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }


    protected void fetchSplashAd(Activity activity) {
        builder = new SplashAdParams.Builder(UnityPlayerActivity.kaip_ID);
        builder.setFetchTimeout(3000);
        builder.setAppTitle("宝宝爱拼七巧板");
        builder.setAppDesc("教育宝宝首选游戏");
        builder.setSplashOrientation(1);
        builder.setSplashOrientation(2);

        loadAd(this, mSplashAdListener);
    }

    protected void loadAd(Activity activity, SplashAdListener splashAdListener) {

        vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
        vivoSplashAd.loadAd();
// start is taken after loadAd() returns, so the time logged in onADPresent leaves out the call
// itself.
start = System.currentTimeMillis();
    }

    /**
     * Called on ad dismissal and from onResume. If canJump is already true it jumps at once;
     * otherwise it only arms the flag, so the following onResume performs the jump.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    /**
     * finish() removes the splash from the back stack; onNoAD comes here directly, without the
     * canJump check.
     */
    private void toNextActivity() {
        Log.e(TAG, "你不过来nmsl");
        startActivity(new Intent(SplashActivity.this, LoadSoActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canJump can only be true here if next() armed it during the pause; that pending jump is
        // done now, before the flag is set for the foreground.
        if (canJump) {
            next();
        }
        canJump = true;
    }


    /**
     * 屏蔽掉按键事件，防止自动关闭启动页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so the default Back handling that would finish
        // the activity does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
