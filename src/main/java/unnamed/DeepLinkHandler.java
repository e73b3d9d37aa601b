/*
 * Parses the content as JSON and claims it only when its type field equals one expected value.
 * When claimed, it starts the configured target activity if one is set. It returns true for a
 * claimed message, even when no activity is configured. It returns false for other types, an empty
 * type, or content that cannot be parsed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends BaseAdHandler {


    @Override
    public boolean handle(Context context, String content) {
        long l = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(content);
            String type = jsonObject.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(type)) {
                return false;
            }
            if (!type.equals(StringDecoder.decode(""))) {
                return false;
            }
            if (AppBootstrap2.getConfig() != null && AppBootstrap2.getConfig().getTargetActivity() != null) {
                Intent intent = new Intent(context, AppBootstrap2.getConfig().getTargetActivity());
                // NEW_TASK allows starting the activity from a context that is not itself an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {

        }
        finally {
            // The finally block runs on every exit, including both returns above.
            long postDelayed = System.currentTimeMillis() - l;
            if(postDelayed>1732262845724L){
                System.out.println(postDelayed+"");
            }
        }
        return false;
    }
}
