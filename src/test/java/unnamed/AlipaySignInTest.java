/*
 * Runs AlipayAuthHelper.authenticate against a LocalHost server, opened for each test and closed
 * after it, and checks the code each outcome gives the caller. Without a resolvable Alipay app,
 * the callback gets -1 and no request reaches the server. With one registered, the server's sign
 * info is requested once and Alipay's status comes back. A 500 status or empty sign info ends in
 * -2. The helper calls back later, so authenticate waits until a result is set.
 */
package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;


import com.solar.launch.LocalHost;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** Alipay sign-in through AlipayAuthHelper: every way it ends reaches the caller's own callback. */
@RunWith(RobolectricTestRunner.class)
public class AlipaySignInTest {

    private LocalHost host;

    @Before
    public void setUp() throws Exception {
        host = new LocalHost("{}");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Starts sign-in and waits until the callback stores a result. The lambda returns Unit because
     * the callback is a Kotlin function.
     */
    private static AuthCallbackResult authenticate() throws InterruptedException {
        AtomicReference<AuthCallbackResult> result = new AtomicReference<>();
        AlipayAuthHelper.INSTANCE.authenticate("", r -> {
            result.set(r);
            return Unit.INSTANCE;
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /** The check for the Alipay app asks the package manager with the helper's own (erased) intent. */
    private static void installAlipay() {
        // Registers one resolvable activity, so the package manager's query for the app finds it
        // installed.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "alipay.test";
        info.activityInfo.name = "AlipayActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("", Uri.parse("")), info);
    }

    @Test
    public void withoutAlipay_signInEndsAtOnce() throws Exception {
        assertEquals(-1, authenticate().getCode());
        // hits counts the requests the server received; none were made when the app is missing.
        assertEquals(0, host.hits.get());
    }

    @Test
    public void withAlipay_theServersSignInfoGoesToAlipayAndItsStatusComesBack() throws Exception {
        installAlipay();
        // The server answers with JSON holding an auth string for the helper to pass to Alipay.
        host.body = "{\"\":\"apiname=auth&sign=x\"}";
        AuthCallbackResult result = authenticate();
        assertEquals(1, host.hits.get());
        // the stand-in answers Alipay's failure status, so the helper's own failure branch passes it on
        assertEquals(4000, result.getCode());
    }

    @Test
    public void withAlipay_aFailedRequestOrNoSignInfoEndsWithMinusTwo() throws Exception {
        installAlipay();
        // A 500 answer makes the sign-info request fail, which ends in -2.
        host.status = 500;
        assertEquals(-2, authenticate().getCode());

        // A successful answer whose sign info is empty also ends in -2.
        host.status = 200;
        host.body = "{\"\":\"\"}";
        assertEquals(-2, authenticate().getCode());
    }
}
