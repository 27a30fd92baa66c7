// Stand-in for the NGA ad SDK: what a video ad reports.
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
    void onCompletedAd();
}
