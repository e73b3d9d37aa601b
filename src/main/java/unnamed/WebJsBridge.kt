/*
 * Exposes native actions to a web page through a JavaScript bridge: each annotated method takes
 * JSON arguments and, where it has a CompletionHandler, answers with a JSON string or an empty
 * completion. Image saving follows two paths. The base64 path moves to TaskExecutor2, asks for a
 * permission, then writes the decoded bytes into the DCIM folder and broadcasts the file's URI.
 * The URL path takes the downloading flag, downloads through ImageLoader into a file and copies
 * that file into DCIM. The other methods check or request the optional permissions, run a WeChat
 * login through UMShareAPI, or open pages.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * The activity serves as the context for permission prompts, toasts, broadcasts, the share API and
 * the image loader.
 */
class WebJsBridge(val activity: FragmentActivity) {

    /**
     * Stays true from a successful compareAndSet in downloadImageInPhoto until the empty-URL
     * branch or a downloadImageByUrl callback clears it; while it is true, further URL downloads
     * only show a toast.
     */
    val downloading = AtomicBoolean(false)

    var imageData: String = StringDecoder.decode("")
    var imagePath: String = StringDecoder.decode("")
    var resultKey: String = StringDecoder.decode("")

    @JavascriptInterface
    fun checkHasLocationPermission(args: JSONObject, handle: CompletionHandler) {
        val result = JSONObject()
        // The reply holds a single boolean from hasPermissions over optionalPermissions, completed
        // at once without prompting the user.
        result.put(StringDecoder.decode(""), PermissionHelper.hasPermissions(activity, PermissionHelper.optionalPermissions))
        handle.complete(result.toString())
    }


    @JavascriptInterface
    fun deactivatingAccount(args: JSONObject?, handler: CompletionHandler?) {
        // Reports a page view for the current top activity and skips the call when there is none;
        // the arguments and handler are not read.
        if (ActivityUtils.getTopActivity() != null) {
            AppBootstrap2.reportPageView(ActivityUtils.getTopActivity())
        }
    }

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(args: JSONObject?, handle: CompletionHandler) {
        // The permission request and file write run through TaskExecutor2, and saveBase64Image
        // completes the handler on every path.
        TaskExecutor2.execute { saveBase64Image(args, handle) }
    }

    @JavascriptInterface
    fun downloadImageInPhoto(args: JSONObject?) {
        PermissionHelper.requestPermission(activity, StringDecoder.decode(""), StringDecoder.decode(""), object : PermissionHelper.PermissionCallback2() {
            override fun onGranted() {
                super.onGranted()
                // Only one caller can win the switch from false to true, so concurrent requests
                // cannot start parallel downloads.
                if (downloading.compareAndSet(false, true)) {
                    val url = args?.optString(StringDecoder.decode("")) ?: ""
                    if (TextUtils.isEmpty(url)) {
                        // The flag must be cleared here, because no download starts that would
                        // clear it later.
                        downloading.set(false)
                        ToastUtils.showLong(StringDecoder.decode(""))
                    } else {
                        // A URL that contains the marker is loaded as given; any other URL gets
                        // the prefix added in front of it, so "a/b.png" becomes prefix +
                        // "a/b.png".
                        if (url.contains(StringDecoder.decode(""))) {
                            downloadImageByUrl(url)
                        } else {
                            downloadImageByUrl(StringDecoder.decode("") + url)
                        }
                    }
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }
        })
    }

    @JavascriptInterface
    fun userFeedback(args: JSONObject) {
        PageNavigator.userFeedback(activity, StringDecoder.decode(""))
    }


    @JavascriptInterface
    fun nyWechatLogin(args: JSONObject?, handler: CompletionHandler) {
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(StringDecoder.decode(""))
            // Completing with no value still fires the page's callback when the app is not
            // installed.
            handler.complete()
        } else {
            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onComplete(platform: SHARE_MEDIA, i: Int, map: Map<String, String>) {
                    val ret = JSONObject()
                    // Each profile entry is copied into the reply. An entry whose put throws is
                    // logged and skipped, and the remaining entries are still added.
                    for ((key, value) in map) {
                        try {
                            ret.put(key, value)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    handler.complete(ret.toString())
                }

                override fun onError(platform: SHARE_MEDIA, i: Int, error: Throwable) {
                    // Errors and cancellation both complete empty, so the page receives the same
                    // reply as when the app is missing.
                    handler.complete()
                }

                override fun onCancel(platform: SHARE_MEDIA, i: Int) {
                    handler.complete()
                }

                override fun onStart(platform: SHARE_MEDIA) {
                }
            })
        }
    }


