/*
 * Fills UserDetailActivity.userStringId from the launch intent's "userStringId" string extra when
 * onCreate calls ARouter.inject, and logs an error if the field is still null afterwards.
 */
package com.renmeza.module_user.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserDetailActivity substitute = (UserDetailActivity)target;
        // If the intent has no extras, the field keeps its current value, and the getString
        // default also keeps it when the key is missing.
        substitute.userStringId = substitute.getIntent().getExtras() == null ? substitute.userStringId : substitute.getIntent().getExtras().getString("userStringId", substitute.userStringId);
        if (null == substitute.userStringId) {
            Log.e("ARouter::", "The field 'userStringId' is null, in class '" + UserDetailActivity.class.getName() + "!");
        }
    }
}
