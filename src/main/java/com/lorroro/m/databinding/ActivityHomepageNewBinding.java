/*
 * Gives typed, non-null references to the views of R.layout.activity_homepage_new, so callers use
 * fields instead of repeated id lookups. Instances come only from bind. You can call bind on an
 * existing tree, or call inflate, which inflates the layout, may attach it to a parent, and then
 * calls bind. bind checks the required ids one after another under the root and passes every
 * result to the private constructor, whose final fields never change afterwards. The part under
 * R.id.clContainer gets its own ActivityPublishHomeBinding, and a missing view stops construction
 * with a NullPointerException that names that view's id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.lib.widget.transparentregion.TransparentRegionLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

/**
 * Each public field is non-null once an instance exists, because bind reaches the constructor only
 * after every lookup has returned a view, so readers need no null checks. Only the references are
 * fixed; the views they point to can still be changed freely.
 */
public final class ActivityHomepageNewBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot. bind casts the root to FrameLayout, so if the
     * layout's top element is of another class, bind fails with ClassCastException before any
     * field is set.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Holds a binding object, not a View. It is made by passing the view found under
     * R.id.clContainer to ActivityPublishHomeBinding.bind, so that binding's own lookups run
     * against that subtree only.
     */
    @NonNull
    public final ActivityPublishHomeBinding clContainer;
    /**
     * The same object as rootView. bind fills it by casting the root, not by looking up a child,
     * so changes made through flContent and through getRoot() act on one view.
     */
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final FrameLayout flGuide;
    @NonNull
    public final LottieAnimationView guideAnimation;
    /**
     * Typed HhzImageView, as is ivPartner, while the other iv fields are plain ImageView. The
     * lookup result is cast to the field type when it is assigned, so if the layout element's
     * class changes, this type must change with it or bind throws ClassCastException.
     */
    @NonNull
    public final HhzImageView ivBubble;
    @NonNull
    public final ImageView ivDevise;
    @NonNull
    public final ImageView ivDrycargo;
    @NonNull
    public final ImageView ivMy;
    @NonNull
    public final HhzImageView ivPartner;
    @NonNull
    public final ImageView ivPublish;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final ImageView ivResearch;
    /**
     * Despite the iv prefix its type is TransparentRegionLayout. The layout element under
     * R.id.iv_tab_bg must match this declared type, whatever the name suggests.
     */
    @NonNull
    public final TransparentRegionLayout ivTabBg;
    /**
     * One of seven RelativeLayout fields, together with llResearch and the five rl fields. Because
     * they share a type, the compiler cannot catch two of them being swapped in the constructor
     * call.
     */
    @NonNull
    public final RelativeLayout llContainer;
    @NonNull
    public final ConstraintLayout llHomepageTab;
    @NonNull
    public final LinearLayout llMe;
    @NonNull
    public final RelativeLayout llResearch;
    /**
     * First of four LottieAnimationView tab fields. Each is looked up under its own id, and bind
     * fails unless all four exist.
     */
    @NonNull
    public final LottieAnimationView lottieTabDecoration;
    @NonNull
    public final LottieAnimationView lottieTabHome;
    @NonNull
    public final LottieAnimationView lottieTabMe;
    @NonNull
    public final LottieAnimationView lottieTabWiki;
    /**
     * SimpleHhzImageView is a different type from HhzImageView, used by ivBubble and ivPartner.
     * The element under R.id.publish_btn_sink must match this one.
     */
    @NonNull
    public final SimpleHhzImageView publishBtnSink;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RelativeLayout rlDevise;
    @NonNull
    public final RelativeLayout rlDrycargo;
    @NonNull
    public final RelativeLayout rlPartner;
    @NonNull
    public final RelativeLayout rlPublish;
    @NonNull
    public final ConstraintLayout rlTab3;
    @NonNull
    public final SimpleHhzImageView tabBgSkin;
    @NonNull
    public final FrameLayout tabContent;
    @NonNull
    public final AppCompatTextView tvHomeDevise;
    @NonNull
    public final AppCompatTextView tvHomeDrycargo;
    @NonNull
    public final AppCompatTextView tvHomeMe;
    @NonNull
    public final AppCompatTextView tvHomeMyHome;
    @NonNull
    public final AppCompatTextView tvHomeResearch;
    /**
     * Typed TextView, while the tv_home fields are AppCompatTextView. AppCompatTextView extends
     * TextView, so either element class satisfies this field and tvMyAttentNotify, but a plain
     * TextView under a tv_home id would fail the cast in bind.
     */
    @NonNull
    public final TextView tvMsgCountTitle;
    @NonNull
    public final TextView tvMyAttentNotify;
    /**
     * Declared as bare View, as is viewNewFeedNotify. Any view class under these ids passes the
     * lookup, but only View members can be used without a further cast.
     */
    @NonNull
    public final View viewMyNotify;
    @NonNull
    public final View viewNewFeedNotify;

    /**
     * Private, so every instance passes through bind's null checks first. The 40 parameters are
     * positional and many share a type, so the argument list in bind must keep exactly this order;
     * a swap of two same-typed views would still compile.
     */
    private ActivityHomepageNewBinding(@NonNull FrameLayout rootView, @NonNull ActivityPublishHomeBinding clContainer, @NonNull FrameLayout flContent, @NonNull FrameLayout flGuide, @NonNull LottieAnimationView guideAnimation, @NonNull HhzImageView ivBubble, @NonNull ImageView ivDevise, @NonNull ImageView ivDrycargo, @NonNull ImageView ivMy, @NonNull HhzImageView ivPartner, @NonNull ImageView ivPublish, @NonNull ImageView ivRefresh, @NonNull ImageView ivResearch, @NonNull TransparentRegionLayout ivTabBg, @NonNull RelativeLayout llContainer, @NonNull ConstraintLayout llHomepageTab, @NonNull LinearLayout llMe, @NonNull RelativeLayout llResearch, @NonNull LottieAnimationView lottieTabDecoration, @NonNull LottieAnimationView lottieTabHome, @NonNull LottieAnimationView lottieTabMe, @NonNull LottieAnimationView lottieTabWiki, @NonNull SimpleHhzImageView publishBtnSink, @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlDevise, @NonNull RelativeLayout rlDrycargo, @NonNull RelativeLayout rlPartner, @NonNull RelativeLayout rlPublish, @NonNull ConstraintLayout rlTab3, @NonNull SimpleHhzImageView tabBgSkin, @NonNull FrameLayout tabContent, @NonNull AppCompatTextView tvHomeDevise, @NonNull AppCompatTextView tvHomeDrycargo, @NonNull AppCompatTextView tvHomeMe, @NonNull AppCompatTextView tvHomeMyHome, @NonNull AppCompatTextView tvHomeResearch, @NonNull TextView tvMsgCountTitle, @NonNull TextView tvMyAttentNotify, @NonNull View viewMyNotify, @NonNull View viewNewFeedNotify) {
        // Plain assignments with no checks of their own; the non-null promise of the fields rests
        // wholly on bind.
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.flContent = flContent;
        this.flGuide = flGuide;
        this.guideAnimation = guideAnimation;
        this.ivBubble = ivBubble;
        this.ivDevise = ivDevise;
        this.ivDrycargo = ivDrycargo;
        this.ivMy = ivMy;
        this.ivPartner = ivPartner;
        this.ivPublish = ivPublish;
        this.ivRefresh = ivRefresh;
        this.ivResearch = ivResearch;
        this.ivTabBg = ivTabBg;
        this.llContainer = llContainer;
        this.llHomepageTab = llHomepageTab;
        this.llMe = llMe;
        this.llResearch = llResearch;
        this.lottieTabDecoration = lottieTabDecoration;
        this.lottieTabHome = lottieTabHome;
        this.lottieTabMe = lottieTabMe;
        this.lottieTabWiki = lottieTabWiki;
        this.publishBtnSink = publishBtnSink;
        this.rlContent = rlContent;
        this.rlDevise = rlDevise;
        this.rlDrycargo = rlDrycargo;
        this.rlPartner = rlPartner;
        this.rlPublish = rlPublish;
        this.rlTab3 = rlTab3;
        this.tabBgSkin = tabBgSkin;
        this.tabContent = tabContent;
        this.tvHomeDevise = tvHomeDevise;
        this.tvHomeDrycargo = tvHomeDrycargo;
        this.tvHomeMe = tvHomeMe;
        this.tvHomeMyHome = tvHomeMyHome;
        this.tvHomeResearch = tvHomeResearch;
        this.tvMsgCountTitle = tvMsgCountTitle;
        this.tvMyAttentNotify = tvMyAttentNotify;
        this.viewMyNotify = viewMyNotify;
        this.viewNewFeedNotify = viewNewFeedNotify;
    }

    /**
     * Meets the ViewBinding contract. The covariant FrameLayout return lets callers use
     * FrameLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Use this form when there is no parent yet. With a null parent the inflater has no container
     * to build layout params from, so the root's layout_ attributes are not applied until it is
     * added to a parent.
     */
    @NonNull
    public static ActivityHomepageNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is nullable, but passing null together with attachToParent true reaches
     * parent.addView and throws NullPointerException. Attach only when a parent is given.
     */
    @NonNull
    public static ActivityHomepageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root,
        // not parent. Passing parent still lets the inflater build the root's layout params from
        // it.
        View root = inflater.inflate(R.layout.activity_homepage_new, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root, not parent, as the view that bind
            // receives and that getRoot later returns.
            parent.addView(root);
        }
        // bind runs after the attach, so if a required view is missing, the exception comes out
        // while the inflated root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any existing tree, not only one made by inflate, as long as the root is a
     * FrameLayout and every required id is found below it. Nothing here checks which layout the
     * tree came from.
     */
    @NonNull
    public static ActivityHomepageNewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // The labeled block contains no break. When a lookup returns null, its if body is skipped
        // and control falls out of the block with id still holding the id just tried. Only the
        // innermost return leaves the method normally.
        missingId: {
            // clContainer is checked first, and its nested binding is built at once, so
            // ActivityPublishHomeBinding.bind runs before any other id here is looked up and any
            // failure inside it surfaces first.
            id = R.id.clContainer;
            View clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer != null) {
                ActivityPublishHomeBinding bindingActivityPublishHomeBinding = ActivityPublishHomeBinding.bind(clContainer);
                // No lookup and no change to id for flContent. As the root itself, it can never be
                // the reported missing view, and a root of another class throws ClassCastException
                // here rather than the NullPointerException at the end.
                FrameLayout flContent = (FrameLayout) rootView;
                id = R.id.flGuide;
                // findChildViewById has a generic return type, so the cast to FrameLayout happens
                // at this assignment. A view of the wrong class under R.id.flGuide throws
                // ClassCastException, not the missing-view message.
                FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
                if (flGuide != null) {
                    id = R.id.guideAnimation;
                    LottieAnimationView guideAnimation = ViewBindings.findChildViewById(rootView, id);
                    if (guideAnimation != null) {
                        // Example: if iv_bubble is absent, the clContainer, flGuide and
                        // guideAnimation lookups have already succeeded. id equals R.id.iv_bubble
                        // when control leaves the block, the message names iv_bubble's resource,
                        // and no later id is looked up.
                        id = R.id.iv_bubble;
                        HhzImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
                        if (ivBubble != null) {
                            id = R.id.ivDevise;
                            ImageView ivDevise = ViewBindings.findChildViewById(rootView, id);
                            if (ivDevise != null) {
                                id = R.id.iv_drycargo;
                                ImageView ivDrycargo = ViewBindings.findChildViewById(rootView, id);
                                if (ivDrycargo != null) {
                                    id = R.id.ivMy;
                                    ImageView ivMy = ViewBindings.findChildViewById(rootView, id);
                                    if (ivMy != null) {
                                        id = R.id.ivPartner;
                                        HhzImageView ivPartner = ViewBindings.findChildViewById(rootView, id);
                                        if (ivPartner != null) {
                                            id = R.id.ivPublish;
                                            ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
                                            if (ivPublish != null) {
                                                id = R.id.ivRefresh;
                                                ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
                                                if (ivRefresh != null) {
                                                    id = R.id.ivResearch;
                                                    ImageView ivResearch = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivResearch != null) {
                                                        // Field names and layout ids differ in style here,
                                                        // as with ivTabBg and R.id.iv_tab_bg. When renaming,
                                                        // follow the R.id value, not the field name.
                                                        id = R.id.iv_tab_bg;
                                                        TransparentRegionLayout ivTabBg = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivTabBg != null) {
                                                            id = R.id.ll_container;
                                                            RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (llContainer != null) {
                                                                id = R.id.llHomepageTab;
                                                                ConstraintLayout llHomepageTab = ViewBindings.findChildViewById(rootView, id);
                                                                if (llHomepageTab != null) {
                                                                    id = R.id.llMe;
                                                                    LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llMe != null) {
                                                                        id = R.id.llResearch;
                                                                        RelativeLayout llResearch = ViewBindings.findChildViewById(rootView, id);
                                                                        if (llResearch != null) {
                                                                            // The nesting order here decides which id gets
                                                                            // reported when several views are absent. Only the
                                                                            // first absent one in this sequence appears in the
                                                                            // message, whatever their order in the layout.
                                                                            id = R.id.lottie_tab_decoration;
                                                                            LottieAnimationView lottieTabDecoration = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lottieTabDecoration != null) {
                                                                                id = R.id.lottie_tab_home;
                                                                                LottieAnimationView lottieTabHome = ViewBindings.findChildViewById(rootView, id);
                                                                                if (lottieTabHome != null) {
                                                                                    id = R.id.lottie_tab_me;
                                                                                    LottieAnimationView lottieTabMe = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (lottieTabMe != null) {
                                                                                        id = R.id.lottie_tab_wiki;
                                                                                        LottieAnimationView lottieTabWiki = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (lottieTabWiki != null) {
                                                                                            id = R.id.publish_btn_sink;
                                                                                            SimpleHhzImageView publishBtnSink = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (publishBtnSink != null) {
                                                                                                id = R.id.rlContent;
                                                                                                RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rlContent != null) {
                                                                                                    id = R.id.rlDevise;
                                                                                                    RelativeLayout rlDevise = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rlDevise != null) {
                                                                                                        id = R.id.rl_drycargo;
                                                                                                        RelativeLayout rlDrycargo = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rlDrycargo != null) {
                                                                                                            id = R.id.rlPartner;
                                                                                                            RelativeLayout rlPartner = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (rlPartner != null) {
                                                                                                                id = R.id.rlPublish;
                                                                                                                RelativeLayout rlPublish = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (rlPublish != null) {
                                                                                                                    id = R.id.rlTab3;
                                                                                                                    ConstraintLayout rlTab3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (rlTab3 != null) {
                                                                                                                        id = R.id.tab_bg_skin;
                                                                                                                        SimpleHhzImageView tabBgSkin = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tabBgSkin != null) {
                                                                                                                            id = R.id.tab_content;
                                                                                                                            // R.id.tab_content is a child lookup, distinct from
                                                                                                                            // flContent, even though both are FrameLayouts.
                                                                                                                            FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tabContent != null) {
                                                                                                                                id = R.id.tv_home_devise;
                                                                                                                                AppCompatTextView tvHomeDevise = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvHomeDevise != null) {
                                                                                                                                    id = R.id.tv_home_drycargo;
                                                                                                                                    AppCompatTextView tvHomeDrycargo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvHomeDrycargo != null) {
                                                                                                                                        id = R.id.tv_home_me;
                                                                                                                                        AppCompatTextView tvHomeMe = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvHomeMe != null) {
                                                                                                                                            id = R.id.tv_home_myHome;
                                                                                                                                            AppCompatTextView tvHomeMyHome = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvHomeMyHome != null) {
                                                                                                                                                id = R.id.tv_home_research;
                                                                                                                                                AppCompatTextView tvHomeResearch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvHomeResearch != null) {
                                                                                                                                                    id = R.id.tvMsgCountTitle;
                                                                                                                                                    TextView tvMsgCountTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvMsgCountTitle != null) {
                                                                                                                                                        id = R.id.tvMyAttentNotify;
                                                                                                                                                        TextView tvMyAttentNotify = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvMyAttentNotify != null) {
                                                                                                                                                            id = R.id.viewMyNotify;
                                                                                                                                                            View viewMyNotify = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (viewMyNotify != null) {
                                                                                                                                                                id = R.id.viewNewFeedNotify;
                                                                                                                                                                View viewNewFeedNotify = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                // Reached only when all 38 child lookups and the
                                                                                                                                                                // root cast have succeeded.
                                                                                                                                                                if (viewNewFeedNotify != null) {
                                                                                                                                                                    // rootView is cast again and passed both as the root
                                                                                                                                                                    // and, through flContent, as its own argument, so
                                                                                                                                                                    // those two fields share one view. For clContainer
                                                                                                                                                                    // the nested binding is passed, not the view found
                                                                                                                                                                    // under that id.
                                                                                                                                                                    return new ActivityHomepageNewBinding((FrameLayout) rootView, bindingActivityPublishHomeBinding, flContent, flGuide, guideAnimation, ivBubble, ivDevise, ivDrycargo, ivMy, ivPartner, ivPublish, ivRefresh, ivResearch, ivTabBg, llContainer, llHomepageTab, llMe, llResearch, lottieTabDecoration, lottieTabHome, lottieTabMe, lottieTabWiki, publishBtnSink, rlContent, rlDevise, rlDrycargo, rlPartner, rlPublish, rlTab3, tabBgSkin, tabContent, tvHomeDevise, tvHomeDrycargo, tvHomeMe, tvHomeMyHome, tvHomeResearch, tvMsgCountTitle, tvMyAttentNotify, viewMyNotify, viewNewFeedNotify);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of missingId. getResourceName turns the numeric id into its
        // package:type/name string, and if the id is not in the root's resources it throws
        // Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        // Unchecked and not caught anywhere in this class, so it propagates out of both inflate
        // overloads as well as bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
