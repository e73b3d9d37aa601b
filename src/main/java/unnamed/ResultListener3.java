/*
 * Callback interface that delivers a Result2, which carries only an optional message; onResult may
 * be called on any thread.
 */
package unnamed;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultListener3 {

    final class Result2 {
        @Nullable
        public final String message;

        public Result2(@Nullable String message) {
            this.message = message;
        }
    }

    @AnyThread
    void onResult(@NonNull Result2 result);
}
