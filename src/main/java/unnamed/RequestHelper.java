package unnamed;

import com.blizzard.tool.network.response.IResponse;

/**
 * 执行请求的实现（默认为 JsonRequestManager）
 */
public interface RequestHelper {

    /**
     * 按配置发起请求，结果交给 callback
     */
    <T> ApiResponse request(RequestConfig config, IResponse<T> callback);
}
