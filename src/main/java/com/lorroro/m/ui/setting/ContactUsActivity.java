/*
 * Shows a contact screen whose phone and email rows react to taps. The phone row opens a dialog
 * whose confirm button copies the displayed phone number to the clipboard. The email row opens a
 * chooser for writing a message to the displayed address. initView binds the four views,
 * initListener makes this activity the click listener of both rows, and onClick routes by view id.
 * Both values are read from the text views at click time, so whatever the layout shows is what
 * gets used.
 */
package com.lorroro.m.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.base.OldBaseActivity;
import com.lorroro.m.utils.ClipboardUtils;
import com.lorroro.m.utils.CollectionDialogLauncher;
import com.lorroro.m.utils.NetRequestUtil;

public class ContactUsActivity extends OldBaseActivity implements View.OnClickListener {

    private TextView tv_phone;
    private TextView tv_email;
    private FrameLayout frame_one;
    private FrameLayout frame_two;

    /**
     * Records the caller's simple class name under "pre_page" so that onCreateBody can pass the
     * intent on.
     */
    public static void LaunchActivity(Context context){
        Intent intent = new Intent(context,ContactUsActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void onCreateBody() {
        titleText.setText("联系我们");
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    @Override
    public void initView() {
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_email = (TextView) findViewById(R.id.tv_email);
        frame_one = (FrameLayout) findViewById(R.id.frame_one);
        frame_two = (FrameLayout) findViewById(R.id.frame_two);
    }

    @Override
    public void initListener() {
        frame_one.setOnClickListener(this);
        frame_two.setOnClickListener(this);
    }


    private void showDialog() {
        // The dialog content is inflated fresh on each call, so every tap builds a new dialog with
        // its own listeners.
        Dialog dialog = CollectionDialogLauncher.createDialog(this, View.inflate(this, R.layout.dialog_collection,null));
        TextView callButton = (TextView) dialog.findViewById(R.id.tv_call);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.tv_cancel);

        // The confirm button only closes the dialog and copies the phone text to the clipboard; no
        // dialer is started.
        callButton.setOnClickListener(l -> {
            dialog.cancel();
            ClipboardUtils.copy(context, tv_phone.getText().toString());
        });

        cancelButton.setOnClickListener(l -> dialog.cancel());

        dialog.show();
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frame_one:
                showDialog();
                break;
            case R.id.frame_two:
               try {
                   // Surrounding spaces are trimmed so the mailto URI carries only the address
                   // shown in the email row.
                   Uri uri = Uri.parse("mailto:"+tv_email.getText().toString().trim());
                   Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                   context.startActivity(Intent.createChooser(intent, "发送邮件"));

               } catch (Exception e) {
                   e.printStackTrace();
                   // fall back to a plain send intent when no mailto handler is available
                   Intent intent = new Intent(Intent.ACTION_SEND);
                   intent.putExtra(Intent.EXTRA_EMAIL, new String[]{tv_email.getText().toString().trim()});
                   intent.setType("text/plain");
                   context.startActivity(Intent.createChooser(intent, "发送邮件"));

               }
                break;
        }
    }
}
