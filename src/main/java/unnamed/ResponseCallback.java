/*
 * Wraps a value that may be null. subscribe hands the value to the consumer only when both are
 * non-null and returns this so calls chain, and getResponse falls back to the given default. of
 * and ok both wrap their argument, while empty wraps null.
 */
package unnamed;

import android.view.View;

/**
 * 可为空的结果包装：有值时才回调
 */
public class ResponseCallback<T> {

    public final T value;

    public ResponseCallback(T value) {
        this.value = value;
    }

    /**
     * 包装 findViewById 的结果：布局里没有该 View 时不回调
     */
    public static <T extends View> ResponseCallback<T> of(T view) {
        return new ResponseCallback<>(view);
    }

    public static <T> ResponseCallback<T> ok(T value) {
        return new ResponseCallback<>(value);
    }

    public static <T> ResponseCallback<T> empty() {
        return new ResponseCallback<>(null);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * 有值时回调
     */
    public ResponseCallback<T> subscribe(ResultConsumer<T> consumer) {
        if (value != null && consumer != null) {
            consumer.accept(value);
        }
        return this;
    }

    /**
     * 取值，为空时返回默认值
     */
    public T getResponse(T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
