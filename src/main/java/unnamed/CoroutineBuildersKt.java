package unnamed;

import kotlin.BuilderInference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineBuildersKt {
   @Nullable
   public static final <R> Object coroutineScope(@NotNull @BuilderInference BinaryAction<? super ActivityEvent, ? super Continuation<? super R>, ? extends Object> block, @NotNull Continuation<? super R> continuation) {
      ScopeCoroutine coroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
      Object result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
      // report the suspension when the block did not complete immediately
      if (result == CoroutineSingletons.getCOROUTINE_SUSPENDED()) {
         DebugProbes.probeCoroutineSuspended(continuation);
      }

      return result;
   }
}
