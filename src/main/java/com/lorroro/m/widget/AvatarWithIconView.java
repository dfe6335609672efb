/*
 * Shows a user's avatar image with an optional badge image overlapping its bottom edge, and picks
 * the badge from the user's data. The sizes, corner radius and badge offset come from XML
 * attributes read once when the view is created. That setup also builds both child image views.
 * setAvatar loads only the avatar and hides the badge. setUser loads the avatar, chooses a badge
 * from the user's type and related fields, sizes it, and shifts it right by a left margin. The
 * showLogoPrefix and showUncertified flags are read inside setUser, so they must be set before it
 * is called.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.entity.EmblemAdorn;
import com.entity.HZUserInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

public class AvatarWithIconView extends RelativeLayout {

    private HhzImageView avatarView;
    private HhzImageView authIconView;

    /**
     * Badge size in pixels. If either value is 0, setUser uses the drawable's intrinsic size
     * instead.
     */
    private int iconWidth;
    private int iconHeight;
    private int cornerRadius;
    private int avatarWidth;
    private int avatarHeight;
    /**
     * Defaults to -1 when the attribute is absent. Any value of 0 or less makes setUser use two
     * thirds of the badge width as the overlap.
     */
    private int iconLeftOffset;

    /**
     * Only takes effect when cornerRadius is 0 or less. A positive radius always gives rounded
     * corners instead of a circle.
     */
    private boolean roundAsCircle = true;
    /**
     * False by default, so users that HZUserInfo.isUncertifiedDesigner accepts get no badge unless
     * this is turned on.
     */
    private boolean showUncertified = false;
    private boolean showLogoPrefix = true;

    public AvatarWithIconView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public AvatarWithIconView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Values are read by position in the R.styleable.AvatarWithIconView array. Which attribute
        // lands in which field depends on that array's attribute order, so reordering the declared
        // attributes changes these fields.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarWithIconView, defStyleAttr, 0);
        avatarWidth = a.getDimensionPixelSize(1, 0);
        avatarHeight = a.getDimensionPixelSize(0, 0);
        iconWidth = a.getDimensionPixelSize(3, 0);
        iconHeight = a.getDimensionPixelSize(2, 0);
        cornerRadius = a.getDimensionPixelSize(6, 0);
        roundAsCircle = a.getBoolean(5, true);
        iconLeftOffset = a.getDimensionPixelSize(4, -1);
        a.recycle();

        avatarView = new HhzImageView(context);
        // The id is needed because the badge's ALIGN_BOTTOM and ALIGN_LEFT rules point at this
        // view by id.
        avatarView.setId(R.id.avatar);
        LayoutParams avatarViewParam = new LayoutParams(avatarWidth, avatarHeight);
        avatarViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        avatarView.setLayoutParams(avatarViewParam);
        avatarView.setLoadingImageSrc(R.color.color_f5);
        avatarView.setHhzImageScaleType(6);
        // Example: with roundAsCircle true and cornerRadius 0 the avatar is a circle. With
        // cornerRadius 8px it gets 8px rounded corners even though roundAsCircle is true.
        if (roundAsCircle && cornerRadius <= 0) {
            avatarView.setRoundAsCircle(true);
        } else {
            avatarView.setRoundAsCircle(false);
            SimpleHhzImageView.RoundingOptions o = new SimpleHhzImageView.RoundingOptions();
            o.setRoundedCornerRadius(cornerRadius);
            avatarView.setRoundParams(o);
        }

        // The 0.5dp border is added to whichever rounding options the branch above left in place,
        // so circles and rounded corners both get it.
        SimpleHhzImageView.RoundingOptions roundingParams = avatarView.getRoundParams();
        roundingParams.setBorderWidth(DisplayUtils.dipToPx(avatarView.getContext(), 0.5f));
        roundingParams.setBorderColor(avatarView.getResources().getColor(R.color.app_bg));
        avatarView.setRoundParams(roundingParams);

        authIconView = new HhzImageView(context);
        LayoutParams authIconImageParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        authIconImageParam.addRule(RelativeLayout.ALIGN_BOTTOM, avatarView.getId());
        // This pins the badge to the avatar's bottom-left corner. The left margin set at the end
        // of setUser then moves it to the right.
        authIconImageParam.addRule(RelativeLayout.ALIGN_LEFT, avatarView.getId());
        authIconView.setLayoutParams(authIconImageParam);
        authIconView.setVisibility(View.GONE);
        // RelativeLayout draws children in the order they are added, so adding the badge second
        // draws it on top of the avatar.
        addView(avatarView);
        addView(authIconView);
    }

    /**
     * 只需展示用户头像
     *
     * @param avatar 用户头像resize后的url
     */
    public void setAvatar(String avatar) {
        setAvatar(avatar, 0, 0);
    }

    public void setShowLogoPrefix(boolean showLogoPrefix) {
        this.showLogoPrefix = showLogoPrefix;
    }

    public void setShowUncertified(boolean showUncertified) {
        this.showUncertified = showUncertified;
    }

    public void setUser(HZUserInfo user, String avatarResizedUrl) {
        setUser(user, avatarResizedUrl, 0, 0);
    }

    public void setAvatar(String avatar, int width, int height) {
        // Hides any badge left over from an earlier setUser call, because this path shows only the
        // picture.
        authIconView.setVisibility(View.GONE);
        avatarView.setVisibility(View.VISIBLE);
        BaseHhzImageLoader.loadImageSized(avatarView, avatar, width, height);
    }

    public void setUser(final HZUserInfo user) {
        setUser(user, "", 0, 0);
    }

    /**
     * @param user 用户信息
     */
    public void setUser(final HZUserInfo user, String avatar, int width, int height) {
        if (user == null) {
            avatarView.setVisibility(View.GONE);
            authIconView.setVisibility(View.GONE);
            return;
        }
        avatarView.setVisibility(View.VISIBLE);
        // An explicit avatar URL takes priority. An empty or null one falls back to the URL stored
        // on the user.
        String url = TextUtils.isEmpty(avatar) ? user.avatar : avatar;
        BaseHhzImageLoader.loadImageSized(avatarView, url, width, height);

        String type = user.type;
        EmblemAdorn mEmblemAdorn = user.emblem_adorn;

        // Stays 0 in the logo-prefix branch and in the hidden branches, which skips the drawable
        // sizing step below.
        @DrawableRes int tagResID = 0;

        // Branches are tested top to bottom and the first match wins. The "3" and "5" checks come
        // first, then the uncertified-designer check, so that check wins over the later "0", "2",
        // "6" and "1" checks.
        if (TextUtils.equals(type, "3")) {
            // 个人认证
            authIconView.setVisibility(View.VISIBLE);
            tagResID = R.mipmap.ich_user_auth;
        } else if (TextUtils.equals(type, "5")) {
            authIconView.setVisibility(View.VISIBLE);
            tagResID = R.mipmap.ich_organizational_auth;
        } else if (HZUserInfo.isUncertifiedDesigner((user))) {
            if (!showUncertified) {
                authIconView.setVisibility(View.GONE);
                // Returns before the margin step, and the avatar has already been loaded at this
                // point.
                return;
            }
            authIconView.setVisibility(View.VISIBLE);
            tagResID = R.mipmap.ich_uncertified;
        } else if (showLogoPrefix && TextUtils.equals(type, "0") && mEmblemAdorn != null && !TextUtils.isEmpty(mEmblemAdorn.logo_prefix)) {
            // 徽章前缀图标,高度固定16dp,宽度按图片比例缩放
            authIconView.setVisibility(View.VISIBLE);
            // The badge is fixed at 16dp high, with its width derived from this height-to-width
            // value. The image is loaded from the URL, and the width set here is what the margin
            // step below uses.
            float value = (float) BitmapUtils.getImageHeight(mEmblemAdorn.logo_prefix) / BitmapUtils.getImageWidth(mEmblemAdorn.logo_prefix);
            int height2 = DisplayUtils.dipToPx(getContext(), 16);
            authIconView.getLayoutParams().height = height2;
            authIconView.getLayoutParams().width = (int) (height2 * value);
            BaseHhzImageLoader.loadImage(authIconView, mEmblemAdorn.logo_prefix);
        } else if (TextUtils.equals(type, "2")) {
            authIconView.setVisibility(View.VISIBLE);
            tagResID = R.mipmap.icon_designer;
        } else if (TextUtils.equals(type, "6")) {
            authIconView.setVisibility(View.VISIBLE);
            if (HZUserInfo.isCertifiedDesignerCompany((user))) {
                tagResID = R.mipmap.icon_company;
            } else {
                tagResID = R.mipmap.ich_uncertified;
            }
        } else if (TextUtils.equals(type, "1")) {
            authIconView.setVisibility(View.VISIBLE);
            if (user.brand == null) {
                tagResID = R.mipmap.ich_brand;
            } else {
                // Brands with type 1 get a badge chosen by brand_type, where any value other than
                // 1, 3 or 4 falls to the default badge. Other brand types are split only by
                // whether letter_status is nonzero.
                if (user.brand.type == 1) {
                    switch (user.brand.brand_type) {
                        case 1:
                            tagResID = R.mipmap.ich_brand_un_authenticate_small;
                            break;
                        case 3:
                            tagResID = R.mipmap.ich_brand_choice_small;
                            break;
                        case 4:
                            tagResID = R.mipmap.ich_brand_super_small;
                            break;
                        default:
                            tagResID = R.mipmap.ich_brand_authenticate_small;
                            break;
                    }
                } else {
                    if (user.brand.letter_status != 0) {
                        tagResID = R.mipmap.icon_shop;
                    } else {
                        tagResID = R.mipmap.ich_uncertified;
                    }
                }
            }
        } else {
            authIconView.setVisibility(View.GONE);
        }

        // Runs only when a branch chose a local drawable. It sizes the badge before loading so the
        // margin step reads the final width.
        if (tagResID != 0) {
            Resources res = getResources();
            Drawable tagDrawable = res.getDrawable(tagResID);

            if (iconWidth == 0 || iconHeight == 0) {
                authIconView.getLayoutParams().width = tagDrawable.getIntrinsicWidth();
                authIconView.getLayoutParams().height = tagDrawable.getIntrinsicHeight();
            } else {
                authIconView.getLayoutParams().width = iconWidth;
                authIconView.getLayoutParams().height = iconHeight;
            }

            BaseHhzImageLoader.loadResourceImage(authIconView, tagResID);
        }

        if (authIconView.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams tagLP = (RelativeLayout.LayoutParams) authIconView.getLayoutParams();
            // Only the left margin changes, and the other margins are kept. Example: avatarWidth
            // 120px, badge width 30px and iconLeftOffset -1 give 120 - 2*30/3 = 100px, so the
            // badge starts 100px in and overlaps the avatar's right edge by 20px.
            tagLP.setMargins(avatarWidth - (iconLeftOffset > 0 ? iconLeftOffset : 2 * tagLP.width / 3), tagLP.topMargin, tagLP.rightMargin, tagLP.bottomMargin);
        }
    }
}
