/*
 * Queues an event for later reporting: saveEvent builds a row with EventParamsBuilder and inserts
 * it into the shared EventDbProvider, which sends it on its next flush.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 事件存储：事件记入 EventDbProvider，等 flush 时上报
 */
public class EventStore {
    public final Context context;

    public EventStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public void saveEvent(String event, JSONObject data) {
        EventDbProvider.getInstance(context).insert(
                new EventParamsBuilder().setEvent(event).setData(data).build());
    }
}
