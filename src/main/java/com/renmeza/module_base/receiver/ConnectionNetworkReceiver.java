/*
 * Listens for connectivity broadcasts on the given context and tells a NetworkChangeListener
 * whether any network is connected, and whether a slow mobile network was seen. register and
 * unregister are called in pairs on the same context; on each broadcast onReceive scans every
 * network, calls either onNetworkAvailable or onNetworkUnavailable, then may show a toast and call
 * onNetworkSlow.
 */
package com.renmeza.module_base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.renmeza.module_base.MyApplication;
import com.renmeza.module_base.R;

import listener.NetworkChangeListener;

import toast.ToastUtils;

public class ConnectionNetworkReceiver extends BroadcastReceiver {

    public Context context;
    public NetworkChangeListener listener;

    public ConnectionNetworkReceiver(Context context, NetworkChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void register() {
        if (context != null) {
            //参数定义
            IntentFilter filter = new IntentFilter();
            //注册广播
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Only CONNECTIVITY_ACTION is filtered, and the context keeps this receiver until
            // unregister runs.
            context.registerReceiver(this, filter);
        }
    }

    public void unregister() {
        if (context != null) {
            // Unregistering a receiver that was never registered throws, so this must follow
            // register.
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取手机的连接服务管理器，这里是连接管理器类
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Every network is checked, not only the active one.
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            boolean hasAvailable = false;
            boolean networkAvailableSlow = false;
            if (networkInfos != null) {
                for (int i = 0; i < networkInfos.length; i++) {
                    NetworkInfo info = networkInfos[i];
                    if (info != null) {
                        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            // GPRS, CDMA and EDGE subtypes count as slow; the flag is set for such
                            // a mobile entry whether or not it is connected.
                            if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
                                    || info.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA
                                    || info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                                networkAvailableSlow = true;
                            }
                        }
                        if (info.isConnected()) {
                            hasAvailable = true;
                            // The loop stops at the first connected entry, so entries after it are
                            // not checked; e.g. a connected Wi-Fi listed before an EDGE entry
                            // gives available but not slow.
                            break;
                        }
                    }
                }
            }

            if (hasAvailable) {
                listener.onNetworkAvailable(intent);
            } else {
                listener.onNetworkUnavailable(intent);
            }

            if (networkAvailableSlow) {
                // The toast uses the application context rather than the broadcast context and is
                // shown before onNetworkSlow is called.
                ToastUtils.makeText(MyApplication.getInstance().getApplicationContext(), MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.response_code_network_available_slow))
                        .show();
                listener.onNetworkSlow(intent);
            }
        }
    }
}
