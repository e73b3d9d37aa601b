/*
 * Settings holder whose items are the per-permission rules that PermissionChecker2.configOf
 * searches by priority.
 */
package unnamed;

import java.util.List;

/**
 * 各权限的设置页规则（priority 为权限类型，extra 为跳转参数）
 */
public class PermissionConfig {

    public List<AdConfig2> items;

    public List<AdConfig2> getItems() {
        return items;
    }

    public void setItems(List<AdConfig2> items) {
        this.items = items;
    }
}
