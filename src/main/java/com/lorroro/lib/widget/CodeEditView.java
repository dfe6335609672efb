/*
 * Shows a row of boxes for entering a short code, six by default, while the typed text lives in
 * one hidden EditText. Tapping any box focuses that field and toggles the soft keyboard.
 * afterTextChanged copies the field's characters into the boxes and notifies the listener, and a
 * delete-key listener blanks the box just past the remaining text. Attributes are read before
 * initViews because the box count and the field's length cap both come from codeLength.
 */
package com.lorroro.lib.widget;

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

import com.lorroro.lib.utils.R;
import com.lorroro.lib.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * 验证码输入的view
 */
public class CodeEditView extends LinearLayout implements TextWatcher, View.OnClickListener {

    private Context context;

    private EditText inputField;
    private int codeLength = 6;
    /**
     * Box i shows character i of the hidden field; addCodeViews always leaves exactly codeLength
     * boxes here.
     */
    private ArrayList<TextView> codeViews = new ArrayList<>();
    /**
     * Box edge and gap are in dp; they change only through setBorder, which rebuilds the row.
     */
    private int boxSize = 35;
    private int boxMargin = 10;

    private int textSize = 8;
    private int textColor = 0xff000000;

    private int inputType = InputType.TYPE_CLASS_NUMBER;

    private InputEndListener listener;

    public CodeEditView(Context context) {
        super(context);
        initViews(context);
    }

    public CodeEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews(context);
    }

    public CodeEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Clearing first stops setBorder from stacking a second field and box row on top of the
        // old ones.
        removeAllViews();
        addInputField(context);
        addCodeViews();
        inputField.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key action is not checked, so this runs on both key down and key up. It
                // blanks the box whose index equals the current length, which is the first box
                // without a character: with 3 characters left, box 3 is cleared.
                if (keyCode == KeyEvent.KEYCODE_DEL) {//KEYCODE_DEL为删除键
                    // With all boxes filled, that index would be out of range.
                    if (inputField.getText().length() >= codeViews.size()) {
                        return false;
                    }
                    codeViews.get(inputField.getText().length()).setText("");
                }
                return false;
            }
        });
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Defaults match the field initialisers, so the one-argument constructor, which skips this
        // step, behaves the same.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CodeEditView);
        textSize = a.getInteger(R.styleable.CodeEditView_ceTextSize, 8);//默认值是8号
        textColor = a.getColor(R.styleable.CodeEditView_textColor, 0xff000000);
        codeLength = a.getInteger(R.styleable.CodeEditView_borderNum, 6);
        a.recycle();
    }

    private void addInputField(Context context) {
        inputField = new EditText(context);
        // A transparent background, zero text size and a 1x1 pixel size hide the field while it
        // still takes focus and input.
        inputField.setBackgroundColor(Color.parseColor("#00000000"));
        inputField.setMaxLines(1);
        inputField.setInputType(inputType);
        // The cap keeps afterTextChanged from indexing past the last box.
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});

        inputField.addTextChangedListener(this);

        inputField.setTextSize(0);
        inputField.setHeight(1);
        inputField.setWidth(1);
        addView(inputField);
    }

    private void addCodeViews() {
        codeViews.clear();
        // One params object is shared by every box after the first, giving each a left gap; the
        // first box starts flush.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(context, boxSize), DisplayUtils.dipToPx(context, boxSize));
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(context, boxSize), DisplayUtils.dipToPx(context, boxSize));
        layoutParams.setMargins(DisplayUtils.dipToPx(context, boxMargin), 0, 0, 0);
        layoutParams0.setMargins(0, 0, 0, 0);
        for (int i = 0; i < codeLength; i++) {
            TextView codeView = new TextView(context);
            codeView.setBackgroundResource(R.drawable.bg_transparent30_corner_3);
            codeView.setGravity(Gravity.CENTER);
            codeView.setTextSize(DisplayUtils.dipToSp(context, textSize));
            codeView.getPaint().setFakeBoldText(true);
            if (i == 0) {
                codeView.setLayoutParams(layoutParams0);
            } else {
                codeView.setLayoutParams(layoutParams);
            }
            codeView.setInputType(inputType);
            codeView.setTextColor(textColor);
            codeView.setOnClickListener(this);
            codeViews.add(codeView);
            addView(codeView);
        }
    }

    public String getText() {
        return inputField.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) listener.onTextEdited(s.toString());
        if (s.length() <= 1) {
            //新输入或删除
            codeViews.get(0).setText(s);
        } else {//连续输入
            // An empty first box with two or more characters means the text arrived all at once: a
            // pasted "123456" fills boxes 0 to 5 here. Otherwise one character was added, so "12"
            // to "123" sets box 2. A deletion that leaves two or more characters only rewrites the
            // last box with the same character.
            if (TextUtils.isEmpty(codeViews.get(0).getText().toString())) {
                for (int i = 0; i < s.length() && codeLength >= i + 1; i++) {
                    codeViews.get(i).setText(s.subSequence(i, i + 1));
                }
            } else {
                codeViews.get(inputField.getText().length() - 1).setText(s.subSequence(s.length() - 1, s.length()));
            }
        }

        // Fires each time the length reaches codeLength, for example again after deleting and
        // retyping a character.
        if (s.length() == codeLength && listener != null) {
            listener.onInputFinished(inputField.getText().toString());
        }
    }

    public void clearText() {
        // Emptying the field runs afterTextChanged, so onTextEdited receives an empty string
        // before the loop blanks the remaining boxes.
        inputField.setText("");
        for (TextView tv : codeViews) {
            tv.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        inputField.setFocusable(true);
        inputField.setFocusableInTouchMode(true);
        inputField.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard, so a tap while the keyboard is open may close it.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Rebuilds the row with a new hidden field, which discards any entered text; the listener is
     * kept.
     */
    public void setBorder(int size, int margin) {
        boxSize = size;
        boxMargin = margin;
        initViews(context);
        invalidate();
    }

    public void setOnInputEndCallBack(InputEndListener listener) {
        this.listener = listener;
    }

    public interface InputEndListener {

        void onInputFinished(String text);

        void onTextEdited(String text);
    }
}
