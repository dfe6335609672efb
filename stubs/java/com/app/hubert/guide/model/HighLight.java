/*
 * Stand-in for NewbieGuide's HighLight (com.app.hubert.guide:NewbieGuide, published on JitPack only; no registry
 * that this build reaches serves it): the shapes a highlighted area can take.
 */
package com.app.hubert.guide.model;

public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
