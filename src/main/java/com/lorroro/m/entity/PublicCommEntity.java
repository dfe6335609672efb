/*
 * Comment response whose rows is one object, not a list: a first comment and the rest.
 */
package com.lorroro.m.entity;

import java.util.List;

public class PublicCommEntity extends BaseEntity {

    public PublicCommentsInfo data;

    public class PublicCommentsInfo {
        public int is_over;
        /**
         * Single PublicCommentInfo despite the plural field name.
         */
        public PublicCommentInfo rows;

        public class PublicCommentInfo {
            public CommentInfo comment_first;
            public List<CommentInfo> comments;
        }
    }


}
