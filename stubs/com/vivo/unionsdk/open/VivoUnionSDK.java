// Stand-in for vivo's union SDK: no vivo account service is reachable here.
// login() signs in a local account instead, and exit() asks with a plain dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class VivoUnionSDK {
    private static Context sContext;
    private static String sAppId;
    private static boolean sDebug;
    private static VivoAccountCallback sAccountCallback;
    private static String sOpenId;

    public static void initSdk(Context context, String appId, boolean debug) {
        sContext = context;
        sAppId = appId;
        sDebug = debug;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    /** Answers on the main thread after returning, as the real sign-in does. */
    public static void login(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sOpenId = UUID.randomUUID().toString();
            if (sAccountCallback != null) {
                sAccountCallback.onVivoAccountLogin("local-" + sOpenId.substring(0, 8), sOpenId,
                        UUID.randomUUID().toString());
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    /** A local account has no real-name record with vivo. */
    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (sOpenId == null) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(false, 0);
        }
    }
}
