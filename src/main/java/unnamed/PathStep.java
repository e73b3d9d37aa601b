/*
 * Immutable record of one step: the value's class name, the field name that led to it and an int
 * kind.
 */
package unnamed;

/**
 * 对象图寻值路径的一步：值的类名、经过的字段名、字段种类
 */
public class PathStep {
    public final String className;
    public final String fieldName;
    public final int kind;

    public PathStep(String className, String fieldName, int kind) {
        this.className = className;
        this.fieldName = fieldName;
        this.kind = kind;
    }
}
