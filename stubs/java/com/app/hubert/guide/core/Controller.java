/*
 * Stand-in for NewbieGuide's Controller (com.app.hubert.guide:NewbieGuide, published on JitPack only; no registry
 * that this build reaches serves it): shows the pages one by one in a layer over the
 * activity's window; a tap anywhere goes to the next page and the last tap removes the layer. The layer dims the
 * window in the page's colour but for its highlights, which show through; the page's layout fills the layer; each
 * highlight's layout sits beside its view or area.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private FrameLayout layer;
    private int current = -1;
    private final Paint dim = new Paint();

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Activity activity = builder.fragment.getActivity();
        if (activity == null || builder.pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (builder.label != null && !builder.alwaysShow && prefs.getBoolean(builder.label, false)) {
            return;
        }
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new FrameLayout(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                Path shade = new Path();
                shade.setFillType(Path.FillType.EVEN_ODD);
                shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                // Each highlight is cut out of the dim layer as its plain bounding rectangle,
                // whatever shape, corner radius or padding the page asked for; NewbieGuide itself
                // draws the requested shape.
                for (GuidePage.Highlight highlight : builder.pages.get(current).getHighlights()) {
                    shade.addRect(highlight.bounds(), Path.Direction.CW);
                }
                canvas.drawPath(shade, dim);
            }
        };
        layer.setWillNotDraw(false);
        layer.setClickable(true);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(current + 1);
            }
        });
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    public void remove() {
        if (layer == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void showPage(int index) {
        if (index >= builder.pages.size()) {
            remove();
            return;
        }
        current = index;
        GuidePage page = builder.pages.get(index);
        layer.removeAllViews();
        dim.setColor(page.getBackgroundColor());
        layer.invalidate();
        LayoutInflater inflater = LayoutInflater.from(layer.getContext());
        if (page.getLayoutRes() != 0) {
            inflater.inflate(page.getLayoutRes(), layer, true);
        }
        for (GuidePage.Highlight highlight : page.getHighlights()) {
            if (highlight.relativeGuide == null) {
                continue;
            }
            RectF bounds = highlight.bounds();
            View view = inflater.inflate(highlight.layout(), layer, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (highlight.gravity() == Gravity.TOP) {
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = layer.getRootView().getHeight() - (int) bounds.top + highlight.padding();
                params.leftMargin = (int) bounds.left;
            } else if (highlight.gravity() == Gravity.BOTTOM) {
                params.topMargin = (int) bounds.bottom + highlight.padding();
                params.leftMargin = (int) bounds.left;
            } else if (highlight.gravity() == Gravity.LEFT) {
                params.gravity = Gravity.END;
                params.rightMargin = layer.getRootView().getWidth() - (int) bounds.left + highlight.padding();
                params.topMargin = (int) bounds.top;
            } else {
                params.leftMargin = (int) bounds.right + highlight.padding();
                params.topMargin = (int) bounds.top;
            }
            layer.addView(view, params);
        }
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(index);
        }
    }
}
