/*
 * Draws a photo tag as a dot with a connector path, sized to fit the tag's text lines. init must
 * run first: it takes the PhotoTag, builds the paint and measures the text bounds of each line.
 * The draw(ViewGroup, ...) method then measures the view, which computes its width, its height and
 * the dot's position inside it. It then adds the view to a RelativeLayout, with margins that put
 * that dot on the given point. onDraw later uses the measured dot position and the tag's arrow
 * value to draw the dot, its ring and the path on the chosen side.
 */
package com.lorroro.m.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorroro.m.R;
import com.lorroro.m.entity.PhotoTag;

import java.util.Arrays;

public class LabelView extends View {
    /**
     * Values of center_local.arrow; they choose which edge the dot sits on in onMeasure and which
     * path onDraw draws.
     */
    public static final int RIGHT_LINE = 0;
    public static final int LEFT_LINE = 1;
    /**
     * Pixel sizes: the dot radius is 16 and the ring width is 12, so the ring reaches 28 px from
     * the dot's centre.
     */
    private static final int DOT_RADIUS = 8 * 2;
    private static final int LINE_SIZE = 4 * 1;
    private static final int DOT_STROKE = 6 * 2;


    /**
     * Holds one text bound per label line and is filled in init; onMeasure reads it, so init must
     * come before any measure.
     */
    private Rect[] mInfoBounds;

    private int mTextSidePadding;
    private int mTextPaddingTop;
    private int mTextPaddingBottom;
    private int mTextSize;

    /**
     * Dot centre in view coordinates, computed in onMeasure and read by onDraw, getLeftPath and
     * draw.
     */
    private Point mPointInView;
    private PhotoTag mLabelInfo;
    Path mPath;
    Paint mPaint;

    /**
     * Set in onDraw to the square around the ring, the centre plus or minus 28 px.
     */
    private RectF mChageStyleRect = new RectF();

    public LabelView(Context context) {
        super(context);
        mPointInView = new Point();

    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointInView = new Point();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        // init always stores at least one bound, so intArr[strNum - 1] below exists.
        int strNum = mInfoBounds.length;
        int width;
        int paddingX = getPaddingLeft() + getPaddingRight();
        int textBouthSidePadding = mTextSidePadding * 2;

        int[] intArr = new int[strNum];
        for (int i = 0; i < strNum; i++) {
            intArr[i] = mInfoBounds[i].width();
        }
        // Sorting ascending puts the widest line last. With bounds of 40, 90 and 60 px at density
        // 2 (side padding 12), width = paddingX + 16 + 12 + 24 + 90, that is paddingX + 142.
        Arrays.sort(intArr);
        int maxTextWidth = intArr[strNum - 1];
        width = paddingX + DOT_RADIUS + DOT_STROKE + textBouthSidePadding + maxTextWidth;

        int height;
        int paddingY = getPaddingTop() + getPaddingBottom();
        // Row height uses only the first line, plus 4 px and the bottom padding, and every row is
        // treated as that tall.
        int textEachHeight = mInfoBounds[0].height() + 4 + mTextPaddingBottom;
        height = paddingY;
        // Two or more lines reserve three rows and two top paddings, whatever the count; one line
        // reserves one row plus the ring radius of 28.
        if (strNum > 1) {
            int textTotalHeight = textEachHeight * 3;
            textTotalHeight += mTextPaddingTop * 2;
            height += textTotalHeight;
        } else {
            height += textEachHeight + DOT_RADIUS + DOT_STROKE;
        }
        // RIGHT_LINE puts the dot 28 px in from the left padding, and LEFT_LINE 28 px in from the
        // right. Vertically, several lines place it one row and a top padding above the bottom
        // padding, and one line places it 28 px above that padding. Any other arrow value leaves
        // mPointInView as it was.
        switch (mLabelInfo.center_local.arrow) {
            case RIGHT_LINE:
                mPointInView.x = getPaddingLeft() + DOT_RADIUS + DOT_STROKE;
                if (strNum > 1) {
                    mPointInView.y = height - getPaddingBottom() - textEachHeight - mTextPaddingTop;
                } else {
                    mPointInView.y = height - getPaddingBottom() - DOT_STROKE - DOT_RADIUS;
                }
                break;
            case LEFT_LINE:
                mPointInView.x = width - DOT_STROKE - DOT_RADIUS - getPaddingRight();
                if (strNum > 1) {
                    mPointInView.y = height - getPaddingBottom() - textEachHeight - mTextPaddingTop;
                } else {
                    mPointInView.y = height - getPaddingBottom() - DOT_STROKE - DOT_RADIUS;
                }
                break;
        }


        // Replaces the size from super.onMeasure with the computed one.
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mPaint comes from init, so onDraw also needs init first.
        int strNum = mInfoBounds.length;

        float cx = mPointInView.x;
        float cy = mPointInView.y;


        mPaint.setColor(Color.parseColor("#ffffff"));
        // The white disc of radius 28 is drawn before the blue dot of radius 16, so 12 px of it
        // shows as the ring.
        canvas.drawCircle(cx, cy, DOT_RADIUS + DOT_STROKE, mPaint);

        //画点
        mPaint.setColor(getResources().getColor(R.color.main_blue_color));
        canvas.drawCircle(cx, cy, DOT_RADIUS, mPaint);


        mChageStyleRect.left = cx - (DOT_RADIUS + DOT_STROKE);
        mChageStyleRect.right = cx + (DOT_RADIUS + DOT_STROKE);

        mChageStyleRect.top = cy - (DOT_RADIUS + DOT_STROKE);
        mChageStyleRect.bottom = cy + (DOT_RADIUS + DOT_STROKE);

        // Translucent white for the two short lines and the path; their offset is half the line
        // count, so three lines give 1.5 px.
        mPaint.setColor(Color.parseColor("#50ffffff"));
        canvas.drawLine(cx, cy, cx - strNum / 2.0f, cy + strNum / 2.0f, mPaint);

        canvas.drawLine(cx, cy, cx - strNum / 2.0f, cy - strNum / 2.0f, mPaint);


        // Picks the path with the same arrow values as onMeasure; any other value draws no path.
        switch (mLabelInfo.center_local.arrow) {
            case RIGHT_LINE:
                Path rightPath = getRightPath(cx, cy, strNum);
                canvas.drawPath(rightPath, mPaint);
                break;
            case LEFT_LINE:
                Path leftpath = getLeftPath(cx, cy, strNum);
                canvas.drawPath(leftpath, mPaint);
                break;
        }

    }

