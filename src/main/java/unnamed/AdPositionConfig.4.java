package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends BaseEntry {
	public Double bidPrice;
	public long cacheTime;
	public String adinfo;
	public long showType;
	public String adInfoMap;
	public String infoSet;
	public String plId;
	public long posId;
	public double weight;
	public int showNumAll;
	public String status;
	public String positionImgTemplet;
	public double ecpm;
	public String adCreateTime;
	public String slotId;
	public Long expireTime;
	public long point;
	public double price;
	public String token;
	public String username;
	public long addStartTime;
	public String infoTemplet;
	public String infoTitle;
	public String positionCode;
	public String position;
	public String positionSize;
	public int level;
	public String positionLocation;
	public int category;
	public int roomLevel;
	public long timeout;
	public Boolean autoPlay;
	public String posType;
	public boolean closable;
	public String posCategory;
	public String parentLayoutId;
	public String imageAdId;
	public int displayOrder;
	public String imgUrl;
	public String description;
	public boolean visible;
	public String proAppId;
	public String showStatus;
	public String startTime;
	public String adShowLimit;
	public List<String> listInfo;
	public String useCount;
	public int showCount;
	public String isSdk;
	public double minEcpm;
	public String shareActivity;
	public int retryCount;
	public int showInterval;
	public long lastShowTime;
	public Double floorPrice;
	public String createtime;
	public String bigavatarsize;
	public boolean enabled;
	public String calStatus;
	public String listStatus;
	public String cachedId;
	public JSONObject extra;
	public String partyRoomId;
	public String title;
	public String positionId;
	public int showLimit;
	public String curSession;
	public String adSource;
	public boolean preload;
	public String endTime;
	public String clickUrl;
	public String adType;
	public String iconUrl;
	public String remark;
	public int width;
	public String name;
	public String tag;
	public int height;
	public String version;
	public Boolean bidding;
	@Deprecated
	public String legacyId;
	public double ratio;
	public boolean active;
	public Boolean muted;
	public int maxCount;
	public String summary;
	public String code;
	public String subtitle;
	public int countdown;
	public boolean ready;
	public String label;
	public int adIndex;
	public List<String> tags;
	public long priority = -1L;
	public double progress = -1.0;

	@Override
	public String toString() {
		long currentTimeMillis = System.currentTimeMillis();
		String s = new StringBuilder()
				.append(StringCodec.decode(""))
				.append(getAdIndex())
				.append(StringCodec.decode(""))
				.append(getRatio())
				.append(StringCodec.decode(""))
				.append(getEcpm())
				.append(StringCodec.decode(""))
				.append(getShowCount())
				.append(StringCodec.decode(""))
				.append(getPosType())
				.append(StringCodec.decode(""))
				.append(getCode())
				.append(StringCodec.decode(""))
				.append(getPositionCode())
				.append(StringCodec.decode(""))
				.append(getShowInterval())
				.append(StringCodec.decode(""))
				.append(getShowStatus())
				.append(StringCodec.decode(""))
				.append(isActive())
				.append(StringCodec.decode(""))
				.append(getCountdown())
				.append(StringCodec.decode(""))
				.append(getDisplayPeriod())
				.append(StringCodec.decode(""))
				.append(getUserLevel())
				.append(StringCodec.decode(""))
				.append(getWidth())
				.append(StringCodec.decode(""))
				.append(isEnabled())
				.append(StringCodec.decode(""))
				.append(getCalStatus())
				.append(StringCodec.decode(""))
				.append(getTags())
				.append(StringCodec.decode(""))
				.append(getLabel())
				.append(StringCodec.decode(""))
				.append(getHeight())
				.append(StringCodec.decode(""))
				.append(getAdType())
				.append(StringCodec.decode(""))
				.append(getLevel())
				.append(StringCodec.decode(""))
				.append(getPrice()).append(StringCodec.decode(""))
				.append(getShowLimit())
				.append(StringCodec.decode(""))
				.append(getBidding())
				.append(StringCodec.decode(""))
				.append(getPartyRoomList())
				.append(StringCodec.decode(""))
				.append(getDisplayOrder())
				.append(StringCodec.decode(""))
				.append(getPositionId())
				.append(StringCodec.decode(""))
				.append(getSlotId())
				.append(StringCodec.decode(""))
				.append(getWeight())
				.append(StringCodec.decode(""))
				.append(getPosCategory())
				.append(StringCodec.decode(""))
				.append(getPriority())
				.append(StringCodec.decode(""))
				.append(getMaxCount())
				.append(StringCodec.decode(""))
				.append(getPartyRoomId())
				.append(StringCodec.decode(""))
				.append(getNumbers())
				.append(StringCodec.decode(""))
				.append(getAdCreateTime())
				.append(StringCodec.decode(""))
				.append(getFloorPrice())
				.append(StringCodec.decode(""))
				.append(getVersion())
				.append(StringCodec.decode(""))
				.append(getCreatetime())
				.append(StringCodec.decode(""))
				.append(getShowType())
				.append(StringCodec.decode(""))
				.append(getPositionImgTemplet())
				.append(StringCodec.decode(""))
				.append(getPosition())
				.append(StringCodec.decode(""))
				.append(getUseCount())
				.append(StringCodec.decode(""))
				.append(getIsOpen())
				.append(StringCodec.decode(""))
				.append(getPositionLocation())
				.append(StringCodec.decode(""))
				.append(getAdinfo())
				.append(StringCodec.decode(""))
				.append(getUsername())
				.append(StringCodec.decode(""))
				.append(getCurSession())
				.append(StringCodec.decode(""))
				.append(getShowNumAll())
				.append(StringCodec.decode(""))
				.append(getBigavatarsize())
				.append(StringCodec.decode(""))
				.append(getPositionSize())
				.append(StringCodec.decode(""))
				.append(getDescription())
				.append(StringCodec.decode(""))
				.append(getParentLayoutId())
				.append(StringCodec.decode(""))
				.append(getImageAdId())
				.append(StringCodec.decode(""))
				.append(getToken())
				.append(StringCodec.decode(""))
				.append(getTag())
				.append(StringCodec.decode(""))
				.append(getAdShowLimit())
				.append(StringCodec.decode(""))
				.append(getRemark())
				.append(StringCodec.decode(""))
				.append(getAdSource())
				.append(StringCodec.decode(""))
				.append(getSummary())
				.append(StringCodec.decode(""))
				.append(getCachedId())
				.append(StringCodec.decode(""))
				.append(getEndTime())
				.append(StringCodec.decode(""))
				.append(getAdInfoMap())
				.append(StringCodec.decode(""))
				.append(getMinEcpm())
				.append(StringCodec.decode(""))
				.append(isPreload())
				.append(StringCodec.decode(""))
				.append(getInfoSet())
				.append(StringCodec.decode(""))
				.append(getMuted())
				.append(StringCodec.decode(""))
				.append(getDisplayCount())
				.append(StringCodec.decode(""))
				.append(getAdList())
				.append(StringCodec.decode(""))
				.append(getRetryCount())
				.append(StringCodec.decode(""))
				.append(isReady())
				.append(StringCodec.decode(""))
				.append(getSkipTime())
				.append(StringCodec.decode(""))
				.append(getInfoTemplet())
				.append(StringCodec.decode(""))
				.append(getImgUrl())
				.append(StringCodec.decode(""))
				.append(getTitle())
				.append(StringCodec.decode(""))
				.append(getLoadTime())
				.append(StringCodec.decode(""))
				.append(getAdCount())
				.append(StringCodec.decode(""))
				.append(getName())
				.append(StringCodec.decode(""))
				.append(getRoomLevel())
				.append(StringCodec.decode(""))
				.append(getStatus())
				.append(StringCodec.decode(""))
				.append(getExtra())
				.append(StringCodec.decode(""))
				.append(getRefreshTime())
				.append(StringCodec.decode(""))
				.append(getReward())
				.append(StringCodec.decode(""))
				.append(getChannel())
				.append(StringCodec.decode(""))
				.append(getShareActivity())
				.append(StringCodec.decode(""))
				.append(getAutoPlay())
				.append(StringCodec.decode(""))
				.append(isClosable())
				.append(StringCodec.decode(""))
				.append(getLegacyId())
				.append(StringCodec.decode(""))
				.append(getSubtitle())
				.append(StringCodec.decode(""))
				.append(getClickUrl())
				.append(StringCodec.decode(""))
				.append(getSource())
				.append(StringCodec.decode(""))
				.append(getFrequency())
				.append(StringCodec.decode(""))
				.append(isVisible())
				.append(StringCodec.decode(""))
				.append(getInfoTitle())
				.append(StringCodec.decode(""))
				.append(getBidPrice())
				.append(StringCodec.decode(""))
				.append(getDuration())
				.append(StringCodec.decode(""))
				.append(getIconUrl())
				.append(StringCodec.decode(""))
				.append(getLastShowTime())
				.append(StringCodec.decode(""))
				.append(getStartTime())
				.append(StringCodec.decode(""))
				.append(getProgress())
				.append(StringCodec.decode(""))
				.append(getAddStartTime())
				.append(StringCodec.decode(""))
				.append(getExpireTime())
				.append(StringCodec.decode(""))
				.append(getPosId())
				.append(StringCodec.decode(""))
				.append(getCategory())
				.append(StringCodec.decode(""))
				.append(getPlId())
				.append(StringCodec.decode(""))
				.append(getGroupId())
				.append(StringCodec.decode(""))
				.append(getCacheTime())
				.append(StringCodec.decode(""))
				.append(getTimeout())
				.append(StringCodec.decode(""))
				.append(getPoint())
				.append(StringCodec.decode(""))
				.append(getListStatus())
				.append(StringCodec.decode(""))
				.append(getIsSdk())
				.append(StringCodec.decode(""))
				.append(getListInfo())
				.append(StringCodec.decode(""))
				.append(getProAppId()).append(StringCodec.decode(""))
				.toString();
		long l = System.currentTimeMillis() - currentTimeMillis;
		// effectively never true: the threshold is far beyond any real elapsed time
		if (l > 1732262845691L) {
			System.out.println(l + "");
		}
		return s;
	}
}
