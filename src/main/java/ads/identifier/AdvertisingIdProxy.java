package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.binder.BinderProxy;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder iBinder) {
        // The descriptor is written as the interface token of every request and must match the one
        // the remote service expects.
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        // Codes 1, 2 and 6 must match the remote service's transaction codes; each reply is
        // recycled once it has been read.
        Parcel reply = transact(1, createRequestParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean setAdTrackingLimited(boolean limited) throws RemoteException {
        Parcel data = createRequestParcel();
        ParcelHelper.writeBoolean(data, limited);
        Parcel transactedParcel = transact(2, data);
        boolean readBoolean = ParcelHelper.readBoolean(transactedParcel);
        transactedParcel.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel reply = transact(6, createRequestParcel());
        boolean readBoolean = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return readBoolean;
    }
}
