/*
 * Reads the device's advertising id off the calling thread: each fetch starts a new thread, asks
 * the shared DeviceIdHelper supplier, and reports to the callback given at construction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dalreto.lookup.DeviceIdHelper;

/**
 * 读取设备的广告标识（OAID）：由设备 id SDK 按厂商选定的读取方式（DeviceIdHelper.supplier）在后台线程读取，
 * 读到时回调 onSuccess，设备不支持或读不到时回调 onFailure(500)
 */
public class IdFetcher {

    public interface Callback2 {
        void onSuccess(String id);

        void onFailure(int code);
    }

    public final Callback2 callback;

    public IdFetcher(Callback2 callback) {
        this.callback = callback;
    }

    public void fetch(final Context context, final String appId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String id = null;
                // The supplier is read once into a local, so a later change to it does not affect
                // this run; both callback methods run on this worker thread, not on the caller's.
                DeviceIdHelper.IdSupplier supplier = DeviceIdHelper.supplier;
                if (supplier != null && supplier.isSupported(context)) {
                    id = supplier.getOaid(context);
                }
                if (TextUtils.isEmpty(id)) {
                    callback.onFailure(500);
                } else {
                    callback.onSuccess(id);
                }
            }
        }).start();
    }
}
