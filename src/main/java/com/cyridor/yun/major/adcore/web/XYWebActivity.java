package com.cyridor.yun.major.adcore.web;

import com.calvevan.major.business.web.fake.FakeCommonWebActivity;

/**
 * 广告网页页面（WebAdLauncher 打开）：与通用网页页面相同
 */
public class XYWebActivity extends FakeCommonWebActivity {
}
