/*
 * Shows a splash ad through an ad SDK before handing off to MainActivity. showAdSplash initializes
 * the SDK with the ad app id and debug mode off, and only the success callback loads a welcome ad
 * into the window's decor view; an init failure reports ERROR. Listener events map to AdResult
 * values. A 3000 ms timer reports ERROR unless a show or an error has already set isSplashLoaded,
 * which the listener and the timer share.
 */
package com.pritatec.sdk.uc;

import android.app.Activity;
import android.view.ViewGroup;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.pritatec.sdk.AdCallback;
import com.pritatec.sdk.AdResult;
import com.pritatec.sdk.BaseSplashActivity;
import com.pritatec.sdk.MiliLog;
import com.pritatec.sdk.Utils;

import java.util.HashMap;
import java.util.Map;

public class ImplSplashActivity extends BaseSplashActivity {
    @Override
    protected Class<? extends Activity> getMainActivity() {
        // Supplies MainActivity as the activity class the inherited splash logic uses.
        return MainActivity.class;
    }

    /**
     * Starts false and is only ever set to true, by onShowAd or onErrorAd; the timeout reads it.
     */
    private boolean isSplashLoaded = false;

    @Override
    protected void showAdSplash(final String id , final AdCallback callback ) {
        NGASDK ngasdk = NGASDKFactory.getNGASDK();

        Map<String , Object> config = new HashMap<String , Object>();
        config.put("appId", Utils.GetResString( this , R.string.mili_uc_ad_app_id ));
        config.put("debugMode", false);

        ngasdk.init(this, config, new NGASDK.InitCallback() {
            @Override
            public void success() {
                MiliLog.i("ucad init success!");

                // Loading waits for a successful init, so no ad request is made before the SDK is
                // ready.
                doShowAdSplash(id, callback);
            }

            @Override
            public void fail(Throwable throwable) {
                MiliLog.e("ucad init error:" , throwable );

                callback.result(AdResult.ERROR);
            }
        });
    }

    private void doShowAdSplash(String id, final AdCallback callback) {
        ViewGroup container = (ViewGroup)getWindow().getDecorView();

        String ad_id = Utils.GetResString( this , R.string.mili_uc_ad_app_id );
        // The resource value is the ad app id, and the id argument is passed as the ad position.
        NGAWelcomeProperties welcomeProperties = new NGAWelcomeProperties(this, ad_id, id, container);
        welcomeProperties.setListener(new NGAWelcomeListener() {
            @Override
            public void onTimeTickAd(long ms) {
                MiliLog.d("onTimeTickAd");
            }

            @Override
            public void onShowAd() {
                MiliLog.d("splash-onShowAd");

                // Set as the ad is shown or fails, so the timeout below knows whether to report an error.
                isSplashLoaded = true;

                callback.result(AdResult.OPEN);
                callback.result(AdResult.COMPLETE);

            }

            @Override
            public void onClickAd() {
                MiliLog.i("splash-onClickAd");
                callback.result(AdResult.CLICK);

            }

            @Override
            public void onCloseAd() {
                MiliLog.d("splash-onCloseAd");
                callback.result(AdResult.CLOSE);
            }

            @Override
            public void onErrorAd(int code, String message) {
                MiliLog.e("splash-onErrorAd:" + message);
                // An error also sets the flag, so the timeout adds no second ERROR after this one.
                isSplashLoaded = true;
                callback.result(AdResult.ERROR);
            }

            @Override
            public void onRequestAd() {
                MiliLog.d("splash-onRequestAd");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T ngAdController) {
                MiliLog.d("splash-onReadyAd");

                // The ready ad is shown at once; this activity keeps no reference to its
                // controller.
                ngAdController.showAd();
            }
        });

        NGASDKFactory.getNGASDK().loadAd(welcomeProperties);

        // If the splash neither shows nor fails within 3000 ms, ERROR is reported; a late show can still
        // report OPEN after that ERROR.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread; if the flag was set before 3000 ms the timer does
                // nothing, otherwise ERROR is reported once from here.
                if (!isSplashLoaded) {
                    MiliLog.e("splash-timeout");

                    callback.result(AdResult.ERROR);
                }
            }
        }, 3000);//3秒内未展示则视为失败
    }
}
