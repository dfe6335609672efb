/*
 * One selectable payment method: name, description, icon, a pay_way code and whether it is
 * selected.
 */
package com.entity;

public class PayWayInfo{
    public boolean isSelect;
    public String name;
    public String desc;
    public String pay_way;
    public String icon;

}
