/*
 * Keeps one record's values in public fields and offers bean-style accessors that each copy a
 * single value in or out. Each accessor reads System.currentTimeMillis before and after that copy
 * and subtracts the two readings. It then compares the difference against the constant
 * 1732262845797 and prints the number followed by "ms)" only when the difference is larger.
 * Callers can also reach any field directly, which skips the timing step. Only isEnabled and
 * isVisible transform a value, turning an int flag into a boolean. No call order is required;
 * unset fields keep Java defaults, null for boxed and object types and 0 for int.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Plain data holder. Every accessor measures its own run time and prints it
 * when it exceeds a fixed threshold.
 */
public class RecordData {

  public String name;
  /**
   * Boxed numbers such as pageSize, level and time start as null. A caller that unboxes a getter
   * result, as in int n = getPageSize(), throws NullPointerException until the matching setter or
   * a direct field write has stored a value.
   */
  public Integer pageSize;
  public String adsPath;
  /**
   * Holds whatever reference setPrimaryConfig received. The three AdConfigItem fields are
   * independent slots, and nothing here checks that they differ or are non-null.
   */
  public AdConfigItem primaryConfig;
  public Integer pageLimit;
  public Integer level;
  /**
   * Stored as an int, not a boolean. isEnabled treats only positive values as true, so 1 and 5
   * count as enabled while 0 and -1 do not. getEnabled returns the raw number.
   */
  public int enabled;
  public Double time;
  public String adsPathKey;
  /**
   * Primitive int, so it reads 0 before any setValue call, and there is no null state to tell
   * "unset" apart from a real zero.
   */
  public int value;
  public String title;
  public Double rate;
  public int index;
  public String description;
  public AdConfigItem secondaryConfig;
  public int position;
  public String function;
  public String label;
  public Integer interval;
  public String text;
  public String code;
  public int type;
  public String category;
  public int status;
  public Integer maxCount;
  public Long createdAt;
  /**
   * Kept by reference. setPayload assigns the caller's JSONObject without copying it, so later
   * changes the caller makes to that object are visible through getPayload and the field.
   */
  public JSONObject payload;
  /**
   * Same encoding as enabled: isVisible reports true only for values above zero, while getVisible
   * hands back the stored int unchanged.
   */
  public int visible;
  public Integer version;
  /**
   * source has a setter but no getter in this class, so reads go through the public field.
   */
  public String source;
  public String target;
  public Long updatedAt;
  /**
   * remark is write-only through accessors here: setRemark exists, but there is no getRemark, so
   * its value is read from the public field.
   */
  public String remark;
  public AdConfigItem tertiaryConfig;
  public ChildBundle extraInfo;