    @JavascriptInterface
    fun requestLocationPermission(args: JSONObject, handle: CompletionHandler) {
        val ret = JSONObject()
        // Both callbacks fill the same ret object with one boolean under the same key and complete
        // the handler exactly once.
        PermissionHelper.requestOptionalPermissions(activity, StringDecoder.decode(""), StringDecoder.decode(""), object : PermissionHelper.PermissionCallback2() {
            override fun onGranted() {
                super.onGranted()
                ret.put(StringDecoder.decode(""), true)
                handle.complete(ret.toString())
            }

            override fun onDenied() {
                super.onDenied()
                ret.put(StringDecoder.decode(""), false)
                handle.complete(ret.toString())
            }
        })
    }


    @JavascriptInterface
    fun openAboutUs(args: JSONObject) {
        PageNavigator.openAboutUs()
    }


    @JavascriptInterface
    fun openPrivacySecurityPage(args: JSONObject) {
        PageNavigator.openPrivacySecurityPage(activity)
    }

    @JavascriptInterface
    fun openPrivacyPage(args: JSONObject?, handler: CompletionHandler?) {
        PermissionHelper3.openPrivacyPage(activity)
    }

    @JavascriptInterface
    fun openUserAgreement(args: JSONObject?, handler: CompletionHandler?) {
        PermissionHelper3.openUserAgreement(activity)
    }

    private fun saveBase64Image(args: JSONObject?, handle: CompletionHandler) {

        val ret = JSONObject()

        PermissionHelper.requestPermission(activity, StringDecoder.decode(""), StringDecoder.decode(""), object : PermissionHelper.PermissionCallback2() {
            override fun onGranted() {
                super.onGranted()
                // A missing args object or a missing value both yield an empty string, which takes
                // the early-failure reply.
                val data = args?.optString(StringDecoder.decode("")) ?: ""
                if (TextUtils.isEmpty(data)) {
                    ret.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    ret.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    handle.complete(ret.toString())
                    return
                }
                // The current time in milliseconds makes each file name distinct between saves in
                // different milliseconds.
                val file = File(PathUtils.getExternalDcimPath(), StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode(""))
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(file)
                    // Only the element at index 1 of the split is decoded, so "head<sep>body"
                    // writes the decoded body. Input without the separator splits into one
                    // element, and the index error lands in the catch below.
                    fos.write(Base64.decode(data.split(StringDecoder.decode(""))[1], Base64.DEFAULT))
                    // The broadcast carries a URI made by prefixing the file's absolute path.
                    activity.sendBroadcast(Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + file.absolutePath)))
                    ret.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    ret.put(StringDecoder.decode(""), StringDecoder.decode(""))
                } catch (e: Exception) {
                    ret.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    ret.put(StringDecoder.decode(""), StringDecoder.decode(""))
                } finally {
                    // The finally block sends the reply once on both the success path and the
                    // exception path, and then closes the stream if it was opened.
                    handle.complete(ret.toString())
                    fos?.close()
                }
            }

            override fun onDenied() {
                super.onDenied()
                ret.put(StringDecoder.decode(""), StringDecoder.decode(""))
                ret.put(StringDecoder.decode(""), StringDecoder.decode(""))
                handle.complete(ret.toString())
            }
        })
    }


    /**
     * Copies an existing file into DCIM under a timestamped name and broadcasts its URI. The toast
     * tells the user whether FileUtils.copy succeeded.
     */
    fun copyImageToAlbum(path: String) {
        val targetPath = PathUtils.getExternalDcimPath()
        val targetFile = File(targetPath, StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode(""))
        if (FileUtils.copy(path, targetFile.absolutePath)) {
            activity.sendBroadcast(Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + targetFile.absolutePath)))
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }

    }

    fun downloadImageByUrl(url: String) {
        // submit() starts the load without a view target, and the listener receives either the
        // downloaded file or the failure.
        ImageLoader.with(activity).asFile().load(url).listener(object : ImageLoadListener<File?> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<File?>, isFirstResource: Boolean): Boolean {
                // Both callbacks clear the downloading flag first, so another download can be
                // started after either outcome.
                downloading.set(false)
                ToastUtils.showLong(StringDecoder.decode(""))
                // Returning false in both callbacks lets the loader carry on with its normal
                // result handling.
                return false
            }

            override fun onResourceReady(resource: File, model: Any, target: ImageTarget<File?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                downloading.set(false)
                // An empty path is treated as a failure and shows a toast instead of being copied.
                val path = resource?.absolutePath ?: ""
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showLong(StringDecoder.decode(""))
                } else {
                    copyImageToAlbum(path)
                }
                return false
            }
        }).submit()
    }


}
