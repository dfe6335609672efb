package com.hyphenate.exceptions;

/** A stand-in for the Hyphenate IM SDK's checked exception (no registry serves the SDK). */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
