/*
 * Packs booleans into Parcels as single ints for the Binder calls; reading takes any nonzero int
 * as true, so 2 or -1 also gives true.
 */
package ads.identifier;

import android.os.Parcel;

/**
 * A boolean travels as an int, 1 or 0, as the proxy and the remote service exchange it.
 */
public class ParcelHelper {
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
