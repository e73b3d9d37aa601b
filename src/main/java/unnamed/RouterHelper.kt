/*
 * Wraps ARouter path navigation in three forms: plain, with arguments packed into a Bundle, or
 * resolving a fragment. getFragment casts the navigation result to Fragment?, so a null result
 * comes back as null.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object RouterHelper {
    fun navigate(path: String) {
        ARouter.getInstance()
            .build(path)
            .navigation()
    }

    fun navigateWithArgs(path: String, vararg args: Pair<String, Any>) {
        val bundle = Bundle()
        for (arg in args) {
            BundleUtils.putPair(bundle, arg)
        }
        ARouter.getInstance()
            .build(path)
            .with(bundle)
            .navigation()
    }

    @JvmStatic
    fun getFragment(path: String): Fragment? {
        return ARouter.getInstance()
            .build(path)
            .navigation() as Fragment?
    }
}
