/*
 * Holds the editable form state for an evaluation of a company or designer: scores, fees, house
 * details, chosen tags and photos. Scores start at -1 to mark them unrated, and getPoint turns
 * that value into null. The static helpers translate between the stored furnish and house codes
 * and their Chinese labels, and getPrice and setPrice route one price value to the company or the
 * designer field.
 */
package com.lorroro.m.ui.decoration.model.entity;

import com.entity.PicEntity;

import java.util.ArrayList;

public class EditEvaluateDesignerInfo {

    public String evaluation_id;

    //公司
    public float service_score = -1;            //服务态度评分
    //设计师
    public float designer_score = -1;           //设计要素评分
    //公司
    public float price_score = -1;               //性价比评分
    public float communication_score = -1;      //沟通评分
    public float construction_score = -1;       //施工评分
    public String design_fees = "";             //设计师信息-》设计费   价格
    public String decoration_fee = "";          //公司信息-》装修费用   价格信息
    public String house_type = "";              //公司信息-》房屋类型   房屋
    public String decoration_date = "";         //公司信息-》装修时间   房屋评价信息
    public ArrayList<PicEntity> proof = new ArrayList<>();     //公司信息-》上传装修合同\补充证明


    public String content = "";

    //照片
    public ArrayList<PicEntity> images = new ArrayList<>();
    public String parent_evaluation_id = "";


    //用于第一次签订状态
    public static final String SIGN_STATUS_NO = "0";                  //未签单
    public static final String SIGN_STATUS_YES = "1";                 //签单
    /**
     * signStatus starts empty, so it matches neither SIGN_STATUS_NO nor SIGN_STATUS_YES until it
     * is set.
     */
    public String signStatus = "";

    //******************客户评价******************begin
    //精装、毛坯、老房
    public static final String FINE_DECORATION_HOUSE = "精装";       //精装--客户评价
    public static final String FINE_ROUGH_HOUSE = "毛坯";            //毛坯--客户评价
    public static final String OLD_HOUSE = "老房";                   //老房--客户评价


    //全包、半包、清包
    public static final String FURNISH_TYPE_ALL = "1";           //全包--客户评价
    public static final String FURNISH_TYPE_HALF = "2";          //半包--客户评价
    public static final String FURNISH_TYPE_SCATTER = "3";       //清包--客户评价
    public String decoration_mode = "";                          //装修方式--客户评价：全包、半包、清包

    //房屋类型
    public static final String HOUSE_TYPE_FINE_DECORATION = "2";   //精装修--客户评价
    /**
     * These codes do not follow the order of the labels above: the rough house is "1", the
     * finished house is "2" and the old house is "3".
     */
    public static final String HOUSE_TYPE_FINE_ROUGH = "1";        //毛坯房--客户评价
    public static final String HOUSE_TYPE_OLD = "3";               //旧房--客户评价

    public String house_fees = "";           //房屋信息-》 总价
    public String house_space = "";          //房屋信息-》 建筑面积
    public String area_code = "";            //房屋信息-》 装修区域

    //选择性评价标签
    public String overall_type = "";         //服务态度：是客户对公司评分的标签
                                             //设计要素：是客户对设计师评分的标签
    public ArrayList<String> overall_son = new ArrayList<>();
    public ArrayList<EvaluateChooseEntity> overall_list = new ArrayList<>();
    //******************客户评价******************end


    public static final String EVALUATE_STATUS_SATISFY = "1";                 //满意
    public static final String EVALUATE_STATUS_GENERALLY = "2";                 //一般
    public static final String EVALUATE_STATUS_DISSATISFIED = "3";                 //不满意

    /**
     * Maps any negative score to null and returns other scores boxed, so an untouched -1 score
     * comes out as null; -0.0f counts as non-negative and is kept.
     */
    public static Float getPoint(float point) {
        return point >= 0.0f ? point : null;
    }

    /**
     * true selects decoration_fee and false selects design_fees; setPrice writes to the same field
     * under the same rule.
     */
    public String getPrice(boolean isCompany) {
        return isCompany ? decoration_fee : design_fees;
    }

    /**
     * Turns a furnish code into its label, so "2" gives "半包"; any other code gives "0", and a null
     * argument throws NullPointerException because a switch on a String dereferences it.
     */
    public static String getFurnishInfo(String furnishInfo) {
        String result = "0";
        switch (furnishInfo) {
            case EditEvaluateDesignerInfo.FURNISH_TYPE_ALL:
                result = "全包";
                break;
            case EditEvaluateDesignerInfo.FURNISH_TYPE_HALF:
                result = "半包";
                break;
            case EditEvaluateDesignerInfo.FURNISH_TYPE_SCATTER:
                result = "清包";
                break;
        }
        return result;
    }


    /**
     * Reverses getFurnishInfo, so "清包" gives "3"; an unknown label falls back to "0", and null
     * throws as above.
     */
    public static String getFurnishType(String furnishType) {
        String result = "0";
        switch (furnishType) {
            case "全包":
                result = EditEvaluateDesignerInfo.FURNISH_TYPE_ALL;
                break;
            case "半包":
                result = EditEvaluateDesignerInfo.FURNISH_TYPE_HALF;
                break;
            case "清包":
                result = EditEvaluateDesignerInfo.FURNISH_TYPE_SCATTER;
                break;
        }
        return result;
    }

    /**
     * Unlike the other helpers, an unknown code does not give "0" but defaults to the rough-house
     * label, so getHouseType(getHouseInfo("9")) yields "1" rather than "0".
     */
    public static String getHouseInfo(String houseType) {
        String result = EditEvaluateDesignerInfo.FINE_ROUGH_HOUSE;
        switch (houseType) {
            case HOUSE_TYPE_FINE_DECORATION:
                result = EditEvaluateDesignerInfo.FINE_DECORATION_HOUSE;
                break;
            case HOUSE_TYPE_FINE_ROUGH:
                result = EditEvaluateDesignerInfo.FINE_ROUGH_HOUSE;
                break;
            case HOUSE_TYPE_OLD:
                result = EditEvaluateDesignerInfo.OLD_HOUSE;
                break;
        }
        return result;
    }


    /**
     * Turns a house label back into its code, so "老房" gives "3"; an unmatched label gives "0", and
     * null throws.
     */
    public static String getHouseType(String houseInfo) {
        String result = "0";
        switch (houseInfo) {
            case EditEvaluateDesignerInfo.FINE_DECORATION_HOUSE:
                result = HOUSE_TYPE_FINE_DECORATION;
                break;
            case EditEvaluateDesignerInfo.FINE_ROUGH_HOUSE:
                result = HOUSE_TYPE_FINE_ROUGH;
                break;
            case EditEvaluateDesignerInfo.OLD_HOUSE:
                result = HOUSE_TYPE_OLD;
                break;
        }
        return result;
    }

    public void setPrice(String price, boolean isCompany) {
        if (isCompany) {
            decoration_fee = price;
        } else {
            design_fees = price;
        }
    }
}
