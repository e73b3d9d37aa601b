/*
 * Runs a suspending block inside a new ScopeCoroutine built from the caller's continuation and its
 * context, starting the block without dispatching.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import kotlin.BuilderInference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineBuildersKt {
   @Nullable
   public static final <R> Object coroutineScope(@NotNull @BuilderInference Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, @NotNull Continuation<? super R> continuation) {
      ScopeCoroutine coroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
      // The result is either the block's finished value or COROUTINE_SUSPENDED, and it is returned
      // unchanged so the caller either continues or suspends.
      Object result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
      // report the suspension when the block did not complete immediately
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         DebugProbesKt.probeCoroutineSuspended(continuation);
      }

      return result;
   }
}
