/*
 * Holds a uid string and an initially empty list of strings.
 */
package com.entity;

import java.util.ArrayList;

public class DebugInfo {
    public String uid;
    public ArrayList<String> items = new ArrayList<String>();
}
