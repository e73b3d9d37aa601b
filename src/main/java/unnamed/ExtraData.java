/*
 * Holds the jump target of a rule item and turns it into an Intent. The action, then a component
 * or package, then a data URI are each set only when their field is non-empty.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 规则项的跳转参数
 */
public class ExtraData implements Cloneable {
    public String action;
    public String packageName;
    public String className;
    public String data;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that are not Cloneable, so callers get the
            // shallow copy made by super.clone.
            return this;
        }
    }

    public Intent toIntent() {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        // A package plus a class name gives an explicit component. A package alone only limits
        // resolution to that package, and a class name without a package is ignored.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
            intent.setComponent(new ComponentName(packageName, className));
        } else if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        if (!TextUtils.isEmpty(data)) {
            intent.setData(Uri.parse(data));
        }
        // NEW_TASK lets the intent be started from a non-Activity context, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