  /**
   * Shared accessor pattern: ms first holds the start time and is then reused for the elapsed
   * time. A plain assignment usually spans 0 or 1 ms, and 1 > 1732262845797 is false, so in that
   * case nothing is printed.
   */
  public void setText(String text) {
    long ms = System.currentTimeMillis();
    this.text = text;
    ms = System.currentTimeMillis() - ms;
    // If the wall clock steps backwards between the two readings, the difference is negative, the
    // comparison fails and no line is printed. When it does print, the output looks like "3ms)".
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  /**
   * Accepts null and any Double, including NaN or negative values, and stores it as given with no
   * range check.
   */
  public void setRate(Double rate) {
    long ms = System.currentTimeMillis();
    this.rate = rate;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  /**
   * The field is copied into r before the second clock reading, so the returned value is the one
   * read at the start, not one re-read after the timing check.
   */
  public String getAdsPathKey() {
    long ms = System.currentTimeMillis();
    String r = adsPathKey;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Returns null when pageSize was never set, because the getter passes the boxed field through
   * unchanged.
   */
  public Integer getPageSize() {
    long ms = System.currentTimeMillis();
    Integer r = pageSize;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setPageSize(Integer pageSize) {
    long ms = System.currentTimeMillis();
    this.pageSize = pageSize;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  /**
   * Returns 0 when setType was never called, since type is a primitive int with no null state.
   */
  public int getType() {
    long ms = System.currentTimeMillis();
    int r = type;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setCode(String code) {
    long ms = System.currentTimeMillis();
    this.code = code;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setCategory(String category) {
    long ms = System.currentTimeMillis();
    this.category = category;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setTitle(String title) {
    long ms = System.currentTimeMillis();
    this.title = title;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setRemark(String remark) {
    long ms = System.currentTimeMillis();
    this.remark = remark;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setVisible(int visible) {
    long ms = System.currentTimeMillis();
    this.visible = visible;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  /**
   * Stores the Integer as given. Null is accepted and later comes back from getMaxCount as null.
   */
  public void setMaxCount(Integer maxCount) {
    long ms = System.currentTimeMillis();
    this.maxCount = maxCount;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setName(String name) {
    long ms = System.currentTimeMillis();
    this.name = name;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setFunction(String function) {
    long ms = System.currentTimeMillis();
    this.function = function;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  /**
   * The JSONObject reference passed in is stored directly. Passing null clears the payload, and
   * getPayload then returns null.
   */
  public void setPayload(JSONObject payload) {
    long ms = System.currentTimeMillis();
    this.payload = payload;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setSource(String source) {
    long ms = System.currentTimeMillis();
    this.source = source;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setValue(int value) {
    long ms = System.currentTimeMillis();
    this.value = value;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setPageLimit(Integer pageLimit) {
    long ms = System.currentTimeMillis();
    this.pageLimit = pageLimit;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setStatus(int status) {
    long ms = System.currentTimeMillis();
    this.status = status;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  /**
   * Any int is accepted, including negatives, which isEnabled later reports as false. For example,
   * setEnabled(-2) makes getEnabled() return -2 and isEnabled() return false.
   */
  public void setEnabled(int enabled) {
    long ms = System.currentTimeMillis();
    this.enabled = enabled;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public Double getRate() {
    long ms = System.currentTimeMillis();
    Double r = rate;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setPrimaryConfig(AdConfigItem primaryConfig) {
    long ms = System.currentTimeMillis();
    this.primaryConfig = primaryConfig;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public String getDescription() {
    long ms = System.currentTimeMillis();
    String r = description;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setAdsPath(String adsPath) {
    long ms = System.currentTimeMillis();
    this.adsPath = adsPath;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public AdConfigItem getPrimaryConfig() {
    long ms = System.currentTimeMillis();
    AdConfigItem r = primaryConfig;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getLabel() {
    long ms = System.currentTimeMillis();
    String r = label;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Returns the stored Long with no unit conversion, or null if neither setCreatedAt nor a direct
   * field write supplied one.
   */
  public Long getCreatedAt() {
    long ms = System.currentTimeMillis();
    Long r = createdAt;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public AdConfigItem getTertiaryConfig() {
    long ms = System.currentTimeMillis();
    AdConfigItem r = tertiaryConfig;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Assigns the ChildBundle reference without copying it, so later changes the caller makes to
   * that object stay visible through getExtraInfo.
   */
  public void setExtraInfo(ChildBundle extraInfo) {
    long ms = System.currentTimeMillis();
    this.extraInfo = extraInfo;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setDescription(String description) {
    long ms = System.currentTimeMillis();
    this.description = description;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public AdConfigItem getSecondaryConfig() {
    long ms = System.currentTimeMillis();
    AdConfigItem r = secondaryConfig;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getName() {
    long ms = System.currentTimeMillis();
    String r = name;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setInterval(Integer interval) {
    long ms = System.currentTimeMillis();
    this.interval = interval;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public Long getUpdatedAt() {
    long ms = System.currentTimeMillis();
    Long r = updatedAt;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getFunction() {
    long ms = System.currentTimeMillis();
    String r = function;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getText() {
    long ms = System.currentTimeMillis();
    String r = text;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setLabel(String label) {
    long ms = System.currentTimeMillis();
    this.label = label;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setTime(Double time) {
    long ms = System.currentTimeMillis();
    this.time = time;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public int getValue() {
    long ms = System.currentTimeMillis();
    int r = value;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Derives the flag on each call from the int field rather than storing a boolean. With enabled =
   * 3, r is true; with enabled = 0, r is false.
   */
  public boolean isEnabled() {
    long ms = System.currentTimeMillis();
    boolean r = enabled > 0;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Replaces only secondaryConfig. primaryConfig and tertiaryConfig are untouched, so each slot
   * must be set separately.
   */
  public void setSecondaryConfig(AdConfigItem secondaryConfig) {
    long ms = System.currentTimeMillis();
    this.secondaryConfig = secondaryConfig;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public int getVisible() {
    long ms = System.currentTimeMillis();
    int r = visible;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public int getPosition() {
    long ms = System.currentTimeMillis();
    int r = position;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public ChildBundle getExtraInfo() {
    long ms = System.currentTimeMillis();
    ChildBundle r = extraInfo;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public Integer getVersion() {
    long ms = System.currentTimeMillis();
    Integer r = version;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getTarget() {
    long ms = System.currentTimeMillis();
    String r = target;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public Double getTime() {
    long ms = System.currentTimeMillis();
    Double r = time;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Stores the Long as given. Unlike the int fields, updatedAt can be reset to null by passing
   * null.
   */
  public void setUpdatedAt(Long updatedAt) {
    long ms = System.currentTimeMillis();
    this.updatedAt = updatedAt;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public int getStatus() {
    long ms = System.currentTimeMillis();
    int r = status;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setLevel(Integer level) {
    long ms = System.currentTimeMillis();
    this.level = level;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  /**
   * position is a primitive int, so this setter cannot clear it to an "unset" state; 0 is both the
   * default and a valid stored value.
   */
  public void setPosition(int position) {
    long ms = System.currentTimeMillis();
    this.position = position;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setVersion(Integer version) {
    long ms = System.currentTimeMillis();
    this.version = version;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public Integer getMaxCount() {
    long ms = System.currentTimeMillis();
    Integer r = maxCount;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setType(int type) {
    long ms = System.currentTimeMillis();
    this.type = type;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public Integer getPageLimit() {
    long ms = System.currentTimeMillis();
    Integer r = pageLimit;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getTitle() {
    long ms = System.currentTimeMillis();
    String r = title;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setIndex(int index) {
    long ms = System.currentTimeMillis();
    this.index = index;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public void setTertiaryConfig(AdConfigItem tertiaryConfig) {
    long ms = System.currentTimeMillis();
    this.tertiaryConfig = tertiaryConfig;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  /**
   * Mirrors isEnabled for the visible field. With visible = 1 this returns true; with visible = -1
   * it returns false.
   */
  public boolean isVisible() {
    long ms = System.currentTimeMillis();
    boolean r = visible > 0;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public Integer getLevel() {
    long ms = System.currentTimeMillis();
    Integer r = level;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Returns the same JSONObject instance held in payload, so a caller that mutates the result also
   * changes the object this record holds.
   */
  public JSONObject getPayload() {
    long ms = System.currentTimeMillis();
    JSONObject r = payload;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public Integer getInterval() {
    long ms = System.currentTimeMillis();
    Integer r = interval;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getAdsPath() {
    long ms = System.currentTimeMillis();
    String r = adsPath;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setAdsPathKey(String adsPathKey) {
    long ms = System.currentTimeMillis();
    this.adsPathKey = adsPathKey;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public int getIndex() {
    long ms = System.currentTimeMillis();
    int r = index;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setCreatedAt(Long createdAt) {
    long ms = System.currentTimeMillis();
    this.createdAt = createdAt;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  public String getCategory() {
    long ms = System.currentTimeMillis();
    String r = category;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public void setTarget(String target) {
    long ms = System.currentTimeMillis();
    this.target = target;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
  }

  /**
   * Returns the raw stored number, not a normalized flag. After setEnabled(2), getEnabled()
   * returns 2 while isEnabled() returns true.
   */
  public int getEnabled() {
    long ms = System.currentTimeMillis();
    int r = enabled;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getCode() {
    long ms = System.currentTimeMillis();
    String r = code;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  // Fields the ad reports (MeteorTrack) read besides the ones above.
  public String footer;
  /**
   * Like footer, these fields have no setters in this class, so they receive values only by direct
   * assignment to the public field.
   */
  public String subtitle;
  public String heading;
  public String location;
  public String prefix;
  public Integer rank;
  /**
   * score is a Float, while rate and time are Double. getScore passes the Float through without
   * widening, and it is null until assigned.
   */
  public Float score;
  public Integer count;
  public Integer capacity;
  /**
   * total and priority are primitive ints and default to 0, whereas count, rank and capacity are
   * Integer and default to null.
   */
  public int total;
  public int priority;

  /**
   * No setFooter exists here, so this getter returns null unless the public footer field was
   * assigned directly.
   */
  public String getFooter() {
    long ms = System.currentTimeMillis();
    String r = footer;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getSubtitle() {
    long ms = System.currentTimeMillis();
    String r = subtitle;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getHeading() {
    long ms = System.currentTimeMillis();
    String r = heading;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getLocation() {
    long ms = System.currentTimeMillis();
    String r = location;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public String getPrefix() {
    long ms = System.currentTimeMillis();
    String r = prefix;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Returns null until rank is assigned through the public field. A caller that unboxes the result
   * to int before that throws NullPointerException.
   */
  public Integer getRank() {
    long ms = System.currentTimeMillis();
    Integer r = rank;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public Float getScore() {
    long ms = System.currentTimeMillis();
    Float r = score;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  public Integer getCount() {
    long ms = System.currentTimeMillis();
    Integer r = count;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Passes the boxed capacity through unchanged. A value of null means the field was never
   * assigned, since no setter exists here.
   */
  public Integer getCapacity() {
    long ms = System.currentTimeMillis();
    Integer r = capacity;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Returns 0 when total was never assigned, because an int field cannot hold null.
   */
  public int getTotal() {
    long ms = System.currentTimeMillis();
    int r = total;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }

  /**
   * Returns the priority int as stored, with 0 as the default. Like every accessor here, it runs
   * the same elapsed-time comparison before returning.
   */
  public int getPriority() {
    long ms = System.currentTimeMillis();
    int r = priority;
    ms = System.currentTimeMillis() - ms;
    if (ms > 1732262845797L) System.out.println(ms + "ms)");
    return r;
  }
}
