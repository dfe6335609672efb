/*
 * Points model built from nested bean classes: an amount holder, a block holding a list of point
 * entries and two ints, a banner list, a task list and an int status. Every field is private and
 * is reached only through plain getters and setters. These accessors copy nothing and check
 * nothing, so list references are shared with callers and unset values stay at their Java
 * defaults. None of the classes holds logic that interprets the values.
 */
package com.entity;

import java.util.List;

public class MyPointsInfo {

    /**
     * No defaults are assigned, so on a fresh instance every object and list getter returns null.
     */
    private PointInfoBean point_info;
    private PointBlockBean point_block;
    /**
     * A plain int, so an unset status reads as 0.
     */
    private int task_process_status;
    private List<BannerListBean> banner_list;
    private List<TaskListBean> task_list;

    public PointInfoBean getPoint_info() {
        return point_info;
    }

    public void setPoint_info(PointInfoBean point_info) {
        this.point_info = point_info;
    }

    public PointBlockBean getPoint_block() {
        return point_block;
    }

    public void setPoint_block(PointBlockBean point_block) {
        this.point_block = point_block;
    }

    public int getTask_process_status() {
        return task_process_status;
    }

    /**
     * Accepts any int, because no range check is made.
     */
    public void setTask_process_status(int task_process_status) {
        this.task_process_status = task_process_status;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list are visible through
     * getBanner_list.
     */
    public void setBanner_list(List<BannerListBean> banner_list) {
        this.banner_list = banner_list;
    }

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<TaskListBean> task_list) {
        this.task_list = task_list;
    }

    /**
     * Wraps a single int amount, which reads as 0 until set.
     */
    public static class PointInfoBean {

        private int amount;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    /**
     * Pairs a list of point entries with the ints is_over and start_id, and both ints read 0 until
     * set.
     */
    public static class PointBlockBean {

        private int is_over;
        private int start_id;
        private List<PointListBean> point_list;

        public int getIs_over() {
            return is_over;
        }

        public void setIs_over(int is_over) {
            this.is_over = is_over;
        }

        public int getStart_id() {
            return start_id;
        }

        public void setStart_id(int start_id) {
            this.start_id = start_id;
        }

        public List<PointListBean> getPoint_list() {
            return point_list;
        }

        /**
         * Keeps the given list by reference, so the caller and this bean share one list.
         */
        public void setPoint_list(List<PointListBean> point_list) {
            this.point_list = point_list;
        }

        /**
         * Each entry keeps its event name, date and remark as raw strings, and the date is never
         * parsed here.
         */
        public static class PointListBean {

            private String event_name;
            private String date;
            private String point_remark;

            public String getEvent_name() {
                return event_name;
            }

            public void setEvent_name(String event_name) {
                this.event_name = event_name;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getPoint_remark() {
                return point_remark;
            }

            public void setPoint_remark(String point_remark) {
                this.point_remark = point_remark;
            }
        }
    }

    /**
     * Banner entry with an int id and index and string link, image and stat sign.
     */
    public static class BannerListBean {

        private String statSign;
        private int id;
        private String banner;
        private String link;
        /**
         * An int, so an unset index reads as 0 and cannot be told apart from an explicit 0.
         */
        private int index;

        public String getStatSign() {
            return statSign;
        }

        public void setStatSign(String statSign) {
            this.statSign = statSign;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Task entry with display strings, a link and an int completion field.
     */
    public static class TaskListBean {

        private String name;
        private String icon;
        private String link;
        private String point_remark;
        /**
         * Stored and returned unchanged; the class gives no meaning to particular values.
         */
        private int is_complete;
        private String remind_text;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPoint_remark() {
            return point_remark;
        }

        public void setPoint_remark(String point_remark) {
            this.point_remark = point_remark;
        }

        public int getIs_complete() {
            return is_complete;
        }

        public void setIs_complete(int is_complete) {
            this.is_complete = is_complete;
        }

        public String getRemind_text() {
            return remind_text;
        }

        public void setRemind_text(String remind_text) {
            this.remind_text = remind_text;
        }
    }
}
