/*
 * City id and name, with its areas in a list that starts empty.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class AcceptCity{
	public List<AcceptArea> areas = new ArrayList<>();
	public int city_id;
	public String city_name;
}
