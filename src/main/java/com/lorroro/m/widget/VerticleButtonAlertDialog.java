/*
 * Builds and shows an AlertDialog whose custom content holds a message text and an underlined
 * neutral text button, next to the standard positive and negative buttons. Builder collects the
 * texts, listeners and outside-touch flag, and create passes it to the private constructor. The
 * constructor inflates the layout, binds the two views, configures the AlertDialog and wires the
 * neutral click. show then displays that single dialog instance, and any part given empty text is
 * left out or hidden.
 */
package com.lorroro.m.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VerticleButtonAlertDialog {

    // AspectJ join point of the neutral button click lambda
    private static JoinPoint.StaticPart neutralClickStaticPart = null;

    private String positiveText;
    private String negativeText;
    private DialogInterface.OnClickListener positiveListener;

    private String neutralText;
    private View.OnClickListener neutralListener;

    private String message;
    private String title;
    private DialogInterface.OnClickListener negativeListener;
    private boolean cancelable = true;

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_neutral)
    TextView btnNeutral;

    private AlertDialog dialog;

    static {
        // The join point description is built once per class load, so each neutral click only
        // needs Factory.makeJP instead of rebuilding the signature.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VerticleButtonAlertDialog.java", VerticleButtonAlertDialog.class);
        neutralClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$0", "com.lorroro.m.widget.VerticleButtonAlertDialog",
                        "android.view.View", "v", "", "void"), 0);
    }

    private VerticleButtonAlertDialog(Context context, Builder builder) {
        this.title = builder.title;
        this.message = builder.message;

        this.positiveText = builder.positiveText;
        this.neutralText = builder.neutralText;
        this.negativeText = builder.negativeText;

        this.positiveListener = builder.positiveListener;
        this.neutralListener = builder.neutralListener;
        this.negativeListener = builder.negativeListener;
        this.cancelable = builder.cancelable;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vertical_alert, null);
        // Fills tvMessage and btnNeutral from the inflated view; the message and neutral setup
        // below dereferences them, so binding must come first.
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(view);

        if (!TextUtils.isEmpty(title)) {
            builder1.setTitle(title);
        }

        // A button is only added when its text is non-empty; a null listener is passed through to
        // AlertDialog, whose button then just dismisses the dialog.
        if (!TextUtils.isEmpty(positiveText)) {
            builder1.setPositiveButton(positiveText, positiveListener);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            builder1.setNegativeButton(negativeText, negativeListener);
        }

        dialog = builder1.create();
        // This flag only governs outside touches; back-press cancelling stays at the AlertDialog
        // default because setCancelable is never called.
        dialog.setCanceledOnTouchOutside(cancelable);

        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvMessage, View.GONE);
        } else {
            tvMessage.setText(message);
        }

        if (TextUtils.isEmpty(neutralText)) {
            btnNeutral.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(btnNeutral, View.GONE);
        } else {
            SpannableString content = new SpannableString(neutralText);
            // Underlines the whole label: for example, "Skip" gets one span covering 0..4.
            content.setSpan(new UnderlineSpan(), 0, neutralText.length(), 0);
            btnNeutral.setText(content);
            // A click dismisses the dialog before the caller's listener runs, and the listener is
            // called without a null check, so it must be non-null whenever neutralText is
            // non-empty.
            btnNeutral.setOnClickListener(v -> {
                JoinPoint joinPoint = Factory.makeJP(neutralClickStaticPart, this, this, v);
                try {
                    VdsAgent.lambdaOnClick(v);
                    dialog.dismiss();
                    neutralListener.onClick(v);
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                }
            });
        }
    }

    public void show() {
        Dialog dialog = this.dialog;
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Setters return the builder for chaining and validate nothing; each create builds a fresh
     * dialog from the current values.
     */
    public static final class Builder {
        private Context context;
        private String positiveText;
        private String neutralText;
        private String negativeText;

        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private View.OnClickListener neutralListener;

        private String message;
        private String title;
        /**
         * Defaults to false, so outside-touch cancelling stays off unless
         * setCanceledOnTouchOutside(true) is called.
         */
        private boolean cancelable;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public VerticleButtonAlertDialog create() {
            return new VerticleButtonAlertDialog(context, this);
        }

        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }


        /**
         * Takes a View.OnClickListener, unlike the other two buttons, because the neutral button
         * is a plain view in the custom layout and not an AlertDialog button.
         */
        public Builder setNeutralButton(String neutralText, View.OnClickListener listener) {
            this.neutralText = neutralText;
            this.neutralListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }
}
