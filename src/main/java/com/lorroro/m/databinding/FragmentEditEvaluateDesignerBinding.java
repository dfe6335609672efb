/*
 * Binds a RelativeLayout-rooted form made of text fields, five StarView widgets, several
 * FrameLayout and RelativeLayout rows, an image, a loading view, a photo list and an included
 * header. bind resolves thirty-three children one after another, each with its own null check, and
 * passes the header view through ViewHeaderNewBinding.bind so callers reach it via viewHead. Both
 * inflate overloads finish in bind, so an instance only exists once every view was found. The
 * binding only holds references and configures nothing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.lib.widget.LastInputEditText;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentEditEvaluateDesignerBinding implements ViewBinding {
    /**
     * Public fields are final references set once by the constructor from bind; none is
     * reassigned, so a binding stays tied to the view tree it was built from.
     */
    @NonNull
    public final HhzRecyclerView addPhotoRecycler;
    @NonNull
    public final TextView budgetTitleText;
    /**
     * Each of the five StarView fields (communication, design, effect, price, service) is looked
     * up next to a FrameLayout whose label uses the same word; the layout decides how they nest,
     * and the binding only holds both.
     */
    @NonNull
    public final StarView communicationRateView;
    @NonNull
    public final FrameLayout communicationLayout;
    @NonNull
    public final TextView contractDemoText;
    @NonNull
    public final TextView contractDescText;
    /**
     * contractRow is the RelativeLayout labelled rlContract, distinct from contractLayout, the
     * FrameLayout labelled flContract; keep the two apart when editing.
     */
    @NonNull
    public final RelativeLayout contractRow;
    @NonNull
    public final HhzImageView contractImage;
    @NonNull
    public final FrameLayout contractLayout;
    @NonNull
    public final TextView contractTitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final StarView designRateView;
    @NonNull
    public final FrameLayout designLayout;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final StarView effectRateView;
    @NonNull
    public final FrameLayout effectLayout;
    @NonNull
    public final EditText evaluateEdit;
    /**
     * Typed as LastInputEditText so callers get that class directly, with no further cast.
     */
    @NonNull
    public final LastInputEditText houseBudgetInput;
    @NonNull
    public final RelativeLayout houseBudgetLayout;
    @NonNull
    public final TextView houseBudgetSuffixText;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final StarView priceRateView;
    @NonNull
    public final FrameLayout priceLayout;
    @NonNull
    public final TextView rangeText;
    @NonNull
    public final RelativeLayout rangeLayout;
    @NonNull
    public final StarView serviceRateView;
    @NonNull
    public final FrameLayout serviceLayout;
    @NonNull
    public final TextView styleText;
    @NonNull
    public final RelativeLayout styleLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final TextView timeDescText;
    /**
     * Holds the nested ViewHeaderNewBinding built from the view found under the viewHead label,
     * not that view itself.
     */
    @NonNull
    public final ViewHeaderNewBinding viewHead;
    /**
     * Private root returned by getRoot, typed as the RelativeLayout that bind casts to.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Private so instances come only from bind; several parameters share a type (ten TextView, six
     * FrameLayout), so a swapped argument would still compile.
     */
    private FragmentEditEvaluateDesignerBinding(@NonNull RelativeLayout rootView,
            @NonNull HhzRecyclerView addPhotoRecycler, @NonNull TextView budgetTitleText,
            @NonNull StarView communicationRateView, @NonNull FrameLayout communicationLayout,
            @NonNull TextView contractDemoText, @NonNull TextView contractDescText,
            @NonNull RelativeLayout contractRow, @NonNull HhzImageView contractImage,
            @NonNull FrameLayout contractLayout, @NonNull TextView contractTitleText, @NonNull TextView countText,
            @NonNull StarView designRateView, @NonNull FrameLayout designLayout, @NonNull ImageView deleteImage,
            @NonNull StarView effectRateView, @NonNull FrameLayout effectLayout, @NonNull EditText evaluateEdit,
            @NonNull LastInputEditText houseBudgetInput, @NonNull RelativeLayout houseBudgetLayout,
            @NonNull TextView houseBudgetSuffixText, @NonNull HHZLoadingView loadingView,
            @NonNull StarView priceRateView, @NonNull FrameLayout priceLayout, @NonNull TextView rangeText,
            @NonNull RelativeLayout rangeLayout, @NonNull StarView serviceRateView,
            @NonNull FrameLayout serviceLayout, @NonNull TextView styleText, @NonNull RelativeLayout styleLayout,
            @NonNull TextView timeText, @NonNull RelativeLayout timeLayout, @NonNull TextView timeDescText,
            @NonNull ViewHeaderNewBinding viewHead) {
        // Plain assignments only: no view is touched or configured here, so listeners and content
        // are left for callers to set after construction.
        this.rootLayout = rootView;
        this.addPhotoRecycler = addPhotoRecycler;
        this.budgetTitleText = budgetTitleText;
        this.communicationRateView = communicationRateView;
        this.communicationLayout = communicationLayout;
        this.contractDemoText = contractDemoText;
        this.contractDescText = contractDescText;
        this.contractRow = contractRow;
        this.contractImage = contractImage;
        this.contractLayout = contractLayout;
        this.contractTitleText = contractTitleText;
        this.countText = countText;
        this.designRateView = designRateView;
        this.designLayout = designLayout;
        this.deleteImage = deleteImage;
        this.effectRateView = effectRateView;
        this.effectLayout = effectLayout;
        this.evaluateEdit = evaluateEdit;
        this.houseBudgetInput = houseBudgetInput;
        this.houseBudgetLayout = houseBudgetLayout;
        this.houseBudgetSuffixText = houseBudgetSuffixText;
        this.loadingView = loadingView;
        this.priceRateView = priceRateView;
        this.priceLayout = priceLayout;
        this.rangeText = rangeText;
        this.rangeLayout = rangeLayout;
        this.serviceRateView = serviceRateView;
        this.serviceLayout = serviceLayout;
        this.styleText = styleText;
        this.styleLayout = styleLayout;
        this.timeText = timeText;
        this.timeLayout = timeLayout;
        this.timeDescText = timeDescText;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The lookups run strictly one at a time; the first null ends the method with a
     * NullPointerException whose message ends in that view's layout label, and nothing after it is
     * looked up.
     */
    @NonNull
    public static FragmentEditEvaluateDesignerBinding bind(@NonNull View rootView) {
        // Holds only the label for the message of the throw that follows it; on success it is
        // never read.
        String missingId;
        // A Java cast checks assignability, not exact class, so any EditText subclass declared
        // under this id passes.
        EditText evaluateEdit = (EditText) rootView.findViewById(2131362433);
        if (evaluateEdit == null) {
            missingId = "etEvaluate";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FrameLayout contractLayout = (FrameLayout) rootView.findViewById(2131362580);
        if (contractLayout == null) {
            missingId = "flContract";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The HhzImageView and HhzRecyclerView casts need the layout to declare those project
        // classes or their subclasses; a plain ImageView or RecyclerView under these ids would
        // throw ClassCastException.
        HhzImageView contractImage = (HhzImageView) rootView.findViewById(2131363172);
        if (contractImage == null) {
            missingId = "ivContract";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // deleteImage is typed as a plain ImageView, so any ImageView subclass satisfies this
        // cast.
        ImageView deleteImage = (ImageView) rootView.findViewById(2131363179);
        if (deleteImage == null) {
            missingId = "ivDelete";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        HHZLoadingView loadingView = (HHZLoadingView) rootView.findViewById(2131363754);
        if (loadingView == null) {
            missingId = "loadingView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The five StarView lookups sit together; if the layout renames one, the label in the
        // message, for example rateDesignScore, shows which one was lost.
        StarView communicationRateView = (StarView) rootView.findViewById(2131363943);
        if (communicationRateView == null) {
            missingId = "rateCommunicationScore";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        StarView designRateView = (StarView) rootView.findViewById(2131363944);
        if (designRateView == null) {
            missingId = "rateDesignScore";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        StarView effectRateView = (StarView) rootView.findViewById(2131363945);
        if (effectRateView == null) {
            missingId = "rateEffectScore";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        StarView priceRateView = (StarView) rootView.findViewById(2131363946);
        if (priceRateView == null) {
            missingId = "ratePriceScore";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        StarView serviceRateView = (StarView) rootView.findViewById(2131363948);
        if (serviceRateView == null) {
            missingId = "rateServiceScore";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This lookup and those labelled rlDesign, rlEffect, rlPrice and rlService cast to
        // FrameLayout despite the rl prefix; the class declared in the layout, not the label,
        // decides whether each cast succeeds.
        FrameLayout communicationLayout = (FrameLayout) rootView.findViewById(2131364199);
        if (communicationLayout == null) {
            missingId = "rlCommunication";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rlContract, by contrast, is cast to RelativeLayout, so the flContract and rlContract
        // views are of different classes.
        RelativeLayout contractRow = (RelativeLayout) rootView.findViewById(2131364202);
        if (contractRow == null) {
            missingId = "rlContract";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FrameLayout designLayout = (FrameLayout) rootView.findViewById(2131364204);
        if (designLayout == null) {
            missingId = "rlDesign";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FrameLayout effectLayout = (FrameLayout) rootView.findViewById(2131364209);
        if (effectLayout == null) {
            missingId = "rlEffect";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // houseBudgetLayout is a RelativeLayout, unlike the FrameLayout rows looked up around it.
        RelativeLayout houseBudgetLayout = (RelativeLayout) rootView.findViewById(2131364214);
        if (houseBudgetLayout == null) {
            missingId = "rlHouseBudget";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FrameLayout priceLayout = (FrameLayout) rootView.findViewById(2131364235);
        if (priceLayout == null) {
            missingId = "rlPrice";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RelativeLayout rangeLayout = (RelativeLayout) rootView.findViewById(2131364237);
        if (rangeLayout == null) {
            missingId = "rlRange";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FrameLayout serviceLayout = (FrameLayout) rootView.findViewById(2131364244);
        if (serviceLayout == null) {
            missingId = "rlService";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RelativeLayout styleLayout = (RelativeLayout) rootView.findViewById(2131364247);
        if (styleLayout == null) {
            missingId = "rlStyle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RelativeLayout timeLayout = (RelativeLayout) rootView.findViewById(2131364251);
        if (timeLayout == null) {
            missingId = "rlTime";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Only the view is found here; the binding sets no adapter or layout manager on it.
        HhzRecyclerView addPhotoRecycler = (HhzRecyclerView) rootView.findViewById(2131364336);
        if (addPhotoRecycler == null) {
            missingId = "rvAddPhoto";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The TextView lookups from here on accept any TextView subclass, EditText included, since
        // the cast only checks assignability.
        TextView budgetTitleText = (TextView) rootView.findViewById(2131364829);
        if (budgetTitleText == null) {
            missingId = "tvBudgetTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView contractDemoText = (TextView) rootView.findViewById(2131365631);
        if (contractDemoText == null) {
            missingId = "tvContractDemo";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView contractDescText = (TextView) rootView.findViewById(2131365632);
        if (contractDescText == null) {
            missingId = "tvContractDesc";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView contractTitleText = (TextView) rootView.findViewById(2131365633);
        if (contractTitleText == null) {
            missingId = "tvContractTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView countText = (TextView) rootView.findViewById(2131365636);
        if (countText == null) {
            missingId = "tvCount";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast is to LastInputEditText while the reported label is tvHouseBudget; search the
        // layout by that label when this throws.
        LastInputEditText houseBudgetInput = (LastInputEditText) rootView.findViewById(2131365731);
        if (houseBudgetInput == null) {
            missingId = "tvHouseBudget";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView houseBudgetSuffixText = (TextView) rootView.findViewById(2131365732);
        if (houseBudgetSuffixText == null) {
            missingId = "tvHouseBudgetSuffix";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rangeText, styleText and timeText are found separately from their RelativeLayout rows
        // above; the binding does not check that each text sits inside its row.
        TextView rangeText = (TextView) rootView.findViewById(2131365841);
        if (rangeText == null) {
            missingId = "tvRange";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView styleText = (TextView) rootView.findViewById(2131365899);
        if (styleText == null) {
            missingId = "tvStyle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView timeText = (TextView) rootView.findViewById(2131365920);
        if (timeText == null) {
            missingId = "tvTime";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView timeDescText = (TextView) rootView.findViewById(2131365921);
        if (timeDescText == null) {
            missingId = "tvTimeDesc";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Found as a plain View without a cast, so the included header's root may be any view
        // class that ViewHeaderNewBinding.bind accepts.
        View viewHead = rootView.findViewById(2131366095);
        if (viewHead == null) {
            missingId = "viewHead";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Runs only after all thirty-two direct children were found, so a layout missing both a
        // direct child and the header reports the direct child.
        ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

        // The arguments follow the constructor's order, which differs from the lookup order above;
        // the header is passed as its binding, not as the raw view.
        return new FragmentEditEvaluateDesignerBinding((RelativeLayout) rootView, addPhotoRecycler, budgetTitleText,
                communicationRateView, communicationLayout, contractDemoText, contractDescText, contractRow,
                contractImage, contractLayout, contractTitleText, countText, designRateView, designLayout, deleteImage,
                effectRateView, effectLayout, evaluateEdit, houseBudgetInput, houseBudgetLayout, houseBudgetSuffixText,
                loadingView, priceRateView, priceLayout, rangeText, rangeLayout, serviceRateView, serviceLayout,
                styleText, styleLayout, timeText, timeLayout, timeDescText, binding_viewHead);
    }

    @NonNull
    public static FragmentEditEvaluateDesignerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from its XML attributes, so
        // the caller sets them when attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditEvaluateDesignerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root rather than the parent; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(2131558960, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
