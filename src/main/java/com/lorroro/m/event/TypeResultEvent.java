/*
 * Event pairing an int type with a success flag. The fields are public and also have accessors,
 * and the constructor takes the type before the success flag.
 */
package com.lorroro.m.event;

public class TypeResultEvent {
    public boolean success;
    public int type;

    public TypeResultEvent(int type, boolean success) {
        this.type = type;
        this.success = success;
    }

    public int getType() {
        return this.type;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
