/*
 * Pairs an OrderCounter with an ApiList of on-road MallPackageInfo entries.
 */
package com.entity;

public class MallOrderSummaryInfo {
    public OrderCounter orderCounter;
    public ApiList<MallPackageInfo> onRoadPackage;
}
