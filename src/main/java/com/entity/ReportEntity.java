/*
 * Holds the report types as type/value string pairs; the list starts empty rather than null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报/纠错页的可选类型
 */
public class ReportEntity {
    public List<TypeBean> list = new ArrayList<>();

    public static class TypeBean {
        public String type;
        public String value;
    }
}
