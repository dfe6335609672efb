/*
 * Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide:NewbieGuide, published on JitPack only; no registry
 * that this build reaches serves it): one page of a guide: a background colour, an
 * optional full-screen layout and the highlighted views or areas, each with an optional layout beside it.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a page's highlights, full-screen layout id and background colour through chained
 * setters that the getters read back.
 */
public class GuidePage {
    public static final class Highlight {
        public final View view;
        public final RectF rect;
        public final RelativeGuide relativeGuide;

        Highlight(View view, RectF rect, RelativeGuide relativeGuide) {
            this.view = view;
            this.rect = rect;
            this.relativeGuide = relativeGuide;
        }

        /** The area in window coordinates. */
        public RectF bounds() {
            if (view == null) {
                return rect;
            }
            int[] location = new int[2];
            view.getLocationInWindow(location);
            return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }

        public int gravity() {
            return relativeGuide.gravity;
        }

        public int padding() {
            return relativeGuide.padding;
        }

        public int layout() {
            return relativeGuide.layout;
        }
    }

    private final List<Highlight> highlights = new ArrayList<>();
    private int layoutRes;
    private int backgroundColor = 0xb2000000;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        highlights.add(new Highlight(view, null, null));
        return this;
    }

    public GuidePage addHighLight(RectF rect) {
        highlights.add(new Highlight(null, rect, null));
        return this;
    }

    /**
     * Shape, round and padding are ignored in this stub, unlike NewbieGuide, which draws the
     * highlight in that shape.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        highlights.add(new Highlight(view, null, relativeGuide));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
