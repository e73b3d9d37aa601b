/*
 * Continuation interface that adds cancellation handlers, a completion flag, and resume variants
 * taking a value, an exception or a cancellation callback; DefaultImpls holds the default-argument
 * form of tryResume.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CancellableContinuation<T> extends Continuation<T> {
   void invokeOnCancellation(@NotNull Function1<? super Throwable, Unit> handler);

   boolean isCompleted();

   @ExperimentalCoroutinesApi
   void resumeOnCancel(T value, @Nullable Function1<? super Throwable, Unit> onCancellation);

   @ExperimentalCoroutinesApi
   void resumeUndispatched(@NotNull CoroutineDispatcher dispatcher, T value);

   @InternalCoroutinesApi
   void completeResume(@NotNull Object token);

   @InternalCoroutinesApi
   @Nullable
   Object tryResume(T value, @Nullable Object idempotent);

   @InternalCoroutinesApi
   @Nullable
   Object tryResumeOnCancel(T value, @Nullable Object idempotent, @Nullable Function1<? super Throwable, Unit> onCancellation);

   @InternalCoroutinesApi
   @Nullable
   Object tryResumeWithException(@NotNull Throwable exception);

   public static final class DefaultImpls {
      /**
       * Mask bit 2 marks idempotent as omitted. With mask 2 the passed idempotent is dropped and
       * tryResume(value, null) is called, while mask 0 forwards it unchanged. A non-null marker is
       * rejected with UnsupportedOperationException.
       */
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
