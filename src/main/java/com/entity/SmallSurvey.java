/*
 * Plain survey data holder: a question with id, type and title, its answer options, an optional
 * completion message and a link. SurveyOption and SurveyCompleteWord are simple field bags, and
 * none of these types is Parcelable.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class SmallSurvey {
    public String id;
    public String type;
    public String title;
    public String desc;//上传字段。（name:为SEUploadData.desc, value:传正确回答）
    public String statSign;
    public int is_show_word;//0，什么也不用干;1，通知页面显示歼灭字样。
    public SurveyCompleteWord word;
    /**
     * Starts empty so callers can iterate without a null check, unless the list is later
     * reassigned.
     */
    public List<SurveyOption> options=new ArrayList<>();
    public String h5_link;//不是死链 直接跳

    public static class SurveyOption {
        public String id;
        public String type;
        public String title;
        public String value;//上传字段。（name:为SEOptionData.desc, value:传正确回答）
        public String link;
        public String desc;//上传字段。（name:为SEOptionData.desc, value:传正确回答）
    }

    public static class SurveyCompleteWord {
        public String main_title;
        public String sub_title;
    }

}
