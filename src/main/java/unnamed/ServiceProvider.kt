/*
 * ARouter provider: setup takes a Context; reports enabled and login state.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ServiceProvider: IProvider {
    fun setup(context: Context)
    fun isEnabled(): Boolean
    fun isLogin(): Boolean
}
