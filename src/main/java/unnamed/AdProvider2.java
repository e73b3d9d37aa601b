/*
 * Declares an ARouter provider that exposes a key string and a name string.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdProvider2 extends IProvider {
    String getProviderKey();

    String getProviderName();
}
