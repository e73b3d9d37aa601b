package com.calvevan.major.base.fragment

import androidx.fragment.app.Fragment

/**
 * 首页各 tab 页面的基类。
 * RouteProviderHub 把 ARouter 取到的 tab 页面当作 BaseFragment 返回，
 * 子类自己负责 onCreateView / onViewCreated。
 */
abstract class BaseFragment : Fragment()
