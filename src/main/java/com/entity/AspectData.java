/*
 * Carries an element type, element id and activity name; toString prints each value in single
 * quotes, so a null shows as 'null'.
 */
package com.entity;

/**
 * @Description: 神机统计AspectData实体类
 */
public class AspectData {

    public String element_type;
    public String element_id;
    public String activity_name;

    @Override
    public String toString() {
        return "AspectData{" +
                "element_type='" + element_type + '\'' +
                ", element_id='" + element_id + '\'' +
                ", activity_name='" + activity_name + '\'' +
                '}';
    }
}
