/*
 * Flag object whose constructor sets success to true, so a fresh instance reports success.
 */
package com.entity;

public class UploadSuccess {
    public boolean success;

    public UploadSuccess() {
        success = true;
    }
}
