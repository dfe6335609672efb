/*
 * Holds a response status code and message as public mutable fields.
 */
package com.entity;

public class BaseEntity {

    public int code;
    public String msg;

}
