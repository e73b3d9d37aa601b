/*
 * Replays cached Stat rows to the StatsReporter singleton. Each stored properties string is turned
 * back into a JSONObject first.
 */
package unnamed;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 把从缓存取出的一批统计事件交给 StatsReporter 上报
 */
public class StatRepository {

    public final StatDatabase database;

    public StatRepository(StatDatabase database) {
        this.database = database;
    }

    public void save(List<Stat> stats) {
        if (stats == null) {
            return;
        }
        for (Stat stat : stats) {
            JSONObject properties;
            try {
                // Null or unparsable properties become an empty object, so one bad row cannot stop
                // the batch, and its event is still tracked.
                properties = stat.properties == null ? new JSONObject() : new JSONObject(stat.properties);
            } catch (JSONException e) {
                properties = new JSONObject();
            }
            StatsReporter.getInstance().track(stat.event, properties);
        }
    }
}
