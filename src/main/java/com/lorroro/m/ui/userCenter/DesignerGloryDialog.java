/*
 * Shows a floating badge image near the top right of the screen, scaled to the picture's aspect
 * ratio. getInstance packs the vertical position and the image URL into the fragment arguments,
 * and onCreate reads them back, so they outlive fragment recreation. onCreateView sizes and loads
 * the image. onStart places the window with no dimming and a transparent background. A touch
 * outside the dialog closes it.
 */
package com.lorroro.m.ui.userCenter;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

public class DesignerGloryDialog extends RxDialogFragment {

    public static final String PARAM_POSITION_Y = "param_position_y";
    public static final String PARAM_PIC_URL = "param_pic_url";


    private int positionY;
    private String picUrl;

    /**
     * Use this factory rather than the constructor; without arguments positionY stays 0 and picUrl
     * null.
     */
    public static DesignerGloryDialog getInstance(int positionY,String picUrl) {
        DesignerGloryDialog dialog = new DesignerGloryDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_POSITION_Y, positionY);
        bundle.putString(PARAM_PIC_URL, picUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            positionY = getArguments().getInt(PARAM_POSITION_Y);
            picUrl = getArguments().getString(PARAM_PIC_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view= inflater.inflate(R.layout.dialog_designer_glory, container, false);
        HhzImageView imageView = view.findViewById(R.id.iv_glory);
        FrameLayout.LayoutParams lp= (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // The height is fixed at 80dp, and the width follows the width-to-height ratio that
        // BitmapUtils reads from the URL; a 300x150 image gives a ratio of 2, so the width is
        // twice the height in pixels.
        lp.height= DisplayUtils.dip2px(getContext(),80);
        int width= BitmapUtils.getImageWidth(picUrl);
        int height=BitmapUtils.getImageHeight(picUrl);
        lp.width= (int) (lp.height*((float)width/height));
        imageView.setLayoutParams(lp);
        BaseHhzImageLoader.loadImage(imageView,picUrl);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();// 获取对话框当前的参数值
        // A dim amount of 0 leaves the screen behind the dialog unshaded.
        params.dimAmount=0f;
        params.gravity= Gravity.TOP|Gravity.RIGHT;
        // With TOP gravity, y is an offset from the top, set 90dp above positionY; at density 2, a
        // positionY of 500px gives 500 - 180 = 320px.
        params.y=positionY-DisplayUtils.dip2px(getContext(),90);

        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        // A fully transparent background, so only the inflated layout is drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
