// Stand-in for the NGA ad SDK: with a connected network every ad loads, and shows as one plain coloured view.
package cn.sirius.nga;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAProperties;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAdController;
import cn.sirius.nga.properties.NGAdListener;

import java.util.Map;

public class NGASDK {
    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    public void init(Activity activity, Map<String, Object> config, InitCallback callback) {
        Object appId = config.get("appId");
        if (appId == null || appId.toString().length() == 0) {
            callback.fail(new IllegalArgumentException("the config has no appId"));
        } else {
            callback.success();
        }
    }

    public void loadAd(NGAProperties properties) {
        NGAdListener listener = properties.getListener();
        listener.onRequestAd();

        ConnectivityManager manager = (ConnectivityManager) properties.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onErrorAd(1, "no network");
        } else {
            listener.onReadyAd(new AdController(properties));
        }
    }

    private static class AdController implements NGAdController {
        private static final long SHOW_MS = 3000;

        private final NGAProperties properties;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private View view = null;

        AdController(NGAProperties properties) {
            this.properties = properties;
        }

        @Override
        public void showAd() {
            boolean banner = properties instanceof NGABannerProperties;
            int height = banner ? (int) (50 * properties.activity.getResources().getDisplayMetrics().density) : ViewGroup.LayoutParams.MATCH_PARENT;

            view = new View(properties.activity);
            view.setBackgroundColor(banner ? 0xFF2E7D32 : properties instanceof NGAInsertProperties ? 0xFFC62828
                    : properties instanceof NGAVideoProperties ? 0xFF1565C0 : 0xFFF9A825);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    properties.getListener().onClickAd();
                }
            });
            properties.container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            properties.getListener().onShowAd();

            if (!banner) {
                countDown(SHOW_MS);
            }
        }

        // Ticks each second, then closes by itself; a video completes just before it closes.
        private void countDown(final long left) {
            if (view == null) {
                return;
            }
            NGAdListener listener = properties.getListener();
            if (left <= 0) {
                if (listener instanceof NGAVideoListener) {
                    ((NGAVideoListener) listener).onCompletedAd();
                }
                closeAd();
                return;
            }
            if (listener instanceof NGAWelcomeListener) {
                ((NGAWelcomeListener) listener).onTimeTickAd(left);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDown(left - 1000);
                }
            }, 1000);
        }

        @Override
        public void closeAd() {
            if (view == null) {
                return;
            }
            properties.container.removeView(view);
            view = null;

            NGAdListener listener = properties.getListener();
            if (listener != null) {
                listener.onCloseAd();
            }
        }
    }
}
