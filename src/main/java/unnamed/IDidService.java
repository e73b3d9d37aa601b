/*
 * Binder interface for a supplementary device-ID service. Stub.asInterface turns an IBinder into
 * an IDidService, and Proxy only keeps the remote binder for asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDidService extends IInterface {

    public static abstract class Stub extends Binder implements IDidService {

        public static class Proxy implements IDidService {

            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static IDidService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A non-null match means the object lives in this process and is returned as is. A
            // null binder yields null, and any other binder is wrapped in a Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");

            if (queryLocalInterface != null && (queryLocalInterface instanceof IDidService)) {
                return (IDidService) queryLocalInterface;
            }

            return new Proxy(iBinder);
        }
    }
}
