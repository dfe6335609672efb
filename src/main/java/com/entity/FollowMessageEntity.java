/*
 * Models a page of follow messages: FollowMessagesInfo holds the rows and an is_over int, each row
 * describes one event with its users and related content, and each piece of content is a
 * FollowPhotoInfo carrying a thumbnail, title and one of several ids.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 类描述 消息列表
 */
public class FollowMessageEntity {

    public static class FollowMessagesInfo {

        public int is_over;
        public List<FollowMessageInfo> rows;

        /**
         * Inner class of FollowMessagesInfo, so an instance exists only alongside an enclosing
         * FollowMessagesInfo.
         */
        public class FollowMessageInfo {

            public String type;
            public String addtime;
            public HZUserInfo user;
            public long ideabook_id;
            public String ideabook_name;
            public String cmtId;
            public String obj_id;
            public String obj_content;
            public String is_new;
            public String a_id;
            /**
             * These lists start empty, so a fresh row yields empty lists rather than null.
             */
            public List<HZUserInfo> user_list = new ArrayList<>();
            public List<FollowPhotoInfo> photo_list = new ArrayList<>();
            public List<FollowPhotoInfo> article_list = new ArrayList<>();
            public List<FollowPhotoInfo> guide_list = new ArrayList<>();
            public List<FollowPhotoInfo> blank_list = new ArrayList<>();
            public List<FollowPhotoInfo> special_list=new ArrayList<>();
            public String showtime;
            public HZUserInfo dest_user;
            public String question_id;
            public String question_title = "";
            public int is_video = 0;


            /**
             * Single-item counterparts of the lists above; unlike them they start null.
             */
            public FollowPhotoInfo photo;
            public FollowPhotoInfo article;
            public FollowPhotoInfo guide;
            public FollowPhotoInfo blank;


            public class FollowPhotoInfo {
                public String thumb_pic_url;
                public String title;
                public String photo_id;
                public String guide_id;
                public String article_id;
                public String blank_id;
                public String special_id;
                public HZUserInfo user;
            }
        }

    }
}
