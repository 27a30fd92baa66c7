/*
 * Robolectric tests of start-up: the package's launcher activity shows a splash ad, then opens
 * MainActivity once. One test waits out the ad and checks that MainActivity's first content view
 * is a UnityPlayer and that UC init success is logged. The other removes the network so the ad
 * fails, and expects a single MainActivity start and no timeout log.
 */
package com.pritatec.sdk.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Collects the message texts logged under tag, in log order; MainActivityTest imports it as
     * well.
     */
    static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherShowsSplashAdThenMainActivityWithUnityAndUcInit() throws Exception {
        Activity splash = launch();
        assertTrue(messages("MiliLog").contains("splash-onShowAd"));
        // Right after launch the ad is showing and no activity has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advances the main looper's clock by three seconds so that delayed posts due in that time
        // run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(messages("MiliLog").contains("splash-onCloseAd"));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(messages("MiliLog").contains("uc init success!"));
    }

    @Test
    public void splashErrorWithoutNetworkOpensMainActivityOnceWithNoTimeoutError() throws Exception {
        // With no active network the splash ad request is expected to fail.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = launch();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertTrue(messages("MiliLog").contains("splash-onErrorAd:no network"));
        assertFalse(messages("MiliLog").contains("splash-timeout"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The queue is empty after the first start, which shows MainActivity was started only
        // once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
