/*
 * Opens a URL in a WebView with JavaScript and DOM storage turned on. The title passed in is shown
 * first; when it is null or blank, each title the page reports replaces it. start and open are the
 * same entry point, both callable from Kotlin and Java.
 */
package com.bridavo.doctor.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bridavo.doctor.common.BaseActivity
import com.bridavo.doctor.common.TitleBarView
import com.example.sodoctor.R

/**
 * Shows a web page under a title bar: the given title, or the page's own title when none is given.
 * Links open in the same view; back goes back in the page history first.
 */
class NormalWebViewActivity : BaseActivity() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(context: Context?, url: String?, title: String?) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, NormalWebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Android requires a new task when an activity is started from a context that is not
            // an activity, such as the application.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context?, url: String?, title: String?) = start(context, url, title)
    }

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_normal_web_view)
        val titleBar = findViewById<TitleBarView>(R.id.title_bar_view)
        val title = intent.getStringExtra(EXTRA_TITLE)
        titleBar.setTitle(title)
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links loading inside this view instead of handing
        // them to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // title is the extra read at creation, so a non-blank title given by the caller is
                // never replaced.
                if (title.isNullOrBlank()) titleBar.setTitle(pageTitle)
            }
        }
        // A missing URL loads an empty page.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "about:blank")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
