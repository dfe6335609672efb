/*
 * Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background, published on JitPack only; no registry
 * that this build reaches serves it). The code builds rounded, filled and outlined backgrounds with its Builder;
 * this one draws them with a GradientDrawable.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private GradientDrawable base;
        private Float radius;
        private float[] radii;
        private Integer solidColor;
        private Integer strokeColor;
        private float strokeWidth;

        public Builder setCornersRadius(float radius) {
            this.radius = radius;
            this.radii = null;
            return this;
        }

        public Builder setCornersRadius(int radius) {
            return setCornersRadius((float) radius);
        }

        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            this.radii = new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft};
            this.radius = null;
            return this;
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            return setStrokeWidth((float) width);
        }

        /** Starts from the caller's drawable (e.g. a gradient) instead of a new one. */
        public Builder setBaseGradientDrawable(GradientDrawable drawable) {
            this.base = drawable;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = base != null ? base : new GradientDrawable();
            if (radii != null) {
                drawable.setCornerRadii(radii);
            } else if (radius != null) {
                drawable.setCornerRadius(radius);
            }
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeColor != null && strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor);
            }
            return drawable;
        }
    }
}
