/*
 * Groups checkout data. Both lists start empty rather than null, while summary and time_info start
 * null.
 */
package com.entity;

import java.util.ArrayList;

public class CashierInfo {
   public com.entity.SummaryInfo summary;
   public ArrayList<String> reception_group_ids = new ArrayList();
   public ArrayList<com.entity.PayWayInfo> pay_ways = new ArrayList();
   public com.entity.OrderTimeInfo time_info;
}
