/*
 * Defines the contract between a pull-to-refresh host and its header. The header gives the host
 * its view and spinner style and can take theme colors. The host then calls it back while the user
 * pulls, moves and releases, and when refreshing finishes. Most callbacks get the header height
 * and the extend height. onFinishDelay is the only callback here that returns a value to the host.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 刷新头接口
 */
public interface PullHeader extends ViewLifecycleBase {

    /**
     * 获取真实的视图
     * @return 实际视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换方式
     * @return SpinnerStyle
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 外部主题颜色回调
     * @param colors 主题颜色
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshHostView layout, int headerHeight, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPulling(float lt, int headerHeight, int extendHeight);

    /**
     * Takes the host layout and whether the refresh succeeded, and returns an int to the host.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinishDelay(@NonNull RefreshHostView layout, boolean success);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onFinish(@NonNull RefreshHostView layout, int headerHeight, int extendHeight);

    /**
     * Gets the RefreshLayoutHost kernel, while the release and finish callbacks get a
     * RefreshHostView.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshLayoutHost kernel, int headerHeight, int extendHeight);

    boolean isSticky();
}
