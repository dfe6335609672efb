/*
 * Copies the launch Intent's extras into the activity's annotated fields. Most keys come from the
 * PARAM_ constants, while "fromAna" and "position" use literal keys. A missing string or
 * parcelable extra leaves the field null, and a missing boolean or int extra keeps the field's
 * current value.
 */
package com.lorroro.m.ui.h5.blankdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class RichEditorDetailsActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a RichEditorDetailsActivity; any other object fails this cast with a
        // ClassCastException.
        RichEditorDetailsActivity substitute = (RichEditorDetailsActivity) target;
        substitute.blank_id = substitute.getIntent().getStringExtra(RichEditorDetailsActivity.PARAM_BLANK_ID);
        // The current field value is the default, so is_preview stays false when the extra is
        // absent.
        substitute.is_preview = substitute.getIntent().getBooleanExtra(RichEditorDetailsActivity.PARAM_PREVIEW,
            substitute.is_preview);
        substitute.fromAna = substitute.getIntent().getParcelableExtra("fromAna");
        substitute.sugg_tag = substitute.getIntent().getStringExtra(RichEditorDetailsActivity.PARAM_SUGG_TAG);
        substitute.pre_page = substitute.getIntent().getStringExtra(RichEditorDetailsActivity.PARAM_PRE_PAGE);
        substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
        substitute.pin_pic_id = substitute.getIntent().getStringExtra(RichEditorDetailsActivity.PARAM_PIN_PIC_ID);
    }
}
