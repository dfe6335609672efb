/*
 * Fills DecorationInfoActivity's @Autowired fields from the Intent that launched it. It reads
 * three Parcelable extras, the string where and the int isTest, each under the key constant the
 * activity declares. The activity uses these fields in onCreate, so they only hold intent values
 * if inject has run before that.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;

public class DecorationInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public void inject(Object target) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        DecorationInfoActivity substitute = (DecorationInfoActivity) target;
        substitute.decorationInfo = (DecorationInfo) substitute.getIntent().getParcelableExtra(DecorationInfoActivity.PARAM_INFO);
        substitute.where = substitute.getIntent().getStringExtra(DecorationInfoActivity.FROM_WHERE);
        substitute.userInfo = (HZUserInfo) substitute.getIntent().getParcelableExtra(DecorationInfoActivity.PARAM_USER_INFO);
        substitute.checkInfo = (IMUserCheckInfo) substitute.getIntent().getParcelableExtra(DecorationInfoActivity.PARAM_CHECK_INFO);
        // The field's current value is the default, so a missing extra leaves isTest at 0 unless
        // it was already set, which selects DecorationInfoFragment.
        substitute.isTest = substitute.getIntent().getIntExtra(DecorationInfoActivity.PARAM_TEST, substitute.isTest);
    }
}
