/*
 * Implementations return the MainTabBean list through this single method.
 */
package unnamed;

import com.calvevan.major.base.bean.MainTabBean;

import java.util.List;

/**
 * 提供本地 tab 列表的服务
 */
public interface ServiceD {

    List<MainTabBean> getTabList();
}
