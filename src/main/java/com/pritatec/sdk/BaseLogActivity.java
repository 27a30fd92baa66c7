/*
 * Ad dispatch for the main activity. Each position name maps to a string resource
 * "mili_ad_<position>", and a missing or empty one disables that position. createAdOnUiThread
 * resolves the id on the UI thread and hands it to the subclass's banner, insert or video method,
 * or reports UNDEFINED at once. Banners share one lazily inflated root view, which is emptied on
 * destroy.
 */
package com.pritatec.sdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLogActivity extends OriginMainActivity {
    private ViewGroup adBannerView = null;

    /**
     * For "banner" this looks up the string resource mili_ad_banner; the result is null where the
     * app defines none.
     */
    private String getAdId(String position) {
        return Utils.GetResString(this, "mili_ad_" + position);
    }

    public boolean isAdEnabled(String position) {
        return !TextUtils.isEmpty(getAdId(position));
    }

    public void createAdOnUiThread(final String position, final AdCallback adCallback) {
        // Posted to the UI thread because getAdBannerView adds views to the window; called from
        // that thread already, runOnUiThread runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String id = getAdId(position);

                // A position with no id, for example "video" when mili_ad_video is absent or
                // empty, is answered UNDEFINED with no ad call.
                if (TextUtils.isEmpty(id)) {
                    adCallback.result(AdResult.UNDEFINED);
                } else if ("banner".equals(position)) {
                    createAdBanner(id, new AdOption(), adCallback);
                } else if ("insert".equals(position)) {
                    createAdInsert(id, new AdOption(), adCallback);
                } else if ("video".equals(position)) {
                    createAdVideo(id, new AdOption(), adCallback);
                } else {
                    // A configured id under any other name, such as "gift", also gets UNDEFINED.
                    adCallback.result(AdResult.UNDEFINED);
                }
            }
        });
    }

    protected ViewGroup getAdBannerView() {
        // Inflated and added to the window only on first use; later calls return the cached
        // container, so repeated banners reuse one root.
        if (adBannerView == null) {
            View root = getLayoutInflater().inflate(R.layout.mili_layout_banner_root, null);
            addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adBannerView = (ViewGroup) root.findViewById(R.id.mili_banner_root);
        }
        return adBannerView;
    }

    /**
     * Removes the banner views but keeps the root for a later banner; it does nothing if no banner
     * root was ever made.
     */
    protected void destroyAdBanner() {
        if (adBannerView != null) {
            adBannerView.removeAllViews();
        }
    }

    protected boolean isExitAvailabled() {
        return !isFinishing();
    }

    @Override
    protected void onDestroy() {
        destroyAdBanner();
        super.onDestroy();
    }

    protected abstract void createAdBanner(String scPosition, AdOption adOption, AdCallback adCallback);

    protected abstract void createAdInsert(String scPosition, AdOption adOption, AdCallback adCallback);

    protected abstract void createAdVideo(String scPosition, AdOption adOption, AdCallback adCallback);

    protected abstract void sdkExit(AdCallback adCallback);
}
