/*
 * Carries a tag keyword together with an int index.
 */
package com.lorroro.m.event;

public class ChooseTagEvent {
  public String tagKeyword;
  public int index;

  public ChooseTagEvent(String tagKeyword, int index) {
    this.tagKeyword = tagKeyword;
    this.index = index;
  }
}
