package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; any call can fail with RemoteException.
 */
public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean setAdTrackingLimited(boolean limited) throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;

    /**
     * The service behind a binder that the caller has bound, or null for a null binder.
     */
    static AdvertisingIdService asInterface(IBinder binder) {
        return binder == null ? null : new AdvertisingIdProxy(binder);
    }
}
