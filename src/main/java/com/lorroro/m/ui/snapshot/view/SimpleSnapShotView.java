/*
 * Shows a web page in an overlay card and turns its rendered content into a bitmap saved to the
 * gallery. show() inflates the layout once, adds tracking query parameters and loads the page.
 * When loading ends, SnapShotWebViewClient caps the card height, and SnapShotHandler reveals the
 * card and bottom bar one second later. requestSnapshot() captures the page through
 * capturePicture() and hands the bitmap to BitmapUtils; onImageSaved() records the path and
 * completes any pending save. The flags loaded, needSaveImg and isCapturing, plus imagePath, link
 * these steps, and progress goes to an ISimpleSnapShotListener.
 */
package com.lorroro.m.ui.snapshot.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.snapshot.listener.ISimpleSnapShotListener;
import com.lorroro.mobile.utils.WebViewErrorClient;
import com.lorroro.mobile.utils.WebViewSettings;
import com.lorroro.m.widget.CircleWebView;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * capturePicture：Picture对象将所有控件以向量的形式绘制到Canvas,操作快捷速度快；
 */
public class SimpleSnapShotView {
    private String currentUrl;
    /**
     * Set when the page finishes loading; while true, hide() leaves the overlay in place, until
     * show() clears it.
     */
    private boolean loaded = false;
    /**
     * Tallest the web view may grow: screen height minus 250dp, recomputed on every show().
     */
    private int maxHeight = 0;
    private ConstraintLayout parentLayout;
    private ConstraintLayout bottomFuncLayout;
    private ConstraintLayout snapshotLayout;
    private CircleWebView webView;
    private View contentView;
    /**
     * Path from the last save callback, null after show(); while empty, requestSnapshot() captures
     * again instead of only saving.
     */
    private String imagePath;
    private SnapShotHandler handler;
    private ISimpleSnapShotListener listener;
    /**
     * Marks a requestSnapshot() still waiting for its image, so onImageSaved() goes on to complete
     * the save.
     */
    private boolean needSaveImg = false;
    /**
     * True while captureSnapshot() runs, so a second request only raises needSaveImg instead of
     * capturing twice.
     */
    private boolean isCapturing = false;

    public SimpleSnapShotView() {
        handler = new SnapShotHandler();
        currentUrl = "";
    }

    public void setListener(ISimpleSnapShotListener listener) {
        this.listener = listener;
    }

    /**
     * Views and listeners are bound only on the first call; later calls reuse the inflated layout,
     * reset state and load the new page.
     */
    @SuppressLint("ClickableViewAccessibility") public void show(Context context, ViewGroup parent, String url) {
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.fragment_smiple_screen_shot_layout, parent);
            webView = contentView.findViewById(R.id.wbCapture);
            parentLayout = contentView.findViewById(R.id.parent_cl);
            snapshotLayout = contentView.findViewById(R.id.snapshot_cl);
            bottomFuncLayout = contentView.findViewById(R.id.bottom_func_cl);
            ConstraintLayout shareLayout = contentView.findViewById(R.id.share_cl);
            ConstraintLayout downloadLayout = contentView.findViewById(R.id.download_cl);

            parentLayout.setOnTouchListener(this::onParentTouch);
            snapshotLayout.setOnTouchListener(SimpleSnapShotView::onSnapshotTouch);

