/*
 * Robolectric tests of MainActivity's Unity-facing ad calls and its back key. Each test reads
 * results from the log: messages under tag "Unity" take the form object.method(position|code). In
 * these cases code 0 follows a close, a completed video or an undefined position, and code 1
 * follows a failed load, while a shown banner sends nothing. Other tests cover the exit dialog's
 * cancel button and the emptying of the banner root on destroy.
 */
package com.pritatec.sdk.uc;

import static com.pritatec.sdk.uc.LaunchTest.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Field initialisers give each test a fresh resumed activity, since JUnit makes a new instance
     * for each test method.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    /**
     * Affects only ad requests made after this call.
     */
    private void noNetwork() {
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private ViewGroup bannerRoot() {
        return main.findViewById(com.pritatec.sdk.R.id.mili_banner_root);
    }

    @Test
    public void bannerShowsInBannerRootAndFailedLoadKeepsIt() {
        main.unityShowAd("banner", "Ads", "OnResult");
        // The banner root's first child is expected to hold exactly one view, the shown banner.
        ViewGroup holder = (ViewGroup) bannerRoot().getChildAt(0);
        assertEquals(1, holder.getChildCount());

        noNetwork();
        // A second request with no network fails: there is one Unity message, with code 1, and the
        // first banner still shows.
        main.unityShowAd("banner", "Ads", "OnResult");
        assertEquals(Collections.singletonList("Ads.OnResult(banner|1)"), messages("Unity"));
        assertEquals(1, holder.getChildCount());
    }

    @Test
    public void insertShowsFullSizeAndReportsCloseOnce() {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // Counts the decor view's children first, so the insert can be found as the child added
        // after them.
        int children = decor.getChildCount();

        main.unityShowAd("insert", "Ads", "OnResult");
        assertEquals(children + 1, decor.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, decor.getChildAt(children).getLayoutParams().height);

        // Ten seconds covers the insert's timed close; afterwards the decor view is back to its
        // earlier count, and one close was reported with code 0.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(children, decor.getChildCount());
        assertEquals(Collections.singletonList("Ads.OnResult(insert|0)"), messages("Unity"));
    }

    @Test
    public void videoReportsSuccessAfterCompleting() {
        main.unityShowAd("video", "Ads", "OnResult");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(messages("MiliLog").contains("video-onCompletedAd"));
        assertEquals(Collections.singletonList("Ads.OnResult(video|0)"), messages("Unity"));
    }

    @Test
    public void videoWithNoNetworkReportsErrorOnly() {
        noNetwork();
        main.unityShowAd("video", "Ads", "OnResult");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Even after ten seconds only the error is reported, with code 1.
        assertEquals(Collections.singletonList("Ads.OnResult(video|1)"), messages("Unity"));
    }

    @Test
    public void unknownPositionIsUndefinedAndNotEnabled() {
        // A name with no branch is reported as undefined with code 0; unityIsEnabledAd is expected
        // to be false for it and true for video.
        main.unityShowAd("gift", "Ads", "OnResult");
        assertEquals(Collections.singletonList("Ads.OnResult(gift|0)"), messages("Unity"));
        assertFalse(main.unityIsEnabledAd("gift"));
        assertTrue(main.unityIsEnabledAd("video"));
    }

    @Test
    public void backOpensUcExitDialogAndCancelKeepsTheGame() {
        // Releasing the back key is expected to open the exit dialog.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so that the click's result is delivered before the log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messages("MiliLog").contains("uc exit cancel!"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void destroyEmptiesBannerRootWithoutReportingClose() {
        main.unityShowAd("banner", "Ads", "OnResult");
        ViewGroup root = bannerRoot();

        // Tearing the activity down should empty the banner root and send nothing to Unity.
        controller.pause().stop().destroy();
        assertEquals(0, root.getChildCount());
        assertEquals(Collections.emptyList(), messages("Unity"));
    }
}
