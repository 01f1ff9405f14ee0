// Stand-in for Umeng push's UmengNotifyClickActivity (com.umeng.message.UmengNotifyClickActivity):
// the activity that vendor push channels open when a notification is clicked. The vendor's channel
// handling can't be had here; the activity hands the intent it was started with to onMessage, once
// its onCreate is done (not again when it is recreated from saved state).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            onMessage(getIntent());
        }
    }

    /** Called with the notification's intent; does nothing here. */
    public void onMessage(Intent intent) {
    }
}