            shareLayout.setOnClickListener(v -> listener.onShare());
            downloadLayout.setOnClickListener(v -> listener.onDownload());
            webView.setRadius(DisplayUtils.dipToPx(context, 10.0F));
            WebViewSettings.setupWebView(context, webView);
        }
        // With a 2000px-high screen at density 3, 250dp is 750px, so maxHeight is 1250px.
        maxHeight = DisplayUtils.getScreenHeight() - DisplayUtils.dipToPx(context, 250.0F);
        loaded = false;
        imagePath = null;
        // The card and bottom bar stay invisible until SnapShotHandler shows them after loading.
        parentLayout.setVisibility(View.VISIBLE);
        snapshotLayout.setVisibility(View.INVISIBLE);
        bottomFuncLayout.setVisibility(View.INVISIBLE);
        webView.requestFocusFromTouch();
        WebViewSettings.setupWebView(context, webView);
        // Uses & when a query already exists: /t?id=5 becomes
        // /t?id=5&hz_dev=android&hz_share_plfm=snap, while /t becomes
        // /t?hz_dev=android&hz_share_plfm=snap.
        currentUrl = url.contains("?") ? url + "&hz_dev=android&hz_share_plfm=snap"
                                       : url + "?hz_dev=android&hz_share_plfm=snap";
        webView.setWebViewClient(new SnapShotWebViewClient(currentUrl));
        webView.loadUrl(currentUrl);
    }

    /**
     * Dismisses the overlay and stops loading only while the page is still loading; after
     * onPageFinished it does nothing, unlike hideLayout().
     */
    public void hide() {
        if (loaded) {
            return;
        }
        if (parentLayout != null) {
            parentLayout.setVisibility(View.GONE);
        }
        if (webView != null) {
            webView.stopLoading();
        }
    }

    public void hideLayout() {
        if (parentLayout != null) {
            parentLayout.setVisibility(View.GONE);
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isShowing() {
        // isShown() also needs every ancestor visible, so a hidden container reports false.
        return parentLayout != null && parentLayout.isShown();
    }

    /**
     * Does nothing before the first show(). Without a stored image it flags a pending save and
     * captures unless a capture is running; with an image it only saves.
     */
    public void requestSnapshot() {
        if (webView != null) {
            if (TextUtils.isEmpty(imagePath)) {
                needSaveImg = true;
                if (!isCapturing) {
                    captureSnapshot();
                }
            } else {
                saveSnapshot();
            }
        }
    }

    /**
     * A width or height of zero skips the bitmap, and the result reported then depends only on
     * what imagePath already holds.
     */
    private void captureSnapshot() {
        isCapturing = true;
        int width;
        int height;
        final Picture picture = webView.capturePicture();
        width = picture.getWidth();
        height = picture.getHeight();
        if (0 < width && 0 < height) {
            Bitmap b = null;
            // ARGB_4444 is tried first; on OutOfMemoryError a collection is requested and RGB_565
            // tried; if both fail the listener gets false and the flag is cleared.
            try {
                b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            } catch (OutOfMemoryError e) {
                System.gc();
                try {
                    b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                }
            }
            if (b == null) {
                if (listener != null) {
                    listener.onCaptureResult(false);
                }
                isCapturing = false;
                return;
            }
            final Bitmap bitmap = b;
            final Canvas canvas = new Canvas(bitmap);
            picture.draw(canvas);

            // The save reports through onImageSaved, which may call onCaptureResult and
            // saveSnapshot itself; the bitmap is recycled as soon as this call returns.
            BitmapUtils.saveBitmapToGallery(webView.getContext(), bitmap, this::onImageSaved);
            bitmap.recycle();
        }
        // Reports success only if a path is stored by now, so the listener can hear
        // onCaptureResult both here and from onImageSaved.
        if (listener != null) {
            listener.onCaptureResult(!TextUtils.isEmpty(imagePath));
        }
        isCapturing = false;
    }

    /**
     * Any touch event on the backdrop hides the overlay; only ACTION_DOWN also notifies the
     * listener, and returning true consumes the gesture.
     */
    private boolean onParentTouch(View view, MotionEvent motionEvent) {
        hideLayout();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onTouchDown();
            }
        }
        return true;
    }

    /**
     * Consumes touches on the card so they do not reach the backdrop listener that hides the
     * overlay.
     */
    private static boolean onSnapshotTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Stores the path whatever isSuccess is, then finishes a pending request; saveSnapshot() turns
     * an empty path into onSaveFinished(false).
     */
    private void onImageSaved(String path, boolean isSuccess) {
        imagePath = path;
        if (listener != null) {
            listener.onCaptureResult(isSuccess);
        }
        if (needSaveImg) {
            saveSnapshot();
        }
    }

    private void saveSnapshot() {
        // Cleared first so a later capture does not repeat this save.
        needSaveImg = false;
        if (TextUtils.isEmpty(imagePath)) {
            if (listener != null) {
                listener.onSaveFinished(false);
            }
            return;
        }
        BitmapUtils.scanMediaFile(contentView.getContext(), imagePath);
        if (listener != null) {
            listener.onSaveFinished(true);
        }
    }

    /**
     * Created in the constructor, so it runs on that thread's looper; any message reveals the card
     * and bottom bar.
     */
    @SuppressLint("HandlerLeak") private class SnapShotHandler extends Handler {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            snapshotLayout.setVisibility(View.VISIBLE);
            bottomFuncLayout.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onViewShown(true);
            }
        }
    }

    final class SnapShotWebViewClient extends WebViewErrorClient {
        public SnapShotWebViewClient(String url) {
            super(url);
        }

        /**
         * Marks the page loaded and clamps the web view when content is taller than maxHeight, so
         * content 3000px high with maxHeight 1250px sets height 1250px; it then redraws and
         * reveals the card a second later.
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            loaded = true;
            if (SimpleSnapShotView.this.webView.capturePicture().getHeight() > maxHeight) {
                SimpleSnapShotView.this.webView.getLayoutParams().height = maxHeight;
                SimpleSnapShotView.this.webView.setLayoutParams(SimpleSnapShotView.this.webView.getLayoutParams());
            }
            SimpleSnapShotView.this.webView.postInvalidate();
            handler.sendEmptyMessageDelayed(0, 1000);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (listener != null) {
                listener.onPageStart();
            }
        }

        /**
         * Returns true for every URL, so the system never opens one itself; anything other than
         * tel: or sms is reloaded in this same web view.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("source", url);
            // Only a tel: or sms link is sent out of the web view.
            if (url.startsWith("tel:")) {
                WebViewSettings.dialPhone(view.getContext(), url);
                return true;
            } else if (url.startsWith("sms")) {
                WebViewSettings.openUri(view.getContext(), url);
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }
        }
    }
}
