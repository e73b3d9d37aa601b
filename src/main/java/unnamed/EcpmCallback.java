/*
 * A Kotlin Function0 adapter: invoking it fetches the saved ecpm limit config from EcpmManage and
 * passes it to onResult, so Kotlin can call it as a no-argument lambda.
 */
package unnamed;

import com.noah.tool.bean.EcpmLimitConfigBean;
import com.rn.io.utils.EcpmManage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ecpm 配置就绪的回调（EcpmManage.checkEcpmConfig 调用）：回调已保存的 ecpm 配置
 */
public interface EcpmCallback extends Function0<Unit> {
    void onResult(EcpmLimitConfigBean entity);

    @Override
    default Unit invoke() {
        onResult(EcpmManage.INSTANCE.getEcpmLimitConfig());
        return Unit.INSTANCE;
    }
}
