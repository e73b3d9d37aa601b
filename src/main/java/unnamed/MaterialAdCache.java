/*
 * Lazily created singleton that records material entries for one process. Entries are kept in two
 * places: a Room database whose name is built from the process name, and an in-memory map keyed by
 * each MaterialInfo's unique id. addMaterial updates the map at once and posts the database insert
 * to CommonTask. loadToday refills the map from today's rows, purgeExpired drops everything not
 * stamped with today's day-of-year from both stores, and containsSession answers from the map
 * alone.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.room.Room;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.major.adcore.ad.material.repo.db.MaterialInfo;
import com.cyridor.yun.major.adcore.ad.material.repo.db.MaterialInfoDatabase;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MaterialAdCache {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public volatile static MaterialAdCache instance;
    public final MaterialInfoDatabase database;
    /**
     * A ConcurrentHashMap lets addMaterial write while worker-thread purge and reload iterate the
     * map, without ConcurrentModificationException.
     */
    public final Map<String, MaterialInfo> materialCache = new ConcurrentHashMap<>();

    public MaterialAdCache() {
        // Construction needs IModuleSceneAdService to be registered, because the application
        // context comes from it.
        IModuleSceneAdService service = ServiceRegistry.getService(IModuleSceneAdService.class);
        Context appContext = service.getApplicationContext();
        String processName = AppUtils2.getProcessName();
        // When no process name is available, the package name is used instead, so a database name
        // can always be built.
        if (processName == null) {
            processName = appContext.getPackageName();
        }
        String name = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode("")).replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        String dbname = StringDecoder.decode("") + name + StringDecoder.decode("");
        database = Room.databaseBuilder(appContext, MaterialInfoDatabase.class, dbname).build();
    }

    @Deprecated
    public static MaterialInfoDao getDao() {long startTime = System.currentTimeMillis();

        // The DAO is reached through getInstance, so the first call anywhere creates the singleton
        // and builds its database.
        MaterialInfoDao dao = getDatabase().materialDao();long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1732262845675L){System.out.println(elapsed + "");}
return dao;
    }

    /**
     * 插入DB
     */
    private void insertToDatabase(MaterialInfo info) {long startTime = System.currentTimeMillis();
        // Runs on the task posted by addMaterial; saveMaterial catches and prints any insert
        // failure, so nothing propagates back here.
        saveMaterial(info);long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1732262845675L){System.out.println(elapsed + "");}
    }

    public static MaterialInfoDatabase getDatabase() {long startTime = System.currentTimeMillis();
        MaterialInfoDatabase db = getInstance().database;long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1732262845675L){System.out.println(elapsed + "");}
return db;
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building an instance.
     */
    public static MaterialAdCache getInstance() {long startTime = System.currentTimeMillis();if (instance == null) {
            synchronized(MaterialAdCache.class) {
                if (instance == null) {
                    instance = new MaterialAdCache();
                }
            }
        }MaterialAdCache cache = instance;long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1732262845675L){System.out.println(elapsed + "");}
return cache;
    }

    /**
     * @param day 传入某天，即在一年中第几天
     * @return 查询某天的素材信息
     */
    @WorkerThread
    public List<MaterialInfo> queryByDay(int day) {long startTime = System.currentTimeMillis();List<MaterialInfo> list;
        try {
            // On any exception this returns null, not an empty list, so callers must check for
            // null as loadToday does.
            list = getDao().queryByDay(day);
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1732262845675L){System.out.println(elapsed + "");}
return list;
    }

    /**
     * 素材信息，保存
     *
     * @param materialId 素材id
     * @param userName   用户名
     * @param sessionId  本次session数据唯一识别码
     */
    public void addMaterial(String materialId, String userName, String sessionId) {long startTime = System.currentTimeMillis();
        MaterialInfo info = MaterialInfo.createInstance(materialId, sessionId, userName);

        // 1.缓存到map中，快速比对数据
        materialCache.put(info.getUniqueId(), info);

        // The insert runs later on CommonTask. If it fails, the entry stays in the map only, until
        // it is purged or the process ends.
        CommonTask.post(() -> insertToDatabase(info));long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1732262845675L){System.out.println(elapsed + "");}
    }

    /**
     * @param info 保存单条更改的同步数据
     */
    @WorkerThread
    public final void saveMaterial(MaterialInfo info) {long startTime = System.currentTimeMillis();
        try {
            MaterialInfoDao dao = getDao();
            dao.insert(info);
        } catch (Exception e) {
            e.printStackTrace();
        }long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1732262845675L){System.out.println(elapsed + "");}
    }

    /**
     * 清理若已过期的素材信息
     */
    @WorkerThread
    public int purgeExpired() {long startTime = System.currentTimeMillis();
        long currentTime = TimeUtils2.now();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Day of year in the default time zone, from 1 to 366; for example, February 1 gives 32.
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // 先清理map中保存的素材广告请求信息
        Iterator<Map.Entry<String, MaterialInfo>> iterator = materialCache.entrySet().iterator();
        while (iterator.hasNext()) {
            MaterialInfo materialInfo = iterator.next().getValue();
            // An entry stamped 32 is removed on day 33. Because only the day of year is compared,
            // an entry stamped with the same day of an earlier year would be kept.
            if (materialInfo.insertDayInYear != day) {
                iterator.remove();
            }
        }

        int result;
        try {
            // Returns whatever count the DAO's deleteExpired reports for today's day, or 0 if the
            // call throws.
            result = getDao().deleteExpired(day);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1732262845675L){System.out.println(elapsed + "");}
return result;
    }

    /**
     * 重新加载DB到内存中
     */
    @WorkerThread
    public void loadToday() {long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils2.now());
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // Rows are read through the singleton, but they are put into this instance's map.
        List<MaterialInfo> map = getInstance().queryByDay(day);
        // A null list means the query failed and the map is left as it was. The reload only adds
        // or overwrites entries and never removes stale ones.
        if (map != null) {
            for (MaterialInfo mi : map) {
                materialCache.put(mi.getUniqueId(), mi);
            }
        }long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1732262845675L){System.out.println(elapsed + "");}
    }

    /**
     * Only the in-memory map is checked, so only entries added in this process or loaded by
     * loadToday are found.
     */
    public boolean containsSession(String sessionId, String materialIds) {long startTime = System.currentTimeMillis();String id = MaterialInfo.getSessionId(materialIds, sessionId);boolean contains = materialCache.containsKey(id);long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1732262845675L){System.out.println(elapsed + "");}
return contains;
    }
}
