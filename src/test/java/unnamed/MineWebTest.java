/*
 * Robolectric tests for a web page activity and the parts around it. Each test opens the page
 * through openPage and then works it one of several ways: calling the JavaScript bridge through
 * call, posting app messages, feeding accelerometer events or routing web actions. It then checks
 * the web view shadow, the pending list of the BridgeHub singleton or the activities started.
 * BridgeHub and the review prompt's stored values outlive a single test. For that reason the shake
 * test compares against the count it reads first. The review test also depends on the daily limit
 * being kept in storage between calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.webkit.WebSettings;

import com.calvevan.major.business.web.fake.FakeCommonWebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class MineWebTest {

    /**
     * Builds the activity with the URL extra and runs setup() on it, which covers create, start
     * and resume. By the time a test reads the web view, the web view exists and has been asked to
     * load the URL.
     */
    private FakeCommonWebActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FakeCommonWebActivity.class)
                .putExtra(FakeCommonWebActivity.EXTRA_URL, "http://127.0.0.1/page");
        return Robolectric.buildActivity(FakeCommonWebActivity.class, intent).setup().get();
    }

    /**
     * Takes the object the Robolectric shadow recorded under the bridge name and invokes its call
     * method directly, which is the entry point the page's script would use. The bridge's raw
     * string reply is returned as is and may be null.
     */
    private static String call(DWebView webView, String method, String args) {
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
        return bridge.call(method, args);
    }

    @Test
    public void pageLoadsItsUrlAndTheBridgeAnswersThePermissionCheck() throws Exception {
        FakeCommonWebActivity page = openPage();
        assertEquals("http://127.0.0.1/page", shadowOf(page.webView).getLastLoadedUrl());
        // The page's settings must keep mixed content blocked.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.getSettings().getMixedContentMode());

        // The optional permission's name is an erased string; grant exactly that name.
        String denied = call(page.webView, "checkHasLocationPermission", "{}");
        // The reply reports false before any grant. The check reads the permission state on every
        // call, so the same call is repeated after the grant.
        assertFalse(new JSONObject(denied).getBoolean(""));
        // Grants, through the application shadow, every permission the helper lists as optional,
        // so the second check sees them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.INSTANCE.getOptionalPermissions());
        String granted = call(page.webView, "checkHasLocationPermission", "{}");
        assertTrue(new JSONObject(granted).getBoolean(""));
    }

    @Test
    public void wechatSignInFailsThroughTheHandlerAndMessagesReachThePage() {
        FakeCommonWebActivity page = openPage();
        // Sign-in stand-in: no WeChat installed, the handler answers with nothing.
        assertNull(call(page.webView, "nyWechatLogin", "{}"));

        // After the main looper is idled, the test expects the hub to hold no pending messages.
        // This means the message went to the open page and was not queued.
        AppBootstrap2.sendMessage("onShake", "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BridgeHub.getInstance().getPending().isEmpty());
    }

    @Test
    public void refreshCommandFromAWebActionReloadsThePage() {
        FakeCommonWebActivity page = openPage();
        // A reload command goes through the bridge manager singleton. The page reloads its current
        // web view instead of loading a new URL, so the last loaded URL is unchanged and the
        // shadow counts exactly one reload.
        WebBridgeManager.getInstance().send(new ReloadCommand());
        assertEquals("http://127.0.0.1/page", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());
    }

    @Test
    public void webActionsWithErasedKeysOpenNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The action holds an "open" value and an empty nested object under "x". The router, the
        // ad launcher and the deep link handler each receive it, and none of them may find
        // anything to open or start an activity.
        JSONObject action = new JSONObject().put("", "open").put("x", new JSONObject());
        WebActionRouter.dispatch(context, action);
        assertFalse(new WebAdLauncher().openAd(context, action.toString()));
        assertFalse(new DeepLinkHandler().handle(context, action.toString()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void jsonRequestHandsTheDeviceIdToTheCallback() {
        // A one-element array lets the anonymous callback hand its result out. It is read right
        // after request returns, so the test needs the callback to run synchronously, or got[0]
        // would still be null.
        final JSONObject[] got = new JSONObject[1];
        JsonRequestLauncher.request(new ResultCallback2<JSONObject>() {
            @Override
            public void onResult(JSONObject result) {
                got[0] = result;
            }

            @Override
            public void onError(String error) {
            }
        });
        assertTrue(got[0].has("androidId"));
    }

    @Test
    public void shakeAboveTheThresholdMessagesThePageOnlyOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShakeDetector detector = new ShakeDetector(context);
        // The system service name is erased; hand the detector the sensor service directly.
        detector.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A threshold of 0 is not kept: the getter still reports 1500 afterwards.
        ShakeDetector.setThreshold(0);
        assertEquals(1500, ShakeDetector.getThreshold());

        // The hub is shared across tests, so this count is the baseline for every later check.
        int before = BridgeHub.getInstance().getPending().size();
        feed(detector, 0f);
        // The sleeps put real time between samples, so each reading arrives with a measurable gap
        // after the previous one.
        Thread.sleep(120);
        feed(detector, 4f);   // slow change: below the threshold
        assertEquals(before, BridgeHub.getInstance().getPending().size());
        Thread.sleep(120);
        // Going from 4 to 40 on the x axis is a change of 36 in one step, against 4 in the step
        // before. Only this larger change queues a message.
        feed(detector, 40f);  // sharp change: a shake
        List<String[]> pending = BridgeHub.getInstance().getPending();
        assertEquals(before + 1, pending.size());
        Thread.sleep(120);
        feed(detector, 0f);   // within the wait time: no second message
        assertEquals(before + 1, BridgeHub.getInstance().getPending().size());
    }

    /**
     * Builds an accelerometer event with the given x and zero y and z. It calls the detector's
     * listener directly, skipping sensor registration and delivery.
     */
    private static void feed(ShakeDetector detector, float x) {
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, 0f, 0f}).build();
        detector.listener.onSensorChanged(event);
    }

    @Test
    public void reviewPromptDailyLimit() {
        // A plain AppCompatActivity is enough to host the review dialog.
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        assertTrue(ReviewPrompt.showIfAllowed(activity, 1));
        // The shown dialog is reached through the ReviewManager singleton and closed before the
        // next request.
        ReviewManager.INSTANCE.getDialog().dismiss();
        // COUNT and DATE are both the erased key "": the day's stamp overwrites the count, so the limit is
        // reached after one prompt instead of two.
        assertFalse(ReviewPrompt.showIfAllowed(activity, 2));

        // A new day resets the count.
        MmkvHelper.putLong(ReviewPrompt.DATE, System.currentTimeMillis() - 2L * 24 * 3600 * 1000);
        // Backdating the stored day by 2 × 24 × 3600 × 1000 = 172,800,000 ms makes this call count
        // as a new day, so a prompt is shown again.
        assertTrue(ReviewPrompt.showIfAllowed(activity, 3));
    }
}
