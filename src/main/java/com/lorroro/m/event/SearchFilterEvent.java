/*
 * Bundles a filter's state into one event. The five-argument constructor sets every field at once;
 * the empty one leaves both booleans false, type null and both ints 0.
 */
package com.lorroro.m.event;

public class SearchFilterEvent {
    /**
     * 是否在没有选类型的情况下加载数据
     */
    public boolean refresh;
    /**
     * 手否是筛选
     */
    public boolean selected;
    /**
     * 类型
     */
    public String type;
    /**
     * 是否是签约设计师
     */
  public int isOwner;
    public int isEditorChoice;

    public SearchFilterEvent(boolean refresh, boolean selected, String type, int isOwner, int isEditorChoice) {
        this.refresh = refresh;
        this.selected = selected;
        this.type = type;
        this.isOwner = isOwner;
        this.isEditorChoice = isEditorChoice;
    }

  public SearchFilterEvent() {
  }
}
