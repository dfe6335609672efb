/*
 * Province id and name, with its cities in a list that starts empty.
 */
package com.entity;

import java.util.ArrayList;

public class AcceptProvince{
	public ArrayList<AcceptCity> citys = new ArrayList<>();
	public int province_id;
	public String province_name;
}
