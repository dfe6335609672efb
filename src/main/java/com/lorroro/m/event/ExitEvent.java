package com.lorroro.m.event;

/**
 * 退出App
 */

public class ExitEvent {
}
