/*
 * Starts NetworkService whenever it receives a broadcast and NetworkUtils reports a connection.
 * The service's onHandleIntent is empty, so each start does no work.
 */
package com.cyvobex.sparkhub.http;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent i) {

        // The incoming intent is not examined; only the current connection state decides whether
        // the service starts.
        if (NetworkUtils.isConnected()) {//有网络
            //启动网络监测的服务
            Intent serviceIntent = new Intent(context, NetworkService.class);
            context.startService(serviceIntent);
        }
    }


    public static class NetworkService extends IntentService {

        public NetworkService() {
            // An IntentService uses this name for its worker thread.
            super("NetworkService");
        }

        @Override
        protected void onHandleIntent(Intent intent) {
        }
    }

}
