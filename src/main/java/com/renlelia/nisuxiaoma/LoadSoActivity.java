/*
 * Shows a holding layout for five seconds, then opens the Unity player screen and closes itself.
 * The delayed jump is posted on a Handler owned by this activity, so onDestroy can drop it before
 * it runs.
 */
package com.renlelia.nisuxiaoma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class LoadSoActivity extends Activity {
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaa);
        // The delay is 5000 ms; calling finish() after startActivity keeps this screen out of the
        // back stack, so Back from the player does not return here.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("zzzz","能不能跳转");
                Intent intent = new Intent(LoadSoActivity.this, UnityPlayerActivity.class);
                startActivity(intent);
                finish();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends cancels the pending jump.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
