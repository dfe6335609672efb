/*
 * Holds two PersonalDotBean values in one lazily created, process-wide instance, in memory only.
 */
package com.lorroro.m.cache;

import com.lorroro.m.entity.PersonalDotBean;

public class DotCache {

    private PersonalDotBean   perInfoDotData;
    private PersonalDotBean   feedbackInfoDotData;

    private static DotCache mInstance = null;

    private DotCache() {

    }

    public static DotCache getInstance() {
        if (mInstance == null) {
            mInstance = new DotCache();
        }
        return mInstance;
    }

    public PersonalDotBean getPerInfoDotData() {
        // Never returns null: a missing value, including one cleared by setting null, is replaced
        // by an empty bean that is then kept.
        if(perInfoDotData == null) {
            perInfoDotData = new PersonalDotBean();
        }
        return perInfoDotData;
    }

    public void setPerInfoDotData(PersonalDotBean perInfoDotData) {
        this.perInfoDotData = perInfoDotData;
    }

    public PersonalDotBean getFeedbackInfoDotData() {
        // Unlike getPerInfoDotData, this returns null until a value is set.
        return feedbackInfoDotData;
    }

    public void setFeedbackInfoDotData(PersonalDotBean feedbackInfoDotData) {
        this.feedbackInfoDotData = feedbackInfoDotData;
    }
}
