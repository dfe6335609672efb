package com.lorroro.m.entity;

public class UserTabInfo {
	public String uid;
	/**
	 * Codes 0 to 6 match the TYPE_ constants in UserManagerBean.
	 */
	public int tab; //0:作品  1:灵感 2:文章 3:草稿 4:微信文章 5:话题 6:回答 7:装修记录 8:踩坑指南
}
