/*
 * Tab fragment that builds a fresh JavaScript-enabled WebView each time its view is created and
 * loads url if one is set.
 */
package com.calvevan.major.business.web.fake

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calvevan.major.base.fragment.BaseFragment

/**
 * 网页 tab：在 WebView 中打开 tab 的地址
 */
class NewFakeFragment : BaseFragment() {

    /**
     * Must be assigned before onCreateView; later changes do not reload a view that already
     * exists.
     */
    var url: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url!!)
        }
        return webView
    }
}
