/*
 * Stand-in for HMS's ApiException (Huawei HMS; its artifacts are only on Huawei's own repository, which this build
 * does not reach): a failed HMS call.
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
