package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * 无参回调，即 kotlin 的 () -> Unit
 */
@SuppressWarnings("rawtypes")
public interface NoArgFunction extends Function0 {
}
