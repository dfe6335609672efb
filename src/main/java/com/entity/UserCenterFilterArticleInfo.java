/*
 * Pairs one RequestData (tag, page, dataType, received, isOver) with a ContentInfo list that
 * starts empty.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 *用户中心设计师作品的分类子频道的请求数据
 */
public class UserCenterFilterArticleInfo {

    public RequestData requestData;
    public List<ContentInfo> dataList = new ArrayList<ContentInfo>();

    public static class RequestData {
        public String tag;
        /**
         * page starts at 1 and received at true under both constructors. The three-argument one
         * overwrites page but leaves received true and isOver at 0.
         */
        public int page = 1;
        public int dataType;
        public boolean received = true;
        public int isOver;

        public RequestData() {
        }

        public RequestData(int dataType, String tag, int page) {
            this.dataType = dataType;
            this.tag = tag;
            this.page = page;
        }
    }
}
