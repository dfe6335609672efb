/*
 * Stand-in for vivo push's VivoPushException (com.vivo.push; no registry that this build reaches serves it).
 */
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
