/*
 * Static helpers that turn content and user fields into display values: a recommend flag and its
 * tag, a type code cut from a search string, a gender pronoun, and a room-count word with or
 * without a rounded area.
 */
package com.lorroro.m.utils;

import android.text.TextUtils;

import com.entity.ContentInfo;
import com.entity.HZUserInfo;

import java.math.BigDecimal;

public class LogicalProcessing {
    /**
     * 是否有精品推荐
     */
    public static int isRecommend(ContentInfo list) {
        // Uses the same non-empty-title test as getRecommendTag, so a tag comes back there only
        // when this returns 1.
        if(list!=null &&list.recommend_info != null && !TextUtils.isEmpty(list.recommend_info.title)){
            return 1;
        }
        return 0;
    }

    /**
     * 获取精品推荐的tag
     */
    public static String getRecommendTag(ContentInfo list) {
        if(list!=null && list.recommend_info != null && !TextUtils.isEmpty(list.recommend_info.title)){
            return list.recommend_info.tag;
        }
        return "";
    }



    public static int getObjType(String searchValue) {
        String objType = "0";
        try{
            // Characters at index 7 and 8 become the type, e.g. "abcdefg12x" gives 12; a null or
            // short string is caught and 0 is used, but Integer.valueOf sits outside the try, so
            // non-digits there throw NumberFormatException.
            objType = searchValue.substring(7, 9);
        }catch (Exception e){

        }
       return Integer.valueOf(objType);
    }

    /**
     * 得到 gender_show：gender 为空或 =1 返回他，其余返回她
     * */
    public static String getTAText(HZUserInfo userInfo){
        if( userInfo == null ||  TextUtils.isEmpty ( userInfo.gender ) ){
            return "他";
        }else if( "1".equals( userInfo.gender  ) ){
            return "他";
        }else{
            return "她";
        }
    }

    /**
     * 获取几室(汉字)
     *
     * @param constructionString 几室字符串(以,号分开)
     */
    public static String getHouseConstruction(String constructionString) {
        //获得户型 Construction  Name
        int constructionType = 0;
        String constructionName = "";
        if (constructionString != null) {
            // Only the first comma field counts, e.g. "3,2,1" gives 3; an empty string splits into
            // one empty field, read as 0, which num2word maps to "".
            String[] roomNumber = constructionString.split(",");
            if (roomNumber.length > 0) {
                //第一项为室数，为空按0处理
                if (TextUtils.isEmpty(roomNumber[0])) {
                    roomNumber[0] = "0";
                }
                constructionType = Integer.parseInt(roomNumber[0]);
                constructionName = LogicalProcessing.num2word(constructionType);
            }
        }
        return constructionName;
    }

    /**
     * 根据几居室和面积获取提示语的方法
     *
     * @return 提示语
     */
    public static String getHouseDescribe(String constructionString, String sizes) {
        sizes = TextUtils.isEmpty(sizes) ? "0" : sizes;
        BigDecimal itemPrice = new BigDecimal(sizes);
        // Rounds half up to a whole number, e.g. "89.5" gives 90 and "89.4" gives 89; an empty
        // value counts as 0, and non-numeric text makes BigDecimal throw NumberFormatException.
        itemPrice = itemPrice.setScale(0, BigDecimal.ROUND_HALF_UP);
        sizes = itemPrice + "平米";

        //获得户型 Construction  Name
        int constructionType = 0;
        String constructionName = "";
        if (constructionString != null) {
            String[] roomNumber = constructionString.split(",");
            if (roomNumber.length > 0) {
                //第一项为室数，为空按0处理
                if (TextUtils.isEmpty(roomNumber[0])) {
                    roomNumber[0] = "0";
                }
                constructionType = Integer.parseInt(roomNumber[0]);
                constructionName = LogicalProcessing.num2word(constructionType);
            }
        }
        // With 0 rooms the room word is empty, so the result starts with the separator followed by
        // the area.
        return constructionName + " ·  " + sizes;
    }

    /**
     * 整数变文字 大写
     */
    public static String num2word(int i) {
        // Each word carries a trailing space; 0 and negatives give "", and 6 or more share a
        // single word.
        String word = "";
        if (i == 1) {
            word = "一室 ";
        }
        if (i == 2) {
            word = "两室 ";
        }
        if (i == 3) {
            word = "三室 ";
        }
        if (i == 4) {
            word = "四室 ";
        }
        if (i == 5) {
            word = "五室 ";
        }
        if (i >= 6) {
            word = "五室以上 ";
        }
        return word;
    }
}
