// Stand-in for the NGA ad SDK: a video ad request; the video plays over the activity's decor view.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAVideoProperties extends NGAProperties {
    public NGAVideoProperties(Activity activity, String appId, String positionId) {
        super(activity, appId, positionId, (ViewGroup) activity.getWindow().getDecorView());
    }
}
