/*
 * Shows one photo at full screen width with tappable tag labels over it, plus a detail panel for a
 * tapped tag. init sizes the base container from the image's original proportions, loads the image
 * and hands the tags to initTag, which places a LabelView for each tag after a short delay using
 * the container's layout size. Tapping a label opens the detail panel through showList, and
 * tapping the panel returns to the tag layer. Single taps toggle the tag layer, double taps report
 * a like to the registered listener, and long presses open a larger image view.
 */
package com.lorroro.m.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.PhotoTag;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.m.ui.view.LabelView;
import com.lorroro.m.ui.view.OnDoubleClick;
import com.lorroro.m.utils.DensityUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class NewDetialImage extends RelativeLayout implements View.OnLongClickListener {

    SimpleDraweeView ivPhoto;
    RelativeLayout rlbase;
    TextView tvBrand;
    ImageView ivBrand;
    TextView tvType;
    ImageView ivType;
    TextView tvPrice;
    TextView tvBuy;
    RelativeLayout rlPic;
    RelativeLayout rlbg;
    RelativeLayout rlbuy;
    RelativeLayout rltype;
    RelativeLayout rlbrand;
    RelativeLayout rlprice;
    /**
     * Image address from init; initView resets it to null, and onLongClick falls back to it when
     * oriPicUrl is null.
     */
    private String url = "";
    /**
     * Tags drawn by initTag's delayed runnable, which reads this field rather than its argument;
     * init assigns it before calling initTag.
     */
    List<PhotoTag> tags = new ArrayList<>();
    private int oldwidth;
    private int oldHeight;
    private String photoId = "";
    Intent intent = new Intent();
    private String uid;
    /**
     * Address preferred by onLongClick for the large image; while it is null, url is used instead.
     */
    private String oriPicUrl;
    /**
     * Receives double taps on the photo or the tag layer; while it is null, double taps do
     * nothing.
     */
    private OnLikePhotoListener onLikePhotoListener;



    public void setOnLikePhotoListener(OnLikePhotoListener onLikePhotoListener) {
        this.onLikePhotoListener = onLikePhotoListener;
    }

    public void setPhotoId(String photo_id) {
        this.photoId = photo_id;
    }

    public void setOriUrl(String oriurl) {
        this.oriPicUrl = oriurl;
    }

    /**
     * Replaces any drawn tags, stores the photo's state and sizes rlbase to the screen width. A
     * portrait image (height over width above 1) gets a fixed 4:5 box: width 1080 gives 1080 / 4 *
     * 5 = 1350, and because the division is integer, 1082 also gives 270 * 5 = 1350. Any other
     * image keeps its own ratio: 1200 x 800 at width 1080 gives 800 * 1080 / 1200 = 720, and a
     * square image takes this branch with height equal to width.
     */
    public void init(final String string, final List<PhotoTag> list, String uid, String photoId) {
        rlPic.removeAllViews();
        this.url = string;
        this.tags = list;
        this.photoId = photoId;
        this.uid = uid;
        int width = JApplication.displayWidth;
        oldwidth = BitmapUtils.getWidth(string);
        oldHeight = BitmapUtils.getHeight(string);
        //假如是长图那么变为4:5 其余的为原图比例
        if ((float) oldHeight / oldwidth > 1) {
            RelativeLayout.LayoutParams viewParams =
                    new RelativeLayout.LayoutParams(width, width / 4 * 5);
            rlbase.setLayoutParams(viewParams);
            //根据实际屏幕比例显示图片的宽高
            DensityUtil.fitViewForDisplayPart(ivPhoto, oldwidth, oldHeight, 1);
            ivPhoto.setImageURI(Uri.parse(string));
            initTag(list);
        } else {
            RelativeLayout.LayoutParams
                    viewParams = new RelativeLayout.LayoutParams(width, oldHeight * width / oldwidth);
            rlbase.setLayoutParams(viewParams);
            DensityUtil.fitViewForDisplayPart(ivPhoto, oldwidth, oldHeight, 1);
            ivPhoto.setImageURI(Uri.parse(string));
            initTag(list);
        }
    }

    /**
     * Clears the tag layer, then, only for a non-empty list, posts a runnable that runs 200 ms
     * later on the thread whose Looper the new Handler binds to. The runnable reads rlbase's
     * layout params as they stand when it runs, including those just set by init.
     */
    public void initTag(List<PhotoTag> list) {
        rlPic.removeAllViews();
        if (list.size() != 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < tags.size(); i++) {
                        // Each label is built with the application context and opens the detail
                        // panel for its own tag when clicked.
                        final LabelView labelView = new LabelView(JApplication.getInstance());
                        Logger.t("debuglog").d(tags.toString());
                        final PhotoTag photoTag = tags.get(i);
                        labelView.init(tags.get(i));
                        labelView.setOnClickListener(v -> showList(photoTag));
                        // The tag's centre is stored as fractions of the container, and scaling by
                        // rlbase's layout size turns it into pixels: x = 0.25 with width 1080
                        // gives newX = 270.
                        float x = labelView.getTagInfo().center_local.x;
                        float y = labelView.getTagInfo().center_local.y;

                        int x1 = rlbase.getLayoutParams().width;
                        int y1 = rlbase.getLayoutParams().height;

                        int newX = (int) (x1 * x);
                        int newY = (int) (y1 * y);
                        // Only an arrow value of 1 draws with false; every other value draws with
                        // true.
                        if (labelView.getTagInfo().center_local.arrow == 1) {
                            labelView.draw(rlPic, newX, newY, false);
                        } else {

                            labelView.draw(rlPic, newX, newY, true);
                        }
                    }
                }
            }, 200);
        }
    }

    private void showPic() {
        rlPic.setVisibility(VISIBLE);
        rlbg.setVisibility(GONE);
    }

    /**
     * Swaps the tag layer for the detail panel. The brand, address, price and type rows are each
     * shown and filled only when that field of the tag is non-empty; a hidden row keeps the text
     * from an earlier tag.
     */
    final void showList(PhotoTag photoTag) {
        rlPic.setVisibility(GONE);
        rlbg.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(photoTag.brand)) {
            rlbrand.setVisibility(VISIBLE);
            tvBrand.setText(photoTag.brand);
        } else {
            rlbrand.setVisibility(GONE);
        }


        if (!TextUtils.isEmpty(photoTag.address)) {
            rlbuy.setVisibility(VISIBLE);
            tvBuy.setText(photoTag.address);
        } else {
            rlbuy.setVisibility(GONE);
        }


        if (!TextUtils.isEmpty(photoTag.price)) {
            rlprice.setVisibility(VISIBLE);
            tvPrice.setText(photoTag.price);
        } else {
            rlprice.setVisibility(GONE);
        }


        if (!TextUtils.isEmpty(photoTag.product_type)) {
            rltype.setVisibility(VISIBLE);
            tvType.setText(photoTag.product_type);
        } else {
            rltype.setVisibility(GONE);
        }

                // The brand and type rows each route to a tag search keyed by that field. Only the
                // keyword is copied into the entity passed to RouterBase, together with the simple
                // class name of the view's context. The listeners are replaced on each call, so
                // they use the tag shown last.
                rlbrand.setOnClickListener(v -> {
                    Statistical statistical = new Statistical();
                    statistical.from = "tagPhoto";
                    statistical.keyword = photoTag.brand;
                    statistical.ctx = v.getContext();
                    statistical.class_name = v.getContext().getClass().getSimpleName();
                    com.lorroro.m.entity.Statistical info = new com.lorroro.m.entity.Statistical();
                    info.keyword = statistical.keyword;
                    RouterBase.toTagSearch(statistical.class_name, info);
                });

                rltype.setOnClickListener(v -> {
                    Statistical statistical = new Statistical();
                    statistical.from = "tagPhoto";
                    statistical.keyword = photoTag.product_type;
                    statistical.ctx = v.getContext();
                    statistical.class_name = v.getContext().getClass().getSimpleName();
                    com.lorroro.m.entity.Statistical info = new com.lorroro.m.entity.Statistical();
                    info.keyword = statistical.keyword;
                    RouterBase.toTagSearch(statistical.class_name, info);
                });


    }

    public NewDetialImage(Context c, AttributeSet attrSet) {
        super(c, attrSet);
        initView(c);
    }


    public NewDetialImage(Context ctx) {
        super(ctx);
        initView(ctx);
    }

    /**
     * Inflates bg_detial_image into this layout, binds the child views and sets up touch handling.
     * ivPhoto and rlPic each get their own GestureDetector, fed from their touch listener, with an
     * OnDoubleClick listener that tells single taps from double taps.
     */
    private void initView(Context ctx) {
        tags.clear();
        url = null;
        View v = LayoutInflater.from(ctx).inflate(R.layout.bg_detial_image, this);
        rlbase = (RelativeLayout) v.findViewById(R.id.rl_base);
        ivPhoto = (SimpleDraweeView) v.findViewById(R.id.iv_photo);
        tvBrand = (TextView) findViewById(R.id.tv_brand);
        ivBrand = (ImageView) findViewById(R.id.iv_brand);
        tvType = (TextView) findViewById(R.id.tv_type);
        ivType = (ImageView) findViewById(R.id.iv_type);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvBuy = (TextView) findViewById(R.id.tv_buy);
        rlPic = (RelativeLayout) findViewById(R.id.rl_pic);
        rlbg = (RelativeLayout) findViewById(R.id.rl_bg);
        rlbuy = (RelativeLayout) findViewById(R.id.rl_buy);
        rltype = (RelativeLayout) findViewById(R.id.rl_type);
        rlbrand = (RelativeLayout) findViewById(R.id.rl_brand);
        rlprice = (RelativeLayout) findViewById(R.id.rl_price);

        ivPhoto.setOnLongClickListener(this);
        rlPic.setOnLongClickListener(this);
        rlbg.setOnClickListener(v1 -> {
                    showPic();
                }
        );
        OnDoubleClick rlPicOnDoubleClick = new OnDoubleClick(new OnDoubleClick.OnSingleAndDoubleClickListener() {
            @Override
            public void onSingleClick() {
                rlPic.setVisibility(GONE);
            }

            @Override
            public void onDoubleClick() {
                if (onLikePhotoListener != null) {
                    onLikePhotoListener.onLike(rlPic);
                }
            }
        });
        OnDoubleClick ivPhotoOnDoubleClick = new OnDoubleClick(new OnDoubleClick.OnSingleAndDoubleClickListener() {
            @Override
            public void onSingleClick() {
                // A single tap on the photo brings back the hidden tag layer, and a single tap on
                // the layer hides it, so taps toggle the tags.
                if (rlPic.getVisibility() == View.GONE) {
                    rlPic.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onDoubleClick() {
                if (onLikePhotoListener != null) {
                    onLikePhotoListener.onLike(ivPhoto);
                }
            }
        });
        GestureDetector rlPicGestureDetector = new GestureDetector(rlPic.getContext(), rlPicOnDoubleClick);
        GestureDetector ivPhotoGestureDetector = new GestureDetector(ivPhoto.getContext(), ivPhotoOnDoubleClick);
        rlPic.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rlPicGestureDetector.onTouchEvent(event);
            }
        });
        ivPhoto.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return ivPhotoGestureDetector.onTouchEvent(event);
            }
        });
    }


    /**
     * Callback for a double tap; the argument is the view that was tapped, rlPic or ivPhoto.
     */
    public interface OnLikePhotoListener {
        void onLike(View v);
    }

    /**
     * Opens the large image view for long presses on the photo or the tag layer, preferring
     * oriPicUrl and passing the photo id and uid from init. It returns true for every view,
     * including ids that match no case, so the long press is consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        String bigPicUrl = "";
        switch (v.getId()) {
            case R.id.iv_photo:
            case R.id.rl_pic:
                if (oriPicUrl == null) {
                    bigPicUrl = url;
                } else {
                    bigPicUrl = oriPicUrl;
                }
                ImgActivity.LaunchImgActivity(getContext(), bigPicUrl, photoId, uid, null);
                break;
            default:
                break;
        }
        return true;
    }

}
