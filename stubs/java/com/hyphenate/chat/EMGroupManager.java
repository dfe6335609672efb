package com.hyphenate.chat;

/** A stand-in for the Hyphenate IM SDK's group manager (no registry serves the SDK); the app holds no groups. */
public class EMGroupManager {
    public void loadAllGroups() {
    }
}
