/*
 * Checks a PermissionHelper from PermissionHelperProvider against Robolectric's shadow
 * application: the provider gives one instance per app, permission checks follow the shadow's
 * grants and denials, package lookups find this app and throw for an unknown package, and the app
 * is not an instant app.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void checksPermissionsPackagesAndInstantAppsForThisApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PermissionHelper helper = PermissionHelperProvider.getHelper(app);
        // A second call giving the same object shows the provider keeps its helper rather than
        // building one per call.
        assertSame(helper, PermissionHelperProvider.getHelper(app));

        // Robolectric's shadow decides these results, so the helper's checks must go through the
        // application's permission state to see them.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        assertEquals(PackageManager.PERMISSION_GRANTED, helper.hasCallingPermission(Manifest.permission.INTERNET));
        assertEquals(PackageManager.PERMISSION_DENIED, helper.hasCallingPermission(Manifest.permission.CAMERA));

        String self = app.getPackageName();
        assertEquals(self, helper.getApplicationInfo(self, 0).packageName);
        assertEquals(self, helper.getPackageInfo(self, 0).packageName);
        try {
            // An unknown package must throw NameNotFoundException; returning null instead would
            // reach the AssertionError below.
            helper.getPackageInfo("com.example.not.installed", 0);
            throw new AssertionError("no NameNotFoundException");
        } catch (PackageManager.NameNotFoundException expected) {
        }

        assertFalse(helper.isCallingInstantApp());
    }
}
