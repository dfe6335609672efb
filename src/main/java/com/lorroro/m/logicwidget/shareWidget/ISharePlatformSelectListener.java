/*
 * Callback with one method per share platform, for reporting which target was picked.
 */
package com.lorroro.m.logicwidget.shareWidget;

public interface ISharePlatformSelectListener {
    void onWechatSelected();

    void onWechatMomentsSelected();

    void onWeiboSelected();

    void onQqSelected();

    void onQzoneSelected();
}
