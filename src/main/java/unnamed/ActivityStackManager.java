/*
 * Keeps an ordered record of live activities so other code can ask about the screen just beneath
 * the newest one. Activities are pushed when added and removed by equality when they go away, so
 * the stack only stays accurate if callers do both in step with each activity's lifecycle.
 * getPreviousTitle and getPreviousScreenUrl both read index size-2 and fall back to an empty
 * string. Static helpers reach the same stack through getInstance, whose shared instance is
 * created eagerly.
 */
package unnamed;

import android.app.Activity;

import com.calvevan.major.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStackManager {
    public static ActivityStackManager instance = new ActivityStackManager();
    /**
     * Index 0 holds the oldest activity and index size-1 the newest one pushed.
     */
    public Stack<Activity> activityStack = new Stack<>();

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack<>();
            }
            activityStack.push(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            // Stack.remove(Object) drops the first equal element wherever it sits, not just the
            // top, so the others keep their relative order.
            activityStack.remove(activity);
        }
    }

    public String getPreviousTitle() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            // With a stack of [A, B, C], size is 3 and index 1 gives B, the screen under C; fewer
            // than two entries, a non-BaseActivity or a null title all yield "".
            Activity top = activityStack.get(activityStack.size() - 2);
            if (top instanceof BaseActivity && top.getTitle() != null) {
                return (String) top.getTitle();
            }
        }
        return "";
    }

    // 栈里各页面的类名，栈底在前
    public static List<String> getActivityNameList() {
        List<String> names = new ArrayList<>();
        Stack<Activity> stack = getInstance().activityStack;
        if (stack != null) {
            // Names come out bottom first, matching the stack's index order.
            for (Activity activity : stack) {
                names.add(activity.getClass().getSimpleName());
            }
        }
        return names;
    }

    // 获取上个页面的页面名称
    public String getPreviousScreenUrl() {
        if (activityStack != null && !activityStack.empty() && activityStack.size() > 1) {
            Activity top = activityStack.get(activityStack.size() - 2);
            // Only activities implementing ScreenAutoTracker can supply a URL; any other activity
            // at that position yields "".
            if (top instanceof ScreenAutoTracker) {
                return ((ScreenAutoTracker) top).getScreenUrl();
            }
        }
        return "";
    }

}
