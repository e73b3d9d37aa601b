package unnamed;

import android.view.ViewGroup;

/**
 * 广告容器：广告视图放入的布局
 */
public class AdContainer2 {
    public ViewGroup viewGroup;

    public void attachTo(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public ViewGroup getView() {
        return viewGroup;
    }

    public ViewGroup getContainer() {
        return viewGroup;
    }

    public ViewGroup getContainerView() {
        return viewGroup;
    }
}
