/*
 * Shows a full-screen guide overlay: a title, a subtitle, a swipeable pager of drawable images
 * with optional page dots, and an optional confirm button. A Builder fills a DialogData2 and
 * passes it to the fragment's constructor. onCreateView inflates the caller's layout and finds its
 * views, onViewCreated fills them from that data, and onStart stretches the window over a
 * translucent background. The static helpers keep a boolean preference per key so each guide is
 * shown once: needShowDialog reads the key, which defaults to true, and showDialog writes false
 * after showing.
 */
package com.lorroro.m.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused", "DanglingJavadoc"})
public class GuideDialog extends RxDialogFragment {
    public final static int GUIDE_TYPE_MY_PHOTO = 1;
    public final static int GUIDE_TYPE_COLLOCTION_PHOTO = 2;
    public final static int GUIDE_TYPE_COLLOCTION_PHOTO_DONE = 3;

    TextView mTvTitle;
    TextView mTvSubtitle;
    ViewPager mVpPic;
    LinearLayout mLlPoint;
    TextView mTvConfirm;

    private DialogData2 mDialogData;

    public GuideDialog(DialogData2 dialogData) {
        mDialogData = dialogData;
    }

    // Inflates one page per drawable up front and hands out the same cached View objects, so
    // isViewFromObject can compare by identity.
    private class GuidePagerAdapter extends PagerAdapter {
        List<View> views = new ArrayList<View>();

        public GuidePagerAdapter(@DrawableRes int[] ids) {
            if (null != ids && ids.length > 0) {
                for (int id : ids) {
                    // Passing the pager as parent only supplies layout params; the attachment flag
                    // is false, so the pager adds the page later in instantiateItem.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_guide, mVpPic, false);
                    HhzImageView imageView = view.findViewById(R.id.iv);

                    Drawable drawable = getDrawable(id);

                    // Each image gets the screen width minus 76dp and a height from its own aspect
                    // ratio. This matches the width used to size the pager in onViewCreated.
                    imageView.getLayoutParams().width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(getContext(), 76.0F);
                    imageView.getLayoutParams().height = (int) (((float)drawable.getIntrinsicHeight() / (float)drawable.getIntrinsicWidth()) * (float)imageView.getLayoutParams().width);
                    BaseHhzImageLoader.setResImage(imageView, id, true);
                    this.views.add(view);
                }
            }
        }

        @Override
        public int getCount() {
            return this.views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(this.views.get(position));
            return this.views.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(this.views.get(position));
        }
    }

    private Drawable getDrawable(@DrawableRes int id) {
        return getResources().getDrawable(id);
    }

    // Returns true when the key has never been written, so a guide appears until showDialog
    // records it.
    public static boolean needShowDialog(Context context, String value) {
        return SpUtils.getBoolean(context, value, true);
    }

