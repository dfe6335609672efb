/*
 * Groups a summary, time info, pay ways and reception group ids; both lists start empty rather
 * than null.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class CashierInfo {
    public SummaryInfo summary;
    public OrderTimeInfo time_info;//时间相关
    public ArrayList<PayWayInfo> pay_ways = new ArrayList<>();
    public ArrayList<String> reception_group_ids = new ArrayList<>();
}
