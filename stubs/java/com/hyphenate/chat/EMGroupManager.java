/* A stand-in for the Hyphenate IM SDK's group manager (no registry serves the SDK); the app holds no groups. */
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
