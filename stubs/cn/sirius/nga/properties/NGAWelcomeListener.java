// Stand-in for the NGA ad SDK: what a splash (welcome) ad reports.
package cn.sirius.nga.properties;

public interface NGAWelcomeListener extends NGAdListener {
    void onTimeTickAd(long ms);
}
