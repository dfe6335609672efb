/*
 * Lists four statuses, Empty, Loading, Failure and Success, in this ordinal order.
 */
package com.lorroro.base.livedata;

public enum State {

    Empty,
    Loading,
    Failure,
    Success;
}
