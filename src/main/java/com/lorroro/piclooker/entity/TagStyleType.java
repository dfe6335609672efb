/*
 * An enum with no constants, so no value of this type exists besides null.
 */
package com.lorroro.piclooker.entity;

public enum TagStyleType {
    ;
}
