/*
 * Collects memory figures for the current process and builds a text report from them, and also
 * offers a static helper that clears an input method manager's hold on an activity. The
 * constructor resolves a system service and a reflective method once. getMemoryInfo invokes that
 * method for this process's pid, and dumpMemoryInfo formats the result together with Java runtime
 * and native heap sizes. All service names, reflected member names and report labels come from
 * StringDecoder. Constructor failures are swallowed and leave the fields null, so getMemoryInfo
 * and dumpMemoryInfo then return null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryStats {

    /**
     * Stays null if any constructor step throws; getMemoryInfo checks it before use.
     */
    public Method memoryInfoMethod = null;
    public ActivityManager activityManager = null;
    public int[] pids = null;

    public MemoryStats(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(
                    StringDecoder.decode("")
            );
            // A one-element array holding this process's pid, so the reflective call yields a
            // single entry, which is read at index 0.
            pids = new int[] { android.os.Process.myPid() };
            memoryInfoMethod = Class.forName(
                    StringDecoder.decode("")
            ).getDeclaredMethod(
                    StringDecoder.decode(""),
                    int[].class
            );
        } catch (Exception ignore) {
        }
    }

    /**
     * A null activity returns at once without touching any service.
     */
    public static void fixInputMethodLeak(Activity context) {
        if (context == null) {
            return;
        }
        int attempt = 0;
        // Pre-incrementing against 5 runs the body at most four times (attempt 1 to 4). The loop
        // ends early only after the field has been set to null, so a thrown exception or a null
        // manager leads to another try.
        while(++attempt != 5) {
            try {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(
                        StringDecoder.decode("")
                );
                if (imm != null) {
                    Method m = InputMethodManager.class.getMethod(
                            StringDecoder.decode(""),
                            IBinder.class
                    );
                    if (m != null) {
                        // The decor view's window token is passed to the reflected method before
                        // the field is cleared.
                        m.invoke(imm, context.getWindow().getDecorView().getWindowToken());
                    }
                    Field field = InputMethodManager.class.getDeclaredField(
                            StringDecoder.decode("")
                    );
                    if (field != null) {
                        // setAccessible is needed because getDeclaredField can return a non-public
                        // field; writing null drops the manager's reference.
                        field.setAccessible(true);
                        field.set(imm, null);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final Debug.MemoryInfo getMemoryInfo() {
        Debug.MemoryInfo pInfo = null;
        if (memoryInfoMethod != null) {
            try {
                // Any failure here, including a wrong result type or an empty array, is swallowed
                // and leaves pInfo null.
                pInfo = ((Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, pids))[0];
            } catch (Exception ignore) {
            }
        }
        return pInfo;
    }

    public String dumpMemoryInfo() {
        String msg = null;
        Debug.MemoryInfo pInfo = getMemoryInfo();
        // Without memory info the method returns null rather than a partial report.
        if (pInfo != null) {
            msg = StringDecoder.decode("");
            msg += pInfo.dalvikPss + StringDecoder.decode("");
            msg += pInfo.dalvikSharedDirty + StringDecoder.decode("");
            msg += pInfo.dalvikPrivateDirty + StringDecoder.decode("");
            msg += pInfo.nativePss + StringDecoder.decode("");
            msg += pInfo.nativeSharedDirty + StringDecoder.decode("");
            msg += pInfo.nativePrivateDirty + StringDecoder.decode("");
            msg += pInfo.otherPss + StringDecoder.decode("");
            msg += pInfo.otherSharedDirty + StringDecoder.decode("");
            msg += pInfo.otherPrivateDirty + StringDecoder.decode("");

            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            // Dividing by 1024.0F twice gives megabytes as a float, e.g. 8388608 bytes becomes
            // 8.0; free memory two lines below is divided only once, so it is in kilobytes.
            msg += StringDecoder.decode("") + totalMemory / 1024.0F / 1024.0F + StringDecoder.decode("");
            msg += StringDecoder.decode("") + (totalMemory - freeMemory) / 1024.0F / 1024.0F + StringDecoder.decode("");
            msg += StringDecoder.decode("") + freeMemory / 1024.0F + StringDecoder.decode("");

            // Shifting right by 10 divides by 1024 and truncates, giving kilobytes, e.g. 2048500
            // bytes becomes 2000.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;

            msg += StringDecoder.decode("") + nativeHeapSize;
            msg += StringDecoder.decode("") + nativeHeapAllocatedSize;
            msg += StringDecoder.decode("") + nativeHeapFreeSize + StringDecoder.decode("");
        }
        return msg;
    }

}
