/*
 * Holds user list data under several field names (rows, userlist, designerlist, brandlist)
 * together with area entries, total and two end-of-list flags, is_over and isover, each a separate
 * int.
 */
package com.lorroro.m.entity;

import java.util.List;

public class DayAdminEntity extends BaseEntity {

    public DayAdminInfo data;

    public static class DayAdminInfo {
        public int is_over;
        public int isover;
        public int total;
        public List<HZUserInfo> rows;
        public List<HZUserInfo> userlist;
        public List<AreaDesignerInfo> areas;
        public List<HZUserInfo> designerlist;
        public List<HZUserInfo> brandlist;

        public class AreaDesignerInfo {
            public String id;
            public String area_name;
            public String remark;
            public String pic_url;
        }
    }

}
