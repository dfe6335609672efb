/*
 * Holds badge data for the personal section and for feedback in one lazily created instance.
 */
package com.lorroro.app.cache;

import com.entity.PersonalDotBean;

public class PersonalDotCache {

    private static PersonalDotCache instance;

    /**
     * 存放我模块的角标数据
     */
    private PersonalDotBean personalInfoDot;

    private PersonalDotCache() {
    }

    public static PersonalDotCache getInstance() {
        if (instance == null) {
            instance = new PersonalDotCache();
        }
        return instance;
    }


    /**
     * Unlike getPersonalInfoDot, this returns null until setFeedbackDot is called.
     */
    public PersonalDotBean getFeedbackDot() {
        return feedbackDot;
    }

    private PersonalDotBean feedbackDot;

    /**
     * Never returns null: an empty bean is created on first access and again after
     * setPersonalInfoDot(null).
     */
    public PersonalDotBean getPersonalInfoDot() {
        if (personalInfoDot == null) {
            personalInfoDot = new PersonalDotBean();
        }

        return personalInfoDot;
    }

    public void setFeedbackDot(PersonalDotBean feedbackInfoDotData) {
        this.feedbackDot = feedbackInfoDotData;
    }

    public void setPersonalInfoDot(PersonalDotBean perInfoDotData) {
        this.personalInfoDot = perInfoDotData;
    }
}
