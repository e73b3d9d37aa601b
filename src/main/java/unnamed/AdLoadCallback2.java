package unnamed;

/**
 * 按广告位加载一条广告的回调：成功时收到广告，失败走 onFail
 */
public interface AdLoadCallback2 extends TypedResource<AdDataHolder<?>> {
}
