/*
 * Keeps one shared registry of activity class names and checks names against it. addActivity puts
 * names into a HashSet, and isAllowed answers whether a non-empty name is in that set.
 * checkActivity gets the application context from AppBootstrap2.getApp() before it checks. If the
 * name is not registered, it formats a resource string with that name and passes the result to
 * showInvalidMessage. Every method reads the wall clock on entry and again before it returns, and
 * prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cyridor.yun.statistics.R;

import java.util.HashSet;
import java.util.Set;

public class ActivityChecker {

    /**
     * Created on the first getInstance call and returned to every later caller. The
     * check-then-create has no lock around it.
     */
    public static ActivityChecker instance;
    /**
     * Registered class names. A name added twice is kept once, because it is a set.
     */
    public final Set<String> activities = new HashSet<String>();

    public static ActivityChecker getInstance() {
            long startTime = System.currentTimeMillis();if (instance == null) {
            instance = new ActivityChecker();
        }
            long elapsedTime = System.currentTimeMillis() - startTime;
            // This elapsed-time check, with the same threshold, closes every method in this class.
            if (elapsedTime > 1732262853724L) {
                System.out.println(elapsedTime + "ms)");
            }return instance;
        }

    /**
     * 添加Activity类名
     * */
    public void addActivity(String clsName) {
            // Anything added here is visible to isAllowed at once, because both methods use the
            // same set.
            long startTime = System.currentTimeMillis();activities.add(clsName);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1732262853724L) {
                System.out.println(elapsedTime + "ms)");
            }
        }

    public final void showInvalidMessage(String info) {
            long startTime = System.currentTimeMillis();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1732262853724L) {
                System.out.println(elapsedTime + "ms)");
            }
        }

    /**
     * 校验Activity是否已添加
     */
    public void checkActivity(String clsName) {
            long startTime = System.currentTimeMillis();
            Context context = AppBootstrap2.getApp();
            // A registered name returns here, before any resource lookup is done.
            if (isAllowed(clsName)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1732262853724L) {
                System.out.println(elapsedTime + "ms)");
            }return;
        }
            // The class name fills the format argument of the resource string, so the message
            // names the rejected activity.
            showInvalidMessage(context.getResources().getString(
                R.string.activity_show_invalid_activity,
                clsName));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1732262853724L) {
                System.out.println(elapsedTime + "ms)");
            }
        }

    /*
     * 判断是否属于目标Activity
     */
    public final boolean isAllowed(String clsName) {
            long startTime = System.currentTimeMillis();
            // TextUtils.isEmpty is true for both null and "", so such names are rejected before
            // the set lookup. For example, checkActivity(null) goes on to the message path.
            if (TextUtils.isEmpty(clsName)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1732262853724L) {
                System.out.println(elapsedTime + "ms)");
            }return false;
        }
            boolean contains = activities.contains(clsName);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1732262853724L) {
                System.out.println(elapsedTime + "ms)");
            }return contains;
        }
}
