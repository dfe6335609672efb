package com.entity;

import com.google.gson.annotations.Expose;

public class SpecialHouseTag {
    @Expose
    public String key;
    @Expose
    public String value;
}
