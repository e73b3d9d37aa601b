/*
 * parse may throw any Exception, so callers must catch it or pass it on.
 */
package unnamed;

/**
 * 从对象中取出 JSON 内容：不看的类型先被拒绝
 */
public interface JsonExtractor {
    Object parse(Object instance, Class cls) throws Exception;

    boolean rejects(Class cls);
}
