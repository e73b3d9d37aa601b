/*
 * Fills each row of item_permission_list from an AutoPermission: title text, icon when one is set,
 * and an on or off label. The showStatus flag, fixed at construction, hides or shows that label
 * for every row alike.
 */
package com.test.rommatch.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;

/**
 * 权限列表：图标、名称与开启状态
 */
public class PermissionListAdapter extends BaseQuickAdapter<AutoPermission, BaseViewHolder> {

    /**
     * 是否显示每项的状态
     */
    public final boolean showStatus;

    public PermissionListAdapter(ArrayList<AutoPermission> data, boolean showStatus) {
        // Rows are built from the given list; the adapter does not copy it, so later changes to it
        // show only after a notify call.
        super(R.layout.item_permission_list, data);
        this.showStatus = showStatus;
    }

    @Override
    public void convert(BaseViewHolder helper, AutoPermission item) {
        helper.setText(R.id.item_permission_title, item.getTitle());
        // Zero means no icon resource, so the image view is not set for that row.
        if (item.getIconRes() != 0) {
            helper.setImageResource(R.id.item_permission_icon, item.getIconRes());
        }
        // Only status 1 reads as on; any other value, such as 3, shows the off text.
        helper.setText(R.id.item_permission_status, item.getStatus() == 1 ? R.string.permission_status_on : R.string.permission_status_off);
        // setGone hides the label when showStatus is false, so the label's space is removed rather
        // than kept blank.
        helper.setGone(R.id.item_permission_status, !showStatus);
    }
}
