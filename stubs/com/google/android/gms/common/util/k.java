package com.google.android.gms.common.util;

import android.os.Build;

/** Stand-in for the platform-version helper of the Play services library. */
public final class k {
    private k() {
    }

    /** Whether the platform is API 26 or later, where PackageManager.isInstantApp appears. */
    public static boolean l() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
