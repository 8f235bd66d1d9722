package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; any call can fail with RemoteException.
 */
public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean setAdTrackingLimited(boolean limited) throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;
}
