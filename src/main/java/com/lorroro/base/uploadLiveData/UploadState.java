/*
 * Lists four statuses, Empty, Loading, Failure and Success, in this ordinal order.
 */
package com.lorroro.base.uploadLiveData;

public enum UploadState {

    Empty,
    Loading,
    Failure,
    Success;
}
