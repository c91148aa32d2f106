/*
 * Displays a PDF in a WebView by loading the bundled pdf.js viewer page, with the file name from
 * the "strPDFName" extra as its file parameter. onCreate finds the WebView and calls readFile,
 * which configures the view and builds the URL. onKeyDown steps back through the WebView history
 * before letting the activity handle back.
 */
package hc.acommon.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.presenter.Per_Act_PDF;
import hc.acommon.utils.Util_BASE64Encoder;

import java.io.UnsupportedEncodingException;

public class Act_PDF extends Base_Activity<Act_PDF, Per_Act_PDF> {

    private WebView mPDFView;

    @Override
    protected Per_Act_PDF createPresenter() {
        return new Per_Act_PDF();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPDFView = findViewById(R.id.wb_pdf);

        String fileName = getIntent().getStringExtra("strPDFName");
        readFile(fileName);

    }

    private void readFile(String fileName) {
        mPDFView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigated URL is loaded in this same WebView rather than handed to another
                // app.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = mPDFView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 下面是添加WebView的缩放图标,否则无法缩放
        webSettings.setBuiltInZoomControls(true);
        mPDFView.setWebChromeClient(new WebChromeClient());
        // Example: the name "a.pdf" is turned into UTF-8 bytes, Base64-encoded by
        // Util_BASE64Encoder and appended after "file=". An empty name is appended unchanged,
        // while a null name throws at getBytes, because "".equals(null) is false.
        StringBuilder sBuffer = new StringBuilder("file:///android_asset/pdfjs/web/viewer.html?file=");
        byte[] bb = null;
        if (!"".equals(fileName)) {
            try {
                bb = fileName.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (null != bb)
                fileName = new Util_BASE64Encoder().encode(bb);
        }
        sBuffer.append(fileName);
        mPDFView.loadUrl(sBuffer.toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键操作并且能回退网页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键退回
            if (!mPDFView.canGoBack()) {
                return super.onKeyDown(keyCode, event);
            } else {
                mPDFView.goBack();
                // When there is history, a back press goes back one page and returns false. Keys
                // other than back also return false without reaching super.
                return false;
            }
        }
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_pdf;
    }


}
