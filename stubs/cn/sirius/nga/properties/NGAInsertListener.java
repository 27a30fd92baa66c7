// Stand-in for the NGA ad SDK: what an interstitial (insert) ad reports.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
