/*
 * Reads the active network from ConnectivityManager to answer two questions: is a network
 * connected, and is it fast enough. Both give false when there is no active network, and the speed
 * check sorts first by network type, then by mobile subtype.
 */
package tv.guide.core.data.schedule.common.channels;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Wi-Fi and Ethernet are fast; a mobile network is fast from 3G on, and 2G is not.
     */
    public static boolean isFastConnection(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is still connecting counts as neither connected nor fast.
        if (info == null || !info.isConnected()) {
            return false;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return true;
            case ConnectivityManager.TYPE_MOBILE:
                // Only the listed 2G subtypes are slow; every other subtype, including UNKNOWN or
                // one the list does not name, is fast, so UMTS gives true and EDGE false.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return false;
                    default:
                        return true;
                }
            // Any other type, such as Bluetooth or VPN, lands here and counts as slow.
            default:
                return false;
        }
    }
}
