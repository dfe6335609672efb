/*
 * Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide:NewbieGuide, published on JitPack only; no registry
 * that this build reaches serves it): a layout shown beside a highlighted view,
 * on the side that gravity names (Gravity.TOP, BOTTOM, LEFT, RIGHT), padding px away.
 */
package com.app.hubert.guide.model;

public class RelativeGuide {
    final int layout;
    final int gravity;
    final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
