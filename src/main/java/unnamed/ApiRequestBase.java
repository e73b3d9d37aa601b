/*
 * Base for API request classes that hold a Context. buildUrl passes the base address from
 * getBaseUrl, the service name from getTag and a path to AdParamUtils.buildSignedString.
 * newRequest hands out a VolleyJsonRequest builder bound to the same Context. Subclasses override
 * getTag, and getBaseUrl when they need to.
 */
package unnamed;

import android.content.Context;

/**
 * 接口请求基类
 */
public abstract class ApiRequestBase {
    protected final Context context;

    public ApiRequestBase(Context context) {
        this.context = context;
    }

    /** 接口所属服务的名字（拼在地址中）；子类给出 */
    public String getTag() {
        return null;
    }

    // ---- AdApiRequest 调用的成员 ----

    /** 服务地址：按网络环境选取，子类可另给 */
    public String getBaseUrl() {
        return AdParamUtils.getNetModeText();
    }

    /** 服务地址 + 服务名 + 接口路径，带时间戳 */
    public String buildUrl(String path) {
        String service = getTag();
        // A null tag is passed as an empty string.
        return AdParamUtils.buildSignedString(getBaseUrl(), service == null ? "" : service, path);
    }

    /** 签名 JSON 请求的构建器 */
    public VolleyJsonRequest.RequestBuilder newRequest() {
        return VolleyJsonRequest.createBuilder(context);
    }
}
