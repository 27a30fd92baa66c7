// Stand-in for the UC pay SDK's settings: the context that LogPoster checks.
package cn.uc.paysdk.common;

import android.content.Context;

public class SdkConfig {
    public static Context context;
}
