/*
 * Shows a fixed mobile web page in a WebView with JavaScript and zoom enabled and keeps every
 * followed link inside that same WebView. onActivityCreated calls initView, which finds the
 * WebView, starts loading the start page, applies the settings and installs the link-handling
 * client through loadUrl. jsReturn installs a chrome client that logs JavaScript console output
 * and reports JavaScript alert, confirm and prompt dialogs as handled. back steps the history back
 * and reports whether the view is still off the start page.
 */
package hc.acommon.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hc.R;
import hc.acommon.base.Base_Fragment;
import hc.acommon.presenter.Per_Frag_WebSite;

@SuppressLint("ValidFragment")
public class Frag_WebSite extends Base_Fragment<Frag_WebSite, Per_Frag_WebSite> {

    /**
     * The start page is loaded by initView and is also the page that back compares the current URL
     * against.
     */
    private static final String STR_HC_URL = "https://m.company-site.example/";
    /**
     * Assigned only in initView, so back and the helpers need onActivityCreated to have run first.
     */
    private WebView mWebView;

    @Override
    protected Per_Frag_WebSite createPresenter() {
        return new Per_Frag_WebSite();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_website, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initView() {
        // The layout inflated in onCreateView must contain R.id.webView, or the later calls on
        // mWebView fail with a NullPointerException.
        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.loadUrl(STR_HC_URL);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        loadUrl();
    }

    /**
     * 设置WebViewClient，使点击的超链接在当前WebView中打开
     */
    private void loadUrl() {
        // Despite its name, this method only installs a client; it loads no page itself.
        mWebView.setWebViewClient(new WebViewClient() {

            //在WebView中点击超链接跳转时调用
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps each clicked link in this WebView
                // rather than handing it to another app.
                view.loadUrl(url);
                return true;  //在当前WebView中显示网页
            }
        });
    }

    /**
     * 监听网页标题、图标、JS控制台输出和JS对话框
     */
    private void jsReturn() {

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            // Logs the message, its source line, its level and its source id under the tag "bqt",
            // then lets the default implementation decide the return value.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                /**
                 *
                 * ConsoleMessage 对象中包含了JS打印输出的信息、错误日志信息等
                 */
                Log.i("bqt", "【onConsoleMessage】"
                        + "\nmessage=" + consoleMessage.message()
                        + "\nlineNumber=" + consoleMessage.lineNumber()
                        + "\nmessageLevel=" + consoleMessage.messageLevel()
                        + "\nsourceId=" + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                // Returning true tells the WebView that the alert was handled, so no dialog is
                // shown; confirm and prompt below behave the same way.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
                return true;
            }

            /**
             * 拦截JS输入框，不弹出
             *
             * @return -
             */
            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
                return true;
            }
        });
    }

    /**
     * goBack is called first, and then the current URL is checked. The method returns false when
     * that URL equals STR_HC_URL and true otherwise, for example true when the view is still on a
     * linked subpage.
     */
    public boolean back() {
        mWebView.goBack();
        return !mWebView.getUrl().equals(STR_HC_URL);
    }
}
