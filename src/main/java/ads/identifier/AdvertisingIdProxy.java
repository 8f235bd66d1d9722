/*
 * Client stub for a remote advertising-id service: each method builds a request through
 * BinderProxy, sends it under a fixed transaction code, reads one value from the reply and
 * recycles it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.binder.BinderProxy;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transact(1, createRequestParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean setAdTrackingLimited(boolean limited) throws RemoteException {
        Parcel data = createRequestParcel();
        ParcelHelper.writeBoolean(data, limited);
        Parcel reply = transact(2, data);
        // The boolean is read before recycle, since recycling hands the parcel back to the pool
        // and its contents can no longer be relied on.
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel reply = transact(6, createRequestParcel());
        boolean limited = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return limited;
    }
}
