package unnamed

/** 页面栈管理的另一个名字（AlipayAuthHelper 用 AppManager.getActivityNameList()） */
typealias AppManager = ActivityStackManager
