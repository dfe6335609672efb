/*
 * A bottom sheet dialog that adds nothing to BottomSheetDialog: its constructor passes the context
 * up, and dismiss only calls the superclass.
 */
package com.lorroro.m.ui.publish.note;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PublishNoteSheetDialog extends BottomSheetDialog {

    public PublishNoteSheetDialog(@NonNull Context context)
    {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
