/*
 * Answers whether this app is an instant app; && short-circuits, so the package manager is asked
 * only when k.l() returns true.
 */
package app.permission;

import android.content.Context;

import com.google.android.gms.common.util.k;

public class InstantAppChecker {
    /**
     * Whether this app itself runs as an instant app; false before the platform has instant apps.
     */
    public static boolean isInstantApp(Context context) {
        return k.l() && context.getPackageManager().isInstantApp();
    }
}
