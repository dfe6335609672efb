/*
 * Base for dialog fragments that appear at the bottom of the screen. Each time the fragment
 * starts, it reconfigures its dialog's window: bottom gravity, full width, the AnimBottom
 * animation style, no decor-view padding and a transparent background.
 */
package com.lorroro.m.im.ui.chat.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.lorroro.m.R;

public abstract class BaseBottomDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        WindowManager.LayoutParams attributes = null;
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                attributes = window2.getAttributes();
            }
        }
        if (attributes != null) {
            attributes.gravity = Gravity.BOTTOM;
        }
        if (attributes != null) {
            // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window spans the full screen
            // width.
            attributes.width = -1;
        }
        if (window != null) {
            window.setWindowAnimations(R.style.AnimBottom);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clearing the decor view padding removes the default inset, so the content can
                // reach the screen edges.
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        if (window != null) {
            // Writing the attributes back is what applies the gravity and width changes to the
            // window.
            window.setAttributes(attributes);
        }
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
