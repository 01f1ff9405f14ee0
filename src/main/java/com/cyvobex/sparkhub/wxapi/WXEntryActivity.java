/*
 * Receives the result of a WeChat login request and hands the authorization code to the rest of
 * the app. Each incoming intent (at creation, as a new intent or as an activity result) goes to
 * the WeChat API, which calls back onReq or onResp. Both callbacks close the activity. A
 * successful response is posted on the default EventBus as a WXCode carrying the code; other
 * outcomes are only logged.
 */
package com.cyvobex.sparkhub.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.WXCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // handleIntent returns false when the SDK cannot process the intent; the activity then
        // finishes at once because no callback will arrive.
        boolean isInstalled=wxApi.handleIntent(getIntent(), this);
        if(!isInstalled){
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e(baseReq+"===1====");
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every response is cast to SendAuth.Resp, so only login responses are expected to arrive
        // here.
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        LogUtils.e(baseResp.errCode+"====2=="+baseResp.errStr+"===="+baseResp.openId+"====="+baseResp);
        // result only picks a message resource for the log line below; nothing is shown to the
        // user.
        int result = 0;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                //通过EventBus发送授权code
                EventBus.getDefault().post(new WXCode(resp.code));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        LogUtils.e("-----111-----"+result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(data+"======3=======");
        wxApi.handleIntent(data, this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest intent before it is handled and the
        // activity closes.
        setIntent(intent);
        LogUtils.e("======4=======");
        wxApi.handleIntent(intent, this);
        finish();
    }
}
