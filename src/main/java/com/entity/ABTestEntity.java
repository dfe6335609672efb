/*
 * Holds a nested Entity of text and int settings that is created with the outer object, so
 * abtest_map starts non-null. The string fields start with Chinese default text and the ints at 0.
 * GuideShareNoteContent is a separate, plain title and description pair.
 */
package com.entity;

public class ABTestEntity {
    public Entity abtest_map = new Entity();

    public static class Entity {
        public String designer_counsel_button_text = "咨询";
        public String note_public_exit_alert = "已自动保存到草稿，是否退出";
        public int public_after_guide;
        public int is_recommend_user;
        public int click_article_tip;
        public int designer_article_page;
    }

    public static class GuideShareNoteContent {
        public String desc;
        public String title;
    }
}
