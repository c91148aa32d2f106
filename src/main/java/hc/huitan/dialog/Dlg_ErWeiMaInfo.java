/*
 * A full-screen dialog that shows a web page for a given URL and, on request, fetches that
 * entity's properties as a Bean_ErWeiMaInfo_SCBJ for a close listener. onCreate sets the layout,
 * binds the views and calls initView, which loads the URL. Each time a page finishes loading, a
 * handler message enables the Get button at full opacity after a delay. Get takes the last path
 * segment of the current page URL as the id, puts it into the properties URL and requests it
 * through Util_NetWorks. On detach the bindings are released and pending handler messages are
 * dropped.
 */
package hc.huitan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import hc.R;
import hc.acommon.uploadhttp.GsonObjectCallback;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.huitan.bean.Bean_ErWeiMaInfo_SCBJ;

import java.lang.ref.WeakReference;

import okhttp3.Call;

/**
 * 二维码信息
 */

public class Dlg_ErWeiMaInfo extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Unbinder mBind;
    private MyHandler mHandler;
    private String mStrUrl = "";
    /**
     * The ? in the path is the placeholder that getUrlData replaces with the entity id.
     */
    private String mStrPropertiesUrl = "http://203.0.113.26:8088/api/v1/model-service/entities/?/properties";

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.pb_ProgressImage)
    ProgressBar m_pb_ProgressImage;
    @BindView(R.id.bt_Cancel)
    Button m_bt_Cancel;
    @BindView(R.id.bt_Get)
    Button m_bt_Get;

    private OnCloseHTErWeiMaDlgListener m_Listener;

    public interface OnCloseHTErWeiMaDlgListener{
        void onCloseHTErWeiMaDlg(Bean_ErWeiMaInfo_SCBJ beanErWeiMaInfoScbj);
    }

    public void setOnCloseListener(OnCloseHTErWeiMaDlgListener listener){
        m_Listener = listener;
    }

    public Dlg_ErWeiMaInfo(Context context , String strUrl){
        super(context);
        mContext = context;
        mStrUrl = strUrl;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, or Android throws. Binding comes
        // after setContentView so the views exist for initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_erweimainfo);
        super.onCreate(savedInstanceState);
        mBind = ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        mHandler = new MyHandler(mContext);
        mWebView.loadUrl(mStrUrl);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page schedules one message 0 after 1200 ms. If a page finishes
                // several times, the button is simply enabled again.
                mHandler.sendEmptyMessageDelayed(0, 1200);
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // The progress bar starts its animation but stays hidden until getUrlData shows it.
        Animation animation = AnimationUtils.loadAnimation(mContext,R.anim.dlfile_dialog_progress);
        m_pb_ProgressImage.startAnimation(animation);
        m_pb_ProgressImage.setVisibility(View.GONE);
    }

    private void getUrlData() {
        m_pb_ProgressImage.setVisibility(View.VISIBLE);
        String id = "";
        String url = mWebView.getUrl();
        String[] urls = null;
        // Example: a page URL ending in /entities/42 splits into segments whose last is 42. split
        // drops trailing empty strings, so /entities/42/ also gives 42. A null or empty URL leaves
        // the id empty.
        if( url != null && url.length() > 0 ){
            urls = url.split("\\/");
        }
        if( urls != null && urls.length > 0 ){
            id = urls[urls.length - 1];
        }
        mStrPropertiesUrl = mStrPropertiesUrl.replace("?" , id);
        // Success and failure both end by notifying the listener and dismissing the dialog; on
        // failure the listener receives null.
        Util_NetWorks.doDErWeiMaList(mStrPropertiesUrl, new GsonObjectCallback<Bean_ErWeiMaInfo_SCBJ>() {
            @Override
            public void onUi(Bean_ErWeiMaInfo_SCBJ entity) {
                if( m_Listener != null ){
                    m_Listener.onCloseHTErWeiMaDlg(entity);
                }
                dismiss();
            }

            @Override
            public void onFailed(Call call, Exception e) {
                if( m_Listener != null ){
                    m_Listener.onCloseHTErWeiMaDlg(null);
                }
                dismiss();
            }
        });


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press closes the dialog, and held-key repeats are ignored. false is
        // returned for every key.
        if( keyCode ==  KeyEvent.KEYCODE_BACK && event.getRepeatCount() ==0){
            dismiss();
            return false;
        }
        return false;
    }

    @Override
    @OnClick({R.id.bt_Cancel, R.id.bt_Get})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_Cancel://取消
                dismiss();
                break;
            case R.id.bt_Get://获取信息
                getUrlData();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending enable messages are dropped so none runs after detach. After unbind the view
        // fields are null.
        mBind.unbind();
        mHandler.removeMessages(0);
    }

    /**
     * An inner class, so it can reach the dialog's m_bt_Get. The no-argument Handler constructor
     * ties it to the looper of the thread that runs initView.
     */
    class MyHandler extends Handler {
        WeakReference weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (m_bt_Get != null) {
                        m_bt_Get.setEnabled(true);
                        m_bt_Get.setAlpha(1.0f);
                    }
                    break;
            }
        }
    }
}
