package unnamed;

import android.os.SystemClock;

import org.json.JSONObject;

/**
 * Plain holder for one ad position. Fields are public, so the accessors below are optional paths.
 * Several of them read or write a field whose name differs from the accessor's, so renaming a
 * field means checking both the direct uses and these mismatched accessors.
 */
public class AdPositionConfig extends BaseEntry {

	public String cpAdPosId;
	public long loadTimeMillis;
	public String host;
	public long size;
	public double fallbackRate;
	public boolean hidden;
	public String note;
	public String adTypeName;
	/**
	 * Boxed, so it stays null until setExpiry is called. After that, nothing in this class can set
	 * it back to null.
	 */
	public Long expiry;
	public long baseline;
	public String description;
	public String status;
	public long startUptime;
	public String breadcrumb;
	public String adLocation;
	public String bidToken;
	public String adDesc;
	public String adSource;
	public int priority;
	public String authorName;
	public int cacheSize;
	public int columnIndex;
	public long fetchTime;
	/**
	 * Boxed and never assigned here, so it starts null. getMarked returns it unchanged, and
	 * unboxing it into a boolean throws when it is null.
	 */
	public Boolean enabledFlag;
	public String detailText;
	public String errorMessage;
	public boolean ready;
	public String categoryName;
	public int strategy;
	public int balance;
	public int depthLevel;
	public boolean valid;
	public String token;
	public String adSlotName;
	public String iconPath;
	public int count;
	public long createdAt;
	/**
	 * Boxed and null until setCeiling supplies a value, which may itself be null.
	 */
	public Double amount;
	public String categoryCode;
	public boolean locked;
	public JSONObject metadata;
	public String tag;
	public String code;
	public String adLabel;
	public String title;
	public int lineCount;
	public double cpmRate;
	public boolean visible;
	public String source;
	public int capacity;
	/**
	 * The -1 defaults on these doubles and on index mark "not set", so 0 stays a real value. Code
	 * testing for an unset value must compare against -1.
	 */
	public double progress = -1;
	public double delay = -1;
	public double floorPrice = -1;
	public double fallbackRate2 = -1;
	public int offset = 0;
	public int index = -1;
	/**
	 * Evaluated once per instance at construction. A later change in AdConfigManager does not
	 * reach objects already built.
	 */
	public boolean active = AdConfigManager.isDisabledByConfig();

