package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CancellableContinuation<T> extends Continuation<T> {
   void invokeOnCancellation(@NotNull UnaryFunction<? super Throwable, UnitValue> handler);

   boolean isCompleted();

   @ExperimentalCoroutinesApi
   void resumeOnCancel(T value, @Nullable UnaryFunction<? super Throwable, UnitValue> onCancellation);

   @ExperimentalCoroutinesApi
   void resumeUndispatched(@NotNull CoroutineDispatcher dispatcher, T value);

   @InternalCoroutinesApi
   void completeResume(@NotNull Object token);

   @InternalCoroutinesApi
   @Nullable
   Object tryResume(T value, @Nullable Object idempotent);

   @InternalCoroutinesApi
   @Nullable
   Object tryResumeOnCancel(T value, @Nullable Object idempotent, @Nullable UnaryFunction<? super Throwable, UnitValue> onCancellation);

   @InternalCoroutinesApi
   @Nullable
   Object tryResumeWithException(@NotNull Throwable exception);

   public static final class DefaultImpls {
      public static Object tryResume(CancellableContinuation continuation, Object value, Object idempotent, int mask, Object marker) {
         if (marker == null) {
            if ((mask & 2) != 0) {
               idempotent = null;
            }

            return continuation.tryResume(value, idempotent);
         } else {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryResume");
         }
      }
   }
}
