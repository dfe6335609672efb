/*
 * Holds one Course in course_info; all of the course's fields, price and chapter count included,
 * are kept as strings.
 */
package com.entity;

/**
 * 瀑布流/直播卡片里的课程
 */
public class CourseInfo {
    public Course course_info;

    public static class Course {
        public String course_id;
        public String title;
        public String desc;
        public String teacher_img;
        public String price;
        public String chapter_num;

        public String getCourse_id() {
            return course_id;
        }
    }
}
