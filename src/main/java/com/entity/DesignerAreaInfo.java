/*
 * Holds a list of areas, each an id and an area name, plus an int is_over value.
 */
package com.entity;

import java.util.List;

public class DesignerAreaInfo {
    public int is_over;
    public List<DesignerArea> rows;

    public static class DesignerArea {
        public String id;
        public String area_name;
    }
}
