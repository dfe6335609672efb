/*
 * Binds the activity_course_detail layout, whose ConstraintLayout root holds an AppBarLayout and
 * CoordinatorLayout, three inner ConstraintLayouts, a CoursePlayer, an HhzImageView, a
 * Flow2Layout, an XTabLayout and a CanNotScrollViewPager among plain image and text views. inflate
 * creates the root, attaches it to a parent only on request and passes it to bind. bind resolves
 * all twenty child ids in the order the fields are declared. A binding is returned only when every
 * lookup succeeds; otherwise bind throws naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.course.CoursePlayer;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

/**
 * 课程 - 详情
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * appbar and coordinator are looked up independently; nothing here checks that one sits inside
     * the other, only that both ids exist under the root.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout clCourse;

    /**
     * clCourse, clHeader and clMedia share the ConstraintLayout type with the root, but each is a
     * separate descendant found by its own id.
     */
    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clMedia;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Typed as CoursePlayer, so the view under the coursePlayer id must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final CoursePlayer coursePlayer;

    @NonNull
    public final Flow2Layout flTags;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final AppCompatImageView ivShare;

    /**
     * Typed as plain View, so any widget with the line id passes the lookup without a cast
     * failure.
     */
    @NonNull
    public final View line;

    /**
     * bind only requires that the view under sdvCourse be an HhzImageView or a subclass of it.
     */
    @NonNull
    public final HhzImageView sdvCourse;

    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final TextView tvCourseDesc;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvFeedBack;

    @NonNull
    public final TextView tvPayCourse;

    @NonNull
    public final TextView tvPlayTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as CanNotScrollViewPager rather than ViewPager, so callers get that class's API
     * without casting, and the layout must use that class.
     */
    @NonNull
    public final CanNotScrollViewPager viewPager;

    private ActivityCourseDetailBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppBarLayout appbar,
                                        @NonNull ConstraintLayout clCourse,
                                        @NonNull ConstraintLayout clHeader,
                                        @NonNull ConstraintLayout clMedia,
                                        @NonNull CoordinatorLayout coordinator,
                                        @NonNull CoursePlayer coursePlayer,
                                        @NonNull Flow2Layout flTags,
                                        @NonNull AppCompatImageView ivBack,
                                        @NonNull ImageView ivPlay,
                                        @NonNull AppCompatImageView ivShare,
                                        @NonNull View line,
                                        @NonNull HhzImageView sdvCourse,
                                        @NonNull XTabLayout tabLayout,
                                        @NonNull TextView tvCourseDesc,
                                        @NonNull TextView tvCourseTitle,
                                        @NonNull TextView tvFeedBack,
                                        @NonNull TextView tvPayCourse,
                                        @NonNull TextView tvPlayTitle,
                                        @NonNull TextView tvTitle,
                                        @NonNull CanNotScrollViewPager viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.clCourse = clCourse;
        this.clHeader = clHeader;
        this.clMedia = clMedia;
        this.coordinator = coordinator;
        this.coursePlayer = coursePlayer;
        this.flTags = flTags;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivShare = ivShare;
        this.line = line;
        this.sdvCourse = sdvCourse;
        this.tabLayout = tabLayout;
        this.tvCourseDesc = tvCourseDesc;
        this.tvCourseTitle = tvCourseTitle;
        this.tvFeedBack = tvFeedBack;
        this.tvPayCourse = tvPayCourse;
        this.tvPlayTitle = tvPlayTitle;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root given to bind; all twenty child fields lie beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a root with no parent: no parent layout parameters are applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflater from attaching; the root is added below only when
        // requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all twenty lookups a single failure exit; id is overwritten
        // before each search so the exit knows which one failed.
        missingId: {
            id = R.id.appbar;
            // findChildViewById returns null when no descendant of the root carries the id; its
            // generic result is cast to the declared type, so a view of the wrong class under an
            // id throws ClassCastException instead of reaching the missing-view message.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.clCourse;
            ConstraintLayout clCourse = ViewBindings.findChildViewById(rootView, id);
            if (clCourse == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clMedia;
            ConstraintLayout clMedia = ViewBindings.findChildViewById(rootView, id);
            if (clMedia == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.coursePlayer;
            CoursePlayer coursePlayer = ViewBindings.findChildViewById(rootView, id);
            if (coursePlayer == null) {
                break missingId;
            }

            id = R.id.flTags;
            Flow2Layout flTags = ViewBindings.findChildViewById(rootView, id);
            if (flTags == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // ivBack and ivShare must be AppCompatImageView while ivPlay only needs ImageView, so
            // a plain ImageView works for ivPlay but fails the cast for the other two.
            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ivShare;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.sdvCourse;
            HhzImageView sdvCourse = ViewBindings.findChildViewById(rootView, id);
            if (sdvCourse == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvCourseDesc;
            TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseDesc == null) {
                break missingId;
            }

            id = R.id.tvCourseTitle;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.tvFeedBack;
            TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedBack == null) {
                break missingId;
            }

            id = R.id.tvPayCourse;
            TextView tvPayCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCourse == null) {
                break missingId;
            }

            id = R.id.tvPlayTitle;
            TextView tvPlayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor below means all twenty results were non-null,
            // matching the NonNull annotations on the fields.
            id = R.id.viewPager;
            CanNotScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; another root class throws
            // ClassCastException even after all lookups have succeeded.
            return new ActivityCourseDetailBinding((ConstraintLayout) rootView, appbar, clCourse,
                    clHeader, clMedia, coordinator, coursePlayer, flTags, ivBack, ivPlay, ivShare,
                    line, sdvCourse, tabLayout, tvCourseDesc, tvCourseTitle, tvFeedBack,
                    tvPayCourse, tvPlayTitle, tvTitle, viewPager);
        }
        // Every break lands here with id unchanged, so if appbar through ivShare resolve but line
        // does not, the message ends with the line entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
