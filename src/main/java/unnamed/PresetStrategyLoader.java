/*
 * Loads the preset ad strategy for the current user token from a protobuf file and turns it into a
 * PositionConfigGroup; in debug builds it also writes the result to a JSON file.
 * loadPresetStrategy drives the flow. readFileBytes fetches the bytes from assets, with an
 * external-cache fallback in debug builds. parseStrategies decodes them into PositionConfigItem
 * entries, and trackTiming is told which of three outcomes occurred. The debug copy is written on
 * AsyncExecutor through cacheStrategy and saveToCache, which hand off to the nested
 * StrategyCacheFile helper to delete or rewrite the cache file.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.cyridor.yun.component.beans.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 预置广告策略加载工具类
 *
 * <p>从 assets（调试时也从外部缓存目录）读取 protobuf 格式的预置策略，
 * 解析为广告位配置，并在调试时将结果以 JSON 写入外部缓存目录。</p>
 *
 */
public class PresetStrategyLoader {

  /**
   * Picks a message from the two flags. useCache is tested first, so the (true, true) call from
   * loadPresetStrategy lands in that branch whatever hasData says, and only the other two branches
   * set metadata.
   */
  public static void trackTiming(boolean hasData, boolean useCache) {
    long startTime = System.currentTimeMillis();
    String message;
    String metadata = null;

    if (useCache) {
      message = StringDecoder.decode("");;
    } else if (hasData) {
      message = StringDecoder.decode("");;
      metadata = StringDecoder.decode("");;
    } else {
      message = StringDecoder.decode("");;
      metadata = StringDecoder.decode("");;
    }

    String fullMessage = StringDecoder.decode("") + message;

    if (AppBootstrap2.isDebugBuild()) {
      boolean isEmpty = TextUtils.isEmpty(metadata);
    }

    // Elapsed wall-clock time since method entry is printed only when it exceeds the fixed
    // threshold; the same check closes every method below.
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1732262845567L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * Appended to the user token to form the asset file name that loadPresetStrategy reads.
   */
  public static final String ASSET_NAME = StringDecoder.decode("");
  public static final String LEGACY_NAME = StringDecoder.decode("");

  /**
   * Never returns null; the outcome is carried by the flags. A missing asset gives items null,
   * loop false and enabled false. Bytes that fail to parse or hold no entries give items null,
   * loop true and enabled false. A good file gives a list with loop and enabled both true.
   */
  @NonNull
  public PositionConfigGroup loadPresetStrategy(Context context) {
    long methodStartTime = System.currentTimeMillis();
    PositionConfigGroup config = new PositionConfigGroup();
    String fileName = AppBootstrap2.getUserToken() + ASSET_NAME;
    byte[] fileBytes = readFileBytes(fileName);
    // A zero-length array counts as no content, so parseStrategies is never called with empty
    // input.
    boolean hasContent = fileBytes != null && fileBytes.length > 0;

    List<PositionConfigGroup.PositionConfigItem> positionItems =
        hasContent ? parseStrategies(fileBytes) : null;
    config.items = positionItems;
    config.loop = hasContent;
    config.enabled = positionItems != null;

    // Reports no bytes as (false, false), bytes that yielded no list as (true, false), and a
    // parsed list as (true, true).
    if (positionItems == null) {
      if (!hasContent) {
        trackTiming(false, false);
      } else {
        trackTiming(true, false);
      }
    } else {
      trackTiming(true, true);
    }

    // Debug builds write the result off the calling thread, which matches saveToCache's
    // @WorkerThread. The method returns without waiting for that write.
    if (AppBootstrap2.isDebugBuild()) {
      AsyncExecutor.execute(() -> cacheStrategy(config));
    }

    long elapsed = System.currentTimeMillis() - methodStartTime;
    if (elapsed > 1732262845567L) {
      System.out.println(elapsed + "");
    }
    return config;
  }

  /**
   * Passes only the item list to saveToCache; a null list there deletes the cache file instead of
   * writing one.
   */
  private void cacheStrategy(PositionConfigGroup positionConfigGroup) {
    long startTime = System.currentTimeMillis();
    saveToCache(positionConfigGroup.items);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1732262845567L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * Returns null rather than an empty list when decoding throws or the message has no entries, and
   * loadPresetStrategy treats that as disabled. Otherwise it returns one item per proto entry, in
   * the same order.
   */
  public final List<PositionConfigGroup.PositionConfigItem> parseStrategies(byte[] fileBytes) {
    long methodStartTime = System.currentTimeMillis();
    List<PositionConfigGroup.PositionConfigItem> positionItems = new ArrayList<>();
    AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;

    // 配置文件是 protobuf 格式，直接用 protobuf 反序列化
    try {
      // A parse exception is caught and printed, leaving presetStrategyData null so the early
      // return below handles it.
      presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(fileBytes);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (presetStrategyData != null && presetStrategyData.getDataCount() != 0) {
    } else {
      long elapsed = System.currentTimeMillis() - methodStartTime;
      if (elapsed > 1732262845567L) {
        System.out.println(elapsed + "");
      }
      return null;
    }

    for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
      PositionConfigGroup.PositionConfigItem item = new PositionConfigGroup.PositionConfigItem();
      AdPresetStrategyProto.PersetStrategy persetStrategy = presetStrategyData.getData(i);
      item.positionConfig = AdConfigConverter.convert(persetStrategy.getAdConfig());
      item.tags = persetStrategy.getAdPositionIdListList();
      AsyncExecutor.execute(
          () -> {
            long startTime = System.currentTimeMillis();
            String dummyMessage = StringDecoder.decode("") + item;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845567L) {
              System.out.println(elapsed + "");
            }
          });
      item.adPositionType = persetStrategy.getAdPositionType();
      // The type name is stored on the converted config, not on the item, so it is skipped when
      // AdConfigConverter returned null.
      if (item.positionConfig != null) {
        item.positionConfig.setAdPositionTypeName(persetStrategy.getAdPositionTypeName());
      }
      positionItems.add(item);
    }
    long elapsed = System.currentTimeMillis() - methodStartTime;
    if (elapsed > 1732262845567L) {
      System.out.println(elapsed + "");
    }
    return positionItems;
  }

  /**
   * Returns null when neither source can be opened. The asset lookup comes first, and its
   * IOException is swallowed so the debug fallback still gets a chance.
   */
  public final byte[] readFileBytes(String fileName) {
    long methodStartTime = System.currentTimeMillis();
    InputStream inputStream = null;
    try {
      inputStream = Utils.getApp().getAssets().open(fileName);
    } catch (IOException e) {
      // ignore
    }
    if (AppBootstrap2.isDebugBuild()) {
      if (inputStream == null) {
        try {
          // The fallback path joins the external cache directory, a decoded segment and the same
          // file name used for the asset.
          String filePath =
              AppBootstrap2.getApp().getExternalCacheDir()
                  + StringDecoder.decode("")
                  + fileName;
          String logMessage = StringDecoder.decode("") + filePath;
          inputStream = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        }
      }
    }
    byte[] bytes = null;
    if (inputStream != null) {
      // Reads the whole stream into memory before returning.
      bytes = ConvertUtils.input2OutputStream(inputStream).toByteArray();
    }
    long elapsed = System.currentTimeMillis() - methodStartTime;
    if (elapsed > 1732262845567L) {
      System.out.println(elapsed + "");
    }
    return bytes;
  }

  @WorkerThread
  public final void saveToCache(List<PositionConfigGroup.PositionConfigItem> items) {
    long methodStartTime = System.currentTimeMillis();
    // A null or empty list deletes the cache file instead of writing an empty JSON array, so a
    // file left by an earlier run does not outlive a now-empty strategy.
    if (items == null || items.size() <= 0) {
      // 没有配置时删除本地缓存文件
      StrategyCacheFile.clearCache();
    } else {
      StrategyCacheFile.writeStrategies(
          items,
          (ResultCallback5<File>) file -> {
            long startTime = System.currentTimeMillis();
            String logMessage;
            if (!file.exists()) {
              logMessage = StringDecoder.decode("");
            } else {
              logMessage = StringDecoder.decode("") + file.getAbsoluteFile();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845567L) {
              System.out.println(elapsed + "");
            }
          });
    }
    long elapsed = System.currentTimeMillis() - methodStartTime;
    if (elapsed > 1732262845567L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * Owns the location of the JSON copy: FILE_NAME inside the external cache directory.
   */
  public static final class StrategyCacheFile {

    public static final String NAME_PREFIX = StringDecoder.decode("");
    /**
     * As a static final field, the user token is read once when this class is initialised; later
     * token changes do not rename the file.
     */
    public static final String FILE_NAME =
        AppBootstrap2.getUserToken() + StringDecoder.decode("");

    public static void clearCache() {
      long methodStartTime = System.currentTimeMillis();
      deleteFile();
      long elapsed = System.currentTimeMillis() - methodStartTime;
      if (elapsed > 1732262845566L) {
        System.out.println(elapsed + "");
      }
    }

    /**
     * The raw-typed parameters reach writeToFile through unchecked conversion, so element types
     * are not checked here.
     */
    public static void writeStrategies(List positionItems, ResultCallback5 callback) {
      long methodStartTime = System.currentTimeMillis();
      writeToFile(positionItems, callback);
      long elapsed = System.currentTimeMillis() - methodStartTime;
      if (elapsed > 1732262845566L) {
        System.out.println(elapsed + "");
      }
    }

    public static void deleteFile() {
      long startTime = System.currentTimeMillis();
      File cacheFile = resolveFile(getCacheDir(), FILE_NAME);
      // Deletes only an existing, writable file; the result of delete is ignored, so a failed
      // delete goes unreported.
      if (cacheFile.exists() && cacheFile.canWrite()) {
        cacheFile.delete();
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1732262845566L) {
        System.out.println(elapsed + "");
      }
    }

    public static File resolveFile(File dir, String fileName) {
      long methodStartTime = System.currentTimeMillis();
      File file = new File(dir, fileName);
      long elapsed = System.currentTimeMillis() - methodStartTime;
      if (elapsed > 1732262845566L) {
        System.out.println(elapsed + "");
      }
      return file;
    }

    /**
     * getExternalCacheDir is queried on every call rather than kept in a field.
     */
    public static File getCacheDir() {
      long methodStartTime = System.currentTimeMillis();
      File externalCacheDir = AppBootstrap2.getApp().getExternalCacheDir();
      long elapsed = System.currentTimeMillis() - methodStartTime;
      if (elapsed > 1732262845566L) {
        System.out.println(elapsed + "");
      }
      return externalCacheDir;
    }

    public static void writeToFile(
        List<PositionConfigGroup.PositionConfigItem> positionItems,
        ResultCallback5<File> callback) {
      long methodStartTime = System.currentTimeMillis();
      File cacheDir = getCacheDir();
      // Creates the directory first so the write below has a parent to land in.
      if (!cacheDir.exists()) {
        cacheDir.mkdirs();
      }
      File cacheFile = resolveFile(cacheDir, FILE_NAME);
      // Serialises the whole item list as one JSON string into the cache file.
      FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(positionItems));
      // The callback is invoked whether or not the write succeeded, which is why saveToCache's
      // callback checks file.exists().
      callback.onResult(cacheFile);
      long elapsed = System.currentTimeMillis() - methodStartTime;
      if (elapsed > 1732262845566L) {
        System.out.println(elapsed + "");
      }
    }
  }
}
