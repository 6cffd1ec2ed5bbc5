/*
 * Drives the app under Robolectric from the launcher intent through SplashActivity and
 * LoadSoActivity to UnityPlayerActivity. It checks ads, sign-in and exit against the SDK classes
 * under stubs, which fill any request with a position id and fail an empty one. The main looper's
 * clock moves only inside idle, so each wait is sized against a known delay. The static kaip_ID is
 * the only state shared across tests; it is saved per instance and put back after each test.
 */
package com.renlelia.nisuxiaoma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read when JUnit builds the instance for a test, before that test can empty it.
     */
    private final String splashId = UnityPlayerActivity.kaip_ID;

    /**
     * kaip_ID is static, so an emptied value would leave every later splash test with no ad.
     */
    @After
    public void restoreSplashId() {
        UnityPlayerActivity.kaip_ID = splashId;
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then, delayed ones
     * included.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pops the oldest started intent, so each call consumes one; gives null once none is left.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The idle lets the sign-in answer, which VivoUnionSDK.login posts, reach the activity before
     * the test looks.
     */
    private static UnityPlayerActivity gameScreen() {
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        idle(100);
        return activity;
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Idles after the press so posted work, such as a dismiss listener, has run.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(100);
    }

    @Test
    public void startRunsTheApplicationSetUpAndLeadsToTheGameScreen() {
        assertTrue(app instanceof Myapplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The splash ad is dismissed 3000 ms after loadAd's posted step, so 4000 ms leaves a
        // margin.
        idle(4000);
        // VOpenLog writes only once Myapplication has enabled it.
        assertTrue(ShadowLog.getLogsForTag("zzzz").stream()
                .anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("onADPresent")));
        Intent load = nextStarted();
        assertEquals(LoadSoActivity.class.getName(), screen(load));
        Robolectric.buildActivity(LoadSoActivity.class, load).setup();
        idle(5000);
        assertEquals(UnityPlayerActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void splashMovesOnWhenTheAdIsDismissed() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idle(100);
        // At 100 ms the ad is still 2900 ms from dismissal.
        assertNull(nextStarted());
        idle(4000);
        assertEquals(LoadSoActivity.class.getName(), screen(nextStarted()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashDismissedWhilePausedMovesOnAtTheNextResume() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The dismissal now fires while paused, and the next screen must wait for resume.
        controller.pause();
        idle(4000);
        assertNull(nextStarted());
        controller.resume();
        assertEquals(LoadSoActivity.class.getName(), screen(nextStarted()));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void splashWithNoAdMovesOnAtOnce() {
        // An empty id makes loadAd report onNoAD in its posted step, so the splash moves on within
        // 100 ms.
        UnityPlayerActivity.kaip_ID = "";
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idle(100);
        assertEquals(LoadSoActivity.class.getName(), screen(nextStarted()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashSwallowsBackAndHomeOnly() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void loadingScreenOpensTheGameAfterFiveSeconds() {
        // Taken before setup so the wait counts from creation: created 1000 gives an idle up to
        // 5999, one ms short of the start at 6000, which idle(1) then reaches.
        long created = SystemClock.uptimeMillis();
        LoadSoActivity loading = Robolectric.setupActivity(LoadSoActivity.class);
        assertEquals(1, content(loading).getChildCount());
        idle(created + 4999 - SystemClock.uptimeMillis());
        assertNull(nextStarted());
        assertFalse(loading.isFinishing());
        idle(1);
        assertEquals(UnityPlayerActivity.class.getName(), screen(nextStarted()));
        assertTrue(loading.isFinishing());
    }

    @Test
    public void gameScreenShowsTheFocusedPlayer() {
        UnityPlayerActivity game = gameScreen();
        assertTrue(content(game).getChildAt(0) instanceof UnityPlayer);
        assertTrue(content(game).getChildAt(0).isFocused());
    }

    @Test
    public void loginKeepsTheUserIdAndSaysSo() throws Exception {
        UnityPlayerActivity game = gameScreen();
        // mUid is private; after gameScreen's idle the sign-in callback has filled it.
        java.lang.reflect.Field uid = UnityPlayerActivity.class.getDeclaredField("mUid");
        uid.setAccessible(true);
        assertFalse(((String) uid.get(game)).isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseShowsEachAdAgainOnlyOnceItIsClosed() {
        UnityPlayerActivity game = gameScreen();
        // The first pause adds the banner container as content child 1, fills it, and shows the
        // interstitial dialog.
        game.ShowPause();
        idle(100);
        assertEquals(2, content(game).getChildCount());
        RelativeLayout container = (RelativeLayout) content(game).getChildAt(1);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(R.id.rl_banner_bottom, container.getId());
        assertEquals(1, container.getChildCount());
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());

        // With both ads still up, a second pause adds no container and no dialog.
        game.ShowPause();
        idle(100);
        assertEquals(2, content(game).getChildCount());
        assertSame(interstitial, ShadowDialog.getLatestDialog());

        // Closing the dialog and pressing the banner's close button, child 1 after its label, both
        // report onAdClosed, so the next pause requests each ad anew.
        click(DialogInterface.BUTTON_POSITIVE);
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
        game.ShowPause();
        idle(100);
        // Still two children: the first pause's container is reused.
        assertEquals(2, content(game).getChildCount());
        assertNotSame(interstitial, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedAdsAreRequestedAgainAtTheNextPause() {
        UnityPlayerActivity game = gameScreen();
        String interId = game.Inter_ID;
        String bannerId = game.Banner_ID;
        // Empty ids make both requests report onAdFailed.
        game.Inter_ID = "";
        game.Banner_ID = "";
        game.ShowPause();
        idle(100);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((ViewGroup) content(game).getChildAt(1)).getChildCount());
        game.Inter_ID = interId;
        game.Banner_ID = bannerId;
        // With the ids back, the same pause requests both ads again.
        game.ShowPause();
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, content(game).getChildCount());
        assertEquals(1, ((ViewGroup) content(game).getChildAt(1)).getChildCount());
    }

    @Test
    public void exitDialogConfirmEndsTheGameAndCancelKeepsIt() {
        UnityPlayerActivity game = gameScreen();
        // Volume up is no exit key, and back with repeat count 1, the last constructor argument,
        // is ignored.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        game.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
        assertNull(ShadowDialog.getLatestDialog());
        // Opens an exit dialog; cancel answers onExitCancel and the game keeps running.
        game.U3DToAndroidExit();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        // Back with repeat count 0 opens the dialog; confirm answers onExitConfirm, which finishes
        // the game.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }
}
