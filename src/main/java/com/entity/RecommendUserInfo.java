/*
 * A link plus a user list that starts empty.
 */
package com.entity;

import java.util.ArrayList;

public class RecommendUserInfo {
    public String link;
    public ArrayList<HZUserInfo> list = new ArrayList<>();

}
