/*
 * A SimpleDraweeView that reads its own XML attributes for the placeholder, error image, scale
 * type, rounded corners and border. At construction it builds a fresh Fresco hierarchy from them
 * in initFresco(). The attribute values go into plain fields and into a RoundingOptions object.
 * Later setters either change the live hierarchy directly or only update fields that initFresco()
 * reads. The single-argument constructor reads no attributes and never calls initFresco().
 */
package com.lorroro.piclooker.imageloader;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.piclooker.R;

/**
 * 封装SimpleDraweeView，支持通过属性设置占位图、圆角、边框和scale type
 */
public class SimpleHhzImageView extends SimpleDraweeView {

    /**
     * These are the integer codes accepted from XML, from 5 to 9, which resolveScaleType() maps
     * onto Fresco scale types. Any other value, including SCALE_TYPE_UNSET, resolves to null.
     */
    public static class ScaleTypeCodes{
        public final static int SCALE_TYPE_UNSET = -1; //TODO:加一个默认的scale type

        /**
         * XML中使用的scaleType值，与fresco的值不同
         */
        public final static int SCALE_TYPE_ONE = 5;//ScalingUtils.ScaleType.CENTER_INSIDE
        public final static int SCALE_TYPE_TWO = 6;//ScalingUtils.ScaleType.CENTER_CROP
        public final static int SCALE_TYPE_THREE = 7;//ScalingUtils.ScaleType.FIT_XY
        public final static int SCALE_TYPE_FOUR = 8;//ScalingUtils.ScaleType.FIT_CENTER
        public final static int SCALE_TYPE_FIVE = 9;//ScalingUtils.ScaleType.FIT_START

    }

    /**
     * Holds rounding and border settings. The per-corner flags only matter when the radius is
     * above zero, and a radius of 0 with the circle flag off means no rounding.
     */
    public static class RoundingOptions{
       private boolean roundAsCircle;
       private float roundedCornerRadius;//默认不设置就是没效果
       private boolean roundTopLeft;
       private boolean roundTopRight;
       private boolean roundBottomRight;
       private boolean roundBottomLeft;
       private int borderColor;
       private float borderWidth;

        public float getRoundedCornerRadius() {
            return roundedCornerRadius;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public float getBorderWidth() {
            return borderWidth;
        }

        public boolean isRoundAsCircle() {
            return roundAsCircle;
        }

        public boolean isRoundBottomLeft() {
            return roundBottomLeft;
        }

        public boolean isRoundBottomRight() {
            return roundBottomRight;
        }

        public boolean isRoundTopLeft() {
            return roundTopLeft;
        }

        public boolean isRoundTopRight() {
            return roundTopRight;
        }

        public void setRoundAsCircle2(boolean roundAsCircle) {
            this.roundAsCircle = roundAsCircle;
        }

        public void setRoundBottomLeft(boolean roundBottomLeft) {
            this.roundBottomLeft = roundBottomLeft;
        }

        public void setRoundBottomRight(boolean roundBottomRight) {
            this.roundBottomRight = roundBottomRight;
        }

        public void setRoundTopLeft(boolean roundTopLeft) {
            this.roundTopLeft = roundTopLeft;
        }

        public void setRoundTopRight(boolean roundTopRight) {
            this.roundTopRight = roundTopRight;
        }

        public void setRoundedCornerRadius(float roundedCornerRadius) {
            this.roundedCornerRadius = roundedCornerRadius;
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        public void setBorderWidth(float borderWidth) {
            this.borderWidth = borderWidth;
        }
    }

    /**
     * A resource id of 0 means no image, and initFresco() skips that image.
     */
    private int loadingImageSrc, errorImageSrc;

    private RoundingOptions roundParams = new RoundingOptions();

    /**
     * The field starts at 0, not SCALE_TYPE_UNSET, unless the attribute is present. Both values
     * resolve to no scale type.
     */
    private int hhzImageScaleType;
    private float cornerRadius;

    public SimpleHhzImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    @TargetApi(21)
    public SimpleHhzImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs);
    }

