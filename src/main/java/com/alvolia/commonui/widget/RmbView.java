/*
 * Draws a currency amount as separate text runs on a canvas: a symbol, the integer part, an
 * optional dot and decimal part, and an optional slash-prefixed unit, each with its own paint. The
 * constructors read XML attributes, create the paints and call buildLayout, which fills the
 * segment list with x and baseline positions and totals contentWidth and contentHeight. onMeasure
 * sizes the view from those totals and onDraw replays the segments. Because hasValue starts false,
 * nothing is drawn until setRmbValue receives a non-null value; each such call reformats the
 * amount and rebuilds the layout.
 */
package com.alvolia.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.annimon.stream.Optional;
import com.google.common.base.Strings;
import com.alvolia.commonui.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示RMB的View
 * <p>
 * 追加单位（X/天   X/月）
 */
public class RmbView extends View {

    /**
     * 是否有值，由setRmbValue()设置。在没有值的情况下，在view绘制的时候被跳过。
     */
    private boolean hasValue;

    //是否画删除线
    private boolean hasDeleteLine = false;
    //是否使用粗体
    private boolean symbolBold = false;
    private boolean integerBold = false;
    private boolean decimalBold = false;

    /**
     * rmb内容的画笔、内容以及位置
     */
    Paint symbolPaint; //货币符号
    Paint integerPaint; //整数部分内容
    Paint decimalPaint; //点和小数部分内容
    Paint linePaint; //删除线

    /**
     * rmb內容的尺寸信息
     */
    private float contentWidth = 0;
    /**
     * Both totals are rebuilt by buildLayout and already include padding; onMeasure uses them as
     * the view's natural size.
     */
    private float contentHeight = 0;
    private float symbolIntegerSpace = 0; //货币符号与数字内容的间隙
    private float integerDotSpace = 0; //数字内容与点的间隙
    private float dotDecimalSpace = 0; //点与小数内容的间隙

    //rmb空间配置
    private int rmbColor; //rmb的颜色，默认黑色
    private float symbolSize; //¥的尺寸
    private float integerSize; //元字的尺寸
    private float decimalSize; //点和小数部分的尺寸
    private float deleteLineWidth; //删除线的宽度

    //rmb內容本身
    private String symbol = "¥"; //¥符号
    private String dot = "."; //小数点符号
    private String integerText = ""; //元字
    private String decimalText = ""; //小数部分，如果只是整数，则小数部分为空
    private String unitText = "";   //单位

    /**
     * Runs in drawing order, cleared and refilled by buildLayout; onDraw draws each at its stored
     * x, baseline y and paint.
     */
    private List<TextSegment> segments = new ArrayList<>();

    //是否保留小数
    private boolean retainDecimal = true;

    /**
     * Places runs left to right from paddingLeft, advancing x by each run's measureText width plus
     * the configured gap; the dot and decimals are added only when decimalText is non-empty, and
     * the unit follows with no gap using the decimal paint. It measures with the paints, so it
     * must run after readAttributes has created them.
     */
    private void buildLayout() {
        segments.clear();
        Rect bounds = new Rect();

        contentWidth = getPaddingLeft();
        contentHeight = 0;

        //处理符号
        segments.add(TextSegment.create().setText(symbol).setX(contentWidth).setPaint(symbolPaint));
        symbolPaint.getTextBounds(symbol, 0, symbol.length(), bounds);
        contentWidth += symbolPaint.measureText(symbol);
        // The tallest glyph bounds among all runs decides the shared baseline, so runs of
        // different sizes sit on one line.
        int maxHeight = Math.max(0, bounds.height());

        //处理符号和整数间的间隙
        contentWidth = contentWidth + symbolIntegerSpace;

        //处理整数
        segments.add(TextSegment.create().setText(integerText).setX(contentWidth).setPaint(integerPaint));
        integerPaint.getTextBounds(integerText, 0, integerText.length(), bounds);
        contentWidth = contentWidth + integerPaint.measureText(integerText);
        maxHeight = Math.max(maxHeight, bounds.height());

        if (!Strings.isNullOrEmpty(decimalText)) {
            //处理整数间隙和点的间隙
            contentWidth = contentWidth + integerDotSpace;

            //处理点字符
            segments.add(TextSegment.create().setText(dot).setX(contentWidth).setPaint(decimalPaint));
            decimalPaint.getTextBounds(dot, 0, dot.length(), bounds);
            contentWidth = contentWidth + decimalPaint.measureText(dot);
            maxHeight = Math.max(maxHeight, bounds.height());

            //处理小数位间隙
            contentWidth = contentWidth + dotDecimalSpace;

            //处理小数位
            segments.add(TextSegment.create().setText(decimalText).setX(contentWidth).setPaint(decimalPaint));
            decimalPaint.getTextBounds(decimalText, 0, decimalText.length(), bounds);
            contentWidth = contentWidth + decimalPaint.measureText(decimalText);
            maxHeight = Math.max(maxHeight, bounds.height());
        }

        // 处理单位
        if (!Strings.isNullOrEmpty(unitText)) {
            //没有间隙

            //处理单位字符
            segments.add(TextSegment.create().setText(unitText).setX(contentWidth).setPaint(decimalPaint));
            decimalPaint.getTextBounds(unitText, 0, unitText.length(), bounds);
            contentWidth = contentWidth + decimalPaint.measureText(unitText);
            maxHeight = Math.max(maxHeight, bounds.height());
        }

        //处理右paddingRight记录为内容宽度
        contentWidth += getPaddingRight();

        //记录内容高度讲下线留出来
        contentHeight += (float) maxHeight;

        for (TextSegment textSegment : segments) {
            // Every run gets the same baseline, paddingTop plus the tallest bounds height; with
            // paddingTop 4 and tallest run 30 the baseline is y 34.
            textSegment.setY(contentHeight + getPaddingTop());
        }

        //记录内容高度
        contentHeight += getResources().getDimension(R.dimen.rmbViewDefaultBottomHeight);

        //处理上下padding
        contentHeight += getPaddingTop() + getPaddingBottom();
    }

