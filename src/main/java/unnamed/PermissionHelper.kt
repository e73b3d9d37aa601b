/*
 * Guards Android runtime permission requests for several permission groups with a boolean flag per
 * key, stored through MmkvHelper. Each request method calls onGranted at once when every
 * permission is already held. Otherwise it reads the key's flag and may stop with a toast when the
 * device is offline. If it goes on, it fills a PermissionCallback2 with the key, a denial text and
 * a freshly shown dialog, then hands the permission list to PermissionUtils. The callback closes
 * the dialog and stores false under the key once the user answers, which steers later calls.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvevan.major.base.dialog.PermissionComplianceTipDialog
import unnamed.MmkvHelper.getBooleanWithDefault
import unnamed.MmkvHelper.putBoolean

object PermissionHelper {
    private val permissions = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    private val backupPermissions = arrayOf(
        StringDecoder.decode("")
    )
    val optionalPermissions = arrayOf(
        StringDecoder.decode("")
    )
    val storagePermissions = arrayOf(
        StringDecoder.decode("")
    )

    /**
     * Returns false at the first permission that is not granted; an empty array yields true.
     */
    fun hasPermissions(mContext: Context, permissions: Array<String>): Boolean {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun createRationaleDialog(mActivity: FragmentActivity, message: String) =
        PermissionComplianceTipDialog.show(mActivity.supportFragmentManager, message)

    /**
     * The request methods set these fields just before PermissionUtils.request. Overlapping
     * requests on one instance therefore overwrite each other's key, message and dialog.
     */
    abstract class PermissionCallback2 : PermissionUtils.SimpleCallback {
        var dialog: PermissionComplianceTipDialog? = null
        var deniedMessage = ""
        var permissionKey = ""
        // Closes the dialog and stores false so that later requests see a recorded answer; an
        // empty key or message skips its step.
        override fun onDenied() {
            dialog?.dismissAllowingStateLoss()
            if (permissionKey.isNotEmpty()) {
                putBoolean(permissionKey, false)
            }
            if (deniedMessage.isNotEmpty()) {
                ToastUtils.showLong(deniedMessage)
            }
        }

        override fun onGranted() {
            dialog?.dismissAllowingStateLoss()
            // When a request method calls this early because everything is already granted, it has
            // not yet assigned permissionKey in that call.
            putBoolean(permissionKey, false)
        }
    }

    fun requestPermission(
        mActivity: FragmentActivity,
        message: String,
        permissionKey: String,
        permissionCallback: PermissionCallback2
    ) {
        requireNotEmpty(permissionKey)
        if (hasPermissions(mActivity, permissions)) {
            permissionCallback.onGranted()
            return
        }
        // True until a callback has stored false under this key, meaning no answer has been
        // recorded yet.
        val firstDenied = getBooleanWithDefault(permissionKey, true)
        // Once an answer is recorded, an offline device gets only a toast and no request.
        if (!firstDenied && !ConnectivityChecker.isOnline()) {
            ToastUtils.showLong(StringDecoder.decode(""))
            return
        }
        permissionCallback.permissionKey = permissionKey
        permissionCallback.deniedMessage = StringDecoder.decode("")
        // The dialog is shown now and dismissed by whichever callback PermissionUtils fires.
        permissionCallback.dialog = createRationaleDialog(mActivity, message)
        PermissionUtils.permission(*permissions)
            .callback(permissionCallback)
            .request()
    }

    fun requireNotEmpty(value: String) {
        if (value.isEmpty()) {
            throw Exception(StringDecoder.decode(""))
        }
    }

    fun requestStoragePermissions(
        mActivity: FragmentActivity,
        message: String,
        permissionCallback: PermissionCallback2
    ) {
        // The key is fixed here, so every storage request shares one stored flag.
        val permissionKey = StringDecoder.decode("")
        requireNotEmpty(permissionKey)
        if (hasPermissions(mActivity, storagePermissions)) {
            permissionCallback.onGranted()
            return
        }
        // Only the first storage permission is checked for rationale, which needs a non-empty
        // array.
        val shouldRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(mActivity, storagePermissions[0])
        val firstDenied = getBooleanWithDefault(permissionKey, true)
        // Example: on the first call the flag is true and no rationale is due, so the system
        // prompt is requested directly.
        if (firstDenied && !shouldRationale) {
            permissionCallback.permissionKey = permissionKey
            permissionCallback.deniedMessage = StringDecoder.decode("")
            permissionCallback.dialog = createRationaleDialog(mActivity, message)
            PermissionUtils.permission(*storagePermissions)
                .callback(permissionCallback)
                .request()
            return
        }
        if (!firstDenied && !ConnectivityChecker.isOnline()) {
            ToastUtils.showLong(StringDecoder.decode(""))
            return
        }
        // Reached with flag true and rationale true, or flag false, online and rationale true;
        // both cases request again.
        if (shouldRationale) {
            permissionCallback.permissionKey = permissionKey
            permissionCallback.deniedMessage = StringDecoder.decode("")
            permissionCallback.dialog = createRationaleDialog(mActivity, message)
            PermissionUtils.permission(*storagePermissions)
                .callback(permissionCallback)
                .request()
            return
        }
        // Flag false, online and no rationale: this toast is the only outcome, and no request is
        // made.
        ToastUtils.showLong(StringDecoder.decode(""))
    }

    /**
     * Same flow as requestPermission, applied to optionalPermissions.
     */
    fun requestOptionalPermissions(
        mActivity: FragmentActivity,
        message: String,
        permissionKey: String,
        permissionCallback: PermissionCallback2
    ) {
        requireNotEmpty(permissionKey)
        if (hasPermissions(mActivity, optionalPermissions)) {
            permissionCallback.onGranted()
            return
        }
        val firstDenied = getBooleanWithDefault(permissionKey, true)
        if (!firstDenied && !ConnectivityChecker.isOnline()) {
            ToastUtils.showLong(StringDecoder.decode(""))
            return
        }
        permissionCallback.permissionKey = permissionKey
        permissionCallback.deniedMessage = StringDecoder.decode("")
        permissionCallback.dialog = createRationaleDialog(mActivity, message)
        PermissionUtils.permission(*optionalPermissions)
            .callback(permissionCallback)
            .request()
    }
}
