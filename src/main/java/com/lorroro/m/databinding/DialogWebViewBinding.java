/*
 * Binds the dialog_web_view layout to typed fields, among them an HhzImageView named head and a
 * WebView from the imported com.tencent.smtt.sdk package rather than android.webkit. inflate
 * builds the tree from the layout and hands it to bind. bind resolves seven required children in a
 * fixed order. The private constructor runs only when every lookup returned a view, so each field
 * is non-null. getRoot returns the top ConstraintLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.tencent.smtt.sdk.WebView;

public final class DialogWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView flag;
    @NonNull
    public final HhzImageView head;
    @NonNull
    public final View line1;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvNick;
    /**
     * Calls made through this field go to the imported SDK's WebView API, not the platform's
     * android.webkit class.
     */
    @NonNull
    public final WebView webview;

    private DialogWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView flag, @NonNull HhzImageView head, @NonNull View line1, @NonNull TextView title, @NonNull TextView tvNick, @NonNull WebView webview) {
        this.root = rootView;
        this.close = close;
        this.flag = flag;
        this.head = head;
        this.line1 = line1;
        this.title = title;
        this.tvNick = tvNick;
        this.webview = webview;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach; the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterward keeps root pointing at the layout's own
        // top view. With attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebViewBinding bind(@NonNull View rootView) {
        int id = R.id.close;
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        if (close != null) {
            id = R.id.flag;
            TextView flag = (TextView) ViewBindings.findChildViewById(rootView, R.id.flag);
            if (flag != null) {
                id = R.id.head;
                // The cast runs before the null check, so a view of another type under R.id.head
                // throws ClassCastException rather than reaching the missing-view throw.
                HhzImageView head = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.head);
                if (head != null) {
                    id = R.id.line1;
                    View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
                    if (line1 != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (title != null) {
                            id = R.id.tv_nick;
                            TextView tvNick = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_nick);
                            if (tvNick != null) {
                                id = R.id.webview;
                                WebView webview = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview);
                                if (webview != null) {
                                    return new DialogWebViewBinding((ConstraintLayout) rootView, close, flag, head, line1, title, tvNick, webview);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing ID is reported. For example, a layout lacking both title and
        // webview gives a message naming title, since id was set to R.id.title when that lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
