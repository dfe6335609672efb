/*
 * Turns taps on an on-screen number pad into edits of an external TextView that holds a decimal
 * amount. onFinishInflate inflates the pad layout, binds its keys and creates the listener. Each
 * key tap goes to onClick, which maps the key id either to input of one character or to delete.
 * The listener edits the TextView passed to bindTextView, keeps at most accuracy decimal places
 * and never sets a value above max. bindTextView may come before or after inflation, but taps do
 * nothing until onFinishInflate has run, and edits are skipped while no TextView is bound.
 */
package com.lorroro.m.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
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
    @SuppressWarnings("unused")
    @BindView(R.id.tv1)
    TextView tv1;
    @SuppressWarnings("unused")
    @BindView(R.id.tv2)
    TextView tv2;
    @SuppressWarnings("unused")
    @BindView(R.id.tv3)
    TextView tv3;
    @SuppressWarnings("unused")
    @BindView(R.id.tv4)
    TextView tv4;
    @SuppressWarnings("unused")
    @BindView(R.id.tv5)
    TextView tv5;
    @SuppressWarnings("unused")
    @BindView(R.id.tv6)
    TextView tv6;
    @SuppressWarnings("unused")
    @BindView(R.id.tv7)
    TextView tv7;
    @SuppressWarnings("unused")
    @BindView(R.id.tv8)
    TextView tv8;
    @SuppressWarnings("unused")
    @BindView(R.id.tv9)
    TextView tv9;
    @SuppressWarnings("unused")
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @SuppressWarnings("unused")
    @BindView(R.id.tv0)
    TextView tv0;
    @SuppressWarnings("unused")
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    /**
     * Target of every edit; its text must parse as a float, such as "0.00", because input parses
     * it before appending.
     */
    TextView showTextView;
    /**
     * Root of the inflated pad layout; the key fields are looked up inside it.
     */
    View numberInputBoard;

    /**
     * Most digits kept after the point; with 2, "3.14" accepts no further digits.
     */
    int accuracy = 2;//精度

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Upper bound checked against the edited value before it is shown; a tap that would exceed it
     * leaves the text unchanged.
     */
    int max = 10000;//最大值


    public void setMax(int max) {
        this.max = max;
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

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomNumberInputBoard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated with attachToRoot false and then added, so the pad becomes a child of this
        // frame, and binding against it finds the key ids inside the pad.
        numberInputBoard = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_number_input_board, this, false);
        addView(numberInputBoard);
        ButterKnife.bind(this, numberInputBoard);
        // The listener is created only here, so a board that is never inflated keeps it null and
        // onClick ignores every tap.
        onInputBoardClickListener = new OnInputBoardClickListener() {
            @Override
            public void input(String input) {
                if (null != showTextView) {
                    // afterText starts as the current text, so a key that no branch accepts writes
                    // the same text back.
                    String afterText = showTextView.getText().toString();
                    String currentSpend = showTextView.getText().toString();

                        // The zero branch covers "0", "0." and "0.00", because all of them parse
                        // to 0.
                        if (Float.parseFloat(currentSpend) == 0) {
                            if (!TextUtils.equals(input, ".")) {
                                // At value zero, a digit is appended while fewer than accuracy
                                // decimals follow the point, as to "0." or "0.0" with 2. Otherwise
                                // it replaces the text, so 5 over "0.00" or "0" gives "5".
                                if (currentSpend.contains(".")&&currentSpend.substring(currentSpend.indexOf(".") + 1).length()<accuracy){
                                    afterText = currentSpend+input;
                                }else {
                                    afterText = input;
                                }

                            } else {
                                // A point is added only once: "0" becomes "0.", while "0.00"
                                // ignores it.
                                if (!currentSpend.contains(".")) {
                                    afterText = currentSpend + input;
                                }
                            }
                        } else {
                            // Same one-point rule as above, so "12" becomes "12." and "12.5"
                            // ignores the point.
                            if (TextUtils.equals(".", input)) {
                                if (!currentSpend.contains(".")) {
                                    afterText = currentSpend + input;
                                }
                            } else {
                                // A digit is appended when there is no point yet, when the point
                                // is last, or when fewer than accuracy decimals follow it; with
                                // accuracy 2, "3.1" takes "4" to give "3.14", while "3.14" rejects
                                // "5".
                                if (currentSpend.indexOf(".")<0||currentSpend.indexOf(".") == currentSpend.length() - 1 || currentSpend.substring(currentSpend.indexOf(".") + 1).length() < accuracy) {
                                    afterText = currentSpend + input;
                                }
                            }
                        }

                    // The candidate is shown only if it stays within max: with 10000, "1000" plus
                    // "0" gives "10000" and is kept, but one more "0" would give 100000 and is
                    // dropped.
                    if (Float.parseFloat(afterText) <= max) {
                        showTextView.setText(afterText);
                    }
                    // The colour follows whether any text is present: all_cont_color when there is
                    // text, num_color otherwise.
                    if (showTextView.getText().length() > 0) {
                        showTextView.setTextColor(showTextView.getContext().getResources().getColor(R.color.all_cont_color));
                    } else {
                        showTextView.setTextColor(showTextView.getContext().getResources().getColor(R.color.num_color));
                    }
                    if (Float.parseFloat(showTextView.getText().toString())<=max) {

                    }
                }
            }



            @Override
            public void delete() {
                if (null != showTextView) {
                    // "0.00" is the resting value, so delete does nothing on it.
                    if (!TextUtils.equals(showTextView.getText().toString(), "0.00")) {
                        // Removes one character from the end: "12.5" goes to "12.", then "12",
                        // then "1", and a single remaining character is replaced by "0.00" in
                        // num_color.
                        if (showTextView.getText().length() > 1) {
                            showTextView.setText(showTextView.getText().subSequence(0, showTextView.getText().length() - 1));
                        } else {
                            showTextView.setText("0.00");
                            showTextView.setTextColor(showTextView.getContext().getResources().getColor(R.color.num_color));
                        }
                    }
                }
            }
        };
    }

    /**
     * Can be called at any time; the listener reads this field on each tap, so rebinding sends
     * later keys to the new TextView.
     */
    public void bindTextView(TextView tv) {
        showTextView = tv;
    }

    OnInputBoardClickListener onInputBoardClickListener;

    /**
     * Reached through the view binder's click listeners for all twelve keys; an id without a
     * matching case below falls through with no effect.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tvPoint, R.id.tv0, R.id.ivDelete})
    public void onClick(View view) {
        if (null != onInputBoardClickListener) {
            switch (view.getId()) {
                case R.id.tv1:
                    onInputBoardClickListener.input("1");
                    break;
                case R.id.tv2:
                    onInputBoardClickListener.input("2");
                    break;
                case R.id.tv3:
                    onInputBoardClickListener.input("3");
                    break;
                case R.id.tv4:
                    onInputBoardClickListener.input("4");
                    break;
                case R.id.tv5:
                    onInputBoardClickListener.input("5");
                    break;
                case R.id.tv6:
                    onInputBoardClickListener.input("6");
                    break;
                case R.id.tv7:
                    onInputBoardClickListener.input("7");
                    break;
                case R.id.tv8:
                    onInputBoardClickListener.input("8");
                    break;
                case R.id.tv9:
                    onInputBoardClickListener.input("9");
                    break;
                case R.id.tvPoint:
                    onInputBoardClickListener.input(".");
                    break;
                case R.id.tv0:
                    onInputBoardClickListener.input("0");
                    break;
                case R.id.ivDelete:
                    onInputBoardClickListener.delete();
                    break;
            }
        }
    }

    /**
     * Receives one key per tap: input gets a digit 0-9 or ".", and delete handles the delete key.
     */
    public interface OnInputBoardClickListener {
        void input(String text);

        void delete();
    }
}
