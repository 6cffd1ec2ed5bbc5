/*
 * Runs once per process at startup. It initialises the vivo union SDK and the vivo ad manager with
 * this app's identifiers, turns off the Android P warning dialog about hidden API use, and enables
 * the ad SDK's debug log. Both SDKs are set up here, before any activity requests ads.
 */
package com.renlelia.nisuxiaoma;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Myapplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
        VivoAdManager.getInstance().init(this, "YOUR_VIVO_MEDIA_ID");

        closeAndroidPDialog();

        /**开启log调试**/
        VOpenLog.setEnableLog(true);


    }

    /**
     * 关闭 Android P 调用系统隐藏 API 时的警告弹窗
     */
    private void closeAndroidPDialog() {
        // Two separate try blocks, so a failed lookup in the first does not skip the second; any
        // exception is only printed.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so invoke takes null as the receiver and returns
            // this process's ActivityThread instance.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // With this flag set to true the framework treats the warning as already shown and
            // does not display it.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
