// Stand-in for the NGA ad SDK: what every ad reports.
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onShowAd();

    void onClickAd();

    void onCloseAd();

    void onErrorAd(int code, String message);

    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);
}
