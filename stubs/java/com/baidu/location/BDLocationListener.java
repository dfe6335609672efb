/*
 * Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.lbsyun:BaiduLBS_Android; no registry that this
 * build reaches serves it): receives each fix.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    /** Hot-spot connection news; implementations that take no interest leave it as is. */
    default void onConnectHotSpotMessage(String message, int state) {
    }
}
