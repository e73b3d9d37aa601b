/*
 * Two public AdLoader fields, both null until assigned.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 加载器链的上级持有者；没有上级的链返回 null
 */
public class AdChainHolder {

    // 链上已加载结束的第一个加载器，与它之后接着用的加载器
    public AdLoader head;

    public AdLoader tail;
}
