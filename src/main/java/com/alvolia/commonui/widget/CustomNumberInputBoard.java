/*
 * A numeric keypad that edits the text of a bound TextView. The key views are inflated and wired
 * in onFinishInflate. Each key sends a fixed string to an internal listener, which appends it
 * under two rules: digits after the point may not exceed accuracy, and the value may not exceed
 * max. The delete key removes the last character, and deleting the last remaining character sets
 * the text to "0.00". bindTextView must be called for key presses to have any effect.
 */
package com.alvolia.commonui.widget;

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

import com.alvolia.commonui.R;

/**
 *  自定义数字键盘
 */

public class CustomNumberInputBoard extends FrameLayout {


    TextView tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvPoint;
    ImageView ivDelete;
    View numberInputBoard;

    /**
     * While null, every key press is ignored.
     */
    TextView showTextView;
    OnInputBoardClickListener onInputBoardClickListener;
    /**
     * Maximum number of digits accepted after the decimal point.
     */
    int accuracy = 2;
    /**
     * A key press whose result would parse above this value is dropped.
     */
    int max = 10000;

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

    public interface OnInputBoardClickListener {
        void onInput(String number);

        void delete();
    }

    /**
     * The bound view's text is parsed with Float.parseFloat on each key press, so it must hold a
     * number; empty text makes parseFloat throw.
     */
    public void bindTextView(TextView textView) {
        showTextView = textView;
    }

    /**
     * onFinishInflate assigns the listener before calling this, so every key gets wired there.
     */
    public void initClick() {
        if (onInputBoardClickListener == null) {
            return;
        }
        tv1.setOnClickListener(view -> {
            clickOne(view);
        });

        tv2.setOnClickListener(view -> {
            clickTwo(view);
        });
        tv3.setOnClickListener(view -> {
            clickThree(view);
        });
        tv4.setOnClickListener(view -> {
            clickFour(view);
        });
        tv5.setOnClickListener(view -> {
            clickFive(view);
        });
        tv6.setOnClickListener(view -> {
            clickSix(view);
        });
        tv7.setOnClickListener(view -> {
            clickSeven(view);
        });
        tv8.setOnClickListener(view -> {
            clickEight(view);
        });
        tv9.setOnClickListener(view -> {
            clickNine(view);
        });
        tv0.setOnClickListener(view -> {
            clickZero(view);
        });
        tvPoint.setOnClickListener(view -> {
            clickPoint(view);
        });
        ivDelete.setOnClickListener(view -> {
            clickDelete(view);
        });

    }

