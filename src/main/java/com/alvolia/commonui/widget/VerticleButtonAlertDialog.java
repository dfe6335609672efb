/*
 * Builds an AlertDialog with optional title, message, positive and negative buttons, plus an
 * underlined text view acting as a third button in the inflated layout. Callers chain setters on
 * DialogBuilder and call create(), whose private constructor reads the builder through static
 * getters and builds the dialog at once; show() then displays it. Clicks on the third button go
 * through onNeutralClick, which dismisses the dialog before calling the caller's listener and
 * passes a prepared AspectJ join point to ViewOnClickListenerAspectj.
 */
package com.alvolia.commonui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.R;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VerticleButtonAlertDialog {

  /**
   * Created once in the static initializer and reused for every neutral click.
   */
  private static JoinPoint.StaticPart neutralClickJoinPoint;
  private String title;
  private String message;
  private String positiveText;
  private String neutralText;
  private String negativeText;
  private DialogInterface.OnClickListener positiveListener;
  private View.OnClickListener neutralListener;
  private DialogInterface.OnClickListener negativeListener;
  /**
   * Replaced in the constructor by the builder's value.
   */
  private boolean cancelable = true;
  TextView messageView;
  TextView neutralView;
  private AlertDialog dialog;

  static {
    initJoinPoints();
  }

  private VerticleButtonAlertDialog(Context context, DialogBuilder builder) {
    title = DialogBuilder.getTitle(builder);
    message = DialogBuilder.getMessage(builder);
    positiveText = DialogBuilder.getPositiveText(builder);
    neutralText = DialogBuilder.getNeutralText(builder);
    negativeText = DialogBuilder.getNegativeText(builder);
    positiveListener = DialogBuilder.getPositiveListener(builder);
    neutralListener = DialogBuilder.getNeutralListener(builder);
    negativeListener = DialogBuilder.getNegativeListener(builder);
    cancelable = DialogBuilder.isCancelable(builder);
    // Inflated without a parent; setView on the dialog builder attaches it.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_three_button, null);
    messageView = (TextView) view.findViewById(R.id.tvMessage);
    neutralView = (TextView) view.findViewById(R.id.btnNeutral);
    AlertDialog.Builder dialogBuilder =
        new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle).setView(view);
    // Empty title or button text leaves that part out, so a dialog built without positive text has
    // no positive button.
    if (!TextUtils.isEmpty(title)) dialogBuilder.setTitle(title);
    if (!TextUtils.isEmpty(positiveText)) dialogBuilder.setPositiveButton(positiveText, positiveListener);
    if (!TextUtils.isEmpty(negativeText)) dialogBuilder.setNegativeButton(negativeText, negativeListener);
    dialog = dialogBuilder.create();
    // Governs only touches outside the dialog; the back key is not configured here.
    this.dialog.setCanceledOnTouchOutside(cancelable);

    if (TextUtils.isEmpty(message)) {
      messageView.setVisibility(View.GONE);
      // Each visibility change is also reported to VdsAgent.
      VdsAgent.onSetViewVisibility(messageView, View.GONE);
    } else {
      messageView.setText(message);
    }
    if (TextUtils.isEmpty(neutralText)) {
      neutralView.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility(neutralView, View.GONE);
    } else {
      SpannableString spannable = new SpannableString(neutralText);
      UnderlineSpan underlineSpan = new UnderlineSpan();
      // The underline spans the whole label, from index 0 to its length.
      spannable.setSpan(underlineSpan, 0, neutralText.length(), 0);

      neutralView.setText(spannable);
      // The neutral control is a plain view in the layout rather than a dialog button, so it takes
      // a View.OnClickListener and closing the dialog is left to onNeutralClick.
      neutralView.setOnClickListener(v -> onNeutralClick(v));
    }
  }

  /** Prepares the join point describing the neutral button click handler. */
  private static void initJoinPoints() {
    Factory factory = new Factory("VerticleButtonAlertDialog.java", VerticleButtonAlertDialog.class);
    // The static part names lambda$new$0 with one View parameter v and a void return, as a
    // method-execution join point.
    neutralClickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1002", "lambda$new$0", "com.alvolia.commonui.widget.VerticleButtonAlertDialog",
            "android.view.View", "v", "", "void"), 0);
  }

  @SuppressWarnings("unused")
  private void onNeutralClick(View v) {
    // A fresh join point per click ties the static part to this instance and the clicked view.
    JoinPoint joinPoint = Factory.makeJP(neutralClickJoinPoint, this, this, v);
    try {
      VdsAgent.lambdaOnClick(v);
      // Dismisses before the caller's listener runs, so the listener sees an already closed
      // dialog.
      dialog.dismiss();
      neutralListener.onClick(v);
    } finally {
      // Placed in finally so the aspect receives the join point even if the listener throws.
      ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
    }
  }

  public void show() {
    dialog.show();
    // Called after show so VdsAgent is told about the displayed dialog.
    VdsAgent.showDialog(dialog);
  }

  /**
   * Stores settings as given; nothing is checked until create(), and each create() call builds a
   * new dialog from the current values.
   */
  public static final class DialogBuilder
      implements INegativeButtonTxt, INeutralButtonTxt, IPossitiveButtonTxt, IMessage, ITitle,
      IBuild, ICanCancleAble {

    private Context context;
    private String title;
    private String message;
    private String positiveText;
    private String neutralText;
    private String negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private View.OnClickListener neutralListener;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * The primitive default is false, so the dialog is not canceled by outside touches unless
     * setCancelable(true) is called.
     */
    private boolean cancelable;

    public DialogBuilder(Context context) {
      this.context = context;
    }

    @Override public VerticleButtonAlertDialog create() {
      return new VerticleButtonAlertDialog(context, this);
    }

    @Override public DialogBuilder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    @Override public DialogBuilder setMessage(String message) {
      this.message = message;
      return this;
    }

    @Override
    public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener negativeListener) {
      this.negativeText = text;
      this.negativeListener = negativeListener;
      return this;
    }

    @Override
    public DialogBuilder setNeutralButton(String text, View.OnClickListener neutralListener) {
      this.neutralText = text;
      this.neutralListener = neutralListener;
      return this;
    }

    @Override
    public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
      this.positiveText = text;
      this.positiveListener = listener;
      return this;
    }

    @Override public DialogBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    /** gets */
    static String getTitle(DialogBuilder builder) {
      return builder.title;
    }

    /**
     * These static getters, like getTitle above, let the dialog's constructor read the builder's
     * private fields.
     */
    static String getMessage(DialogBuilder builder) {
      return builder.message;
    }

    static boolean isCancelable(DialogBuilder builder) {
      return builder.cancelable;
    }

    static String getPositiveText(DialogBuilder builder) {
      return builder.positiveText;
    }

    static String getNeutralText(DialogBuilder builder) {
      return builder.neutralText;
    }

    static String getNegativeText(DialogBuilder builder) {
      return builder.negativeText;
    }

    static DialogInterface.OnClickListener getPositiveListener(DialogBuilder builder) {
      return builder.positiveListener;
    }

    static View.OnClickListener getNeutralListener(DialogBuilder builder) {
      return builder.neutralListener;
    }

    static DialogInterface.OnClickListener getNegativeListener(DialogBuilder builder) {
      return builder.negativeListener;
    }
  }

  /**
   * Each setter interface returns IBuild; DialogBuilder narrows every return type to itself, so
   * chaining works on the concrete builder, while through the interface types only create() is
   * reachable after one setter.
   */
  @SuppressWarnings("unused") interface IBuild {
    VerticleButtonAlertDialog create();
  }

  @SuppressWarnings("unused") interface ITitle {
    IBuild setTitle(String title);
  }

  @SuppressWarnings("unused") interface IMessage {
    IBuild setMessage(String message);
  }

  @SuppressWarnings("unused") interface IPossitiveButtonTxt {
    IBuild setPositiveButton(String text, DialogInterface.OnClickListener listener);
  }

  @SuppressWarnings("unused") interface INeutralButtonTxt {
    IBuild setNeutralButton(String text, View.OnClickListener listener);
  }

  @SuppressWarnings("unused") interface INegativeButtonTxt {
    IBuild setNegativeButton(String text, DialogInterface.OnClickListener listener);
  }

  @SuppressWarnings("unused") interface ICanCancleAble {
    IBuild setCancelable(boolean cancelable);
  }
}
