/*
 * Converts between kotlin Result values and the internal completion states CompletedExceptionally
 * and CompletedWithHandler. When assertions are enabled and the continuation is a
 * CoroutineStackFrame, stack traces of failures are recovered.
 */
package unnamed;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultsKt {
   @NotNull
   public static final <T> Object recoverResult(@Nullable Object state, @NotNull Continuation<? super T> continuation) {
      // A CompletedExceptionally becomes a failed Result carrying its exception; any other state,
      // including null, is wrapped as a successful Result.
      if (state instanceof CompletedExceptionally) {
         Result.Companion companion = Result.Companion;
         Throwable exception = ((CompletedExceptionally)state).exception;
         Throwable recovered = exception;
         if (Assertions.isEnabled()) {
            if (continuation instanceof CoroutineStackFrame) {
               recovered = StackTraceRecovery.recoverFromStackFrame(exception, (CoroutineStackFrame)continuation);
            }
         }

         state = Result.constructor_impl(ResultKt.createFailure(recovered));
      } else {
         Result.Companion companion = Result.Companion;
         state = Result.constructor_impl(state);
      }

      return state;
   }

   @Nullable
   public static final <T> Object toState(@NotNull Object state, @Nullable UnaryFunction<? super Throwable, UnitValue> onCancellation) {
      Throwable exception = Result.exceptionOrNull_impl(state);
      // A successful value stays unwrapped unless there is an onCancellation callback, in which
      // case value and callback travel together in CompletedWithHandler; a failure becomes
      // CompletedExceptionally.
      if (exception == null) {
         if (onCancellation != null) {
            state = new CompletedWithHandler(state, onCancellation);
         }
      } else {
         state = new CompletedExceptionally(exception, false, 2, null);
      }

      return state;
   }

   @Nullable
   public static final <T> Object recoverStackTrace(@NotNull Object state, @NotNull CancellableContinuation<?> continuation) {
      Throwable exception = Result.exceptionOrNull_impl(state);
      // Unlike toState, a success passes through unchanged and no cancellation callback is
      // attached.
      if (exception != null) {
         Throwable recovered = exception;
         if (Assertions.isEnabled() && continuation instanceof CoroutineStackFrame) {
            recovered = StackTraceRecovery.recoverFromStackFrame(exception, (CoroutineStackFrame)continuation);
         }

         state = new CompletedExceptionally(recovered, false, 2, null);
      }

      return state;
   }

   public static Object toStateDefault(Object state, UnaryFunction onCancellation, int mask, Object marker) {
      // Mask bit 1 marks onCancellation as omitted, so mask 1 calls toState(state, null); marker
      // is never read.
      if ((mask & 1) != 0) {
         onCancellation = null;
      }

      return toState(state, onCancellation);
   }
}
