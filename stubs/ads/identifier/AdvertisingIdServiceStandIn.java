package ads.identifier;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the remote advertising-ID service, which is an ad service and is not rebuilt here:
 * a local Binder that answers the proxy's codes 1 (id), 2 (set the limited flag) and 6 (the flag).
 */
public class AdvertisingIdServiceStandIn extends Binder {
    /**
     * Replies come from the constructor's ID and an in-memory flag, never from a device's
     * advertising service.
     */
    private final String id;
    private boolean limited;

    public AdvertisingIdServiceStandIn(String id) {
        this.id = id;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2 && code != 6) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (code == 2) {
            limited = data.readInt() != 0;
        }
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(id);
        } else {
            reply.writeInt(limited ? 1 : 0);
        }
        return true;
    }
}
