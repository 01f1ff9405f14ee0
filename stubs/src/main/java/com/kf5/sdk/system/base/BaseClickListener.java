// Stand-in for the KF5 customer-service SDK's BaseClickListener (library not served by any
// registry): a click listener that keeps the context it was made with.
package com.kf5.sdk.system.base;

import android.content.Context;
import android.view.View;

public abstract class BaseClickListener implements View.OnClickListener {

    protected Context context;

    public BaseClickListener(Context context) {
        this.context = context;
    }
}
