// Stand-in for OpenInstall (com.fm.openinstall.OpenInstall). Install attribution needs the
// vendor's service, which is not available here, so nothing is reported about installs. A
// wake-up is read from the launching intent itself: when the app is opened through a link
// (an intent with a data Uri), the link's query parameters are handed to the adapter as a JSON
// object, e.g. ...?segment=rigs&currency=eth&miner=0xabc gives
// {"segment":"rigs","currency":"eth","miner":"0xabc"}. An intent without a Uri is no wake-up.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenInstall {

    private static Context appContext;

    private OpenInstall() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (intent == null || adapter == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null || uri.isOpaque()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                json.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException e) {
            return;
        }
        adapter.onWakeUp(new AppData(json.toString()));
    }
}
