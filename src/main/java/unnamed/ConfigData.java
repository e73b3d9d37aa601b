/*
 * Mutable record of one ad position load, filled field by field through setters; only some fields
 * have getters. No setter validates or converts its argument, so fields keep Java defaults (0,
 * false, null) until set and keep null or negative values as given. A few methods are aliases or
 * derived values: getCurrentKey and getLoadKey return savedKey and requestKey, and getDuration
 * computes elapsed time from loadStart and updateTime.
 */
package unnamed;

/**
 * 一个广告位一次加载的上报数据：广告位与策略信息、各阶段时间、结果与错误（ReportUploader.sendBean 发送）
 */
public class ConfigData extends BaseResponse {
    public String positionId;
    public long startTime;
    public int status;
    public String requestKey;
    /**
     * endTime is a boxed Long, unlike startTime, so it stays null until set and getEndTime can
     * return null; unboxing that into a long throws NullPointerException.
     */
    public Long endTime;
    public int level;
    public double rate;
    public double ratio;
    public double weight;
    public String tag;
    public String subject;
    public int phase;
    public long updateTime;
    public boolean fromCache;
    public int resultCode;
    public String posName;
    public int positionType;
    public String positionTypeName;
    public String vAdPosId;
    public String vadPosName;
    public String stgId;
    public String stgName;
    public String crowdId;
    public String rawKey;
    public int priority;
    public String snapshot;
    public boolean loading;
    public String errorMessage;
    public String lastMessage;
    public long loadStart;
    public String savedKey;
    public int autoStrategyType;
    public int selectedIndex;
    public int mode;
    public int timeout;
    public int errorCode;
    public String errorDetail;

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getPhase() {
        return phase;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setPositionTypeName(String positionTypeName) {
        this.positionTypeName = positionTypeName;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setRawKey(String rawKey) {
        this.rawKey = rawKey;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLoadStart(long loadStart) {
        this.loadStart = loadStart;
    }

    public void setSavedKey(String savedKey) {
        this.savedKey = savedKey;
    }

    public String getSavedKey() {
        return savedKey;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** 错误码：以码设置错误详情时记下 */
    public void setErrorDetail(int errorCode) {
        // This overload writes errorCode, not errorDetail: the int and String forms of
        // setErrorDetail fill two different fields, and the int form is what getErrorCode reads
        // back.
        this.errorCode = errorCode;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** 加载请求开始到最近一次更新的耗时 */
    public long getDuration() {
        // Returns 0 while loadStart is unset or not positive; otherwise updateTime minus
        // loadStart, so loadStart 1000 and updateTime 1450 give 450. Both values come only from
        // their setters, in whatever unit callers pass.
        return loadStart > 0 ? updateTime - loadStart : 0;
    }

    /** 当前策略键 */
    public String getCurrentKey() {
        // Reads the same field as getSavedKey, so the two always agree.
        return savedKey;
    }

    /** 本次加载的请求键 */
    public String getLoadKey() {
        // Reads the same field as getRequestKey.
        return requestKey;
    }
}
