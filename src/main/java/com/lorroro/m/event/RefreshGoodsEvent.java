/*
 * Stores a goods id and an int action code, which getResult returns together as a new androidx
 * Pair on every call.
 */
package com.lorroro.m.event;

import androidx.core.util.Pair;

public class RefreshGoodsEvent {

  private String goodsId;
  private int action;

  public RefreshGoodsEvent(String goodsId, int action) {
    this.goodsId = goodsId;
    this.action = action;
  }

  public Pair<String,Integer> getResult() {
    return new Pair<>(goodsId, action);
  }
}
