/*
 * Final class with no fields or methods, so it cannot be subclassed.
 */
package com.lorroro.emoji.entity;

public final class Empty {
}
