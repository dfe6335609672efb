/*
 * Holds one page of follow-related messages. FollowMessagesInfo carries the rows and an is_over
 * flag. Each FollowMessageInfo row describes one event by its type string and points at the users
 * involved and at the photo, guide, blank or article it concerns. FollowPhotoInfo describes such a
 * target. All three types are plain public fields with no behaviour.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class FollowMessageEntity {

    public static class FollowMessagesInfo {

        public int is_over;
        public List<FollowMessageInfo> rows;

        /**
         * A non-static inner class, so each instance is bound to an enclosing FollowMessagesInfo
         * and cannot be created with new unless one is supplied.
         */
        public class FollowMessageInfo {

            public String cmtId;
            public String is_new;
            public String type;// article_comment 文章评论 photo_comment 图集评论 article_answer 文章评论回复 photo_answer 图集评论回复 article_praise 文章点赞 photo_praise 图集点赞
            public HZUserInfo dest_user;
            /**
             * Starts as an empty list rather than null when the row is built through its
             * constructor.
             */
            public List<HZUserInfo> user_list = new ArrayList<>();
            public String addtime;
            public String obj_content;
            public String obj_id;
            public String showtime;
            public String question_id;
            public String question_title = "";

            public FollowPhotoInfo photo;// 点赞的照片信息
            public FollowPhotoInfo guide;
            public FollowPhotoInfo blank;
            public FollowPhotoInfo article;// 回复某像册
            public HZUserInfo user;// 点赞的用户
            public String a_id;// 理想家id
            public long ideabook_id;
            public String ideabook_name;// 理想家名
            public int is_video = 0;
            public List<FollowPhotoInfo> photo_list = new ArrayList<>();
            public List<FollowPhotoInfo> article_list = new ArrayList<>();
            public List<FollowPhotoInfo> guide_list = new ArrayList<>();
            public List<FollowPhotoInfo> blank_list = new ArrayList<>();

            /**
             * Also non-static, so each instance is bound to an enclosing FollowMessageInfo row.
             */
            public class FollowPhotoInfo {

                public String photo_id;
                public String article_id;
                public String guide_id;
                public String blank_id;

                public HZUserInfo user;
                public String title;
                public String thumb_pic_url;
            }
        }
    }
}
