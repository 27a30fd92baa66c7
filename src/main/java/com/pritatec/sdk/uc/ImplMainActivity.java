/*
 * Connects the inherited ad and exit hooks to a game SDK and an ad SDK. onCreate registers event
 * handlers, then initializes the game SDK with a numeric game id from a string resource and
 * portrait orientation. The back key and sdkExit both request that SDK's exit, and one registered
 * handler ends the process. Banner, interstitial and video requests each build a properties object
 * from the ad app id and position, attach a listener that maps SDK events to AdResult values, and
 * load it. Each ready controller is kept in a field so that the next request of the same kind can
 * close it first.
 */
package com.pritatec.sdk.uc;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.pritatec.sdk.AdCallback;
import com.pritatec.sdk.AdOption;
import com.pritatec.sdk.AdResult;
import com.pritatec.sdk.BaseLogActivity;
import com.pritatec.sdk.MiliLog;
import com.pritatec.sdk.Utils;

public class ImplMainActivity extends BaseLogActivity {
    /**
     * Controller of the banner now showing; it is set in onReadyAd and closed by
     * removeAdBannerViews.
     */
    private NGAdController bannerController = null;
    /**
     * Full-width container added once to getAdBannerView(); each banner load renders into it until
     * destroyAdBanner drops it.
     */
    private ViewGroup      bannerView = null;
    /**
     * Properties of the latest banner load; its listener is cleared before a new load or on
     * destroy, so an earlier load's listener is detached.
     */
    private NGABannerProperties bannerProperties = null ;

    /**
     * Controllers of the latest interstitial and video ads, each closed before the next request of
     * its kind.
     */
    private NGAdController insertController = null;
    private NGAdController videoController = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handlers are registered before initSdk runs; they only log, except the one that calls
        // System.exit(0) and ends the whole process.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(new SDKEventReceiver(){
            @Subscribe(event = 1)
            private void onInitSucc() {
                MiliLog.i("uc init success!");
            }
            @Subscribe(event = 2)
            private void onInitFailed(String message) {
                MiliLog.e("uc init error:" + message);
            }

