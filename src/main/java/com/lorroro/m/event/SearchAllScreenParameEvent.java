package com.lorroro.m.event;

public class SearchAllScreenParameEvent {
    /**
     * 是否在没有选类型的情况下加载数据
     */
    public boolean isLoadData;
    /**
     * 手否是筛选
     */
    public boolean isScreenl;
    /**
     * 类型
     */
    public String type;
    /**
     * 是否是签约设计师
     */
  public int is_owner;
    public int is_editor_choice;

    public SearchAllScreenParameEvent(boolean isLoadData, boolean isScreenl, String type, int is_owner, int is_editor_choice) {
        this.isLoadData = isLoadData;
        this.isScreenl = isScreenl;
        this.type = type;
        this.is_owner = is_owner;
        this.is_editor_choice = is_editor_choice;
    }

  /**
   * The no-arg form leaves the booleans false, the ints 0 and type null until the sender sets
   * them.
   */
  public SearchAllScreenParameEvent() {
  }
}
