/*
 * Process-wide map of per-key LiveData counters. Each counter is created on first access, under a
 * lock on the map, so concurrent callers share one instance per key.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 按 key 记的展示次数；页面可观察某个 key 的次数变化
 */
object ShownCounter {

    private val counts = HashMap<String, MutableLiveData<Int>>()

    private fun count(key: String): MutableLiveData<Int> = synchronized(counts) {
        counts.getOrPut(key) { MutableLiveData() }
    }

    /** 把次数重置为 value */
    @JvmStatic
    fun reset(key: String, value: Int) {
        // postValue delivers the value on the main thread later. If several resets happen before
        // delivery, observers see only the last value.
        count(key).postValue(value)
    }

    /** 页面存活期间，次数每次变化时调用 onChanged */
    @JvmStatic
    fun observe(key: String, owner: LifecycleOwner, onChanged: (Int) -> Unit) {
        count(key).observe(owner) { onChanged(it) }
    }
}