    public RmbView(Context context) {
        this(context, null);
    }

    /**
     * 按当前的保留小数设置给金额赋值
     */

    private void applyValue(BigDecimal newValue) {
        // Uses the stored retainDecimal, which readAttributes fills from XML before its first call
        // here.
        formatValue(newValue, retainDecimal);
    }

    /**
     * 给金额赋值，格式化类型，保留位数
     *
     * @param newValue      value
     * @param retainDecimal 是否保留角分
     */
    private void formatValue(BigDecimal newValue, boolean retainDecimal) {
        // Rounding to two places half up first means 12.345 becomes 12.35 and the string always
        // has exactly two digits after the dot, which is what keeps charAt(1) and charAt(0) below
        // in range.
        this.retainDecimal = retainDecimal;

        BigDecimal savedValue = newValue.setScale(2, BigDecimal.ROUND_HALF_UP);
        String value = savedValue.toString();

        //分割字符串到整数-小数
        if (value.contains(".")) { //如果是小数则取出整数部分和小数部分
            integerText = value.substring(0, value.indexOf("."));
            StringBuilder buffer = new StringBuilder(value.substring(value.indexOf(".") + 1, value.length()));
            //小数末尾为0时，根据retainDecimal来判断是否截掉
            if (!this.retainDecimal && buffer.charAt(1) == '0') {
                buffer = buffer.deleteCharAt(1);
                if (buffer.charAt(0) == '0') {
                    buffer = buffer.deleteCharAt(0);
                }
            }
            decimalText = buffer.toString();
        } else {
            integerText = value;
            decimalText = "";
        }
    }

    private void readAttributes(AttributeSet attrs) {
        //从布局文件里读出数据
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RmbView);
        try {
            //画删除线
            hasDeleteLine = typedArray.getBoolean(R.styleable.RmbView_hasDeleteLine, false);
            //设置rmb显示的颜色，默认为黑色
            rmbColor = typedArray.getColor(R.styleable.RmbView_rmbColor, Color.BLACK);
            //设置rmb本体信息
            symbolSize = typedArray.getDimension(R.styleable.RmbView_symbolSize, getContext().getResources().getDimension(R.dimen.rmbView_default_symbol_size));
            integerSize = typedArray.getDimension(R.styleable.RmbView_integerSize, getContext().getResources().getDimension(R.dimen.rmbView_default_integer_size));
            decimalSize = typedArray.getDimension(R.styleable.RmbView_decimalSize, getContext().getResources().getDimension(R.dimen.rmbView_default_decimal_size));
            deleteLineWidth = typedArray.getDimension(R.styleable.RmbView_deleteLineWidth, getContext().getResources().getDimension(R.dimen.rmbView_default_deleteLine_width));

            //设置rmb本體尺寸
            symbolIntegerSpace = typedArray.getDimension(R.styleable.RmbView_symbolIntegerSpace, getContext().getResources().getDimension(R.dimen.rmbView_default_symbolInteger_space));
            integerDotSpace = typedArray.getDimension(R.styleable.RmbView_integerDotSpace, getContext().getResources().getDimension(R.dimen.rmbView_default_integerDot_space));
            dotDecimalSpace = typedArray.getDimension(R.styleable.RmbView_dotDecimalSpace, getContext().getResources().getDimension(R.dimen.rmbView_default_dotDecimal_space));

            //是否保留小数
            retainDecimal = typedArray.getBoolean(R.styleable.RmbView_isRetainDecimal, true);

            //是否设置加粗
            symbolBold = typedArray.getBoolean(R.styleable.RmbView_isRmbSymbolBold, false);
            integerBold = typedArray.getBoolean(R.styleable.RmbView_isRmbIntegerBold, false);
            decimalBold = typedArray.getBoolean(R.styleable.RmbView_isRmbDecimalBold, false);

            // The float is widened to double before conversion, so 0.1f arrives as
            // 0.10000000149011612 and the two-place rounding in formatValue brings it back to
            // 0.10.
            BigDecimal value = BigDecimal.valueOf(typedArray.getFloat(R.styleable.RmbView_rmbValue, 0f));
            applyValue(value);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

        //创建符号的画笔
        symbolPaint = new Paint();
        integerPaint = new Paint();
        decimalPaint = new Paint();
        linePaint = new Paint();

        //设置画笔的抗锯齿
        symbolPaint.setAntiAlias(true);
        integerPaint.setAntiAlias(true);
        decimalPaint.setAntiAlias(true);
        linePaint.setAntiAlias(true);

        //设置画笔的颜色
        symbolPaint.setColor(rmbColor);
        symbolPaint.setTextSize(symbolSize);
        symbolPaint.setFakeBoldText(symbolBold);
        integerPaint.setColor(rmbColor);
        integerPaint.setTextSize(integerSize);
        integerPaint.setFakeBoldText(integerBold);
        decimalPaint.setColor(rmbColor);
        decimalPaint.setTextSize(decimalSize);
        decimalPaint.setFakeBoldText(decimalBold);
        linePaint.setStrokeWidth(deleteLineWidth);
        linePaint.setColor(rmbColor);

        //计算内容布局
        buildLayout();
    }

