/*
 * Carries one text string as the event's whole payload.
 */
package com.lorroro.m.event;

public class SetSearchTextEvent {
  public String text;

  public SetSearchTextEvent(String text) {
    this.text = text;
  }
}
