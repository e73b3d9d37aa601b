/*
 * Holds the state of one ad request: its priority, retry and load counts, status, bid price and
 * three time values, plus an AdRequest delegate and an AdBean listener. Many getters read through
 * to the delegate and fall back to null, false or -1 when no delegate is set, while the plain
 * fields are kept on this object alone. getWeight looks at the listener first and the delegate
 * second. copyFrom either adopts a request as the delegate or copies some of its values into the
 * existing one. Each accessor also times its own body and prints the elapsed milliseconds when
 * they pass a fixed threshold.
 */
package unnamed;

public class AdRecord {

	/**
	 * Many derived getters read from this object and treat null as having no data. The fields are
	 * public, so callers can also assign them without going through the setters.
	 */
	public AdRequest delegate;
	public int priority;
	public int retryCount;
	public int loadCount;
	public AdBean listener;
	public int status;
	/**
	 * Stored only on this object, apart from the delegate's bid ratio.
	 */
	public int bidPrice;
	public long expireTime;
	public long timeout;
	public long startTime;

	public long getStartTime() {
		long timeStart = System.currentTimeMillis();
		long ret = startTime;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		// Prints the elapsed milliseconds followed by "ms)" only when the difference between the
		// two clock reads exceeds this constant. Every accessor below repeats the same check
		// around its single read or write.
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public void setStartTime(long startTime) {
		long timeStart = System.currentTimeMillis();
		this.startTime = startTime;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}

	public AdBean getListener() {
		long timeStart = System.currentTimeMillis();
		AdBean ret = listener;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public void setListener(AdBean listener) {
		long timeStart = System.currentTimeMillis();
		this.listener = listener;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}

	public long getExpireTime() {
		long timeStart = System.currentTimeMillis();
		long ret = expireTime;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public void setExpireTime(long expireTime) {
		long timeStart = System.currentTimeMillis();
		this.expireTime = expireTime;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}

	public long getTimeout() {
		long timeStart = System.currentTimeMillis();
		long ret = timeout;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public void setTimeout(long timeout) {
		long timeStart = System.currentTimeMillis();
		this.timeout = timeout;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}

	public int getBidPrice() {
		long timeStart = System.currentTimeMillis();
		int ret = bidPrice;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public void setBidPrice(int bidPrice) {
		long timeStart = System.currentTimeMillis();
		this.bidPrice = bidPrice;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}

	/**
	 * Returns false when there is no delegate, and otherwise returns the delegate's ready flag.
	 */
	public boolean isLoaded() {
		long timeStart = System.currentTimeMillis();
		boolean ret = delegate != null && delegate.isReady();
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public String getSource() {
		long timeStart = System.currentTimeMillis();
		// Source, label, name and tag all come from the delegate, and each is null while the
		// delegate is unset.
		String ret = delegate != null ? delegate.getSource() : null;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public String getLabel() {
		long timeStart = System.currentTimeMillis();
		String ret = delegate != null ? delegate.getLabel() : null;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public AdRequest getDelegate() {
		long timeStart = System.currentTimeMillis();
		AdRequest ret = delegate;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public String getName() {
		long timeStart = System.currentTimeMillis();
		String ret = delegate != null ? delegate.getName() : null;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	/**
	 * Despite its name, this returns the delegate's tag.
	 */
	public String getLoadInfo() {
		long timeStart = System.currentTimeMillis();
		String ret = delegate != null ? delegate.getTag() : null;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public int getPriority() {
		long timeStart = System.currentTimeMillis();
		int ret = priority;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public void setPriority(int priority) {
		long timeStart = System.currentTimeMillis();
		this.priority = priority;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}

	public int getRemoteLoadCount() {
		long timeStart = System.currentTimeMillis();
		// Returns -1 when there is no delegate. This is separate from getLoadCount, which reads
		// the field on this object.
		int ret = delegate != null ? delegate.getRemoteLoadCount() : -1;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	/**
	 * Reads only the local field. copyFrom writes a load count into the delegate, not into this
	 * field, so the two counts can differ.
	 */
	public int getLoadCount() {
		long timeStart = System.currentTimeMillis();
		int ret = loadCount;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public void setLoadCount(int loadCount) {
		long timeStart = System.currentTimeMillis();
		this.loadCount = loadCount;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}

	public void setRetryCount(int retryCount) {
		long timeStart = System.currentTimeMillis();
		this.retryCount = retryCount;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}

	public String getStatusText() {
		long timeStart = System.currentTimeMillis();
		// This getter returns the delegate's message. getStatusText2 below returns the delegate's
		// own status text, which is the value copyFrom copies.
		String ret = delegate != null ? delegate.getMessage() : null;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public String getStatusText2() {
		long timeStart = System.currentTimeMillis();
		String ret = delegate != null ? delegate.getStatusText() : null;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	/**
	 * An integer code kept on this object, separate from the text status values read from the
	 * delegate.
	 */
	public int getStatus() {
		long timeStart = System.currentTimeMillis();
		int ret = status;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public void setStatus(int status) {
		long timeStart = System.currentTimeMillis();
		this.status = status;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}

	public double getWeight() {
		long timeStart = System.currentTimeMillis();
		// The listener takes precedence. With a listener set, its weight is returned whatever the
		// delegate holds. With no listener but a delegate, the delegate's score is returned. With
		// neither, the result is -1.0.
		double ret = listener != null ? listener.getWeight() : (delegate != null ? delegate.getScore() : -1);
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public double getBidRatio() {
		long timeStart = System.currentTimeMillis();
		// Both ratios come from the delegate and fall back to -1 when it is null. copyFrom
		// refreshes them.
		double ret = delegate != null ? delegate.getBidRatio() : -1;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public double getExpireRatio() {
		long timeStart = System.currentTimeMillis();
		double ret = delegate != null ? delegate.getExpireRatio() : -1;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
		return ret;
	}

	public void setDelegate(AdRequest delegate) {
		long timeStart = System.currentTimeMillis();
		this.delegate = delegate;
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}

	/**
	 * Merges a request into this record. With no delegate yet, the request reference is stored as
	 * it is, so a null request leaves the delegate null. With a delegate already present and a
	 * null request, nothing changes.
	 */
	public void copyFrom(AdRequest request) {
		long timeStart = System.currentTimeMillis();
		if (delegate == null) {
			delegate = request;
		} else if (request != null) {
			// Only these five values move into the existing delegate: bid ratio, expire ratio,
			// load count, status text and ready flag. Source, label, name, tag, message and score
			// are left as they were.
			delegate.setBidRatio(request.getBidRatio());
			delegate.setExpireRatio(request.getExpireRatio());
			delegate.setLoadCount(request.getLoadCount());
			delegate.setStatusText(request.getStatusText());
			delegate.setReady(request.isReady());
		}
		long timeEnd = System.currentTimeMillis();
		long timeDiff = timeEnd - timeStart;
		if (timeDiff > 1732262845798L) {
			System.out.println(timeDiff + "ms)");
		}
	}
}
