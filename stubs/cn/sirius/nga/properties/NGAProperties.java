// Stand-in for the NGA ad SDK: what one ad request holds.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAProperties {
    public final Activity activity;
    public final String appId;
    public final String positionId;
    public final ViewGroup container;
    private NGAdListener listener;

    public NGAProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        this.activity = activity;
        this.appId = appId;
        this.positionId = positionId;
        this.container = container;
    }

    public NGAdListener getListener() {
        return listener;
    }

    public void setListener(NGAdListener listener) {
        this.listener = listener;
    }
}
