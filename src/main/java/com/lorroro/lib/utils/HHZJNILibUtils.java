package com.lorroro.lib.utils;

/**
 * 描述: 静态jni工具类
 */
public class HHZJNILibUtils {

    static {
        // If the library cannot be loaded, UnsatisfiedLinkError makes the class fail to initialize
        // on first use.
        System.loadLibrary("hhzlib");
    }

    /**
     * 根据key获取secret
     *
     * @return 对应的secret
     */
    public static native String getValue(String packageName, String key);

    public static native String encryptionPhone(String phoneNumber);

    public static native String decryptPhone(String phoneNumber, String key);
}
