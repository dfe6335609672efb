/*
 * Top-level list of provinces, starting empty. Provinces hold cities, and cities hold areas.
 */
package com.entity;

import java.util.ArrayList;

public class AcceptList{
	public ArrayList<AcceptProvince> data = new ArrayList<>();
}
