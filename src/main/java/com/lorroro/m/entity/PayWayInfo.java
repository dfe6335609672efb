/*
 * Describes one payment option: way code, icon, name, description and a selection flag.
 */
package com.lorroro.m.entity;

public class PayWayInfo {
  public String pay_way;
  public String icon;
  public boolean isSelect;
  public String name;
  public String desc;
}
