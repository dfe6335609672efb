package com.lorroro.mobile.utils;

/**
 * 空集合异常
 */
public final class EmptyListThrowable extends Throwable {
}
