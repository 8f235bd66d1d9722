package app.permission;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.k;

/**
 * Wraps a Context for permission and package lookups; PermissionHelperProvider passes the
 * application context.
 */
public class PermissionHelper {
    private final Context context;
    public PermissionHelper(Context context) {
        this.context = context;
    }

    /**
     * Check if the calling application has a particular permission.
     *
     * @param permission Permission name to be checked
     * @return {@link PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}
     */
    public int hasCallingPermission(String permission) {
        // Grants if either the binder caller or this process holds the permission; outside a
        // binder transaction only this process is checked.
        return context.checkCallingOrSelfPermission(permission);
    }
    public int checkPackagePermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    /**
     * Throws NameNotFoundException when no package with that name is installed.
     */
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Whether the current binder transaction originated from an instant app.
     *
     * @return {@code true} if the calling app is an instant app.
     */
    public boolean isCallingInstantApp() {
        // A call from our own uid cannot be looked up as a foreign package, so our own context is
        // checked instead.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp(context);
        }

        // Platform version check guarding the instant-app lookup
        if (k.l()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());

            // An unknown uid gives no name, so the caller is treated as not an instant app.
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }

        return false;
    }


    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
