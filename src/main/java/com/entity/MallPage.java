/*
 * Holds a list of ContentInfo items with an int is_over field, and has no logic.
 */
package com.entity;

import java.util.ArrayList;

public class MallPage {
    public ArrayList<ContentInfo> list;
    public int is_over;
}
