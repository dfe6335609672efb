/*
 * Bundles four values set by one constructor: a show flag, a search suggestion bean, an admin-tag
 * string and the text to show for an empty search. All four fields stay public and can be changed
 * after construction.
 */
package com.lorroro.m.event;

import com.lorroro.m.entity.WaterFallInfo;

/**
 * 是否显示补充说明,是否显示输入提示
 * 空搜索显示的内容
 */
public class HiddenSearchAdviceEvent {

  public boolean show;
  public WaterFallInfo.SearchSuggestBean mSearchSuggestBean;
  public String  isAdminTag;
  public String EmptyShowText;

  public HiddenSearchAdviceEvent(boolean show, WaterFallInfo.SearchSuggestBean searchSuggestBean, String isAdminTag, String emptyShowText) {
    this.show = show;
    this.mSearchSuggestBean = searchSuggestBean;
    this.isAdminTag = isAdminTag;
    this.EmptyShowText = emptyShowText;
  }
}
