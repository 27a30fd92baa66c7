/*
 * Splash screen that shows the ad whose id is in string resource mili_ad_splash, then starts the
 * subclass's main activity and finishes. With no id it skips the ad entirely. Otherwise a CLOSE or
 * ERROR result moves on, and OPEN, CLICK and other results are ignored.
 */
package com.pritatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public abstract class BaseSplashActivity extends Activity {
    /**
     * Set on the first call to openMainActivity, before the start, so any later CLOSE or ERROR
     * returns early.
     */
    private boolean isMainOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String id = Utils.GetResString(this, "mili_ad_splash");
        if (TextUtils.isEmpty(id)) {
            openMainActivity();
            return;
        }

        showAdSplash(id, new AdCallback() {
            @Override
            public void result(AdResult adResult) {
                if (adResult == AdResult.CLOSE || adResult == AdResult.ERROR) {
                    openMainActivity();
                }
            }
        });
    }

    // The splash's timeout can report ERROR before a late CLOSE: the main activity opens once only.
    private void openMainActivity() {
        if (isMainOpened) {
            return;
        }
        isMainOpened = true;

        startActivity(new Intent(this, getMainActivity()));
        finish();
    }

    protected abstract Class<? extends Activity> getMainActivity();

    protected abstract void showAdSplash(String id, AdCallback callback);
}
