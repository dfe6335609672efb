/*
 * Turns a web page into one long screenshot and shares it. The launcher passes a URL and an
 * isWeCircle flag, and onCreate hands the URL, wbCapture and a LongPicWebviewClient to
 * ShareChangeableUtil.loadLongPic. It also shows a progress dialog, and cancelling that dialog
 * finishes the activity. When a page finishes, the client waits 200 ms and draws the whole
 * captured page into a bitmap. It writes the bitmap as a JPEG under
 * ShareChangeableUtil.LONG_PIC_PATH, passes bitmap, flag and file name to showShareWeChat, then
 * closes the dialog and the activity.
 */
package com.lorroro.m.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.WebViewUtil;
import com.orhanobut.logger.Logger;

import java.io.FileOutputStream;
import java.util.HashMap;

public class CutLongActivity extends AppCompatActivity {


    private static final String PARAMS_URL = "url";
    private static final String PARAMS_IS_WECIRCLE = "isWeCircle";

    public static void LaunchCutLongActivity(Context context, String url, boolean isWeCircle) {
        Intent intent = new Intent(context, CutLongActivity.class);
        intent.putExtra(PARAMS_URL, url);
        intent.putExtra(PARAMS_IS_WECIRCLE, isWeCircle);
        context.startActivity(intent);
    }

    @BindView(R.id.wbCapture)
    WebView wbCapture;
    String url;
    ProgressDialog mDialog;
    boolean isWeCircle;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // This must run before any WebView exists, so it comes before setContentView inflates
        // wbCapture; on API 21 and later a WebView otherwise draws only its visible area, and the
        // capture would miss the rest of the page.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutlong);
        ButterKnife.bind(this);
        // Indeterminate and cancelable; backing out of it finishes the activity through the
        // listener set below.
        mDialog = ProgressDialog.show(this, "", "努力生成中...", true, true);
        url = getIntent().getStringExtra(PARAMS_URL);
        // A missing extra means false.
        isWeCircle = getIntent().getBooleanExtra(PARAMS_IS_WECIRCLE, false);
        ShareChangeableUtil.loadLongPic(wbCapture, url, new LongPicWebviewClient(isWeCircle));
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CutLongActivity.this.finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        wbCapture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wbCapture.onResume();
    }

    final class LongPicWebviewClient extends WebViewClient {

        public LongPicWebviewClient(boolean isWeCircle) {
            this.isWeCircle = isWeCircle;
        }

        private boolean isWeCircle;

        /**
         * Every link is reported with its URL as "source". tel: and sms-prefixed links go to
         * WebViewUtil, and all others reload in this same WebView, so true is returned in each
         * branch.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            HashMap<String, String> param = new HashMap<>();
            param.put("source", url);
            DialogUtil.clickStatic("H5Click", "1", param);
            if (url.startsWith("tel:")) {
                WebViewUtil.startTel(view.getContext(), url);
                return true;
            } else if (url.startsWith("sms")) {
                WebViewUtil.startSms(view.getContext(), url);
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown again on each page start, including navigations inside the page.
            mDialog.show();
        }


        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // The capture runs 200 ms after the finished callback, on the view's message queue.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Picture picture = view.capturePicture();
                    int width = picture.getWidth();
                    int height = picture.getHeight();
                    // An empty picture skips saving, leaving the dialog up and the activity open.
                    if (width > 0 && height > 0) {
                        // Four bytes per pixel: a 1080 x 10000 page needs 1080*10000*4 =
                        // 43,200,000 bytes.
                        Bitmap bitmap = Bitmap.createBitmap(width, height,
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        picture.draw(canvas);
                        try {
                            // Each capture is named by its millisecond timestamp, so repeated
                            // captures get separate files.
                            String fileName = ShareChangeableUtil.LONG_PIC_PATH + System.currentTimeMillis() + ".jpeg";
                            FileOutputStream fos = new FileOutputStream(fileName);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                            Toast.makeText(view.getContext(), "截屏成功", Toast.LENGTH_LONG).show();

                            ShareChangeableUtil.showShareWeChat(
                                    JApplication.getInstance().getApplicationContext(),
                                    isWeCircle,
                                    bitmap, fileName);

                            // cancel() also fires the cancel listener from onCreate, which calls
                            // finish as well.
                            if (mDialog != null) {
                                mDialog.cancel();
                            }
                            CutLongActivity.this.finish();
                        } catch (Exception e) {
                            // On a write or share failure the error is only logged; the dialog and
                            // the activity stay open.
                            Logger.t("captureLongPic").e(e.getMessage());
                        }
                    }
                }
            }, 200);
        }

    }
}
