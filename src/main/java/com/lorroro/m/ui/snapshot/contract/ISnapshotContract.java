/*
 * Declares what a snapshot screen offers: setters for object id, analysis source, snapshot type
 * with topic id and share info, plus share-info, collection and show actions.
 */
package com.lorroro.m.ui.snapshot.contract;

import com.entity.ApiShareInfo;
import com.entity.FromAnalysisInfo;

public interface ISnapshotContract {

    void setObjectId(String objectId);

    void setFromAnalysisInfo(FromAnalysisInfo fromAnalysisInfo);

    void setSnapshotType(String snapshotType, String topicId);

    void setShareInfo(ApiShareInfo shareInfo);

    void getShareInfo();

    void doCollection();

    void showSnapShotView();

}
