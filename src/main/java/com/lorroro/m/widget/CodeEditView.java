/*
 * A code-entry row: a hidden 1×1 EditText holds the input while codeLength TextViews each show one
 * character. The text watcher copies characters into the boxes and calls onInputChanged on every
 * change and onInputComplete when the length reaches codeLength. The delete key clears the box at
 * the current text length. Tapping any box focuses the hidden field and toggles the soft keyboard.
 * onClick runs inside a join point that is handed to the click aspect afterwards.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.utils.DensityUtil;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CodeEditView extends LinearLayout implements TextWatcher, View.OnClickListener {
    /**
     * Built once in the static block; describes onClick so each click can be passed to the aspect.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Box i shows character i of the hidden field's text.
     */
    private ArrayList<TextView> codeViews = new ArrayList<>();
    private InputEndCallback inputEndCallback;
    private EditText editText;
    private Context context;

    //属性
    private int codeLength = 6;
    /**
     * Box size and margin go through DensityUtil.toPx before use.
     */
    private int boxSize = 35;
    private int boxMargin = 10;
    private int textSize = 8;
    private int textColor = 0xFF000000;
    /**
     * Applied to the hidden field and to every box.
     */
    private int inputType = InputType.TYPE_CLASS_NUMBER;

    static {
        initJoinPoints();
    }

    /**
     * Skips readAttributes, so the field defaults apply.
     */
    public CodeEditView(Context context) {
        super(context);
        initView(context);
    }

    public CodeEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public CodeEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CodeEditView.java", CodeEditView.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.widget.CodeEditView", "android.view.View", "v", "", "void"), 0);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CodeEditView);
        // Index 0 holds the length, 1 the text size and 2 the colour. These must be read before
        // initView, which builds the boxes and the length filter from them.
        textSize = typedArray.getInteger(1, 8);
        textColor = typedArray.getColor(2, Color.BLACK);
        codeLength = typedArray.getInteger(0, 6);
        typedArray.recycle();
    }

    private void initView(Context context) {
        this.context = context;
        // Clears earlier children and adds the hidden field first, so the boxes follow it in the
        // row.
        removeAllViews();
        initEditText(context);
        addCodeViews();
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Clears the box whose index equals the current text length; for text "123" that
                // is box 3. When the length is at or past the box count, it does nothing.
                // Returning false lets the EditText still perform the deletion.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if(editText.getText().length() >= codeViews.size()) {
                        return false;
                    }
                    codeViews.get(editText.getText().length()).setText("");
                }
                return false;
            }
        });
    }

    private void addCodeViews() {
        codeViews.clear();
        // Only boxes after the first get a left margin, so the gaps fall between boxes.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(DensityUtil.toPx(context, boxSize),
                DensityUtil.toPx(context, boxSize));
        LinearLayout.LayoutParams mFirstLayoutParams = new LinearLayout.LayoutParams(DensityUtil.toPx(context, boxSize),
                DensityUtil.toPx(context, boxSize));

        mLayoutParams.setMargins(DensityUtil.toPx(context, boxMargin), 0, 0, 0);
        mFirstLayoutParams.setMargins(0, 0, 0, 0);

        for (int i = 0; i < codeLength; i++) {
            TextView tv = new TextView(context);
            tv.setBackgroundResource(R.drawable.shape_code_text);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(DensityUtil.toTextSize(context, textSize));
            tv.getPaint().setFakeBoldText(true);
            if (i == 0) {
                tv.setLayoutParams(mFirstLayoutParams);
            } else {
                tv.setLayoutParams(mLayoutParams);
            }
            tv.setInputType(inputType);
            tv.setTextColor(textColor);
            tv.setOnClickListener(this);
            codeViews.add(tv);
            addView(tv);
        }
    }

    private void initEditText(Context context){
        editText = new EditText(context);
        // A transparent background, zero text size and 1×1 dimensions keep the field out of sight
        // while it still takes focus and input.
        editText.setBackgroundColor(Color.parseColor("#00000000"));
        editText.setMaxLines(1);
        editText.setInputType(inputType);
        // Caps the input at codeLength, which keeps box indexes within codeViews.
        InputFilter [] filters = {new InputFilter.LengthFilter(codeLength)};
        editText.setFilters(filters);
        editText.addTextChangedListener(this);
        //大小改小一些
        editText.setTextSize(0);
        editText.setHeight(1);
        editText.setWidth(1);
        addView(editText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on every change, before the boxes are updated.
        if(inputEndCallback != null) {
            inputEndCallback.onInputChanged(s.toString());
        }
        // With zero or one character, box 0 mirrors the text, so an empty field clears it.
        if (s.length() <= 1) {
            codeViews.get(0).setText(s);
        } else {
            // An empty first box with several characters means the text arrived in one step, so
            // every box is filled.
            if (TextUtils.isEmpty(codeViews.get(0).getText().toString())) {
                // 逐个字符填入对应的格子，最多 codeLength 个
                for (int i = 0; i< s.length(); i++) {
                    if(codeLength<i+1){
                        break;
                    }
                    codeViews.get(i).setText(s.subSequence(i, i + 1));
                }
            } else {
                // Otherwise only the newest character is written, into box length-1; for "12"
                // after "1", box 1 gets "2".
                codeViews.get(editText.getText().length() - 1).setText(s.subSequence(s.length() - 1, s.length()));
            }
        }
        // Fires each time the length reaches codeLength, including after a delete and retype.
        if(s.length() == codeLength) {
            //完成输入
            if(inputEndCallback != null) {
                inputEndCallback.onInputComplete(editText.getText().toString());
            }
        }
    }

    /**
     * Returns the hidden field's text, not the contents of the boxes.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public interface InputEndCallback {
        void onInputChanged(String input);
        void onInputComplete(String input);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The finally block hands the join point to the aspect even if the focus or keyboard calls
        // throw.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        try {
            VdsAgent.onClick(this, v);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput toggles, so a tap while the keyboard is showing can hide it.
            inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        
        }finally {
             ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    /**
     * The callback receives every change and the completed code.
     */
    public void setOnInputEndCallBack(InputEndCallback listener) {
        this.inputEndCallback = listener;
    }
}
