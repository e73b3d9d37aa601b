/*
 * Robolectric tests for the home-screen shortcut code and its pages. They cover the shortcut
 * manager's creation and dynamic-shortcut update, the landing and forwarding activities, the
 * feedback jump, and the uninstall feedback form's list, back handling and buttons. Each test
 * builds its activity through Robolectric and reads the intents it started from the shadow's
 * next-started-activity record, so a test sees those intents in the order they were started. The
 * tests share no state beyond the application context.
 */
package com.tool.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevan.major.business.shortcut.ui.FeedbackJumpActivity;
import com.calvevan.major.module.lauch.LaunchActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.FeedbackItem;
import unnamed.HomeShortcutManager;

@RunWith(RobolectricTestRunner.class)
public class ShortcutPagesTest {

    @Test
    public void shortcutCreationStopsAtTheErasedLabel() {
        // createShortcut is expected to throw before anything is published; the exact message is
        // pinned, so a failure from a different check makes the test fail.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> HomeShortcutManager.createShortcut(RuntimeEnvironment.getApplication()));
        assertEquals("Shortcut must have a non-empty label", e.getMessage());
    }

    @Test
    public void shortcutUpdatePublishesEachShortcutAloneAndSkipsFeedback() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Both shortcuts carry the same view intent, because the builder needs one; the first uses
        // the manager's feedback id.
        List<ShortcutInfoCompat> shortcuts = Arrays.asList(
                new ShortcutInfoCompat.Builder(context, HomeShortcutManager.feedbackShortcutId).setShortLabel("Feedback").setIntent(intent).build(),
                new ShortcutInfoCompat.Builder(context, "home").setShortLabel("Home").setIntent(intent).build());

        HomeShortcutManager.INSTANCE.updateDynamicShortcuts(context, shortcuts, false);

        List<ShortcutInfoCompat> published = ShortcutManagerCompat.getDynamicShortcuts(context);
        // Only "home" is published, so the shortcut with the feedback id is filtered out and the
        // other one is still published.
        assertEquals(1, published.size());
        assertEquals("home", published.get(0).getId());
    }

    @Test
    public void landingPageShowsTitleAndIconThenStopsAtTheErasedColour() {
        ActivityController<HomeShortcutActivity> controller = Robolectric.buildActivity(HomeShortcutActivity.class);
        // setup drives create, start and resume, and the exception escapes from it; controller.get
        // still returns the activity instance, so the state set before the failure can be checked.
        assertThrows(StringIndexOutOfBoundsException.class, controller::setup);
        HomeShortcutActivity activity = controller.get();
        // The title and icon are bound before the step that throws, so they are already visible
        // here.
        assertEquals("Solar", activity.getBinding().titleText.getText().toString());
        assertTrue(activity.getBinding().bigIcon.getDrawable() != null);
    }

    @Test
    public void tempPageForwardsItsIntent() {
        // The extra "k"="v" lets the test check that the forwarded intent keeps the incoming
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeShortcutTempActivity.class).putExtra("k", "v");
        HomeShortcutTempActivity activity = Robolectric.buildActivity(HomeShortcutTempActivity.class, intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeShortcutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v", next.getStringExtra("k"));
        // isFinishing shows the page finished itself right after forwarding.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackJumpOpensTheAppAndCloses() {
        FeedbackJumpActivity activity = Robolectric.setupActivity(FeedbackJumpActivity.class);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Measures and lays out the list at an exact 480 by 1600, so its rows exist as child views and
     * getChildAt can index them; it is called again after clicks so rebinding shows up in the
     * views.
     */
    private static void lay(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void feedbackFormSelectsOneReasonAndSwallowsBack() {
        UninstallFeedbackActivity activity = Robolectric.setupActivity(UninstallFeedbackActivity.class);
        RecyclerView list = activity.getBinding().recyclerView;
        lay(list);
        // All eight feedback rows fit in the 1600-pixel height, so the child count equals the item
        // count.
        assertEquals(8, list.getChildCount());

        // Clicking row 2 and then row 5 checks that a second pick replaces the first rather than
        // adding to it.
        list.getChildAt(2).performClick();
        lay(list);
        list.getChildAt(5).performClick();
        int selected = 0;
        // Counts selected items in the activity's own list: exactly one may be selected.
        for (FeedbackItem item : activity.getFeedbackItems()) selected += item.getSelected() ? 1 : 0;
        assertEquals(1, selected);
        assertTrue(activity.getFeedbackItems().get(5).getSelected());
        lay(list);
        // The list is laid out again so the rebound row 5 reports its selected state.
        assertTrue(list.getChildAt(5).isSelected());

        // Back is swallowed: the hint layout is shown and the activity stays open.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.getBinding().hintLayout.getVisibility());
        assertFalse(activity.isFinishing());
        // The hide-hint button closes the hint again.
        activity.getBinding().tvHideHint.performClick();
        assertEquals(View.GONE, activity.getBinding().hintLayout.getVisibility());
    }

    @Test
    public void feedbackFormSettingsAndHome() {
        ActivityController<UninstallFeedbackActivity> controller = Robolectric.buildActivity(UninstallFeedbackActivity.class).setup();
        UninstallFeedbackActivity activity = controller.get();
        activity.getBinding().tvOpenSettings.performClick();
        // The settings button opens the write-settings screen.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Leaving for settings and coming back (pause, then resume) leaves the hint visible.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.getBinding().hintLayout.getVisibility());

        activity.getBinding().btnHome.performClick();
        // The home button starts the launch activity and closes the form.
        assertEquals(LaunchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
