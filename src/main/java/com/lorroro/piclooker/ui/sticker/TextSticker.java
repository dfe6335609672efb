/*
 * Renders a text sticker whose look is chosen by the FontEntity's fontStyle. applyFontStyle picks
 * the decoration drawables, up to three paints (fill, stroke outline, shadow) and an asset
 * typeface. setFontEntity then measures the text, picks a wrap width and line limit, trims
 * overlong multi-line text and builds one StaticLayout per present paint at the same width. draw
 * paints the background and decorations under the sticker matrix, then stacks the shadow, stroke
 * and fill layouts at one position. Layouts stay null until setFontEntity runs with non-empty
 * text, and draw reads layout directly, so that call must come first.
 */
package com.lorroro.piclooker.ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorroro.piclooker.R;
import com.lorroro.piclooker.entity.FontEntity;
import com.lorroro.piclooker.utils.ScreenUtils;

public class TextSticker extends Sticker {
    private final Context context;
    private Drawable background;
    private Drawable startDrawable;
    private Drawable bottomDrawable;
    private Drawable endDrawable;
    private TextPaint textPaint;
    private TextPaint strokePaint;
    private TextPaint shadowPaint;
    /**
     * The constructor replaces this with the caller's object, and setText writes into that same
     * instance, so the caller's FontEntity sees any trimmed or edited text.
     */
    private FontEntity fontEntity = new FontEntity();
    /**
     * Fill layout. The stroke and shadow layouts are built from the same text, width and alignment
     * so their glyphs sit exactly under it, and each is null when its paint is absent.
     */
    private StaticLayout layout;
    private StaticLayout strokeLayout;
    private StaticLayout shadowLayout;
    /**
     * Set to 48dp by the constructor and only checked in setFontEntity, where a value of zero or
     * less skips building layouts.
     */
    private float textSize;
    private float scaledTextSize;
    private Layout.Alignment alignment;
    private float skewY = 1.0f;
    private float skewX = 0.0f;
    /**
     * Upper bound on the wrap width for the multi-line styles in setFontEntity; the single-line
     * styles do not use it.
     */
    private int maxWidth = 0;

