@file:JvmName("SequencesKt")
@file:JvmMultifileClass

package unnamed
