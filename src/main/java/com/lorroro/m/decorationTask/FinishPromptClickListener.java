package com.lorroro.m.decorationTask;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.entity.DecorationFinishPrompt;

import kotlin.jvm.functions.Function4;

/**
 * Fixes all arguments for DecorationAlertUtilKt.onEditConfirmClick at construction. Each click forwards
 * the same references plus the clicked view. The callback is a raw Function4, so its argument
 * types are not checked here.
 */
public final class FinishPromptClickListener implements View.OnClickListener {
   public FinishPromptClickListener(DecorationFinishPrompt prompt, EditText editText, String content, Activity activity, Function4 callback, Dialog dialog) {

      this.prompt = prompt;
      this.editText = editText;
      this.content = content;
      this.activity = activity;
      this.callback = callback;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      DecorationAlertUtilKt.onEditConfirmClick(this.prompt, this.editText, this.content, this.activity, this.callback, this.dialog, it);
   }

   public final DecorationFinishPrompt prompt;
   public final EditText editText;
   public final String content;
   public final Activity activity;
   public final Function4 callback;
   public final Dialog dialog;
}
