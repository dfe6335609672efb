/*
 * Carries one image path string as the event's only data.
 */
package com.lorroro.m.event;

public class PreViewSelectEvent {

  public String ImagePath;

  public PreViewSelectEvent(String imagePath) {
    ImagePath = imagePath;
  }
}
