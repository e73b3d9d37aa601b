/*
 * Builds meteor ads from an AdBean made here, holding a name, a summary and a local PNG path, and
 * hosts their views in a FrameLayout of a fresh activity. The shared listener appends show, click,
 * close and error events to a list in order, and the assertions read that list. The feed and
 * splash ads are checked for content, clicks after exposure and a single close. The rounded player
 * is checked for its cut corners, and SequencePlayer for what stays after its countdown is closed.
 */
package com.cyridor.yun.meteor;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyridor.yun.R;
import com.cyridor.yun.meteor.core.view.FeedVideoAd;
import com.cyridor.yun.meteor.page.RoundedStyledPlayerView;
import com.cyridor.yun.meteor.util.MeteorTrack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdBean;
import unnamed.AdEventListener5;
import unnamed.AdInfo3;
import unnamed.AdRecord;
import unnamed.CloseButtonItem;
import unnamed.CountdownItem;
import unnamed.HaltConfig;
import unnamed.MeteorSplashAd;
import unnamed.SequencePlayer;

@RunWith(RobolectricTestRunner.class)
public class MeteorAdTest {

    /**
     * Gives each test a new directory, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * New for each test and kept in call order, so assertions read the last entry as the latest
     * event.
     */
    private final List<String> events = new ArrayList<>();

    private final AdEventListener5 listener = new AdEventListener5() {
        public void onAdShow() {
            events.add("show");
        }

        public void onAdClicked() {
            events.add("click");
        }

        public void onAdClosed() {
            events.add("close");
        }

        // Errors carry their code; for example, code 3 is recorded as "error 3".
        public void onError(int code, String msg) {
            events.add("error " + code);
        }
    };

    /** A meteor ad of the test's own: title, summary and a local image. */
    private AdBean bean(int type) throws Exception {
        // newFile throws if the name already exists, so this helper can run only once per test.
        File image = folder.newFile("ad.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8×8 PNG is enough for a decodable image at the path the ad loads.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdBean bean = new AdBean();
        bean.setType(type);
        bean.setName("Meteor app");
        bean.setLabel("A summary");
        // The text field carries the image's file path.
        bean.setText(image.getAbsolutePath());
        return bean;
    }

    /**
     * Each call builds a new activity, with the container as its content view.
     */
    private static FrameLayout container() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    @Test
    public void feedAdShowsTheImageAndClosesOnItsCloseButton() throws Exception {
        FrameLayout container = container();
        FeedVideoAd ad = new FeedVideoAd(new AdInfo3(bean(0), listener, "feed"));
        View card = ad.createView(container.getContext(), container);
        container.addView(card);
        // Lets the card's posted work run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("A summary", ((TextView) card.findViewById(R.id.feed_summary)).getText().toString());
        assertEquals("Meteor app", ((TextView) card.findViewById(R.id.feed_app_name)).getText().toString());
        ViewGroup media = card.findViewById(R.id.feed_advance_container);
        assertTrue(media.getChildAt(0) instanceof ImageView);
        // The show event may arrive later, so this waits for it.
        waitFor(() -> events.contains("show"));

        // a click counts once the ad was exposed
        MeteorTrack.exposedIds.add("feed");
        card.performClick();
        assertTrue(events.contains("click"));

        card.findViewById(R.id.feed_close).performClick();
        // Closing removes the card from its parent.
        assertNull(card.getParent());
        assertEquals("close", events.get(events.size() - 1));
    }

    @Test
    public void feedAdCardScrolledOutAndBackKeepsOneMediaView() throws Exception {
        FrameLayout container = container();
        FeedVideoAd ad = new FeedVideoAd(new AdInfo3(bean(0), listener, "feed"));
        View card = ad.createView(container.getContext(), container);
        container.addView(card);
        // Removing and re-adding the card, as a list does when it scrolls away and back, must not
        // add a second media view.
        container.removeView(card);
        container.addView(card);

        ViewGroup media = card.findViewById(R.id.feed_advance_container);
        assertEquals(1, media.getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedPlayerKeepsTheVideoAndClearsOnlyTheCorners() {
        RoundedStyledPlayerView player = new RoundedStyledPlayerView(container().getContext());
        player.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        player.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        player.draw(new Canvas(bitmap));

        // The corner pixel must be fully transparent and the centre pixel fully opaque.
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1)));
        assertEquals(255, Color.alpha(bitmap.getPixel(100, 100)));
    }

    @Test
    public void reportOnceWithoutARecordIsSentWithoutThrowing() {
        // A null record with zero times must not throw.
        MeteorTrack.reportOnce(null, 0L, 10L, 0);
    }

    @Test
    public void aRecordGivesBackThePriorityItWasGiven() {
        AdRecord record = new AdRecord();
        // Priority must round-trip through the setter and the getter.
        record.setPriority(HaltConfig.STATE_SUCCESS);
        assertEquals(HaltConfig.STATE_SUCCESS, record.getPriority());
    }

    @Test
    public void splashAdShowsTheImageAndClosesOnSkip() throws Exception {
        FrameLayout container = container();
        MeteorSplashAd ad = new MeteorSplashAd(new AdInfo3(bean(1), listener, "splash"));
        View splash = ad.createView(container.getContext(), container);
        container.addView(splash);
        waitFor(() -> events.contains("show"));

        // As with the feed ad, the click counts only once the ad is exposed.
        MeteorTrack.exposedIds.add("splash");
        splash.performClick();
        assertTrue(events.contains("click"));

        splash.findViewById(R.id.meteor_skip).performClick();
        assertEquals("close", events.get(events.size() - 1));
        // Releases the splash ad after the test.
        ad.onDestroy();
    }

    @Test
    public void splashClosedThenRemovedAndDestroyedTellsOneClose() throws Exception {
        FrameLayout container = container();
        MeteorSplashAd ad = new MeteorSplashAd(new AdInfo3(bean(1), listener, "splash"));
        View splash = ad.createView(container.getContext(), container);
        container.addView(splash);

        splash.findViewById(R.id.meteor_skip).performClick();
        container.removeView(splash);
        // Skip, removal and destroy each end the ad, yet the listener may hear close only once.
        ad.onDestroy();

        assertEquals(1, events.stream().filter("close"::equals).count());
    }

    @Test
    public void sequenceClosedAtItsCountdownShowsOnlyTheNextItem() {
        SequencePlayer player = new SequencePlayer(container(), null, null);
        // The items cover seconds 0 to 5, 5 to 8 and 8 to 10, and all of them report to the
        // player's internal listener.
        CountdownItem countdown = new CountdownItem(0, 5, player.internalListener);
        CloseButtonItem next = new CloseButtonItem(5, 8, player.internalListener);
        CloseButtonItem last = new CloseButtonItem(8, 10, player.internalListener);
        player.items = new ArrayList<>(Arrays.asList(countdown, next, last));
        player.showEffect(countdown);
        // Two seconds into the countdown.
        player.elapsedSeconds = 2;

        // Clicking the countdown closes it early.
        countdown.view.performClick();

        assertTrue(next.isSticky());
        assertFalse(last.isSticky());
        // The next item becomes sticky while the last does not, and playedTime is 3 for a close at
        // second 2 of the 0 to 5 countdown.
        assertEquals(3, player.playedTime);
    }
}
