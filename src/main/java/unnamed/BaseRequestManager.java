/*
 * Shared helpers for request implementations: request goes straight to the subclass's enqueue,
 * resolveUrl and buildHeaders prepare the address and headers, and two resolvers build the
 * fastjson target type from the callback's generic argument so the body parses into ResponseBean.
 */
package unnamed;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.blizzard.tool.network.core.ResponseBean;
import com.blizzard.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 请求实现的公共部分：地址、请求头、按回调泛型得出响应的解析类型
 */
public abstract class BaseRequestManager implements RequestHelper, ApiResponse {

    /**
     * 入队列，由具体实现发起请求
     */
    public abstract <T> ApiResponse enqueue(RequestConfig config, IResponse<T> callback);

    @Override
    public <T> ApiResponse request(RequestConfig config, IResponse<T> callback) {
        return enqueue(config, callback);
    }

    /**
     * 完整地址原样使用，路径拼在服务地址后
     */
    public final String resolveUrl(String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        return RequestParamBuilder.buildHostUrl(url == null ? "" : url);
    }

    /**
     * 请求头：复制一份，调用方的 map 不受影响
     */
    public final HashMap<String, String> buildHeaders(HashMap<String, String> headers) {
        HashMap<String, String> result = new HashMap<>();
        if (headers != null) {
            result.putAll(headers);
        }
        return result;
    }

    /**
     * data 为对象时的解析类型：ResponseBean<T>，T 为回调的泛型
     */
    public final ParameterizedType resolveObjectType(IResponse<?> callback) {
        return beanOf(callbackType(callback));
    }

    /**
     * data 为数组时的解析类型：ResponseBean<List<E>>；回调的泛型本身是集合时即用它
     */
    public final ParameterizedType resolveListType(IResponse<?> callback) {
        Type type = callbackType(callback);
        // IResponse<List<Foo>> or IResponse<ArrayList<Foo>> is used as it is, giving
        // ResponseBean<List<Foo>> or ResponseBean<ArrayList<Foo>>, while IResponse<Foo> is wrapped
        // to ResponseBean<List<Foo>>. A raw collection class is not parameterized, so it gets
        // wrapped too.
        if (type instanceof ParameterizedType
                && ((ParameterizedType) type).getRawType() instanceof Class
                && Collection.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
            return beanOf(type);
        }
        return beanOf(new ParameterizedTypeImpl(new Type[]{type}, null, List.class));
    }

    private static Type callbackType(IResponse<?> callback) {
        Type type = ApiClient2.resolveType(callback);
        // When ApiClient2 cannot resolve the generic type, Object is used, so data is parsed
        // without a specific class.
        return type == null ? Object.class : type;
    }

    private static ParameterizedType beanOf(Type data) {
        return new ParameterizedTypeImpl(new Type[]{data}, null, ResponseBean.class);
    }
}