            @Subscribe(event = 15)
            private void onExit(String message) {
                MiliLog.d("uc exit success!");
                System.exit(0);
            }
            @Subscribe(event = 16)
            private void onExitCanceled(String message) {
                MiliLog.d("uc exit cancel!");
            }
        });


        GameParamInfo gameParamInfo = new GameParamInfo();

        // parseInt throws NumberFormatException unless the resource text is a decimal integer, and
        // this line is outside the try below.
        gameParamInfo.setGameId(Integer.parseInt(Utils.GetResString( this , R.string.mili_uc_app_id )));
        gameParamInfo.setOrientation(UCOrientation.PORTRAIT);


        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);

        // Init failures are only logged, and the activity keeps running.
        try {
            UCGameSdk.defaultSdk().initSdk(this, sdkParams);
        } catch (Exception e) {
            MiliLog.e("uc init" , e);
        }
    }


    @Override
    public boolean onKeyUp( int keyCode, KeyEvent event ) {

        switch ( keyCode ) {
            case KeyEvent.KEYCODE_BACK:

                // The exit request is made only when the inherited isExitAvailabled() allows it;
                // null is passed as the parameter object.
                if (isExitAvailabled()) {
                    try {
                        UCGameSdk.defaultSdk().exit(ImplMainActivity.this, null);
                    } catch (Exception e) {
                        MiliLog.e("uc exit" , e);
                    }
                }

                // BACK returns false without calling super.onKeyUp, so inherited back handling
                // never runs, whether or not exit was requested.
                return false;
        }

        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void destroyAdBanner() {
        // The listener is detached before the controller is closed, and bannerView is then cleared
        // so that the next createAdBanner builds and attaches a new container.
        super.destroyAdBanner();

        removeAdBannerWorkers();
        removeAdBannerViews();

        bannerView = null;
    }

    private void removeAdBannerWorkers() {

        if (bannerProperties != null) {
            bannerProperties.setListener(null);
            bannerProperties = null;
        }
    }
    private void removeAdBannerViews() {

        if (bannerController != null) {
            bannerController.closeAd();
            bannerController = null;
        }
    }

    @Override
    protected void createAdBanner(final String scPosition, AdOption adOption , final AdCallback adCallback) {

        // The container is created only on the first request after construction or destroy, so
        // repeated banner loads share one view.
        if (bannerView ==null){
            bannerView = new RelativeLayout(this);
            RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            getAdBannerView().addView(bannerView, bannerLayoutParams);
        }

        // The previous properties' listener is detached before a new properties object replaces
        // it.
        removeAdBannerWorkers();


        String id = Utils.GetResString( this , R.string.mili_uc_ad_app_id );
        bannerProperties = new NGABannerProperties(this, id, scPosition, bannerView);


        bannerProperties.setListener(new NGABannerListener() {
            @Override
            public void onShowAd() {
                MiliLog.d("banner-onShowAd");
                // A banner show is reported as both OPEN and COMPLETE, back to back.
                adCallback.result(AdResult.OPEN);
                adCallback.result(AdResult.COMPLETE);
            }

            @Override
            public void onClickAd() {
                MiliLog.i("banner-onClickAd");
                adCallback.result(AdResult.CLICK);
            }

            @Override
            public void onCloseAd() {
                MiliLog.d("banner-onCloseAd");
                adCallback.result(AdResult.CLOSE);
            }

            @Override
            public void onErrorAd(int code, String message) {
                MiliLog.e("banner-onErrorAd:" + message + "-->" + code);
                adCallback.result(AdResult.ERROR);
            }

            @Override
            public void onRequestAd() {
                MiliLog.d("banner-onRequestAd");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T ngAdController) {
                MiliLog.d("banner-onReadyAd");
                // The old banner is closed only when the replacement is ready, so it stays visible
                // while the new one loads.
                removeAdBannerViews();
                bannerController = ngAdController;
                bannerController.showAd();
            }
        });

        NGASDKFactory.getNGASDK().loadAd(bannerProperties);
    }


    @Override
    protected void createAdInsert(final String scPosition, AdOption adOption, final AdCallback adCallback) {
        if (insertController != null) {
            insertController.closeAd();
            insertController = null;
        }

        // The interstitial is attached to the window's decor view rather than to the banner
        // container.
        ViewGroup container = (ViewGroup)getWindow().getDecorView();
        String id = Utils.GetResString( this , R.string.mili_uc_ad_app_id );

        NGAInsertProperties insertProperties = new NGAInsertProperties(this, id, scPosition, container);
        insertProperties.setListener(new NGAInsertListener() {
            @Override
            public void onShowAd() {
                MiliLog.d("insert-onShowAd");
                adCallback.result(AdResult.OPEN);
                adCallback.result(AdResult.COMPLETE);
            }

            @Override
            public void onClickAd() {
                MiliLog.i("insert-onClickAd");
                adCallback.result(AdResult.CLICK);
            }

            @Override
            public void onCloseAd() {
                MiliLog.d("insert-onCloseAd");
                adCallback.result(AdResult.CLOSE);
            }

            @Override
            public void onErrorAd(int code, String message) {
                MiliLog.e("insert-onErrorAd:" + message);
                adCallback.result(AdResult.ERROR);
            }

            @Override
            public void onRequestAd() {
                MiliLog.d("insert-onRequestAd");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T ngAdController) {
                MiliLog.d("insert-onReadyAd");
                insertController = ngAdController;
                insertController.showAd();
            }
        });

        NGASDKFactory.getNGASDK().loadAd(insertProperties);
    }


    @Override
    protected void createAdVideo(final String scPosition, AdOption adOption, final AdCallback adCallback) {


        if (videoController != null) {
            videoController.closeAd();
            videoController = null;
        }


        String id = Utils.GetResString( this , R.string.mili_uc_ad_app_id );

        // Video properties take no container view, unlike banner and interstitial.
        NGAVideoProperties videoProperties = new NGAVideoProperties(this, id, scPosition);
        videoProperties.setListener(new NGAVideoListener() {
            @Override
            public void onCompletedAd() {
                MiliLog.d("video-onCompletedAd");
                // Video reports COMPLETE on its own completion event, while banner and
                // interstitial report it on show.
                adCallback.result(AdResult.COMPLETE);
            }

            @Override
            public void onShowAd() {
                MiliLog.d("video-onShowAd");
                adCallback.result(AdResult.OPEN);
            }

            @Override
            public void onClickAd() {
                MiliLog.i("video-onClickAd");
                adCallback.result(AdResult.CLICK);
            }

            @Override
            public void onCloseAd() {
                MiliLog.d("video-onCloseAd");
                adCallback.result(AdResult.CLOSE);
            }

            @Override
            public void onErrorAd(int code, String message) {
                MiliLog.e("video-onErrorAd:" + message);
                adCallback.result(AdResult.ERROR);
            }

            @Override
            public void onRequestAd() {
                MiliLog.d("video-onRequestAd");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T ngAdController) {
                MiliLog.d("video-onReadyAd");

                videoController = ngAdController;
                videoController.showAd();
            }
        });

        NGASDKFactory.getNGASDK().loadAd(videoProperties);
    }


    @Override
    protected void sdkExit(AdCallback adCallback) {
        try {
            UCGameSdk.defaultSdk().exit(this, null);
        } catch (Exception e) {
            MiliLog.e("uc exit" , e);
        }
    }
}
