/*
 * Bridges Unity ad requests into the inherited ad creation and reports each outcome back to a
 * named Unity object and method.
 */
package com.pritatec.sdk;

import com.unity3d.player.UnityPlayer;

public class BaseMainActivity extends ImplBaseMainActivity {

    /**
     * Sends "position|0" to Unity on close and "position|1" on error; succeeded holds the result
     * until the message is sent.
     */
    public void unityShowAd(final String position , final String objName, final String funName) {
        createAdOnUiThread(position, new AdCallback() {
            // A one-element array lets the anonymous callback change the flag; it persists across
            // results, so after an ERROR any later message carries 1.
            final Boolean[] succeeded = {true};

            @Override
            public void result(AdResult adResult) {
                switch (adResult) {
                    // No break here: ERROR clears the flag and then falls into CLOSE, which sends
                    // the message.
                    case ERROR:
                        succeeded[0] = false;
                    case CLOSE:
                        // 回调内容格式：ad类型|成功与否
                        // 如：video|0 表示成功
                        String msg = String.format("%s|%d", position, succeeded[0]?0:1);
                        UnityPlayer.UnitySendMessage(objName,funName,msg);
                        break;
                    // Results not listed in this switch send nothing to Unity.
                    case UNDEFINED:
                        String msg2 = String.format("%s|%d", position, succeeded[0]?0:1);
                        UnityPlayer.UnitySendMessage(objName, funName, msg2);
                        break;
                }
            }
        });
    }

    public boolean unityIsEnabledAd(String position) {
        return isAdEnabled(position);
    }
}
