/*
 * Plain holder for one stage's icon string, title and description.
 */
package com.entity;

public class UserDiaryGuideSub {
	public String icon;
	public String title;//主文案
	public String description;//副文案
}
