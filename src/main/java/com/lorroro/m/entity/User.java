/*
 * Builds a User from a JSON string, copying five keys of the same names into its public fields.
 */
package com.lorroro.m.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博授权后取到的微博用户资料
 */
public class User {
    public String screen_name;
    public String gender;
    public String location;
    public String description;
    public String avatar_large;

    /**
     * optString yields an empty string for a missing key, so each field ends non-null. If the text
     * is not valid JSON, the exception is only logged and a User with all fields null is returned.
     */
    public static User parse(String json) {
        User user = new User();
        try {
            JSONObject object = new JSONObject(json);
            user.screen_name = object.optString("screen_name");
            user.gender = object.optString("gender");
            user.location = object.optString("location");
            user.description = object.optString("description");
            user.avatar_large = object.optString("avatar_large");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }
}
