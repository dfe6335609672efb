/*
 * Data holder for a mixed list item: an int type code with three named constants declared beside
 * it, a description, a stat sign and three optional payloads.
 */
package com.entity;

import java.util.List;

public class MallMutiGoodsInfo {
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_CLASSIFIES = 2;
    public static final int TYPE_RANKING = 1300;

    public int type;
    public String type_desc;
    public String statSign;
    public MallGoodsInfo wiki_info;
    public List<MallClassifies> classifies;
    public RankingContent ranking;
}
