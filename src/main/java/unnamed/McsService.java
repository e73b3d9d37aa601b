/*
 * Binder interface with one call, sendBundle, under the descriptor "com.mcs.aidl.IMcsSdkService".
 * Stub.asInterface returns the local object when the binder is in the same process; otherwise it
 * wraps the binder in a Proxy. The Proxy writes the bundle into a Parcel and sends it as
 * transaction 1. Proxy.sDefaultImpl is a shared fallback used when that transaction is not
 * handled.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsService extends IInterface {
    void sendBundle(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements McsService {
        public static McsService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static McsService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A missing or foreign local interface means the binder is remote, so calls must go
            // through Proxy marshalling.
            IInterface localInterface = iBinder.queryLocalInterface("com.mcs.aidl.IMcsSdkService");
            if (localInterface == null || !(localInterface instanceof McsService)) {
                return new Proxy(iBinder);
            }
            return (McsService) localInterface;
        }

        public static class Proxy implements McsService {
            public static McsService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    if (bundle != null) {
                        // The 1/0 flag tells the receiver whether bundle data follows, so a null
                        // bundle is sent as just 0.
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // fall back to the default implementation when the remote call is not handled
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().sendBundle(bundle);
                    } else {
                        // readException rethrows any exception the remote side wrote into the
                        // reply.
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
