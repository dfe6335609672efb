/*
 * Plain holder for two titles, a num and three UserDiaryGuideSub stages.
 */
package com.entity;

public class UserDiaryGuide {
	public String first_title;
	public String second_title;
	public int num;
	public UserDiaryGuideSub stage1;
	public UserDiaryGuideSub stage2;
	public UserDiaryGuideSub stage3;
}
