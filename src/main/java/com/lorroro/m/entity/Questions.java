/*
 * Empty class with no members.
 */
package com.lorroro.m.entity;

public class Questions {
}
