/*
 * Runs a two-step fetch on its own thread: it logs in with the given name and password, then
 * downloads the task list using the token that login stored on the ServerInfo singleton. Each
 * network call is given an Observer, and the worker then blocks in setWait until a callback calls
 * notifyWait or 20 seconds pass. The callbacks leave their outcome in m_bUploadResult, which
 * decides whether the next step runs. A failed step is reported through UploadCallBack, and a
 * fetched list goes only to the OnRenWuListData listener.
 */
package hc.gangjin.thread;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_Toast;
import hc.gangjin.bean.Bean_GangJinYunRenWu;
import hc.gangjin.bean.Bean_GangJinYunUser;
import hc.huitan.upload.UploadCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Thread_GJGetRenWuList extends Thread {
    private ClasNetConfig mNetcfg;
    private Context     m_Context;

    private ServerInfo  m_ServerInfo;
    private DaoUtils m_DaoUtils;

    private hc.huitan.upload.UploadCallBack mUploadCallBackListener;

    /**
     * Written by the Observer callbacks and read by the worker after setWait; volatile so the
     * worker sees the value the callback wrote.
     */
    private volatile boolean m_bUploadResult = true;
    /**
     * Set by notifyWait and cleared by setWait, both under this object's monitor, so a reply that
     * arrives before the worker starts waiting is not lost.
     */
    private boolean m_bNotified = false;

    /**
     * Per instance, so closeUploadThread stops only this fetch, and a cancel made before run
     * starts is kept.
     */
    private volatile boolean bUploadThreadFinish = false;

    private String name;
    private String passWord;

    private Gson mGson = new Gson();

    /**
     * Receives the list only on success; when null, a fetched list is dropped.
     */
    private OnRenWuListData mOnRenWuListData;

    /**
     * Only stores the arguments; no network work happens until start.
     */
    public Thread_GJGetRenWuList(Context context, String name, String passWord, ServerInfo serverInfo) {

        m_Context = context;
        m_ServerInfo = serverInfo;
        m_DaoUtils = DaoUtils.getSingleTon();
        this.name = name;
        this.passWord = passWord;
    }

    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        mUploadCallBackListener = uploadCallBack;
    }

    /**
     * Does not interrupt a wait already in progress; the flag is checked between steps and before
     * each wait.
     */
    public void closeUploadThread() {
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The ServerInfo getters must return non-null values because trim is called; a
            // NullPointerException here is caught below, and no uploadResult is sent.
            mNetcfg = new ClasNetConfig();
            mNetcfg.IP = "203.0.113.10";
            mNetcfg.Port = 2234;
            mNetcfg.nServerType = 0;
            mNetcfg.strDbName = m_ServerInfo.getStrDbName().trim();
            mNetcfg.strUserName = m_ServerInfo.getStrUserName().trim();
            mNetcfg.strPwd = m_ServerInfo.getStrPwd();
            UpLoadGJ();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void UpLoadGJ() {
        // Starts false so that only a success set by a callback lets the sequence continue.
        m_bUploadResult = false;
            //登录钢金云
            if(!bUploadThreadFinish) {
                Login();
                // Failure is reported only when the run was not cancelled, so a cancelled run
                // returns without any callback.
                if(!bUploadThreadFinish && !m_bUploadResult) {
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                    return;
                }
                //获取任务列表
                m_bUploadResult = false;
                // Success sends no uploadResult; the list reaches the caller only through
                // OnRenWuListData.
                getRenWList();
                if(!bUploadThreadFinish && !m_bUploadResult) {
                    if (mUploadCallBackListener != null) {
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                    return;
                }
            }
    }

    public void Login(){
        Util_NetWorks.LoginNBZBL(name,passWord,new Observer<Bean_GangJinYunUser>(){

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_GangJinYunUser bean_gangJinYunUser) {
                // On success the token is stored on the ServerInfo singleton, where getRenWList
                // reads it; on failure the server's message is shown.
                if(bean_gangJinYunUser.success){
                    m_bUploadResult = true;
                    ServerInfo.getInstance().setStrToken(bean_gangJinYunUser.token);
                }else{
                    m_bUploadResult = false;
                    Util_Toast.showToast(m_Context,bean_gangJinYunUser.msg,Toast.LENGTH_SHORT);
                }
                    // Called in both branches so the worker is released whatever the outcome.
                    notifyWait();
            }

            @Override
            public void onError(Throwable e) {

                m_bUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        setWait();
    }
    public void getRenWList() {
        // The token comes from the singleton that Login filled, not from m_ServerInfo.
        Util_NetWorks.downLoadRenWu(ServerInfo.getInstance().getStrToken(),new Observer<Bean_GangJinYunRenWu>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bean_GangJinYunRenWu bean_gangJinYunRenWu) {
                if(bean_gangJinYunRenWu.success){
                    m_bUploadResult = true;
                    if(mOnRenWuListData != null){
                        mOnRenWuListData.getList(bean_gangJinYunRenWu);
                    }
                }else{
                    m_bUploadResult = false;
                    Util_Toast.showToast(m_Context,"获取任务失败",Toast.LENGTH_SHORT);
                }
                notifyWait();
            }

            @Override
            public void onError(Throwable e) {
                m_bUploadResult = false;
                notifyWait();
            }

            @Override
            public void onComplete() {

            }
        });
        setWait();
    }
    /**
     * The flag is set before notify, so if the worker has not reached wait yet, setWait sees it
     * and skips waiting.
     */
    private void notifyWait(){
        synchronized(this){
            m_bNotified = true;
            notify();
        }
    }
    private void setWait(){
        // When cancelled it returns at once and leaves m_bNotified as it is.
        if(!bUploadThreadFinish) {
            synchronized(this){
                try {
                    // Does not wait when the callback has already answered; else returns on
                    // notify from notifyWait, on timeout or spuriously, which is not checked.
                    if(!m_bNotified)
                        wait(20000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Cleared after each wait so the next step's setWait cannot pass on this step's
                // notification.
                m_bNotified = false;
            }
        }
    }

    public interface OnRenWuListData{
        void getList(Bean_GangJinYunRenWu bean_gangJinYunRenWu);
    }

    /**
     * Only stores the listener; the fetch itself begins with start.
     */
    public void getRenWuListData(OnRenWuListData onRenWuListData) {
        mOnRenWuListData = onRenWuListData;
    }
}
