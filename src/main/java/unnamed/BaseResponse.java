package unnamed;

/**
 * 上报用数据对象的基类（fastjson 序列化后由 ReportUploader 发送）
 */
public class BaseResponse {
}
