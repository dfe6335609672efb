/*
 * Holds a list of integer hot points, initialised empty rather than null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class HotCurveInfo {
    public List<Integer> hot_point = new ArrayList<>();
}
