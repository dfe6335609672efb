/*
 * Dialog fragment that shows the dialog_publish_pic_guide layout as a centred, wrap-sized,
 * untitled window with a transparent background, which touches outside do not cancel. onCreateView
 * inflates and binds the layout, so tvConfirm is set before onViewCreated attaches its click
 * listener. onStart then sizes the window. Tapping the confirm view dismisses the dialog, and
 * onDismiss stores false under the "publish_picture" preference key.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

public class PublishPicDialog extends RxDialogFragment{
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Arguments start as an empty Bundle, and nothing in this class reads them.
     */
    public static PublishPicDialog getInstance(){

        PublishPicDialog publishPicDialog=new PublishPicDialog();
        Bundle bundle=new Bundle();
        publishPicDialog.setArguments(bundle);

        return publishPicDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View itemView = inflater.inflate(R.layout.dialog_publish_pic_guide,container,false);
        ButterKnife.bind(this, itemView);

        return itemView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Layout params are set after super.onStart has shown the dialog, so these values replace
        // the window's defaults.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvConfirm.setOnClickListener((v)-> dismiss());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, from the confirm view or any other way the dialog closes, so
        // the false flag is always stored before the superclass handles it.
        SharedPrefenceUtil.insertBoolean(getContext(),"publish_picture",false);
        super.onDismiss(dialog);
    }
}
