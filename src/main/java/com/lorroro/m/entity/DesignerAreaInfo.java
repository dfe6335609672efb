/*
 * Holds a page of designer areas, each an id and an area name, plus an is_over flag stored as an
 * int.
 */
package com.lorroro.m.entity;

import java.util.List;

public class DesignerAreaInfo {

    public List<DesignerArea> rows;
    public int is_over;

    public static class DesignerArea {
        public String id;
        public String area_name;
    }
}
