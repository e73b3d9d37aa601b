/*
 * Keeps per-position ad strategy tables. It reads protobuf strategy files from a directory under
 * the app's external files root and matches requested positions against a locally stored position
 * index. Positions with no stored strategy go to a remote loader. resolveTables is the entry
 * point: it hands every position to the callback at once, then fetchTables asks the loader for the
 * missing ones. Each successful fetch leads to restoreStrategy, which parses that position's cache
 * file through loadStrategy and saves the converted item, or asks the loader again. setLoader must
 * run before any fetch, because the loader is used without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AdStrategyManager {
    /**
     * Shared instance, created on the first getInstance call and assigned without any locking.
     */
    public static AdStrategyManager instance;
    public final Context context;
    /**
     * Null until setLoader is called; fetchTables and restoreStrategy call it directly.
     */
    public RemoteStrategyLoader loader;

    // Cache 关键路径
    public static final String cacheDirName = StringDecoder.decode("");
    /**
     * Android treats a null type in getExternalFilesDir as the root of the app's external files
     * directory; that call returns null when external storage is unavailable.
     */
    public static final String fileType = null; // null 表示外部私有文件根目录

    // 创建或提供获取 singleton 对象
    public static AdStrategyManager getInstance() {
        long startTimeStamp = System.currentTimeMillis();
        if (instance == null) {
            // Built from the context that AppBootstrap2.getApp() returns, and reused on every
            // later call.
            instance = new AdStrategyManager(AppBootstrap2.getApp());
        }long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return instance;
    }

    public AdStrategyManager(Context context){
        this.context = context;
    }

    public File getCacheFile(String key) {
        long startTimeStamp = System.currentTimeMillis();
        // Resolves the key to a file named after it inside cacheDirName. Only the directory is
        // created here, never the file, so callers check exists() themselves.
        File file = context.getExternalFilesDir(fileType); // 私有目录
        File strategyDir = new File(file, cacheDirName);
        if (!strategyDir.exists()) {
            // The mkdirs result is ignored; if it fails, the returned File does not exist and
            // loadStrategy and getExistingFile return null.
            strategyDir.mkdirs();
        }
        File fileImpl = new File(strategyDir, key);long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return fileImpl;
    }
    // 读取缓存文件中的策略
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String key) throws Exception {
        long startTimeStamp = System.currentTimeMillis();
        File file = getCacheFile(key);
        // A missing or unreadable file gives null. A file that exists but fails to parse throws
        // from parseStrategy rather than returning null.
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = parseStrategy(file);long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return adAutoStrategy;
        }long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return null;
    }

    public boolean deleteFile(File positionFile) {
        long startTimeStamp = System.currentTimeMillis();
        // Gives the result of File.delete; a null or absent file, or an exception thrown by
        // delete, gives false.
        if (positionFile != null && positionFile.exists()) {
            try {
                boolean delete = positionFile.delete();long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return delete;
            } catch (Exception e) {
                String content = StringDecoder.decode("") + positionFile.getAbsoluteFile();
            }
        }long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return false;
    }

    // 用本地缓存的策略填充各位置，缺少策略的位置再交给 loader 请求
    @WorkerThread
    public void resolveTables(ArrayList<CacheIndex.CacheItem> positionItems, ResultHandler<List<CacheIndex.CacheItem>> callback) {
        long startTimeStamp = System.currentTimeMillis();
        // With null or empty input the callback still receives a new empty list, and nothing is
        // fetched.
        if (positionItems == null || positionItems.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return;
        }
        List<CacheIndex.CacheItem> requests = new ArrayList<>();
        List<CacheIndex.CacheItem> validPositions = new ArrayList<>();

        //获取所有的本地CacheIndex内容
        CacheIndex index = AdPositionCache.loadPositionStore();

        // Every position ends up in validPositions; only those without stored strategies are also
        // added to requests. Example: positions A, B, C with only B in the index give
        // validPositions [A, B, C] and requests [A, C].
        for (int i = 0; i < positionItems.size(); i++) {
            CacheIndex.CacheItem cacheItem = positionItems.get(i);
            //从缓存中查找该位置的策略
            ArrayList<CacheIndex.StrategyItem> strategyItems = findItems(index, cacheItem.getPositionId());
            // findItems gives null when the position has no entry and an empty list when the entry
            // has no strategies; both cases count as missing.
            if (strategyItems != null && strategyItems.size() > 0) {
                //缓存中存在则将缓存中的StrategyItems更新到cacheItem
                cacheItem.setStrategyItems(strategyItems);
                //缓存中有的请求添加到validPositions中，
                validPositions.add(cacheItem);
                StringDecoder.decode("");
                String content = StringDecoder.decode("") + cacheItem.getPositionId() + StringDecoder.decode("");
            } else {
                //缓存中没有则添加到requests中，之后去请求策略
                if (strategyItems == null) {
                    StringDecoder.decode("");
                    String content = StringDecoder.decode("") + cacheItem.getPositionId() + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    String content = StringDecoder.decode("") + cacheItem.getPositionId() + StringDecoder.decode("");
                }
                requests.add(cacheItem);
                validPositions.add(cacheItem);
            }
        }
        if (callback != null) {
            // The callback runs before any fetch starts, so positions in requests reach the caller
            // with no strategy items yet.
            callback.onResult(validPositions);
        }

        //存在没有获取本地策略的
        if (requests.size() > 0) {
            fetchTables(validPositions, requests);
        }
        long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }}

    // 将位置信息写入位置缓存
    public void prepareTable(CacheIndex.CacheItem cacheItem) {
        long startTimeStamp = System.currentTimeMillis();
        // Writes the position's show count into the position cache. The composed string counts its
        // strategy items, or 0 when the list is null.
        AdPositionCache.saveShowCount(cacheItem);
        StringDecoder.decode("");
        String content = StringDecoder.decode("") + cacheItem.getPositionId() + StringDecoder.decode("") +
                (cacheItem.getStrategyItems() != null ? cacheItem.getStrategyItems().size() : 0);
        long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }}

    //从本地文件读取策略表，有则转换后写入位置缓存（更新策略表内容信息）
    //如果本地没有，则交给 loader 请求
    public void restoreStrategy(String locationId, String url) {
        long startTimeStamp = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = null;
        try {
            // A read or parse error is printed and treated as "no strategy", which sends the
            // position to the loader.
            adAutoStrategy = loadStrategy(locationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A file that parses but holds no tables also counts as missing; protobuf parses an empty
        // file as a default message with an empty tables list.
        if (adAutoStrategy != null && adAutoStrategy.getAdAutoStrategyTablesList() != null && adAutoStrategy.getAdAutoStrategyTablesList().size() > 0) {
            // The converted item is tagged with the url as its source key before it is saved, so
            // the store records where the table came from.
            CacheIndex.CacheItem cacheItem = StrategyConverter.convert(adAutoStrategy);
            //记录下该表的策略信息的url
            cacheItem.setSourceKey(url);
            //更新策略表内容信息
            AdPositionCache.savePositionShowCountToStore(cacheItem);
            StringDecoder.decode("");
            String content = StringDecoder.decode("") + locationId + StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String content = StringDecoder.decode("") + locationId;
            // Passes the same position id and url to the loader's requestStrategy.
            loader.requestStrategy(locationId, url);
        }
        long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }}

    public File getExistingFile(String key) {
        long startTimeStamp = System.currentTimeMillis();
        // Performs the same existence and readability check as loadStrategy, but gives back the
        // File itself, or null, without parsing it.
        File file = getCacheFile(key);
        if (file.exists() && file.canRead()) {long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return file;}long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return null;
    }

    // 先在 items 中按位置查找，再在 extraItems 中查找
    public final ArrayList<CacheIndex.StrategyItem> findItems(CacheIndex index, String positionId) {
        long startTimeStamp = System.currentTimeMillis();
        if (index == null) {long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return null;
        }
        // items is searched before extraItems, and the first matching positionId wins, so a
        // position listed in both gets its items entry. positionId must be non-null whenever
        // either list has entries.
        if (index.getItems() != null && index.getItems().size() > 0) {
            for(CacheIndex.CacheItem item : index.getItems()) {
                if(positionId.equals(item.getPositionId())) {
                    ArrayList<CacheIndex.StrategyItem> arrayList = item.getStrategyItems();long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return arrayList;
                }
            }
        }

        if (index.getExtraItems() != null && index.getExtraItems().size() > 0) {
            for(CacheIndex.CacheItem item : index.getExtraItems()) {
                if(positionId.equals(item.getPositionId())) {
                    ArrayList<CacheIndex.StrategyItem> arrayList = item.getStrategyItems();long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return arrayList;
                }
            }
        }long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return null;
    }

    public void setLoader(RemoteStrategyLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        // Replaces any earlier loader; fetches already in flight keep the loader they were started
        // with.
        this.loader = loader;long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }}

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {
        long startTimeStamp = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy;
        // try-with-resources closes the stream even when parseFrom throws. I/O and protobuf parse
        // errors both propagate to the caller.
        try (FileInputStream fis = new FileInputStream(file)) {
            adAutoStrategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(fis);
        }long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return adAutoStrategy;
    }

    public final void fetchTables(List<CacheIndex.CacheItem> positionItems, List<CacheIndex.CacheItem> requests) {
        long startTimeStamp = System.currentTimeMillis();
        if (requests.size() == 0) {long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }return;}
        // The latch is sized to all requests, so each one must count down exactly once. Positions
        // that already have strategies count down at once; the others count down in the loader's
        // onFail or complete.
        CountDownLatch latch = new CountDownLatch(requests.size());
        // Taken before any loader call, so the gap logged later covers the whole wait.
        long time = System.currentTimeMillis();
        for (CacheIndex.CacheItem cacheItem : requests) {

            String url = cacheItem.getUrl();
            String positionId = cacheItem.getPositionId();

            //已有策略信息的位置直接倒计时，执行下一条位置判断
            if (cacheItem.getStrategyItems() != null && cacheItem.getStrategyItems().size() > 0) {
                latch.countDown();
                continue;
            }

            //请求该位置对应的策略，结束后倒计时
            loader.fetchStrategy(positionId, url, new BidCallback() {
                @Override
                public void onFail(String s) {
                    long startTimeStamp = System.currentTimeMillis();
                    latch.countDown();long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845551L) {
            System.out.println(x + "");
        }}
                @Override
                public void onSuccess(Object o) {
                    long startTimeStamp = System.currentTimeMillis();
                    // Expects the loader to deliver a String result here.
                    complete((String) o);long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845551L) {
            System.out.println(x + "");
        }}

                public void complete(String result) {
                    long startTimeStamp = System.currentTimeMillis();
                    // Counts down before restoring, so the waiting task is released even if
                    // restoreStrategy is slow or throws.
                    latch.countDown();
                    //从本地文件恢复该位置的策略，url 作为 sourceKey 记录
                    restoreStrategy(positionId, url);long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845551L) {
            System.out.println(x + "");
        }}
            });
        }
        // The wait runs on AdExecutor, so fetchTables returns without blocking. await returns
        // false after 30 seconds if some callbacks have not arrived. Example: 3 requests with 2
        // answered gives await false and getCount 1.
        AdExecutor.execute(() -> {
            long taskStartTimeStamp = System.currentTimeMillis();
            try {
                boolean await = latch.await(30, TimeUnit.SECONDS);
                String result = await ? StringDecoder.decode("") : StringDecoder.decode("");
                long gap = System.currentTimeMillis() - time;
                StringDecoder.decode("");
                String content = StringDecoder.decode("") + result + StringDecoder.decode("") +
                        latch.getCount() + StringDecoder.decode("") + gap + StringDecoder.decode("");
            } catch (InterruptedException ignored) {
            }long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - taskStartTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }});long endTimeStamp = System.currentTimeMillis();
        long x = endTimeStamp - startTimeStamp;
        if (x > 1732262845552L) {
            System.out.println(x + "");
        }}

}
