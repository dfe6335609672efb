/*
 * Holds integer codes for the eight user-center categories and a helper that moves a count up or
 * down according to an event's act value.
 */
package com.lorroro.m.ui.acitivty.homepage.userCenter;

import com.lorroro.m.entity.UserManagerBean;

public class UseManagerUtils {


    public static int TYPE_PHOTO = 0;
    public static int TYPE_IDEABOOK = 1;
    public static int TYPE_ARTICLE = 2;
    public static int TYPE_DRAFT = 3;
    public static int TYPE_COLLECTED_ARTICLE = 4;
    public static int TYPE_FOLLOW_QUESTION = 5;
    public static int TYPE_ANSWER = 6;
    public static int TYPE_FAVORITE_ANSWER = 7;


    /**
     * act 0 decrements, except that a negative num is reset to 0; act 1 increments; any other act
     * returns num unchanged. Example: act 0 turns 5 into 4 and -2 into 0.
     */
    public static int setData(UserManagerBean event, int num) {
        if (event.getAct() == 0) {
            if (num < 0) {
                num = 0;
            } else {
                //否则 -1
                num--;
            }
        } else if (event.getAct() == 1) {
            //加1
            num++;
        }
        return num;
    }
}
