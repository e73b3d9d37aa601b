/*
 * A process-wide static flag that stays false until set; shouldSkip only reads it.
 */
package unnamed;

/**
 * 广告结果返回后是否跳过加载密钥配置
 */
public class KeyLoadPolicy {

    public static class Flags {
        public static boolean skip;

        public static boolean shouldSkip() {
            return skip;
        }
    }
}