    /**
     * Converts sp to pixels with the display's scaled density, e.g. 20sp at density 2.0 gives
     * 40px.
     */
    private float spToPx(float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Delegates with no initial background; styles 1 to 8 set their own background in
     * applyFontStyle anyway.
     */
    public TextSticker(@NonNull Context context, FontEntity fontEntity, int maxWidth) {
        this(context, null, fontEntity, maxWidth);
    }

    /**
     * Uses the built layout's width, which is the wrap width chosen in setFontEntity. Before any
     * layout exists it estimates the width from the text at 48dp with a plain Paint, without the
     * style's typeface, plus 16dp of padding.
     */
    @Override
    public int getWidth() {
        StaticLayout layout = this.layout;
        if (layout != null) {
            return layout.getWidth();
        }
        Paint paint = new Paint();
        paint.setTextSize(ScreenUtils.dp(48.0F));
        return (int) paint.measureText(fontEntity.str) + ScreenUtils.dp(16.0F);
    }

    /**
     * Drops only the background and decoration drawables; paints, layouts and the FontEntity are
     * kept.
     */
    @Override
    public void release() {
        super.release();
        if (background != null) {
            background = null;
        }
        if (bottomDrawable != null) {
            bottomDrawable = null;
        }
        if (startDrawable != null) {
            startDrawable = null;
        }
        if (endDrawable != null) {
            endDrawable = null;
        }
    }

    public FontEntity getFontEntity() {
        return fontEntity;
    }

    /**
     * Lays out the whole of source in one StaticLayout wrapped at width pixels; includepad adds
     * the font's extra space beyond ascent and descent to the line heights.
     */
    public StaticLayout buildLayout(CharSequence source, TextPaint paint, int width,
                                    Layout.Alignment alignment, boolean includepad) {
        StaticLayout staticLayout;
        StaticLayout.Builder staticLayoutBuilder = StaticLayout.Builder.obtain(source, 0, source.length(), paint, width);
        staticLayoutBuilder.setAlignment(alignment);
        staticLayoutBuilder.setIncludePad(includepad);
        staticLayout = staticLayoutBuilder.build();

        return staticLayout;
    }

    @Nullable
    public String getText() {
        return fontEntity.str;
    }

    /**
     * Applies a new style if one is given, then rebuilds every layout. A null argument keeps the
     * current style and paints but still lays out the current text again.
     */
    @NonNull
    public TextSticker setFontEntity(FontEntity fontEntity) {
        if (fontEntity != null) {
            this.fontEntity = fontEntity;
            applyFontStyle(fontEntity);
        }

        CharSequence text = this.getText();
        // Missing or empty text, or a non-positive textSize, returns early and leaves any previous
        // layouts in place.
        if (text == null || text.length() <= 0 || textSize <= 0) {
            return this;
        }

        // Measures with a copy of the stroke paint if there is one, else of the shadow paint, else
        // of the fill paint, so measuring cannot alter the drawing paints.
        TextPaint tempPaint;
        if (strokePaint != null) {
            tempPaint = new TextPaint(strokePaint);
        } else if (shadowPaint != null) {
            tempPaint = new TextPaint(shadowPaint);
        } else {
            tempPaint = new TextPaint(textPaint);
        }

        // Width of the whole string plus 16dp of padding, e.g. text measuring 500px gives 500px +
        // 16dp.
        int realWidth = (int) (tempPaint.measureText(this.fontEntity.str) + ScreenUtils.dp(16.0F));

        String newText = text.toString();
        int newMaxWidth;
        int newMaxLines = 1;
        // Styles 1, 3, 5 and 6 wrap at the measured width capped by maxWidth and allow up to five
        // lines. For example, realWidth 900 with maxWidth 600 wraps at 600, and realWidth 400
        // wraps at 400. Every other style keeps one line.
        switch (this.fontEntity.fontStyle) {
            case 3: {
                int rightWidth = realWidth > maxWidth ? maxWidth : realWidth;
                newMaxWidth = rightWidth;
                newMaxLines = 5;
                break;
            }
            case 6:
            case 1:
            case 5: {
                int rightWidth = realWidth > maxWidth ? maxWidth : realWidth;
                newMaxWidth = rightWidth;
                newMaxLines = 5;
                break;
            }
            // Single-line styles show only the text before the first newline: ab, newline, cd
            // shows just ab. The wrap width is that part's width plus 16dp so it fits on one line,
            // and the stored text itself is not shortened.
            default: {
                if (text.toString().contains("\n")) {
                    newText = text.toString().substring(0, text.toString().indexOf("\n"));
                } else {
                    newText = text.toString();
                }
                newMaxWidth = (int) (tempPaint.measureText(newText) + ScreenUtils.dp(16.0F));
                break;
            }
        }

        //一次测算，看有多少行，如果是多行的话，移除比最大行数多的字节数
        StaticLayout nLayout = buildLayout(this.fontEntity.str, textPaint, newMaxWidth,
                alignment, true);
        // This trial layout uses the fill paint at its current size and the full stored text.
        int count = nLayout.getLineCount();
        //多行样式超过4行时，只保留前4行和第5行（截至换行符）
        if (newMaxLines == 5 && count > 4) {
            String rightText = text.toString();

            String startCutText = "";
            // getLineEnd(3) is the end of the fourth line, including its newline if it has one, so
            // the kept fifth line still starts on a new line. With seven laid-out lines, lines one
            // to four stay whole, line five is cut at its newline, and lines six and seven are
            // dropped.
            startCutText += rightText.subSequence(0, nLayout.getLineEnd(3));

            String endCutText = "";
            endCutText += rightText.subSequence(nLayout.getLineStart(4), nLayout.getLineEnd(4));

            if (endCutText.contains("\n")) {
                endCutText = endCutText.substring(0, endCutText.indexOf("\n"));
            }
            newText = startCutText + endCutText;
            // Writes the trimmed text back into the FontEntity, so the cut lasts and a later call
            // measures the shorter text.
            this.setText(newText);
        }

        //重新测算宽度绘制
        textPaint.setTextSize(ScreenUtils.dp(48.0F));
        layout = buildLayout(newText, textPaint, newMaxWidth,
                alignment, true);
        // When a paint is absent its layout is cleared, so draw skips that pass.
        if (strokePaint != null) {
            strokePaint.setTextSize(ScreenUtils.dp(48.0F));
            strokeLayout = buildLayout(newText, strokePaint, newMaxWidth,
                    alignment, true);
        } else {
            strokeLayout = null;
        }
        if (shadowPaint != null) {
            shadowPaint.setTextSize(ScreenUtils.dp(48.0F));
            shadowLayout = buildLayout(newText, shadowPaint, newMaxWidth,
                    alignment, true);
        } else {
            shadowLayout = null;
        }
        return this;
    }

    @NonNull
    @Override
    public TextSticker setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        // Alpha goes only to the paints; the background and decoration drawables keep their own
        // alpha.
        textPaint.setAlpha(alpha);
        if (strokePaint != null) {
            strokePaint.setAlpha(alpha);
        }
        if (shadowPaint != null) {
            shadowPaint.setAlpha(alpha);
        }
        return this;
    }

