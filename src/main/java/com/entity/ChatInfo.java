/*
 * Groups a designer's and a user's chat identity. UserinfoEntity is an inner class, so creating
 * one needs an enclosing ChatInfo instance, while the other two nested classes are static.
 */
package com.entity;

public class ChatInfo {
    public DesignerInfoEntity designerInfo;
    public UserinfoEntity userInfo;

    public class UserinfoEntity {
         public String password;
         public String username;
         public String uid;
    }

    public static class DesignerInfoEntity {

         public String uid;
         public String username;

        public int designer_type;

        public HZUserInfo user_info;
    }

    public static class BindPhoneEntity {

        public int is_alert;
        public String phone;

        public String bottom_word;

    }
}
