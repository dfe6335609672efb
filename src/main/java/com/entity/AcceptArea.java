/*
 * Plain pair of an area id and its name.
 */
package com.entity;

public class AcceptArea{
	public int area_id;
	public String area_name;
}
