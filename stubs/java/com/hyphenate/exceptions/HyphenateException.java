/* A stand-in for the Hyphenate IM SDK's checked exception (no registry serves the SDK). */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
