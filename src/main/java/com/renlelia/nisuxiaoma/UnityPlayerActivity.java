/*
 * Hosts the Unity player as the whole content view and passes lifecycle, focus, configuration,
 * memory, key and touch events on to it. On creation it also starts vivo account login, registers
 * a callback that asks for real-name info after a login, and initialises Umeng analytics, whose
 * page timing is fed from onPause and onResume. The static act field is a handle to the current
 * instance; ShowPause uses it to show a banner and an interstitial on the UI thread, each gated by
 * a flag that its ad callbacks reset.
 */
package com.renlelia.nisuxiaoma;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnityPlayerActivity extends Activity {
    private static String UmKey = "YOUR_UMENG_APP_KEY";


    protected UnityPlayer mUnityPlayer;


    /**
     * Set in onCreate to the latest instance; the account callback, ShowPause and the banner code
     * use it as their Activity.
     */
    public static UnityPlayerActivity act;

    /**
     * openId from the latest vivo login.
     */
    private String mUid = "";


    public static String kaip_ID = "YOUR_SPLASH_POSITION_ID";
    public String Banner_ID = "YOUR_BANNER_POSITION_ID";
    public String Inter_ID = "YOUR_INTERSTITIAL_POSITION_ID";


    /**
     * These are static, so they keep the last ad objects and banner container made by any
     * instance; displayBottomAd uses view to remove the previous container.
     */
    private static VivoInterstitialAd mVivoInterstitialAd;
    private static VivoBannerAd mBottomVivoBannerAd;
    private static RelativeLayout mRlBannerBottom;
    private static RelativeLayout view;

    private static String TAG = "oh";
    /**
     * bannerK and interK keep ShowPause from requesting another ad of the same kind. The
     * matching onAdClosed or onAdFailed sets them back to true.
     */
    public boolean bannerK = true;
    public boolean interK = true;


    /**
     * On login it stores the openId, shows a toast and asks for real-name info; logout and cancel
     * are ignored.
     */
    private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String name, String openId, String authToken) {
            mUid = openId;
            Toast.makeText(act, "登录成功", Toast.LENGTH_SHORT).show();
            fillRealName();
        }

        @Override
        public void onVivoAccountLogout(int code) {

        }

        @Override
        public void onVivoAccountLoginCancel() {

        }
    };


    // Setup activity layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBX_8888);


        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus goes to the player view so key events reach it.
        mUnityPlayer.requestFocus();


        act = this;


        // Login is started first and the callback registered right after; the result arrives in
        // mAccountCallback.
        VivoUnionSDK.login(act);
        VivoUnionSDK.registerAccountCallback(this, mAccountCallback);



        //接入友盟统计
        //初始化
        UMConfigure.init(this, UmKey, "huawei", UMConfigure.DEVICE_TYPE_PHONE, null);
        //控制台切换页面统计模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

            UMConfigure.setProcessEvent(true);


    }

    //插屏广告
    private IAdListener mIAdListener = new IAdListener() {

        @Override
        public void onAdShow() {
            VOpenLog.i(TAG, "onAdShow");

        }


        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            VOpenLog.i(TAG, "reason: " + vivoAdError);
            Log.e(TAG, "onAdFailed: interstitial:" + vivoAdError.getErrorMsg() + " code=" + vivoAdError.getErrorCode());
            // Reopens the gate so the next ShowPause can request another interstitial.
            interK = true;

        }



        @Override
        public void onAdReady() {
            VOpenLog.i(TAG, "onAdReady");

            // The interstitial is shown as soon as it has loaded, not on a separate call.
            if (null != mVivoInterstitialAd) {
                mVivoInterstitialAd.showAd();
            }
        }

        @Override
        public void onAdClick() {
            VOpenLog.i(TAG, "onAdClick");
        }

        @Override
        public void onAdClosed() {
            VOpenLog.i(TAG, "onAdClosed");
            // A closed interstitial also reopens the gate.
            interK = true;
        }



    };


    /**
     * Safe to call from any thread, since the work is posted with runOnUiThread. Each flag is
     * cleared right after its request starts, so repeated calls do nothing until a close or
     * failure callback resets it; two calls before the banner closes add one banner.
     */
    public void ShowPause() {
        Log.e("oh","暂停");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if(bannerK){
                   displayBottomAd();
                   bannerK = false;
               }


                //插屏
                if (interK) {
                    showInterstitial();
                    interK = false;
                }
            }
        });
    }



    public void U3DToAndroidExit(){
        // Shows the SDK exit dialog; only a confirm finishes the activity, and onDestroy then
        // quits the player.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                finish();
            }

            @Override
            public void onExitCancel() {
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent() calls return it.
        setIntent(intent);
    }


    //实名认证
    private void fillRealName() {
        // Both callbacks are empty, so the real-name result is not used.
        VivoUnionSDK.getRealNameInfo(this, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
            }

            @Override
            public void onGetRealNameInfoFailed() {
            }
        });
    }


    @Override protected void onDestroy ()
    {

        // The player is shut down before the activity's own teardown.
        mUnityPlayer.quit();

        super.onDestroy();
    }



    @Override protected void onPause ()
    {
        super.onPause();
        mUnityPlayer.pause();
        MobclickAgent.onPause(this);
    }


    @Override protected void onResume ()
    {
        super.onResume();
        mUnityPlayer.resume();
        MobclickAgent.onResume(this);
    }


    @Override public void onLowMemory ()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }



    @Override public void onTrimMemory (int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level is passed on to the player; other levels go just to
        // super.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) // 15
        {
            mUnityPlayer.lowMemory();
        }
    }


    @Override public void onConfigurationChanged (Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged (boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent (KeyEvent event)
    {
        // ACTION_MULTIPLE events go straight to the player; all others take the normal dispatch,
        // which ends in onKeyDown or onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Every key up is injected and its result returned, so super.onKeyUp is never called.
     */
    @Override public boolean onKeyUp (int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown (int keyCode, KeyEvent event) {
        // The first press of Back, not its repeats or other keys, opens the exit dialog; every
        // event is still passed on to the player.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            U3DToAndroidExit();
        }

        return mUnityPlayer.injectEvent(event);
    }


    @Override public boolean onTouchEvent (MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent (MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }


    /**
     * Each call builds a new interstitial and replaces the static reference; the ad is shown from
     * mIAdListener.onAdReady once loaded.
     */
    public void showInterstitial() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Inter_ID);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));

        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), mIAdListener);
        mVivoInterstitialAd.load();

    }




    private void displayBottomAd() {

            // Each call inflates a new container and adds it over the content, after removing the
            // earlier one.
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Inflated with a null parent, so the layout params built below are the ones used when
            // it is added.
            view = (RelativeLayout) LayoutInflater.from(act).inflate(R.layout.activity_banner_bottom, null);
            mRlBannerBottom = view.findViewById(R.id.rl_banner_bottom);
            // This banner's failure or close callback reopens bannerK for ShowPause.
            mBottomVivoBannerAd = new VivoBannerAd(act, getBuilder().build(), new IAdListener() {
                @Override
                public void onAdShow() {
                    Log.e(TAG, "onAdShow: banner");
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    Log.e(TAG, "onAdFailed: banner" + " code=" + vivoAdError.getErrorCode() + " msg:" + vivoAdError.getErrorMsg());
                    bannerK = true;
                }

                @Override
                public void onAdReady() {
                    Log.e(TAG, "onAdReady: banner");
                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClosed() {
                    bannerK = true;

                }
            });

            // getAdView can return null; the empty container is still added in that case.
            View adView = mBottomVivoBannerAd.getAdView();
            if (adView != null) {
                mRlBannerBottom.addView(adView);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP;
            // addContentView places the container over the Unity view at the top, full width and
            // as tall as its content.
            act.addContentView(view, layoutParams);
    }

    private BannerAdParams.Builder getBuilder() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(Banner_ID);
        // Refresh interval of 60 seconds.
        builder.setRefreshIntervalSeconds(1 * 60);
        return builder;
    }


}
