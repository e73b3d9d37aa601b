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

    public abstract String getTag();
}
