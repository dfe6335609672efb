/* A stand-in for the emoji/expression entry of Hyphenate's IM UI kit (no registry serves the kit). */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final String name;
    private final String identityCode;

    public EaseEmojicon(String name, String identityCode) {
        this.name = name;
        this.identityCode = identityCode;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
