/*
 * Wraps a class loader as a map key that compares loaders by identity and keeps a hash fixed at
 * construction.
 */
package unnamed

import java.lang.ref.WeakReference

class ClassLoaderKey(classLoader: ClassLoader) {
    val loaderRef: WeakReference<ClassLoader>
    val loaderHash: Int
    var loader: ClassLoader? = null

    init {
        this.loaderRef = WeakReference(classLoader)
        this.loaderHash = System.identityHashCode(classLoader)
        this.loader = classLoader
    }

    override fun equals(other: Any?): Boolean {
        // Once both referents are cleared, get() gives null on each side, so such keys compare
        // equal.
        return other is ClassLoaderKey && (this.loaderRef.get() === other.loaderRef.get())
    }

    override fun hashCode(): Int {
        return this.loaderHash
    }

    override fun toString(): String {
        return this.loaderRef.get()?.toString() ?: "<null>"
    }
}
