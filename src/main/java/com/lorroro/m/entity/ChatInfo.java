/*
 * Chat partner data: a nick and an id, plus nested user and designer info.
 */
package com.lorroro.m.entity;

public class ChatInfo {
    public String nick;
    public String id;
    public UserinfoEntity userInfo;
    public DesignerInfoEntity designerInfo;

    public static class DesignerInfoEntity {
        public String uid;
        public String username;
    }

    /**
     * This is an inner, non-static class, so constructing one directly needs an enclosing ChatInfo
     * instance, unlike the static DesignerInfoEntity.
     */
    public class UserinfoEntity {
        public String uid;
        public String username;
        public String password;
    }
}
