/*
 * Startup screen that asks for storage-read, storage-write and phone-state permissions and opens
 * MainActivity only through the grant callback. initView starts the request and then fetches the
 * application's language model. On grant it opens MainActivity and finishes itself, so Back does
 * not return here. On denial it shows a toast and stays on this screen.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.MainActivity;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;

public class WelcomActivity extends BaseMvpActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        requestPermissions();
        BaseApplication.getInstance().getLanguageModel();
    }

    @Override
    public void languageSwitch() {
        LogUtils.e(this.getClass().getName() + "==languageSwitch==");
    }


    private void requestPermissions() {
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_PHONE_STATE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(WelcomActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onDenied() {
                        // The message text is read from the application's language model when the
                        // denial arrives.
                        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_permissionsfail());
                    }
                })
                .request();
    }

}
