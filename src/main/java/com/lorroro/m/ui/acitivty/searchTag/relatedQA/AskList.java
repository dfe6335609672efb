/*
 * Response body for the question list: current_ask and relative_ask, both starting empty rather
 * than null.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedQA;

import com.lorroro.m.ui.bean.BannerQuestion;

import java.util.ArrayList;

public class AskList {
    public ArrayList<BannerQuestion> current_ask = new ArrayList<>();
    public ArrayList<BannerQuestion> relative_ask = new ArrayList<>();
}
