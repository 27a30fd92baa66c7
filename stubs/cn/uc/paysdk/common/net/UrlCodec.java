// Stand-in for the UC pay SDK's URL helper.
package cn.uc.paysdk.common.net;

import android.net.Uri;

public class UrlCodec {
    public static String getHost(String url) {
        return Uri.parse(url).getHost();
    }
}
