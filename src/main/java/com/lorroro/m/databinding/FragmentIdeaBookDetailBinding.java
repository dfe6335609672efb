/*
 * Holds typed references to the views of the fragment_idea_book_detail layout, so callers need no
 * repeated findViewById calls. Both inflate overloads inflate that layout and pass the new root to
 * bind. bind looks up each required child in a fixed order. It then either builds the instance
 * through the private constructor or throws, naming the first view it could not find. Since
 * construction happens only after every lookup succeeds, every public field of a returned binding
 * is non-null. The edit-mode area is held as a nested binding built over the included view, not as
 * a plain view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentIdeaBookDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
     * given view to RelativeLayout only at the very end, after all children were found, so a root
     * of another type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final AppCompatTextView ivPrivate;
    @NonNull
    public final AttentionView ivTopAttent;
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * Nested binding over the view found under R.id.rlEditMode. It gives direct access to that
     * included layout's own children instead of the bare container view.
     */
    @NonNull
    public final ViewCollectPhotoEditBottomBinding rlEditMode;
    @NonNull
    public final HhzRecyclerView rvIdeaBook;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvComplete;
    @NonNull
    public final TextView tvIdeaBookDesc;
    @NonNull
    public final TextView tvIdeaBookName;
    @NonNull
    public final TextView tvPhotoCount;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView tvUname;

    /**
     * Private so that bind is the only way to create an instance. bind calls it only after all
     * sixteen child lookups have returned non-null, which is what makes the NonNull annotations on
     * the fields hold.
     */
    private FragmentIdeaBookDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingLayout,
            @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull AppCompatTextView ivPrivate,
            @NonNull AttentionView ivTopAttent, @NonNull HHZLoadingView loadingView, @NonNull ViewCollectPhotoEditBottomBinding rlEditMode,
            @NonNull HhzRecyclerView rvIdeaBook, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvComplete,
            @NonNull TextView tvIdeaBookDesc, @NonNull TextView tvIdeaBookName, @NonNull TextView tvPhotoCount,
            @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUname) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingLayout = collapsingLayout;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivPrivate = ivPrivate;
        this.ivTopAttent = ivTopAttent;
        this.loadingView = loadingView;
        this.rlEditMode = rlEditMode;
        this.rvIdeaBook = rvIdeaBook;
        this.toolbar = toolbar;
        this.tvComplete = tvComplete;
        this.tvIdeaBookDesc = tvIdeaBookDesc;
        this.tvIdeaBookName = tvIdeaBookName;
        this.tvPhotoCount = tvPhotoCount;
        this.tvTitle = tvTitle;
        this.tvUname = tvUname;
    }

    /**
     * Returns the same object that was passed to bind, narrowed to RelativeLayout; it is the view
     * that contains every referenced child.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent the inflater has no container to
     * build layout parameters from, so the root's layout_width and layout_height attributes are
     * not turned into LayoutParams until the root is added somewhere.
     */
    @NonNull
    public static FragmentIdeaBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdeaBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand afterwards. parent therefore
        // serves only to generate layout parameters for the root, and the returned binding always
        // wraps the inflated root, never the parent.
        View root = inflater.inflate(R.layout.fragment_idea_book_detail, parent, false);
        // When attachToParent is true, parent is dereferenced here, so a caller asking for
        // attachment must pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a required view is missing the exception is thrown
        // while the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentIdeaBookDetailBinding bind(@NonNull View rootView) {
        // id always holds the resource ID of the lookup being tried, because each step overwrites
        // it just before calling findChildViewById. When a lookup returns null, control falls
        // through to the throw with that ID. For example, if app_bar and collapsing_layout are
        // found but iv_back is not, id equals R.id.iv_back at the throw.
        int id = R.id.app_bar;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself. The cast throws ClassCastException if a view with this ID exists but has another
        // type.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar != null) {
            id = R.id.collapsing_layout;
            CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsing_layout);
            if (collapsingLayout != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_more;
                    ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_more);
                    if (ivMore != null) {
                        id = R.id.ivPrivate;
                        AppCompatTextView ivPrivate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ivPrivate);
                        if (ivPrivate != null) {
                            id = R.id.iv_top_attent;
                            AttentionView ivTopAttent = (AttentionView) ViewBindings.findChildViewById(rootView, R.id.iv_top_attent);
                            if (ivTopAttent != null) {
                                id = R.id.loadingView;
                                HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
                                if (loadingView != null) {
                                    id = R.id.rlEditMode;
                                    // Taken as a plain View because only the nested binding
                                    // created from it is stored, not the view.
                                    View rlEditMode = ViewBindings.findChildViewById(rootView, R.id.rlEditMode);
                                    if (rlEditMode != null) {
                                        // The nested bind runs before the remaining lookups, so it
                                        // runs even when a later view such as rvIdeaBook turns out
                                        // to be missing.
                                        ViewCollectPhotoEditBottomBinding binding = ViewCollectPhotoEditBottomBinding.bind(rlEditMode);
                                        id = R.id.rvIdeaBook;
                                        HhzRecyclerView rvIdeaBook = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvIdeaBook);
                                        if (rvIdeaBook != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                id = R.id.tvComplete;
                                                AppCompatTextView tvComplete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvComplete);
                                                if (tvComplete != null) {
                                                    id = R.id.tvIdeaBookDesc;
                                                    TextView tvIdeaBookDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvIdeaBookDesc);
                                                    if (tvIdeaBookDesc != null) {
                                                        id = R.id.tvIdeaBookName;
                                                        TextView tvIdeaBookName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvIdeaBookName);
                                                        if (tvIdeaBookName != null) {
                                                            id = R.id.tvPhotoCount;
                                                            TextView tvPhotoCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPhotoCount);
                                                            if (tvPhotoCount != null) {
                                                                id = R.id.tv_title;
                                                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                if (tvTitle != null) {
                                                                    id = R.id.tvUname;
                                                                    TextView tvUname = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUname);
                                                                    if (tvUname != null) {
                                                                        // Reached only when every lookup above returned
                                                                        // non-null. The root cast happens here, after all
                                                                        // sixteen children have been found.
                                                                        return new FragmentIdeaBookDetailBinding((RelativeLayout) rootView, appBar, collapsingLayout, ivBack,
                                                                                ivMore, ivPrivate, ivTopAttent, loadingView, binding, rvIdeaBook, toolbar, tvComplete, tvIdeaBookDesc,
                                                                                tvIdeaBookName, tvPhotoCount, tvTitle, tvUname);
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
        // Every nested if falls through to this line, so it runs whenever any lookup returned
        // null. getResourceName yields the package:type/entry form; with id equal to R.id.iv_back,
        // the message ends in com.lorroro.m:id/iv_back.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
