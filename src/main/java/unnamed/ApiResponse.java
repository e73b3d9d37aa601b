package unnamed;

/**
 * 一次请求的句柄：RequestManager.request 返回给调用方
 */
public interface ApiResponse {
}