    @Override
    public TextSticker setDrawable(@NonNull Drawable drawable) {
        // Replaces only the background. A later applyFontStyle for styles 1 to 8 overwrites it
        // with that style's own background.
        background = drawable;
        return this;
    }

    @NonNull
    public TextSticker setBackgroundDrawable(@NonNull Drawable backgroundDrawable, @Nullable Rect min) {
        this.background = backgroundDrawable;
        return this;
    }

    /**
     * For fontStyle 1 to 8, resets drawables, paints and typeface, creating new paint objects each
     * time, so alpha or typeface set earlier is lost. Layouts are not rebuilt here; setFontEntity
     * does that. Any other style value replaces the stored FontEntity but keeps the previous
     * paints and drawables. Each case must create its paints before calling setTypeface, which
     * applies the typeface to them.
     */
    public TextSticker applyFontStyle(FontEntity fontEntity) {
        this.fontEntity = fontEntity;
        switch (fontEntity.fontStyle) {
            // Style 1: thick outline (stroke width 30) under the fill, with no shadow and no
            // decoration images.
            case 1: {
                bottomDrawable = null;
                background = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background_singleline);
                startDrawable = null;
                endDrawable = null;
                strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                strokePaint.setColor(context.getColor(R.color.font_color_1_bg));
                strokePaint.setAntiAlias(true);
                strokePaint.setTextSize(ScreenUtils.dp(48.0F));

                strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                strokePaint.setStrokeWidth(30);
                shadowPaint = null;

                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(context.getColor(R.color.font_color_1_default));
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                textPaint.setTextSize(ScreenUtils.dp(48.0F));
                // Each call loads the typeface from assets again, and setTypeface applies it to
                // every present paint.
                setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ZiZhiQuXiMaiTi.ttf"));
                break;
            }
            // Style 2: a bottom image, a shadow paint offset by (5, 1) and a thin stroke outline.
            case 2: {
                startDrawable = null;
                endDrawable = null;
                background = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background_singleline);
                bottomDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_font_bg);
                shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                shadowPaint.setStrokeJoin(Paint.Join.ROUND);
                shadowPaint.setColor(context.getColor(R.color.font_color_2_bg));
                shadowPaint.setTextSize(ScreenUtils.dp(48.0F));
                shadowPaint.setShadowLayer(1, 5, 1, context.getColor(R.color.font_color_2_bg));

                strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                strokePaint.setColor(context.getColor(R.color.font_color_2_bg));
                strokePaint.setTextSize(ScreenUtils.dp(48.0F));

                strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                strokePaint.setStrokeWidth(3);

                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setTextSize(ScreenUtils.dp(48.0F));
                textPaint.setColor(context.getColor(R.color.font_color_2));
                setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SmileySans-Oblique.otf"));
                break;
            }
            // Style 3: a thin outline plus a shadow paint offset by (3, 7), with no decoration
            // images.
            case 3: {
                startDrawable = null;
                endDrawable = null;
                bottomDrawable = null;
                background = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background_singleline);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                shadowPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setTextSize(ScreenUtils.dp(48.0F));
                textPaint.setColor(context.getColor(R.color.font_color_3));

                strokePaint.setColor(context.getColor(R.color.font_color_3_bg));
                strokePaint.setTextSize(ScreenUtils.dp(48.0F));

                strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                strokePaint.setStrokeWidth(2);

                shadowPaint.setColor(context.getColor(R.color.font_color_3_shadow));
                shadowPaint.setTextSize(ScreenUtils.dp(48.0F));
                shadowPaint.setShadowLayer(1, 3, 7, context.getColor(R.color.font_color_2_bg));
                setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ZiZhiQuXiMaiTi.ttf"));
                break;
            }
            // Style 4: start and end corner images and a stroke outline of width 13, with no
            // shadow.
            case 4: {
                bottomDrawable = null;
                background = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background_singleline);
                startDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_font_4_start);
                endDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_font_4_end);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStrokeJoin(Paint.Join.ROUND);

                strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                shadowPaint = null;
                textPaint.setTextSize(ScreenUtils.dp(48.0F));
                textPaint.setColor(context.getColor(R.color.font_color_4));
                strokePaint.setColor(context.getColor(R.color.font_color_4_bg));
                strokePaint.setAntiAlias(true);
                strokePaint.setTextSize(ScreenUtils.dp(48.0F));

                strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                strokePaint.setStrokeWidth(13);

                setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/BOBOHEI.otf"));
                break;
            }
            // Style 5: a fake-bold outline of width 10 with a shadow offset by (1, 10).
            case 5: {
                startDrawable = null;
                endDrawable = null;
                bottomDrawable = null;
                background = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background_singleline);

                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStrokeJoin(Paint.Join.ROUND);

                strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                shadowPaint.setStrokeJoin(Paint.Join.ROUND);

                textPaint.setTextSize(ScreenUtils.dp(48.0F));

                textPaint.setColor(context.getColor(R.color.font_color_5));
                strokePaint.setColor(context.getColor(R.color.font_color_5_bg));
                strokePaint.setTextSize(ScreenUtils.dp(48.0F));

                strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                strokePaint.setStrokeWidth(10);
                strokePaint.setFakeBoldText(true);

                shadowPaint.setColor(context.getColor(R.color.font_color_5_shadow));
                shadowPaint.setTextSize(ScreenUtils.dp(48.0F));
                shadowPaint.setShadowLayer(1, 1, 10, context.getColor(R.color.font_color_5_shadow));
                setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/YouSheBiaoTiHei.ttf"));
                break;
            }
            // Style 6: fill paint only, so setFontEntity measures and draws with that paint alone.
            case 6: {
                startDrawable = null;
                endDrawable = null;
                bottomDrawable = null;
                background = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background_singleline);

                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStrokeJoin(Paint.Join.ROUND);

                strokePaint = null;
                shadowPaint = null;

                textPaint.setTextSize(ScreenUtils.dp(48.0F));

                textPaint.setColor(context.getColor(R.color.font_color_5));
                setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ZiZhiQuXiMaiTi.ttf"));
                break;
            }
            // Style 7: corner images, and a shadow paint with no shadow layer that instead draws a
            // width-10 stroke beneath the width-3 outline.
            case 7: {
                // 应用样式 7
                //文本颜色：R.color.font_color_7
                //描边颜色：R.color.font_color_7_bg
                bottomDrawable = null;
                background = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background_singleline);
                startDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_font_6_start);
                endDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_font_6_end);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStrokeJoin(Paint.Join.ROUND);

                strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                shadowPaint.setStrokeJoin(Paint.Join.ROUND);

                textPaint.setTextSize(ScreenUtils.dp(48.0F));

                textPaint.setColor(context.getColor(R.color.font_color_7));
                strokePaint.setColor(context.getColor(R.color.font_color_7_bg));
                strokePaint.setTextSize(ScreenUtils.dp(48.0F));

                strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                strokePaint.setStrokeWidth(3);

                shadowPaint.setColor(context.getColor(R.color.font_color_7_shadow));
                shadowPaint.setTextSize(ScreenUtils.dp(48.0F));
                shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                shadowPaint.setStrokeWidth(10);

                setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/YSHaoShenTi.ttf"));

                break;
            }
            // Style 8: a bottom image over the lower half, a thin outline and a shadow offset by
            // (8, 8).
            case 8: {
                // 应用样式 8
                // 正常字体颜色：R.color.font_color_8
                // 描边颜色：R.color.font_color_8_bg
                startDrawable = null;
                endDrawable = null;
                bottomDrawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background_singleline_8);
                background = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background_singleline);

                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStrokeJoin(Paint.Join.ROUND);

                strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                shadowPaint.setStrokeJoin(Paint.Join.ROUND);

                textPaint.setTextSize(ScreenUtils.dp(48.0F));

                textPaint.setColor(context.getColor(R.color.font_color_8));
                strokePaint.setColor(context.getColor(R.color.font_color_8_bg));
                strokePaint.setTextSize(ScreenUtils.dp(48.0F));

                strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                strokePaint.setStrokeWidth(2);

                shadowPaint.setColor(context.getColor(R.color.font_color_8_bg));
                shadowPaint.setTextSize(ScreenUtils.dp(48.0F));
                shadowPaint.setShadowLayer(1, 8, 8, context.getColor(R.color.font_color_8_bg));

                setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceHanSansCN-Bold.otf"));
                break;
            }
            // Unknown styles leave the current paints and drawables as they were.
            default:
                break;
        }
        return this;
    }

    @NonNull
    public TextSticker setSkew(float skewX, float skewY) {
        this.skewY = skewY;
        this.skewX = skewX;
        return this;
    }

    @NonNull
    public TextSticker setTextSize(float textSize) {
        // Stores the size in pixels only; the paints and the layouts built in setFontEntity keep
        // 48dp.
        this.scaledTextSize = spToPx(textSize);
        return this;
    }

    @NonNull
    public TextSticker setText(@Nullable String text) {
        // Writes into the shared FontEntity; the layouts change only after the next setFontEntity.
        fontEntity.str = text;
        return this;
    }

    @NonNull
    public TextSticker setAlignment(@NonNull Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    @NonNull
    public TextSticker setTypeface(@Nullable Typeface typeface) {
        // textPaint must exist, which holds once a style from 1 to 8 has been applied.
        textPaint.setTypeface(typeface);
        if (strokePaint != null) {
            strokePaint.setTypeface(typeface);
        }
        if (shadowPaint != null) {
            shadowPaint.setTypeface(typeface);
        }
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The first pass draws the background and decorations and the second pass draws the text,
        // both under the same sticker matrix.
        Matrix matrix = getMatrix();
        canvas.save();
        canvas.concat(matrix);
        if (background != null) {
            // The background reaches 8dp past the text on both sides and spans the full height.
            background.setBounds(-ScreenUtils.dp(8.0F), 0, getWidth() + ScreenUtils.dp(8.0F), getHeight());
            background.draw(canvas);
        }

        if (bottomDrawable != null) {
            // For style 2 the bottom image is a 620px strip centred horizontally along the bottom
            // 45px; for style 8 it covers the lower half of the sticker.
            if (fontEntity.fontStyle == 2) {
                bottomDrawable.setBounds(getWidth() / 2 - 310, getHeight() - 45, getWidth() / 2 + 310, getHeight());
            } else if (fontEntity.fontStyle == 8) {
                bottomDrawable.setBounds(0, getHeight() / 2, getWidth(), getHeight());
            }
            bottomDrawable.draw(canvas);
        }

        // Start and end images sit at fixed pixel offsets past the bottom-left and top-right
        // corners, so they can draw outside the sticker's bounds.
        if (startDrawable != null) {
            if (fontEntity.fontStyle == 7) {
                startDrawable.setBounds(-20, getHeight() - 23, 113, getHeight() + 43);
            } else if (fontEntity.fontStyle == 4) {
                startDrawable.setBounds(-20, getHeight() - 66, 69, getHeight() + 20);
            }
            startDrawable.draw(canvas);
        }

        if (endDrawable != null) {
            if (fontEntity.fontStyle == 7) {
                endDrawable.setBounds(getWidth() - 55, -37, getWidth() + 20, 37);
            } else if (fontEntity.fontStyle == 4) {
                endDrawable.setBounds(getWidth() - 59, -30, getWidth() + 30, 56);
            }
            endDrawable.draw(canvas);
        }

        // Restores and reapplies the same matrix so the text pass starts from a clean transform.
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        // Once layout exists, getHeight returns its height, so this offset works out to zero, e.g.
        // 200/2 - 200/2.
        canvas.translate(0, getHeight() / 2 - layout.getHeight() / 2);
        // Shadow first, then outline, then fill, so the fill ends up on top.
        if (shadowLayout != null) {
            shadowLayout.draw(canvas);
        }
        if (strokeLayout != null) {
            strokeLayout.draw(canvas);
        }
        layout.draw(canvas);
        canvas.restore();
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return background;
    }

    @Override
    public int getHeight() {
        // Before any layout exists it falls back to the background's intrinsic height, so a
        // background must be set at that point.
        StaticLayout layout = this.layout;
        if (layout != null) {
            return layout.getHeight();
        }
        return background.getIntrinsicHeight();
    }

    /**
     * applyFontStyle creates the paints and, for styles 1 to 8, replaces the given background. The
     * layouts stay null until setFontEntity is called.
     */
    public TextSticker(@NonNull Context context, @Nullable Drawable drawable, FontEntity fontEntity, int maxWidth) {
        this.context = context;
        background = drawable;
        this.fontEntity = fontEntity;
        this.maxWidth = maxWidth;
        applyFontStyle(fontEntity);
        scaledTextSize = ScreenUtils.dp(48.0F);
        textSize = ScreenUtils.dp(48.0F);
        // ALIGN_NORMAL is used by every layout build until setAlignment changes it.
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        if (strokePaint != null) {
            strokePaint.setTextSize(textSize);
        }
        if (shadowPaint != null) {
            shadowPaint.setTextSize(textSize);
        }

    }
}
