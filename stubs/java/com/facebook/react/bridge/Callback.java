// Stand-in for React Native's Callback (see ReactInstanceManager): a JS function handed to Java.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
