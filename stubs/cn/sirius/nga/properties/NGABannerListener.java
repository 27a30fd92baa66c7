// Stand-in for the NGA ad SDK: what a banner ad reports.
package cn.sirius.nga.properties;

public interface NGABannerListener extends NGAdListener {
}
