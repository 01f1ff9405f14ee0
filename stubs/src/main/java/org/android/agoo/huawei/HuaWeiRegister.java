// Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei.HuaWeiRegister). Vendor push
// is not available here: registering only notes that it was asked for.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
        Log.i("HuaWeiRegister", "Huawei push channel not available; registration skipped");
    }
}
