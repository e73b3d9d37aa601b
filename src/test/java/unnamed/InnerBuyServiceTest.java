/*
 * Runs one order through InnerBuyServiceImpl against a LocalHost that answers with a fixed JSON
 * body. It then checks the request count, the cached user id and the error code handed to the
 * error callback. The host is closed in finally, so a failing assertion does not leave the local
 * server running.
 */
package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;

import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;
import com.solar.launch.LocalHost;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A purchase through InnerBuyServiceImpl, in the main process as the start leaves it. */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceTest {

    @Test
    public void anAcceptedOrderKeepsTheUserAndEndsInThePayListenersAnswer() throws Exception {
        LocalHost host = new LocalHost("{\"\":\"7\"}");
        try {
            InnerBuyServiceImpl service = new InnerBuyServiceImpl(RuntimeEnvironment.getApplication());
            FunctionInnerBuy.OrderConfig order = new FunctionInnerBuy.OrderConfig();
            order.commodityID = "sku";
            order.commodityNum = 1;
            AtomicReference<ApiError> error = new AtomicReference<>();
            // Only the error callback is captured; the success callback does nothing, because this
            // order is expected to end in an error.
            service.orderWithCommodity(null, 1, order, result -> { }, error::set);

            // The answer comes back asynchronously, so the assertions below must wait until the
            // error callback has run.
            waitFor(() -> error.get() != null);
            assertEquals(1, host.hits.get());
            // the user id of the answer is kept with its signature (the SDK config's app secret)
            assertEquals(7L, service.cachedUserId);
            // the pay info cannot be decrypted with the erased key: the listener's own failure answer
            assertEquals(-1, error.get().code);
        } finally {
            host.close();
        }
    }
}
