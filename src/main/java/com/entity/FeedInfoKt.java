/*
 * Final holder of four int type constants, 1001 to 1004, with no instance state.
 */
package com.entity;

/**
 * 按照服务端数据格式设计的feed类型
 */
public final class FeedInfoKt {

  public static final int TYPE_CARD_1 = 1001;
  public static final int TYPE_CARD_2 = 1002;
  public static final int TYPE_CARD_3 = 1003;
  public static final int TYPE_CARD_4 = 1004;

}
