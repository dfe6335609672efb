/*
 * A numeric keypad with ten digits, a point and a delete key that edits the text of a separate
 * TextView given through setValueView. Once the layout has inflated, onFinishInflate adds the
 * keyboard_number layout, binds its keys with ButterKnife and installs a built-in
 * KeyInputListener. onClick turns each key press into onInput or onDelete on that listener.
 * onInput limits the decimals to accuracy and the value to maxValue, and onDelete removes one
 * character at a time until the text is reset to "0.00".
 */
package com.lorroro.m.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;

public class CustomNumberInputBoard extends FrameLayout {
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    View keyboardView;
    TextView valueView;

    /**
     * Most digits allowed after the point when typing.
     */
    int accuracy = 2;
    /**
     * Inclusive upper bound; a key press that would make the parsed value larger is ignored.
     */
    int maxValue = 10000;

    KeyInputListener listener;

    public interface KeyInputListener {
        public void onInput(String value);

        public void onDelete();
    }

    public CustomNumberInputBoard(Context context) {
        super(context);
    }

    public CustomNumberInputBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberInputBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(value = 21)
    public CustomNumberInputBoard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_point, R.id.tv_0, R.id.iv_delete})
    public void onClick(View view) {
        // Until onFinishInflate installs the listener, key presses do nothing.
        if (listener == null) return;
        switch (view.getId()) {
            case R.id.tv_0:
                listener.onInput("0");
                break;
            case R.id.tv_1:
                listener.onInput("1");
                break;
            case R.id.tv_2:
                listener.onInput("2");
                break;
            case R.id.tv_3:
                listener.onInput("3");
                break;
            case R.id.tv_4:
                listener.onInput("4");
                break;
            case R.id.tv_5:
                listener.onInput("5");
                break;
            case R.id.tv_6:
                listener.onInput("6");
                break;
            case R.id.tv_7:
                listener.onInput("7");
                break;
            case R.id.tv_8:
                listener.onInput("8");
                break;
            case R.id.tv_9:
                listener.onInput("9");
                break;
            case R.id.tv_point:
                listener.onInput(".");
                break;
            case R.id.iv_delete:
                listener.onDelete();
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated with attachToRoot false and then added by hand, so keyboardView is the
        // keyboard's own root and can be passed to ButterKnife.bind as the view to search.
        keyboardView = LayoutInflater.from(getContext()).inflate(R.layout.keyboard_number, this, false);
        addView(keyboardView);
        ButterKnife.bind(this, keyboardView);

        listener = new KeyInputListener() {
            @Override
            public void onInput(String value) {
                if (valueView == null) {
                    return;
                }
                String oldValue = valueView.getText().toString();
                String text = valueView.getText().toString();
                // The current text must parse as a number; Float.parseFloat throws
                // NumberFormatException for empty or non-numeric text.
                float textFloat = Float.parseFloat(text);
                // From a zero value, a digit replaces the text unless it has a point followed by
                // fewer than accuracy decimals: with 2, "0.00" plus 5 gives "5", and "0." plus 5
                // gives "0.5". A point is added only if none is present.
                if (textFloat == 0) {
                    if (!TextUtils.equals(value, ".")) {
                        if (text.contains(".") && text.substring(text.indexOf(".") + 1).length() < accuracy) {
                            value = text + value;
                        }
                    } else {
                        if (!text.contains(".")) {
                            value = text + value;
                        } else {
                            value = oldValue;
                        }
                    }
                } else {
                    if (!TextUtils.equals(".", value)) {
                        // A digit is appended when there is no point, when the point is the last
                        // character, or when fewer than accuracy decimals follow the point. With
                        // accuracy 2, "12.3" plus 4 gives "12.34", while "12.34" plus 5 keeps
                        // "12.34".
                        if (text.indexOf(".") < 0 || text.indexOf(".") == (text.length() - 1) || text.substring(text.indexOf(".") + 1).length() < accuracy) {
                            value = text + value;
                        } else {
                            value = oldValue;
                        }
                    } else {
                        if (!text.contains(".")) {
                            value = text + value;
                        } else {
                            value = oldValue;
                        }
                    }
                }
                // The candidate is written only if it stays within maxValue: with 10000, "1000"
                // plus 0 is kept, while "10000" plus 0 leaves the text as it was.
                if (Float.parseFloat(value) <= maxValue) {
                    valueView.setText(value);
                }
                // The text colour follows whether the view has any text after the edit.
                if (valueView.getText().length() > 0) {
                    valueView.setTextColor(valueView.getContext().getResources().getColor(R.color.base_text_color_primary));
                } else {
                    valueView.setTextColor(valueView.getContext().getResources().getColor(R.color.base_text_light_color));
                }
                float inputMoney = (Float.parseFloat(valueView.getText().toString()));
                int max = maxValue;
            }

            @Override
            public void onDelete() {
                if (valueView == null) {
                    return;
                }
                // "0.00" is the empty state, so delete has nothing to remove.
                if (TextUtils.equals(valueView.getText().toString(), "0.00")) {
                    return;
                }
                // Removes the last character, e.g. "12.5" becomes "12."; when a single character
                // is left, it is replaced by "0.00" in the light colour instead of an empty
                // string.
                if (valueView.getText().length() > 1) {
                    valueView.setText(valueView.getText().subSequence(0, valueView.getText().length() - 1));
                } else {
                    valueView.setText("0.00");
                    valueView.setTextColor(valueView.getContext().getResources().getColor(R.color.base_text_light_color));
                }
            }
        };
    }

    /**
     * Takes effect on the next onInput; text already in the view is not trimmed.
     */
    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setMax(int max) {
        this.maxValue = max;
    }

    /**
     * Both listener methods return without effect while this is null.
     */
    public void setValueView(TextView moneyInputView) {
        this.valueView = moneyInputView;
    }

}