    public SimpleHhzImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }
    public SimpleHhzImageView(Context context) {
        super(context);
    }

    /**
     * Only the attributes actually set are visited, through getIndexCount() and getIndex(). The
     * TypedArray is recycled in the finally block even if a lookup throws. The hierarchy is
     * rebuilt only after every attribute has been read, and only when attrs is non-null.
     */
    private void applyAttributes(Context context,@Nullable AttributeSet attrs){
        if (attrs != null){
            TypedArray attributes = context.obtainStyledAttributes(attrs,R.styleable.SimpleHhzImageView);
            try {
                final int count = attributes.getIndexCount();
                for (int i = 0; i < count; i++) {
                    final int attr = attributes.getIndex(i);

                    if (attr == R.styleable.SimpleHhzImageView_hhzRoundingBorderColor) {
                        //圆角边框颜色
                        roundParams.setBorderColor(attributes.getColor(attr, Color.TRANSPARENT));

                    } else if (attr == R.styleable.SimpleHhzImageView_loadingImageSrc) {
                        // place holder的图片
                        loadingImageSrc = attributes.getResourceId(attr, 0);
                    } else if (attr == R.styleable.SimpleHhzImageView_errorImageSrc) {
                        //error用的图片
                        errorImageSrc = attributes.getResourceId(attr, 0);

                    } else if (attr == R.styleable.SimpleHhzImageView_hhzRoundedCornerRadius) {
                        //圆角半径
                        roundParams.setRoundedCornerRadius(attributes.getDimension(attr, 0));
                    } else if (attr == R.styleable.SimpleHhzImageView_hhzRoundAsCircle){
                        //设定圆角为圆
                        roundParams.setRoundAsCircle2(attributes.getBoolean(attr,false));
                    } else if (attr == R.styleable.SimpleHhzImageView_hhzRoundTopLeft){
                        roundParams.setRoundTopLeft(attributes.getBoolean(attr, false));
                    }else if (attr == R.styleable.SimpleHhzImageView_hhzRoundTopRight){
                        roundParams.setRoundTopRight(attributes.getBoolean(attr, false));
                    }else if (attr == R.styleable.SimpleHhzImageView_hhzRoundBottomLeft){
                        roundParams.setRoundBottomLeft(attributes.getBoolean(attr, false));
                    }else if (attr == R.styleable.SimpleHhzImageView_hhzRoundBottomRight){
                        roundParams.setRoundBottomRight(attributes.getBoolean(attr, false));
                    }else if (attr == R.styleable.SimpleHhzImageView_hhzRoundingBorderWidth){
                        roundParams.setBorderWidth(attributes.getDimension(attr, 0));
                    } else if (attr == R.styleable.SimpleHhzImageView_hhzImageScaleType){
                        // An unreadable value falls back to SCALE_TYPE_UNSET, so the image keeps
                        // Fresco's default scale type.
                        hhzImageScaleType = attributes.getInt(attr, ScaleTypeCodes.SCALE_TYPE_UNSET);
                    }

                }
            } finally {
                attributes.recycle();
            }

            //一些配置改变最后要重新设定
            initFresco(); //TODO:有些配置最后统一设定

        }
    }



    /**
     * Returns null unless the image is a circle or the radius is above zero. When only some corner
     * flags are set, only those corners get the radius, in the order top-left, top-right,
     * bottom-right, bottom-left. For example, a radius of 12 with top-left and bottom-right set
     * gives (12, 0, 12, 0). With no flags set, all four corners get 12.
     */
    private RoundingParams buildRoundingParams(){
        RoundingParams params = null;
        //只有设为圆形或圆角半径大于0时才生成圆角参数
        if (roundParams.isRoundAsCircle() || roundParams.getRoundedCornerRadius() > 0){
            params = new RoundingParams();
            params.setRoundAsCircle(roundParams.isRoundAsCircle());
            if (roundParams.getRoundedCornerRadius() > 0){

                if (roundParams.isRoundTopLeft() || roundParams.isRoundTopRight() || roundParams.isRoundBottomLeft() || roundParams.isRoundBottomRight()){
                    //只给指定的角设置半径，其余为0

                    params.setCornersRadii(roundParams.isRoundTopLeft()?roundParams.getRoundedCornerRadius():0,
                            roundParams.isRoundTopRight()?roundParams.getRoundedCornerRadius():0,
                            roundParams.isRoundBottomRight()?roundParams.getRoundedCornerRadius():0,
                            roundParams.isRoundBottomLeft()?roundParams.getRoundedCornerRadius():0);

                }else {
                    //如果4个角都没设置，则四个角使用同一半径
                    params.setCornersRadii(roundParams.getRoundedCornerRadius(), roundParams.getRoundedCornerRadius(), roundParams.getRoundedCornerRadius(), roundParams.getRoundedCornerRadius());

                }
            }

            // A border is added only inside a non-null result. It needs both a non-zero colour and
            // a positive width.
            if (roundParams.getBorderColor() != 0 && roundParams.getBorderWidth() > 0){
                //趁机顺手设边框
                params.setBorder(roundParams.getBorderColor(),
                        roundParams.getBorderWidth());
            }

        }

        return params;
    }

    public int getErrorImageSrc() {
        return errorImageSrc;
    }

    /**
     * 获取对应的scale type，不是fresco默认的值～
     */
    private ScalingUtils.ScaleType resolveScaleType(){

        switch (hhzImageScaleType){

            case ScaleTypeCodes.SCALE_TYPE_ONE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case ScaleTypeCodes.SCALE_TYPE_TWO:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case ScaleTypeCodes.SCALE_TYPE_THREE:
                return ScalingUtils.ScaleType.FIT_XY;
            case ScaleTypeCodes.SCALE_TYPE_FOUR:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case ScaleTypeCodes.SCALE_TYPE_FIVE:
                return ScalingUtils.ScaleType.FIT_START;
        }

        return null;
    }

    /**
     * This returns the raw XML code, not the resolved Fresco type.
     */
    public int getHhzImageScaleType() {
        return hhzImageScaleType;
    }

    public int getLoadingImageSrc() {
        return loadingImageSrc;
    }

    public RoundingOptions getRoundParams() {
        return roundParams;
    }

    /**
     * Builds a new hierarchy from the current fields and replaces the view's hierarchy, so
     * settings that were made directly on the old hierarchy are lost. The placeholder takes the
     * scale type only when one resolves. The fade is 300 ms.
     */
    public void initFresco(){
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources());
        ScalingUtils.ScaleType scaleType = resolveScaleType();
        if (scaleType != null){
            if (loadingImageSrc != 0){
                builder.setPlaceholderImage(loadingImageSrc, scaleType); //placeholder图片
            }

            builder.setActualImageScaleType(scaleType);  //原图的scale type
        }else {
            if (loadingImageSrc != 0){
                builder.setPlaceholderImage(loadingImageSrc);  //默认的placeholder图片
            }
        }


        // This is the only place the failure image reaches the hierarchy.
        if (errorImageSrc != 0){
            builder.setFailureImage(errorImageSrc);  //error图片
        }

        //设定圆角属性
        RoundingParams params = buildRoundingParams();
        if (params != null){
            builder.setRoundingParams(params);  //圆角
        }

        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300).build();  //设置渐变时间

        setHierarchy(hierarchy);
    }

    /**
     * 设置XML中定义的scaleType值
     * @param hhzImageScaleType
     */
    public void setHhzImageScaleType(int hhzImageScaleType) {
        this.hhzImageScaleType = hhzImageScaleType;
        //重新设置除错误外，其他图片属性
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = getHierarchy();
        ScalingUtils.ScaleType scaleType = resolveScaleType();
        if (scaleType != null){
            if (loadingImageSrc != 0){
                hierarchy.setPlaceholderImage(loadingImageSrc, scaleType);
            }
            hierarchy.setActualImageScaleType(scaleType);
        }


    }

    /**
     * 定义图片错误时显示的错误图片
     * @param errorImageSrc
     */
    public void setErrorImageSrc(int errorImageSrc) {
        // This only stores the id, so it shows only after the next initFresco() call.
        this.errorImageSrc = errorImageSrc;
    }

    /**
     * 定义图片加载时显示的默认图片
     * @param loadingImageSrc
     */
    public void setLoadingImageSrc(int loadingImageSrc) {
        // The placeholder is set without a scale type, even if one is configured.
        this.loadingImageSrc = loadingImageSrc;
        getHierarchy().setPlaceholderImage(loadingImageSrc);
    }

    /**
     * Sets the desired aspect ratio (w/h) of this view.
     *
     * @param aspectRatio The desired aspect ratio w/h maybe you can call this api like this：setAspectRatio((float)width/height)
     */
    @Override
    public void setAspectRatio(float aspectRatio) {
        super.setAspectRatio(aspectRatio);
    }

    /**
     * 设置图片地址 setImageURI
     */
    @Override
    @Deprecated
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
    }

    @Override
    @Deprecated
    public void setImageURI(Uri uri, @Nullable Object callerContext) {
        super.setImageURI(uri, callerContext);
    }

    @Override
    @Deprecated
    public void setImageURI(String uriString) {
        super.setImageURI(uriString);
    }

    @Override
    @Deprecated
    public void setImageURI(String uriString, @Nullable Object callerContext) {
        super.setImageURI(uriString, callerContext);
    }

    /**
     * 设置是否是圆角
     *
     * @param roundAsCircle
     */
    public void setRoundAsCircle(boolean roundAsCircle) {
        roundParams.setRoundAsCircle2(roundAsCircle);
        getHierarchy().setRoundingParams(buildRoundingParams());
    }


    /**
     * 设置圆角参数的方法
     * @param roundParams
     */
    public void setRoundParams(RoundingOptions roundParams) {
        // The caller's object is stored as is, so later changes to it are seen by the next build.
        // A null result leaves the current rounding unchanged.
        this.roundParams = roundParams;
        RoundingParams par = buildRoundingParams();
        if (par != null){
            getHierarchy().setRoundingParams(par);
        }
    }
}
