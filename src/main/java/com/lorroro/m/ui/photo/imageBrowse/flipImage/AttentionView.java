/*
 * Compound LinearLayout that inflates a follow-button layout into itself and drives the TextView
 * with id tv inside it. Every constructor runs init, which picks the layout: the default one, or
 * one given by the first AttentionView attribute, which also switches the background drawable.
 * init must finish before any setter, since each setter writes to textView. Each state setter sets
 * text size, selected flag and text, and most end with applyTextStyle, which reapplies the stored
 * background and the state-list text color, so the selected flag set just before decides the look.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorroro.m.R;

public class AttentionView extends LinearLayout {

    public TextView textView;
    /**
     * Drawable that applyTextStyle puts behind the text; init swaps it when a custom layout is
     * given.
     */
    public int backgroundResourceId = R.drawable.select_button_attention;

    public AttentionView(Context context) {
        super(context);
        init(context, null);
    }


    public AttentionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * The text color comes from a color state list read from XML, so it follows the selected flag
     * the caller set first. A parse failure is swallowed and leaves the earlier color, and the
     * parser is closed either way.
     */
    private void applyTextStyle() {
        textView.setBackgroundResource(backgroundResourceId);
        XmlResourceParser parser = getResources().getXml(R.color.attention_text_color);
        try {
            ColorStateList colors = ColorStateList.createFromXml(getResources(), parser);
            textView.setTextColor(colors);
        } catch (Exception e) {
        } finally {
            parser.close();
        }
    }

    public void init(Context context, @Nullable AttributeSet attrs){
        int id = R.layout.view_attention;
        if (attrs != null){
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.AttentionView);
            try{
                int count = t.getIndexCount();
                for (int i = 0; i < count; i++){
                    int index = t.getIndex(i);
                    // first attribute of the AttentionView styleable: custom layout
                    if(index == 0){
                        id = t.getResourceId(index, R.layout.view_attention);
                        // The custom layout and the alternate background change together, so any
                        // view declared with this attribute gets the new drawable.
                        backgroundResourceId = R.drawable.select_button_attention_new;
                    }
                }
            }finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                t.recycle();
            }
        }
        // Attaching to this makes the inflated views children of the AttentionView. The chosen
        // layout must hold a TextView with id tv, or textView stays null and every setter throws.
        LayoutInflater.from(context).inflate(id, this, true);
        textView = (TextView)findViewById(R.id.tv);
    }

    /**
     * Sets its own background and a fixed color instead of calling applyTextStyle, so a later
     * setter that calls it is what restores the stored background and color list.
     */
    public void setUnSelectUnilateralFollowedMe(int sp){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setSelected(false);
        textView.setBackgroundResource(R.drawable.bg_button_attention_unselect_back_attent);
        textView.setTextColor(getContext().getResources().getColor(R.color.color_36B3B5));
        textView.setText(textView.getResources().getString(R.string.back_of_attention));
    }

    public void setMutualAttention(){
        // Shorthand with an 11sp default; setSelect and setUnSelect without arguments use 13sp.
        setMutualAttention(11);
    }
    public void setMutualAttention(int sp){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setSelected(true);
        textView.setText(textView.getResources().getString(R.string.attention_mutual));
        applyTextStyle();
    }

    public void setSelect(){
        setSelect(13);
    }
    public void setSelect(int sp){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setSelected(true);
        textView.setText(textView.getResources().getString(R.string.attention_n));
        applyTextStyle();
    }

    public void setUnSelect(){
        setUnSelect(13);
    }
    public void setGuideAttention() {
        // Changes only the text; size, selected flag, background and color stay as the last setter
        // left them.
        textView.setText(textView.getResources().getString(R.string.attention_guide));
    }
    public void setUnSelect(int sp){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setSelected(false);
        textView.setText(textView.getResources().getString(R.string.attention));
        applyTextStyle();
    }

    //背关
    public void setUnSelect(int sp, int is_follow_new) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setSelected(false);
        // A follow flag of 0 keeps the plain follow text; any other value, such as 1, shows the
        // follow-back text.
        int text = is_follow_new == 0 ? R.string.attention : R.string.back_of_attention;
        textView.setText(textView.getResources().getString(text));
        applyTextStyle();
    }
}