    /**
     * Uses the dot position set in onMeasure, so it relies on a measure having happened first.
     */
    private Path getLeftPath(float cx, float cy, float strNum) {
        Path path = new Path();
        // lineLength makes the horizontal run end 4 px right of the left padding: with cx 120, no
        // padding and 3 lines it is 120 - 1.5 - 4 = 114.5, ending at x 4 and leaving those 4 px
        // for the rounded corner.
        float lineLength = cx - getPaddingLeft() - strNum / 2.0f - 4;
        path.moveTo(cx, cy);
        path.lineTo(cx - strNum / 2.0f, cy - strNum / 2.0f);
        //二级线， 水平
        path.lineTo(cx - strNum / 2.0f - lineLength, cy - strNum / 2.0f);


        //画半圆
        path.arcTo(new RectF(cx - strNum / 2.0f - lineLength - 4, cy - strNum / 2.0f, cx - strNum - lineLength, cy - strNum / 2.0f + 4), 90, 180);

        // Runs down the left side to 8 px above the lower edge (cy + strNum/2), turns the lower
        // corner, goes back right and closes at the dot.
        path.lineTo(cx - strNum / 2.0f - lineLength - 4, cy - strNum / 2.0f + strNum - 8);
        path.arcTo(new RectF(cx - strNum / 2.0f - lineLength - 4, strNum / 2.0f + cy - 8, cx - strNum - lineLength, strNum / 2.0f + cy), 360, 270);


        //横线
        path.lineTo(cx - strNum, strNum / 2.0f + cy);
        path.lineTo(cx, cy);
        return path;
    }

    private Path getRightPath(float cx, float cy, float strNum) {
        Path path = new Path();


        return path;
    }

    /**
     * Takes the tag to show: its brand, type and price (or its name) are the label's lines, and
     * center_local.arrow picks the side that the label falls on.
     */
    public void init(PhotoTag info) {
        mLabelInfo = info;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size is 12 density-independent pixels, which at density 2 is 24 px, giving a side
        // padding of 12 and top and bottom paddings of 6.
        mTextSize = (int) (12 * getResources().getDisplayMetrics().density);
        mTextSidePadding = mTextSize / 2;
        mTextPaddingTop = mTextSize / 4;
        mTextPaddingBottom = mTextSize / 4;
        mPaint.setTextSize(mTextSize);
        java.util.List<String> lines = new java.util.ArrayList<>();
        // Brand, type and price are kept in that order, and null or empty ones are skipped.
        for (String line : new String[]{info.brand, info.product_type, info.price}) {
            if (line != null && line.length() > 0) {
                lines.add(line);
            }
        }
        // When none of them is set, the tag text, or an empty string, becomes the single line, so
        // mInfoBounds is never empty.
        if (lines.isEmpty()) {
            lines.add(info.tag == null ? "" : info.tag);
        }
        mInfoBounds = new Rect[lines.size()];
        for (int i = 0; i < mInfoBounds.length; i++) {
            mInfoBounds[i] = new Rect();
            mPaint.getTextBounds(lines.get(i), 0, lines.get(i).length(), mInfoBounds[i]);
        }
    }

    public PhotoTag getTagInfo() {
        return mLabelInfo;
    }

    /**
     * Adds the label to parent (a RelativeLayout) so that its dot stands at x, y. The side is
     * center_local.arrow's (measured into mPointInView); toLeft is the caller's reading of it.
     */
    public void draw(android.view.ViewGroup parent, int x, int y, boolean toLeft) {
        // Measuring here runs onMeasure, so mPointInView is current before the margins use it.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins shift the view so its dot lands on x, y: a dot at 28, 40 in the view and a
        // point at 300, 200 give margins of 272 and 160, and a point near the parent's edge gives
        // negative margins.
        params.leftMargin = x - mPointInView.x;
        params.topMargin = y - mPointInView.y;
        parent.addView(this, params);
    }
}
