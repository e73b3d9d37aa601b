/*
 * Checks two reporting paths. In the first, ReportUploader turns an AdLoader's filled statistics
 * bean into one queued event whose properties carry the loader's ad id, source name, price and bid
 * id. In the second, AdStatsManager's request call and result call each add their own UroiEvent to
 * the static queue, with differing extras. The overrideFlag on the AdManager2 singleton is
 * captured when the test instance is built and written back after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A loader's statistics bean goes out as one event with the loader's ad, source and price. */
@RunWith(RobolectricTestRunner.class)
public class AdStatisticsReportTest {

    /**
     * This is a Boolean, so it may hold null. restore writes back whatever value was there, null
     * included.
     */
    private final Boolean savedFlag = AdManager2.getInstance().overrideFlag;

    @After
    public void restore() {
        AdManager2.getInstance().overrideFlag = savedFlag;
    }

    @Test
    public void theLoadersStatisticsAreReportedWithTheEventCode() throws Exception {
        // With ads on, the reporter queues events until its base info is ready; the queue shows what is sent.
        AdManager2.getInstance().overrideFlag = true;
        // An empty anonymous subclass is enough, because the test uses only AdLoader's fields and
        // fillStatistics.
        AdLoader loader = new AdLoader() {
        };
        loader.adId = "ad-7";
        loader.sourceName = "source-7";
        loader.ecpm = 12.5;
        // fillStatistics runs after the three fields are set, because the assertions expect their
        // values in the bean. bidId is set on the bean afterwards.
        loader.fillStatistics();
        loader.getStatisticsAdBean().bidId = "bid-7";

        ReportUploader.reportEventWithCode(loader.getStatisticsAdBean(), 3);

        // Takes the last queued entry, which is the event that was just reported.
        List<StatsReporter.AdLoadRequest> queued = StatsReporter.getInstance().pendingRequests;
        JSONObject sent = queued.get(queued.size() - 1).properties;
        assertEquals("ad-7", sent.getString("adId"));
        assertEquals("source-7", sent.getString("adSourceName"));
        assertEquals(12.5, sent.getDouble("ecpm"), 0.0);
        assertEquals("bid-7", sent.getString("bidId"));
        assertEquals(3, sent.getInt(""));
    }

    @Test
    public void aRequestsResultIsReportedApartFromTheRequest() {
        AdStatsManager stats = AdStatsManager.getInstance(RuntimeEnvironment.getApplication());
        XYAdRequest request = new XYAdRequest("slot-1");
        // Empties the shared static queue so the two polls below return the events from these two
        // calls, in the order they were made.
        ReportQueue.queue.clear();

        stats.sendAdRequest(request, "code-1", "entry-1", 2, null, null);
        stats.sendAdRequestResult(request, "code-1", "entry-1", 2, null, null);

        UroiEvent sentRequest = ReportQueue.queue.poll();
        UroiEvent sentResult = ReportQueue.queue.poll();
        assertNotEquals(sentRequest.extra, sentResult.extra);
    }
}
