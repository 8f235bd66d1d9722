/*
 * Gives out one process-wide PermissionHelper: the static getHelper delegates to a single provider
 * whose synchronized ensureHelper creates the helper on its first call and returns that same
 * helper afterwards.
 */
package app.permission;

import android.content.Context;

public class PermissionHelperProvider {
    private PermissionHelper helper = null;
    private static PermissionHelperProvider instance = new PermissionHelperProvider();

    public static PermissionHelper getHelper(Context context){
       return instance.ensureHelper(context);
    }

    public synchronized PermissionHelper ensureHelper(Context context) {
        if(helper==null) {
            // Once a helper exists, later contexts are ignored; the application context is
            // preferred, falling back to the one given.
            Context applicationContext = (context.getApplicationContext() != null ?
                    context.getApplicationContext() : context);

            helper = new PermissionHelper(applicationContext);
        }
        return helper;
    }
}
