/*
 * Checks the app's notifications through Robolectric's notification manager shadow. The cases are
 * the ongoing step notification with its channel and dismiss intent, an image push built from a
 * stored local config that comes back after it is closed, and the style-to-layout choice. Also
 * covered are the flow notification, which changes layout on each show and only cancels on close,
 * and the notification permission helper. Posted notifications are read back by id. Remote views
 * are inflated into real views so their buttons can be clicked.
 */
package com.xm.push;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.module.notify.NotificationDismissedReceiver;
import com.calvevan.major.module.notify.StepNotification;
import com.xm.push.bean.PushConfig;
import com.xm.push.model.LocalPushModel;
import com.xm.push.notify.NotificationCloseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;


import unnamed.FlowNotifier;
import unnamed.ImagePushNotification;
import unnamed.MmkvHelper;
import unnamed.NotificationPermissionHelper;
import unnamed.NotifyLog;
import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    /**
     * The application has to be a CommonApp, because one test reruns its onCreate after storing a
     * config.
     */
    private final CommonApp app = (CommonApp) RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    @Test
    public void stepNotificationIsPostedAndItsDismissReachesTheReceiver() throws Exception {
        StepNotification.showNotification(app);

        Notification n = notifications.getNotification(StepNotification.NOTIFY_ID);
        assertNotNull(n);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.layout.layout_notify_step, n.contentView.getLayoutId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("notify_step").getImportance());
        assertEquals("notify_ongoing", manager.getNotificationChannel("notify_step").getGroup());
        // ShortcutLauncher's target class name is erased: no content intent
        assertNull(n.contentIntent);

        // getSavedIntent unwraps the PendingIntent, so the target can be checked without sending
        // it.
        Intent dismissed = shadowOf(n.deleteIntent).getSavedIntent();
        assertEquals(NotificationDismissedReceiver.class.getName(), dismissed.getComponent().getClassName());
        // the explicit intent resolves to the manifest's receiver
        assertEquals(NotificationDismissedReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(dismissed, 0).get(0).activityInfo.name);
        // Sending the delete intent and idling delivers it to the receiver; the test only requires
        // that handling it does not throw.
        n.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imagePushFromLocalConfigClosesAndComesBack() throws Exception {
        // The config must be stored before onCreate, which is what reads it; style "88" is what
        // selects the 88 layout asserted below.
        MmkvHelper.putString(LocalPushModel.KEY_PUSH_CONFIG, "[{\"id\":7,\"style\":\"88\"}]");
        // A short re-show delay lets the second wait finish well inside its ten seconds.
        NotifyLog.reshowDelayMillis = 300;
        // Running onCreate again on the already created application restarts its push setup with
        // the stored config.
        app.onCreate();
        waitFor(() -> notifications.getNotification(ImagePushNotification.NOTIFY_ID) != null);

        Notification n = notifications.getNotification(ImagePushNotification.NOTIFY_ID);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.layout.layout_notify_image_push_height88, n.contentView.getLayoutId());

        // the close button sends CLOSE_NOTIFY to NotificationCloseReceiver, which cancels 6666 ...
        View root = n.contentView.apply(app, new FrameLayout(app));
        root.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(ImagePushNotification.NOTIFY_ID));
        // ... and posts it again after NotifyLog's delay
        waitFor(() -> notifications.getNotification(ImagePushNotification.NOTIFY_ID) != null);
    }

    @Test
    public void styleChoosesTheImageLayout() {
        // The pairs are matched by index: the prefixed style_104 and the bare 88 are both
        // recognised, while null gets the same 96 layout as an explicit 96.
        String[] styles = {"style_104", "88", "96", null};
        int[] layouts = {R.layout.layout_notify_image_push_height104, R.layout.layout_notify_image_push_height88,
                R.layout.layout_notify_image_push_height96, R.layout.layout_notify_image_push_height96};
        for (int i = 0; i < styles.length; i++) {
            PushConfig config = new PushConfig(i, styles[i], null, null, null);
            // String.valueOf turns the null style into "null", so a failure message always names
            // its case.
            assertEquals(String.valueOf(styles[i]), layouts[i], new ImagePushNotification(config).createRemoteViews(app).getLayoutId());
        }
    }

    @Test
    public void flowNotificationShowsTheNextImageAndCloseOfAnotherIdOnlyCancels() throws Exception {
        FlowNotifier.INSTANCE.show(app);
        Notification n = notifications.getNotification(2018);
        assertEquals(com.calvevan.major.business.R.layout.layout_flow_notify_height_160, n.contentView.getLayoutId());
        // ShortcutLauncher's target class name is erased: no tap intent
        assertNull(n.contentIntent);
        // A second show replaces notification 2018 with a different layout (104 after 160), so
        // each call shows the next image.
        FlowNotifier.INSTANCE.show(app);
        assertEquals(com.calvevan.major.business.R.layout.layout_flow_notify_height_104,
                notifications.getNotification(2018).contentView.getLayoutId());

        // The close broadcast is addressed explicitly to the receiver and carries the id to
        // cancel.
        Intent close = new Intent(app, NotificationCloseReceiver.class).setAction("com.xm.notify.CLOSE_NOTIFY").putExtra("notify_id", 2018);
        app.sendBroadcast(close);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(2018));
        // A wall-clock wait without idling the looper, so anything that shows up here would have
        // to come from another thread.
        Thread.sleep(300);
        assertEquals(0, notifications.size());
    }

    @Test
    public void permissionFollowsTheSystemSwitch() {
        // The helper has to follow the enabled state the shadow reports, which is toggled directly
        // here.
        notifications.setNotificationsEnabled(false);
        assertFalse(NotificationPermissionHelper.isNotificationEnabled(app));
        notifications.setNotificationsEnabled(true);
        assertTrue(NotificationPermissionHelper.isNotificationEnabled(app));

        // Started from the application context, where an activity start needs
        // FLAG_ACTIVITY_NEW_TASK.
        NotificationPermissionHelper.launchPackageIntent(app);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // the settings action and extra keys are erased: the page cannot be named
        assertEquals("", settings.getAction());
    }
}