    // A null fragment returns before the preference is written, so the guide still counts as
    // unseen. Otherwise the key is set to false right after show, and later needShowDialog calls
    // return false.
    public static void showDialog(DialogFragment dialogFragment, Context context, FragmentManager fragmentManager, String tag, String value) {
        if (null == dialogFragment) {
            return;
        }
        dialogFragment.show(fragmentManager, tag);
        VdsAgent.showDialogFragment(dialogFragment, fragmentManager, tag);
        SpUtils.putBoolean(context, value, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, which the
        // fragment does after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // The layout comes from the caller and must contain all five ids below. A missing view
        // leaves its field null, and onViewCreated then fails when it uses it.
        View view = inflater.inflate(mDialogData.layoutRes, container, false);

        mTvTitle = view.findViewById(R.id.tv_title);
        mTvSubtitle = view.findViewById(R.id.tv_subtitle);
        mVpPic = view.findViewById(R.id.view_pager);
        mLlPoint = view.findViewById(R.id.ll_point);
        mTvConfirm = view.findViewById(R.id.tv_confirm);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.0f);
                // Minus one is MATCH_PARENT for both sides. With the dim at zero, the 70%
                // transparent colour drawable provides the only backdrop behind the content.
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_70)));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != mDialogData) {
            mTvTitle.setText(mDialogData.title);
            mTvSubtitle.setText(mDialogData.subtitle);

            // Turns dots off when there are no images. This also keeps the dot loop further down
            // from reading a null array.
            mDialogData.showPoints &= null != mDialogData.imageResIds && mDialogData.imageResIds.length > 0;

            if (null != mDialogData.imageResIds && mDialogData.imageResIds.length > 0) {
                // size the pager by the largest height-to-width ratio among the images
                float ratio = 0;
                // Worked example: for images of 1000x800 and 1000x500, the ratios are 0.8 and 0.5
                // and 0.8 wins. On a 1080px screen at density 3, the width is 1080 - 228 = 852, so
                // the pager height is (int) 681.6 = 681. The i == 0 test makes the first image
                // seed the maximum.
                for (int i = 0; i < mDialogData.imageResIds.length; i++) {
                    Drawable drawable = getDrawable(mDialogData.imageResIds[i]);
                    float imageRatio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
                    if (i == 0 || imageRatio > ratio) {
                        ratio = imageRatio;
                    }
                }

                ViewGroup.LayoutParams params = mVpPic.getLayoutParams();
                params.height = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(getContext(), 76.0F)) * ratio);
                mVpPic.setLayoutParams(params);

                mVpPic.setAdapter(new GuidePagerAdapter(mDialogData.imageResIds));

                // The listener is only attached when there is something to update on a page
                // change: the dots, the confirm button, or both.
                if (mDialogData.showPoints || mDialogData.showConfirm) {
                    mVpPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Highlights the dot whose index equals the page. If dots are off the
                            // container has no children, so this loop does nothing.
                            for (int j = 0; j < mLlPoint.getChildCount(); j++) {
                                View view = mLlPoint.getChildAt(j);
                                view.setSelected(position == j);
                            }
                            if (mDialogData.showConfirm) {
                                // The confirm button appears only on the last page and is hidden
                                // again if the user swipes back. With three images it shows at
                                // position 2.
                                if (position == mDialogData.imageResIds.length - 1) {
                                    mTvConfirm.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(mTvConfirm, View.VISIBLE);
                                } else {
                                    mTvConfirm.setVisibility(View.INVISIBLE);
                                    VdsAgent.onSetViewVisibility(mTvConfirm, View.INVISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }

            if (mDialogData.showPoints) {
                mLlPoint.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mLlPoint, View.VISIBLE);
                // Adds one dot per image, with the first one selected to match the pager's
                // starting page.
                for (int i = 0; i < mDialogData.imageResIds.length; i++) {
                    View pointView = LayoutInflater.from(getContext()).inflate(R.layout.item_point, mLlPoint, false);
                    pointView.setSelected(0 == i);
                    mLlPoint.addView(pointView);
                }
            } else {
                mLlPoint.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlPoint, View.GONE);
            }


            if (mDialogData.showConfirm) {
                // Style 2 swaps to a blue outlined background and blue text. Any other value keeps
                // whatever the layout defines.
                if (mDialogData.confirmStyle == 2) {
                    mTvConfirm.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_blue);
                    mTvConfirm.setTextColor(getResources().getColor(R.color.main_blue_color));
                }

                mTvConfirm.setOnClickListener(mDialogData.confirmListener);

                // With more than one image, the button starts hidden and is revealed by the page
                // listener on the last page. With one image or none, it is visible immediately.
                // With no images no listener is attached, so it stays visible.
                if (null != mDialogData.imageResIds && mDialogData.imageResIds.length > 1) {
                    mTvConfirm.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(mTvConfirm, View.INVISIBLE);
                } else {
                    mTvConfirm.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTvConfirm, View.VISIBLE);
                }
            } else {
                mTvConfirm.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mTvConfirm, View.INVISIBLE);
            }
        }
    }

    // Settings read by onViewCreated. Note that showPoints is rewritten there, so the object holds
    // the effective value after the view is built.
    public static class DialogData2 {
        public boolean showConfirm;
        public boolean showPoints;

        @DrawableRes
        public int[] imageResIds;
        public String title = "";
        public String subtitle = "";

        @LayoutRes
        public int layoutRes = R.layout.dialog_guide_my_photo;

        public View.OnClickListener confirmListener;

        /**
         * Only the value 2 changes anything in onViewCreated. The default of 1 leaves the button
         * as styled by the layout.
         */
        public int confirmStyle = 1;
    }

    public static class Builder {
        /**
         * A single data object is reused by every create call, so dialogs built from the same
         * Builder share and mutate the same settings.
         */
        private DialogData2 data = new DialogData2();
        private GuideDialog dialog;

        public GuideDialog create() {
            // Keeps the last created dialog in a field as well as returning it.
            return dialog = new GuideDialog(data);
        }

        public Builder setConfirmListener(View.OnClickListener listener) {
            data.confirmListener = listener;
            return this;
        }

        public Builder setImageResIds(@DrawableRes int[] list) {
            this.data.imageResIds = list;
            return this;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.data.layoutRes = layoutRes;
            return this;
        }

        public Builder setShowConfirm(boolean showConfirm) {
            this.data.showConfirm = showConfirm;
            return this;
        }

        public Builder setShowPoints(boolean showPoints) {
            this.data.showPoints = showPoints;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.data.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.data.title = title;
            return this;
        }

        public Builder setConfirmStyle(int confirmStyle) {
            this.data.confirmStyle = confirmStyle;
            return this;
        }
    }
}