	public int getCount() {
		long startTime = System.currentTimeMillis();
		int var = count;
		long endTime = System.currentTimeMillis();
		// The span comes from the wall clock, so a clock change between the two reads can make it
		// jump or go negative. A negative span never prints. The same check wraps every accessor
		// in this class.
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Reads delay, the same field setScore writes.
	 */
	public double getScore2() {
		long startTime = System.currentTimeMillis();
		double var = delay;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public boolean getActive() {
		long startTime = System.currentTimeMillis();
		boolean var = active;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845691L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public void setBufferSize(int value) {
		long startTime = System.currentTimeMillis();
		this.cacheSize = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Writes floorPrice, whose -1 default means unset.
	 */
	public void setWeight(double value) {
		long startTime = System.currentTimeMillis();
		this.floorPrice = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Writes balance, which getMode reads back.
	 */
	public void setMode(int value) {
		long startTime = System.currentTimeMillis();
		this.balance = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Returns cpmRate.
	 */
	public double getVolume() {
		long startTime = System.currentTimeMillis();
		double var = cpmRate;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public int getIndex() {
		long startTime = System.currentTimeMillis();
		int var = index;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public void setOffset(int value) {
		long startTime = System.currentTimeMillis();
		this.offset = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public String getNote() {
		long startTime = System.currentTimeMillis();
		String var = note;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public int getMode() {
		long startTime = System.currentTimeMillis();
		int var = balance;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns adSlotName.
	 */
	public String getAlias() {
		long startTime = System.currentTimeMillis();
		String var = adSlotName;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public void setAdType(String value) {
		long startTime = System.currentTimeMillis();
		this.adTypeName = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public String getTag() {
		long startTime = System.currentTimeMillis();
		String var = tag;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Returns cpAdPosId.
	 */
	public String getKey() {
		long startTime = System.currentTimeMillis();
		String var = cpAdPosId;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	// size minus loadTimeMillis, never negative; 0 while loadTimeMillis is unset
	public long getRemainingMillis() {
		long startTime = System.currentTimeMillis();
		long out;
		if (loadTimeMillis <= 0) {
			out = 0;
		} else{
			// For example, size 5000 and loadTimeMillis 1200 give 3800, while loadTimeMillis 6000
			// gives 0 rather than -1000.
			out = Math.max(0,size - loadTimeMillis);
		}
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return out;
	}

	public void setValid(boolean value) {
		long startTime = System.currentTimeMillis();
		this.valid = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public String getIconPath() {
		long startTime = System.currentTimeMillis();
		String var = iconPath;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public void setReady(boolean value) {
		long startTime = System.currentTimeMillis();
		this.ready = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public void setLocation(String value) {
		long startTime = System.currentTimeMillis();
		this.adLocation = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public void setDescription(String value) {
		long startTime = System.currentTimeMillis();
		this.description = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Writes fallbackRate2, whose -1 default means unset. setThreshold writes the separate field
	 * fallbackRate.
	 */
	public void setExpiry2(double value) {
		long startTime = System.currentTimeMillis();
		this.fallbackRate2 = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public boolean getLocked() {
		long startTime = System.currentTimeMillis();
		boolean var = locked;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Reads capacity, which setSize2 writes.
	 */
	public int getSize2() {
		long startTime = System.currentTimeMillis();
		int var = capacity;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	/**
	 * Autoboxes into expiry, so this setter cannot clear it back to null.
	 */
	public void setExpiry(long value) {
		long startTime = System.currentTimeMillis();
		this.expiry = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Writes amount, and a null argument is stored as is.
	 */
	public void setCeiling(Double value) {
		long startTime = System.currentTimeMillis();
		this.amount = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public void setSource(String value) {
		long startTime = System.currentTimeMillis();
		this.source = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public void setScore(double value) {
		long startTime = System.currentTimeMillis();
		this.delay = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public int getLineCount() {
		long startTime = System.currentTimeMillis();
		int var = lineCount;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public void setTimestamp(long value) {
		long startTime = System.currentTimeMillis();
		this.createdAt = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public void setSize2(int value) {
		long startTime = System.currentTimeMillis();
		this.capacity = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public int getDepthLevel() {
		long startTime = System.currentTimeMillis();
		int var = depthLevel;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public void setToken(String value) {
		long startTime = System.currentTimeMillis();
		this.token = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	/**
	 * Stores the caller's JSONObject itself, so later changes made through the caller's reference
	 * show up here.
	 */
	public void setMetadata(JSONObject value) {
		long startTime = System.currentTimeMillis();
		this.metadata = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public String getCode() {
		long startTime = System.currentTimeMillis();
		String var = code;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public String getTitle() {
		long startTime = System.currentTimeMillis();
		String var = title;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public void setHidden(boolean value) {
		long startTime = System.currentTimeMillis();
		this.hidden = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public void setThreshold(double value) {
		long startTime = System.currentTimeMillis();
		this.fallbackRate = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public void setVisible(boolean value) {
		long startTime = System.currentTimeMillis();
		this.visible = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public void setLabel(String value) {
		long startTime = System.currentTimeMillis();
		this.adLabel = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	// time since startUptime on the uptime clock, 0 while startUptime is unset
	public long getElapsedMillis() {
		long startTime = System.currentTimeMillis();
		long out;
		if (startUptime <= 0) {
			out = 0;
		} else {
			// startUptime must also come from SystemClock.uptimeMillis. That clock pauses in deep
			// sleep and restarts at boot, so a value taken from currentTimeMillis, or one from
			// before a reboot, can lie above the current uptime, and the clamp then yields 0. For
			// example, a start of 40000 and a current uptime of 43500 give 3500.
			out = Math.max(0, SystemClock.uptimeMillis() - startUptime);
		}
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return out;
	}

	public boolean getReady() {
		long startTime = System.currentTimeMillis();
		boolean var = ready;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public void setStatus(String value) {
		long startTime = System.currentTimeMillis();
		this.status = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public Boolean getMarked() {
		long startTime = System.currentTimeMillis();
		Boolean var = enabledFlag;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	public String getCategoryCode() {
		long startTime = System.currentTimeMillis();
		String var = categoryCode;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}

	// baseline minus fetchTime, never negative; 0 while fetchTime is unset
	public long getTimeLeft() {
		long startTime = System.currentTimeMillis();
		long out;
		long length = fetchTime;
		if (length <= 0) {
			out = 0;
		} else {
			// For example, baseline 10000 and fetchTime 7500 give 2500, while fetchTime 12000
			// gives 0.
			out = Math.max(0, baseline - length);
		}
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return out;
	}

	public void setHost(String value) {
		long startTime = System.currentTimeMillis();
		this.host = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public void setProgress(double value) {
		long startTime = System.currentTimeMillis();
		this.progress = value;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845686L){
			System.out.println((endTime - startTime) + "ms)");
		}
	}

	public int getColumnIndex() {
		long startTime = System.currentTimeMillis();
		int var = columnIndex;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1732262845690L){
			System.out.println((endTime - startTime) + "ms)");
		}
		return var;
	}
}
