/*
 * Broadcast receiver that, on each broadcast and only if its constructor's context is an
 * Akroora_Samuel_AA, asks ConnectivityManager for the active network. It uses the context stored
 * at construction, not the one onReceive is given.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obtalia.scanner2020.Akroora_Samuel_AA;

public class ConnectivityReceiver extends android.content.BroadcastReceiver {
    public Context context;

    public ConnectivityReceiver(Context context){
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(this.context instanceof Akroora_Samuel_AA) {
            // Checks the current connection state; the result is not used.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            Boolean.valueOf(activeNetworkInfo != null && activeNetworkInfo.isConnected()).booleanValue();
        }
    }
}
