/*
 * Plain data holder for a feed page: content rows, paging fields, flags, banners and search
 * suggestions, with a nested holder for the suggestion texts.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 瀑布流
 */
public class WaterFallInfo {
	/**
	 * rows and list start as empty ArrayLists, so they are non-null until something replaces them.
	 */
	public List<ContentInfo> rows = new ArrayList<>();
	public String time;
	public String last_id;//装修记录
	public int total;//装修记录
	public int count;
	public int is_over;
	public int is_need_login;//0:不强制登录，is_need_login=1强制登录。
	/**
	 * Kept as a String rather than an int, with "0" as its default.
	 */
	public String isAdminTag = "0";//0: 普通用户 1：管理员
	public RollingLaternInfo carousel_banner;
	public String search_type;
	public List<ContentInfo> list = new ArrayList<>();
	public ItemBannerInfo banner_info;
	public SearchSuggestBean search_suggest;

	public static class SearchSuggestBean {
		public String search_field;
		public List<String> suggest_field;
		public String hot_suggest_text;
		public String suggest_text;
		public String search_tag_suggest_text;
	}
}