    private static boolean isNotEmpty(String s) {
        return !Strings.isNullOrEmpty(s);
    }

    private static String addSlashPrefix(String s) {
        return "/" + s;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // hasValue is set only by setRmbValue, so a value read from XML alone is laid out but not
        // drawn.
        if (!hasValue) {
            return;
        }

        int size = segments.size();
        for (int i = 0; i < size; i++) {
            TextSegment segment = segments.get(i);
            canvas.drawText(segment.getText(), segment.getX(), segment.getY(), segment.getPaint());
        }

        if (hasDeleteLine) {
            // The strike line runs halfway down the area between top and bottom padding and across
            // the width between left and right padding; height 50 with padding 5 and 5 puts it at
            // y 25.
            float startY = getPaddingTop() + (getHeight() - getPaddingBottom() - getPaddingTop()) / 2.f;
            canvas.drawLine(getPaddingLeft(), startY, getWidth() - getPaddingRight(), startY, linePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize, height = heightSize;

        // These constants equal MeasureSpec.EXACTLY, AT_MOST and UNSPECIFIED: an exact size is
        // kept, an upper bound is capped at the content size, and no bound takes the content size,
        // truncated to int; AT_MOST 200 with content 150.6 gives 150.
        if (widthMode == 1073741824) {
            width = widthSize;
        } else if (widthMode == -2147483648) {
            width = Math.min(widthSize, (int) contentWidth);
        } else if (widthMode == 0) {
            width = (int) contentWidth;
        }

        if (heightMode == 1073741824) {
            height = heightSize;
        } else if (heightMode == -2147483648) {
            height = Math.min(heightSize, (int) contentHeight);
        } else if (heightMode == 0) {
            height = (int) contentHeight;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * 给外部提供的API，用于设置rmb的各种颜色
     */
    public void setRmbColor(int color) {
        // Only colors change, so the layout is not rebuilt; postInvalidate schedules the redraw
        // and may be called from a thread other than the UI thread.
        rmbColor = color;
        symbolPaint.setColor(rmbColor);
        integerPaint.setColor(rmbColor);
        decimalPaint.setColor(rmbColor);
        linePaint.setColor(rmbColor);
        postInvalidate();
    }

    /**
     * 给外部提供的API，以供设置rmb的值，不显示单位
     */
    public void setRmbValue(BigDecimal value) {
        setRmbValue(value, null);
    }

    /**
     * 给外部提供的API，以供设置rmb的值和单位文字
     */
    public void setRmbValue(BigDecimal value, String unitASubZero) {
        // A null value clears hasValue and requests a redraw, so the old amount is no longer
        // drawn. The text and segments stay in place.
        hasValue = true;
        if (value == null) {
            hasValue = false;
            invalidate();
            return;
        }
        // 空字符串不显示单位
        this.unitText = Optional.ofNullable(unitASubZero)
                .filter(RmbView::isNotEmpty)
                .map(RmbView::addSlashPrefix)
                .orElse(null);

        // Reformat, rebuild the runs, then request a new measure so onMeasure picks up the new
        // content size.
        applyValue(value);
        buildLayout();
        requestLayout();
    }

    public RmbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RmbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public RmbView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    /**
     * rmb各个部分的实体，用于各部分组合
     */
    private static class TextSegment {
        private String text;
        private float posX;
        private float posY;
        private Paint paint;

        TextSegment() {
        }

        static TextSegment create() {
            return new TextSegment();
        }

        public Paint getPaint() {
            return paint;
        }

        public String getText() {
            return text;
        }

        public float getX() {
            return posX;
        }

        public float getY() {
            return posY;
        }

        public TextSegment setPaint(Paint paint) {
            this.paint = paint;
            return this;
        }

        public TextSegment setText(String text) {
            this.text = text;
            return this;
        }

        public TextSegment setX(float posX) {
            this.posX = posX;
            return this;
        }

        public TextSegment setY(float posY) {
            this.posY = posY;
            return this;
        }
    }
}
