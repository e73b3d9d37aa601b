package com.calvevan.major.base.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 主模块页面的基类。
 * ActivityStackManager 用它判断栈里的页面是否属于本应用（取上个页面的标题）。
 */
abstract class BaseActivity : AppCompatActivity()
