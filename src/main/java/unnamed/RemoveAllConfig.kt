/*
 * Reads a JVM system property once; a missing or non-true value gives false.
 */
package unnamed

import kotlin.jvm.JvmField

object RemoveAllConfig {
    @JvmField
    val convertArgToSet = System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll")?.toBoolean() ?: false
}
