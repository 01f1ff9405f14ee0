// Stand-in for the KF5 customer-service SDK's BaseContext (library not served by any registry): a
// base for helpers that keep the context they were made with.
package com.kf5.sdk.system.base;

import android.content.Context;

public class BaseContext {

    protected Context context;

    public BaseContext(Context context) {
        this.context = context;
    }
}
