package com.cyvobex.sparkhub.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.eventbus.EwmScanString;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描二维码
 * <p>
 * Scans a withdraw address. The camera is a device, so this screen takes the scanned text from a
 * text field; confirming posts it as EwmScanString (never a whitelisted address) to
 * WalletWithDrawActivity and closes.
 */
public class EwmScanActivity extends BaseMvpActivity {

    private TitleBar titleBar;
    private TextView tvScanTip;
    private EditText etScanResult;
    private TextView tvScanConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ewm_scan;
    }

    /**
     * This page has no presenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        tvScanTip = findViewById(R.id.tv_scan_tip);
        etScanResult = findViewById(R.id.et_scan_result);
        tvScanConfirm = findViewById(R.id.tv_scan_confirm);
        languageSwitch();
        tvScanConfirm.setOnClickListener(v -> {
            String code = etScanResult.getText().toString().trim();
            // An empty scan has nothing to hand over; the screen stays open.
            if (TextUtils.isEmpty(code)) {
                return;
            }
            EventBus.getDefault().post(new EwmScanString(code, false));
            finish();
        });
    }

    @Override
    public void languageSwitch() {
        titleBar.setTitle(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_beneficiaryaddress());
        tvScanTip.setText(BaseApplication.getInstance().getLanguageModel().getStr_scantip());
        tvScanConfirm.setText(BaseApplication.getInstance().getLanguageModel().getStr_confirm());
    }
}
