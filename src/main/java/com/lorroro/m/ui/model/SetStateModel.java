/*
 * Sends a decoration state to Api.Feeds, reformatting startTime and routing it into one or both
 * time arguments according to decorationType.
 */
package com.lorroro.m.ui.model;

import android.text.TextUtils;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class SetStateModel {

    public Observable<ApiModel<String>> setState(String decorationType, String houseType, String startTime) {
        String decoration_time = null;
        if(!TextUtils.isEmpty(startTime)){
            // A non-empty startTime needs at least two '-'-separated parts; "a-b-c" becomes "a,b"
            // and the rest is dropped. An empty startTime leaves null in both slots.
            String[] str = startTime.split("-");
            decoration_time = str[0] + "," + str[1];
        }

        // Type "1" fills only the third argument and "2" only the fourth; any other value, null
        // included, fills both.
        if(TextUtils.equals("1", decorationType)){
            return RetrofitFactory.createYapiClass(Api.Feeds.class).setState(decorationType,houseType,decoration_time,null);
        }else if(TextUtils.equals("2", decorationType)) {
            return RetrofitFactory.createYapiClass(Api.Feeds.class).setState(decorationType,houseType,null,decoration_time);
        }else{
            return RetrofitFactory.createYapiClass(Api.Feeds.class).setState(decorationType,houseType,decoration_time,decoration_time);
        }

    }
}
