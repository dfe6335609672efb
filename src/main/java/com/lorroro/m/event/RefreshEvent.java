package com.lorroro.m.event;

/**
 * Posted when a collection list is pulled to refresh, so the favourites page reloads its tab counts.
 */
public class RefreshEvent {
}
