/*
 * Lists the places a chat can be started from, with NULL as the first constant.
 */
package com.lorroro.m.im.bean;

public enum StartImFromType {
    NULL,
    START_IM_FROM_H5_TYPE_COMPANY_HOME,
    START_IM_FROM_H5_TYPE_COMPANY_COMBO,
    START_IM_FROM_H5_TYPE_COMPANY_ACTIVITY,
    START_IM_FROM_H5_TYPE_COMPANY_SERVICE_PROCESS,
    START_IM_FROM_H5_TYPE_COMPANY_SERVICE_HOME,
    START_IM_FROM_H5_TYPE_HOUSE_CASE
}
