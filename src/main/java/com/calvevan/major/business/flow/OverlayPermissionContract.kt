/*
 * Launches a permission screen and reports, through FloatConfig.checkPermission, whether overlay
 * permission is held once that screen returns.
 */
package com.calvevan.major.business.flow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import unnamed.FloatConfig
import unnamed.StringDecoder

class OverlayPermissionContract : ActivityResultContract<Void?, Boolean>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        // Below API 23 an empty Intent is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent(StringDecoder.decode(""),
                    Uri.parse(StringDecoder.decode("") + context.packageName))
        } else Intent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // resultCode and intent are ignored.
        return FloatConfig.checkPermission()
    }
}
