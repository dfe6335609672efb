/*
 * Width and height held as floats, with a toString that prints both, e.g. BitmapEntity{w=2.0,
 * h=3.0}.
 */
package com.lorroro.m.entity;

public class BitmapEntity {
    public float w;
    public float h;

    @Override
    public String toString() {
        return "BitmapEntity{" +
                "w=" + w +
                ", h=" + h +
                '}';
    }
}