    /**
     * Runs when the view is inflated from XML. The layout is inflated without attaching and then
     * added with addView.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        numberInputBoard = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_number_input_board, this, false);
        tv0 = numberInputBoard.findViewById(R.id.tv0);
        tv1 = numberInputBoard.findViewById(R.id.tv1);
        tv2 = numberInputBoard.findViewById(R.id.tv2);
        tv3 = numberInputBoard.findViewById(R.id.tv3);
        tv4 = numberInputBoard.findViewById(R.id.tv4);
        tv5 = numberInputBoard.findViewById(R.id.tv5);
        tv6 = numberInputBoard.findViewById(R.id.tv6);
        tv7 = numberInputBoard.findViewById(R.id.tv7);
        tv8 = numberInputBoard.findViewById(R.id.tv8);
        tv9 = numberInputBoard.findViewById(R.id.tv9);
        tvPoint = numberInputBoard.findViewById(R.id.tvPoint);
        ivDelete = numberInputBoard.findViewById(R.id.ivDelete);
        addView(numberInputBoard);

        // Every key is routed through this one listener. The zero branch handles "0" and forms
        // such as "0." and "0.00" differently from non-zero text.
        onInputBoardClickListener = new OnInputBoardClickListener() {
            @Override
            public void onInput(String number) {
                if (showTextView != null) {
                    String originalNumber = showTextView.getText().toString();
                    String resultNumber = showTextView.getText().toString();
                    if (Float.parseFloat(resultNumber) == 0) {
                        if (!TextUtils.equals(number, ".")) {
                            // At a zero value, a digit appends only while fewer than accuracy
                            // decimals follow the point. With 2, "0.0" plus 5 gives "0.05". "0.00"
                            // plus 5 is replaced by "5", and "0" plus 5 also gives "5".
                            if (resultNumber.contains(".") && resultNumber.substring(resultNumber.indexOf(".") + 1).length() < accuracy) {//保留小数点后两位
                                resultNumber = resultNumber + number;
                            } else {
                                resultNumber = number;
                            }
                        } else {
                            // At zero, a point is appended only once: "0" becomes "0.", and "0.0"
                            // stays unchanged.
                            if (!resultNumber.contains(".")) {
                                resultNumber = resultNumber + number;
                            } else {
                                resultNumber = originalNumber;
                            }
                        }
                    } else {
                        // For a non-zero value, a digit is appended when there is no point, the
                        // point is last, or fewer than accuracy decimals follow it. With accuracy
                        // 2, "12.3" plus 4 gives "12.34", and "12.34" plus 5 stays "12.34".
                        if (!TextUtils.equals(".", number)) {


                            if (resultNumber.indexOf(".") < 0 ||
                                    resultNumber.indexOf(".") == resultNumber.length() - 1 ||
                                    resultNumber.substring(resultNumber.indexOf(".") + 1).length() < accuracy) {

                                resultNumber = resultNumber + number;
                            } else {
                                resultNumber = originalNumber;
                            }

                        } else {
                            if (!resultNumber.contains(".")) {
                                resultNumber = resultNumber + number;
                            } else {
                                resultNumber = originalNumber;
                            }
                        }

                    }
                    // The max check comes after the new string is built. With max 10000, "1000"
                    // plus 1 would give 10001, so the text stays "1000".
                    float num = Float.parseFloat(resultNumber);
                    if (num <= max) {
                        showTextView.setText(resultNumber);
                    }

                    if (showTextView.getText().length() > 0) {
                        showTextView.setTextColor(showTextView.getContext().getResources()
                                .getColor(R.color.all_cont_color));
                    } else {
                        showTextView.setTextColor(showTextView.getContext().getResources()
                                .getColor(R.color.hint_color));
                    }
                    Float.parseFloat(showTextView.getText().toString());

                }
            }

            @Override
            public void delete() {
                if (showTextView != null) {
                    if (!TextUtils.equals(showTextView.getText().toString(), "0.00")) {
                        if (showTextView.getText().length() > 1) {
                            showTextView.setText(showTextView.getText().subSequence(0, showTextView.getText().length() - 1));
                        } else {
                            showTextView.setText("0.00");
                            showTextView.setTextColor(showTextView.getContext().getResources()
                                    .getColor(R.color.hint_color));
                        }

                    }
                }
            }
        };
        initClick();
    }

    /**
     * 精度 默认两位小数
     *
     * @param accuracy 精度 精确到
     */
    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Read on each key press and compared against the parsed float result.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Each digit and point handler forwards one fixed string to the listener; delete calls the
     * listener's delete instead.
     */
    private void clickZero(View view) {
        onInputBoardClickListener.onInput("0");
    }

    private void clickNine(View view) {
        onInputBoardClickListener.onInput("9");
    }

    private void clickEight(View view) {
        onInputBoardClickListener.onInput("8");
    }

    private void clickSeven(View view) {
        onInputBoardClickListener.onInput("7");
    }

    private void clickSix(View view) {
        onInputBoardClickListener.onInput("6");
    }

    private void clickFive(View view) {
        onInputBoardClickListener.onInput("5");
    }

    private void clickFour(View view) {
        onInputBoardClickListener.onInput("4");
    }

    private void clickThree(View view) {
        onInputBoardClickListener.onInput("3");
    }

    private void clickDelete(View view) {
        onInputBoardClickListener.delete();
    }

    private void clickPoint(android.view.View view) {
        onInputBoardClickListener.onInput(".");
    }

    private void clickTwo(View view) {
        onInputBoardClickListener.onInput("2");
    }

    private void clickOne(View view) {
        onInputBoardClickListener.onInput("1");
    }
}
