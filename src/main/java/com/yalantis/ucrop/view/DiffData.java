/*
 * Mutable holder of an x and y difference pair plus a scale value.
 */
package com.yalantis.ucrop.view;

public class DiffData {
    public float diffX, diffY, scale;

    public DiffData(float diffX, float diffY, float scale) {
        this.diffX = diffX;
        this.diffY = diffY;
        this.scale = scale;
    }
}
