package com.dalreto.lookup;

import android.media.MediaDrm;
import android.os.Build;
import android.util.Base64;

import com.zx.module.base.Callback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import unnamed.StringDecoder;

public class DeviceIdTask implements Runnable {
    public final Callback callback;

    public DeviceIdTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaDrm mediaDrm = null;
        String deviceUid = "";
        try {
            // Widevine DRM scheme
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            mediaDrm = new MediaDrm(uuid);
            byte[] devId = mediaDrm.getPropertyByteArray(StringDecoder.decode(""));
            deviceUid = new String(Base64.encode(devId, 2), StandardCharsets.UTF_8);
        } catch (Throwable th) {
            LogUtil.warnThrowable(th);
        } finally {
            try {
                if (Build.VERSION.SDK_INT >= 28) {
                    if (mediaDrm != null) {
                        mediaDrm.close();
                    }
                } else if (mediaDrm != null) {
                    mediaDrm.release();
                }
                this.callback.callback(deviceUid);
            } catch (Throwable ignored) {
            }
        }
    }
}
