/*
 * Page of fan users with paging fields; fans_list has no initializer and starts null.
 */
package com.entity;

import java.util.List;

public class FanGroupEntity {
  public List<HZUserInfo> fans_list;
  public int is_over;
  public int new_fans; // 新粉丝数
  public String next_id = "";
}
