/*
 * Hosts a list fragment, a tips fragment and a progress fragment in one container, and switches
 * which one is visible. It gets its data from the launching Intent: a parcelable list of
 * AutoPermission, or, when that extra is absent, a tab index that picks a different list-fragment
 * factory. The static `resumed` flag records whether this page is in the foreground, and other
 * code reads it through isPageResumed. Every way out goes through finish, which flushes tracking
 * and re-enables RomPermissionHelper. finishWithResult returns RESULT_OK with a boolean under
 * Constants.TAG.
 */
package com.test.rommatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.fragment.PermissionListFragment;
import com.test.rommatch.fragment.PermissionProcessFragment;
import com.test.rommatch.fragment.PermissionTipsFragment;

import java.util.ArrayList;

import unnamed.GuideToastManager;
import unnamed.Constants;
import unnamed.EventTracker4;
import unnamed.LogUtils;
import unnamed.PermissionAttemptCounter;
import unnamed.RomPermissionHelper;
import unnamed.StringTable;
import unnamed.TrackManager;

public class PermissionListActivity extends AppCompatActivity {
    public static final String permissionListExtra = StringTable.get("");
    public static final String tabIndexExtra = StringTable.get("");
    public static boolean initialized = false;
    /**
     * Static, so it is shared by every instance of this activity and survives it. It starts true,
     * onPause clears it, and onRestart and onResume set it again.
     */
    public static boolean resumed = true;
    public PermissionProcessFragment processFragment;
    public PermissionListFragment listFragment;
    public PermissionTipsFragment tipsFragment;
    public ArrayList<AutoPermission> permissions;
    /**
     * Stays 0 whenever the permission list extra is present. A non-zero value makes onCreate build
     * the list fragment by index instead of from `permissions`.
     */
    public int selectedIndex;
    public boolean fromSettings;
    public boolean pendingFinish;
    /**
     * Holds the Constants.TAG extra, which defaults to true. The same value is passed to whichever
     * PermissionListFragment factory runs.
     */
    public boolean showDetails;

    public PermissionListActivity() {
        this.pendingFinish = false;
        this.selectedIndex = 0;
        this.permissions = new ArrayList();
    }

    // Returns to the list only after enough attempts have been made.
    private void delayedShowList() {
        // With a count of 0 or 1, whichever fragment is currently visible stays on screen.
        if (PermissionAttemptCounter.getCount() >= 2) {
            this.showListFragment();
        }
    }

    public static boolean isPageResumed() {
        return resumed;
    }

    @Override
    public void finish() {
        // Runs before super.finish, so back presses and finishWithResult both flush tracking and
        // restore the helper before the activity closes.
        TrackManager.getInstance().flush();
        RomPermissionHelper.setEnabled(true);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not cancel. The caller still gets RESULT_OK, with false under Constants.TAG.
        finishWithResult(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_permission_list);
        // The helper's context is set only when it has none, so a context set earlier is kept.
        if (RomPermissionHelper.getInstance().getContext() == null) {
            RomPermissionHelper.setContext(this);
        }
        this.fromSettings = this.getIntent().getBooleanExtra(StringTable.get(""), false);
        ArrayList parcelableArrayListExtra = this.getIntent().getParcelableArrayListExtra(permissionListExtra);
        // A present list wins and the tab index is never read. For example, a list with 3 items
        // and tab index 2 gives selectedIndex 0, so newInstance is used with those 3 items.
        if (parcelableArrayListExtra != null) {
            this.permissions.clear();
            this.permissions.addAll(parcelableArrayListExtra);
        } else {
            this.selectedIndex = this.getIntent().getIntExtra(tabIndexExtra, 0);
        }
        boolean booleanExtra = this.getIntent().getBooleanExtra(Constants.TAG, true);
        this.showDetails = booleanExtra;
        // after recreation the fragment manager has restored the three fragments: reuse them
        for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PermissionListFragment) this.listFragment = (PermissionListFragment) fragment;
            if (fragment instanceof PermissionTipsFragment) this.tipsFragment = (PermissionTipsFragment) fragment;
            if (fragment instanceof PermissionProcessFragment) this.processFragment = (PermissionProcessFragment) fragment;
        }
        // On a fresh start all three fragments are added in one transaction with only the list
        // shown. State loss is allowed, so the commit does not throw if state is already saved.
        if (this.listFragment == null) {
            int n = this.selectedIndex;
            if (n != 0) {
                this.listFragment = PermissionListFragment.newInstanceAt(n, booleanExtra);
            } else {
                this.listFragment = PermissionListFragment.newInstance(this.permissions, booleanExtra);
            }
            this.tipsFragment = PermissionTipsFragment.newInstance(null, null);
            this.processFragment = PermissionProcessFragment.newInstance(null, null);
            this.getSupportFragmentManager().beginTransaction().add(R.id.content_layout, this.listFragment).add(R.id.content_layout, this.tipsFragment).add(R.id.content_layout, this.processFragment).show(this.listFragment).hide(this.processFragment).hide(this.tipsFragment).commitAllowingStateLoss();
        }
        EventTracker4.track(StringTable.get(""), "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
        LogUtils.log(this.getClass().getSimpleName(), StringTable.get("") + resumed);
    }

    @Override
    public void onRestart() {
        resumed = true;
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        super.onRestoreInstanceState(bundle, persistableBundle);
    }

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
        LogUtils.log(this.getClass().getSimpleName(), StringTable.get("") + resumed);
        GuideToastManager.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * Forwards both progress values to the progress fragment, and does nothing if that fragment is
     * null.
     */
    public void updateProcess(int n, int n2) {
        PermissionProcessFragment permissionProcessFragment = this.processFragment;
        if (permissionProcessFragment != null) {
            permissionProcessFragment.updateProgress(n, n2);
        }
    }

    public void showListThenCheck() {
        PermissionListFragment permissionListFragment = this.listFragment;
        if (permissionListFragment != null) {
            // Resets the list, starts its repair flow, and 500 ms later checks the attempt
            // counter. The list comes back only once the counter reaches 2.
            permissionListFragment.resetState();
            this.listFragment.handleRepairClick();
            new Handler().postDelayed(() -> this.delayedShowList(), 500L);
        }
    }

    /**
     * Exactly one fragment ends up visible: the list. showProcessFragment does the mirror image
     * for the progress fragment.
     */
    public void showListFragment() {
        this.getSupportFragmentManager().beginTransaction().show(this.listFragment).hide(this.tipsFragment).hide(this.processFragment).commitAllowingStateLoss();
    }

    public void finishWithResult(boolean bl) {
        Intent intent = new Intent();
        intent.putExtra(Constants.TAG, bl);
        // -1 is Activity.RESULT_OK.
        this.setResult(-1, intent);
        this.finish();
    }

    public void showProcessFragment() {
        this.getSupportFragmentManager().beginTransaction().hide(this.listFragment).hide(this.tipsFragment).show(this.processFragment).commitAllowingStateLoss();
    }

    public boolean isFromSettings() {
        return this.fromSettings;
    }
}
