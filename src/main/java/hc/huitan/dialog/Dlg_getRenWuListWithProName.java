/*
 * Lets the user type a project name, fetch a matching list of Bean_SanHeRenWuInfo records on a
 * background thread, pick one row, and hand it to an OnRenWuChoiceLisenter. netType, set before
 * the query button is pressed, picks which of five upload-thread classes does the fetch. Each
 * class has its own field and is started only when no earlier instance of it is still alive.
 * Worker callbacks never touch views: they post SUCCESS or FIAL to handler, which fills dataList,
 * resets the selection and switches between the list, the no-data text and the loading spinner.
 * onStop asks every thread created so far to close.
 */
package hc.huitan.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Dlg;
import hc.acommon.bean.Bean_SanHeRenWuInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.utils.Util_Toast;
import hc.huitan.adapter.Adt_Dlg_SanHeTestListWithProName;
import hc.huitan.upload.Thread_UploadHTToSANHE;
import hc.huitan.upload.Thread_UploadHTToSANHE_GUANGDONG;
import hc.huitan.upload.Thread_UploadHTToSANHE_HUADU;
import hc.huitan.upload.Thread_UploadHTToSANHE_WLMQ;
import hc.huitan.upload.Thread_UploadHTToSANHR_FUYANGJG;
import hc.huitan.upload.UploadCallBack;

import java.util.ArrayList;
import java.util.List;

public class Dlg_getRenWuListWithProName extends Base_Dlg {
    @BindView(R.id.et_SanHeWLMQ_ProName)
    EditText et_SanHeWLMQ_ProName;//项目名称
    @BindView(R.id.rlv_SanHeWLMQ_showList)
    RecyclerView rlv_SanHeWLMQ_showList;//显示的列表
    @BindView(R.id.tv_SanHeWLMQ_noData)
    TextView tv_SanHeWLMQ_noData;     //没有数据显示

    @BindView(R.id.ll_SanHeWLMQ_loading)
    LinearLayout ll_SanHeWLMQ_loading;  //旋转等待

    /**
     * These are the message codes for handler. A success message carries the record list in obj,
     * and a failure message carries nothing.
     */
    private final int SUCCESS = 1000;  //成功
    private final int FIAL = -1000;    //获取任务列表失败
    /**
     * Selects the fetch thread in getRenWuList: 1, 2, 3, 4 and 6 each map to one thread class, and
     * any other value makes the query button do nothing. The default is 1.
     */
    private int netType = 1;
    /**
     * Shared between background results and the UI. It is cleared when a query starts, filled only
     * on the handler's thread, and indexed by the adapter's choice id when Ok is pressed.
     */
    private List<Bean_SanHeRenWuInfo> dataList;
    private Adt_Dlg_SanHeTestListWithProName adt_getRenWuList;

    private OnRenWuChoiceLisenter onRenWuChoiceLisenter;
    private ServerInfo mServerInfo;
    /**
     * There is one field per thread class so that each query type can tell whether its previous
     * request is still running, and so that onStop can close it.
     */
    private Thread_UploadHTToSANHE_WLMQ threadUploadHTToSANHEWlmq;
    private Thread_UploadHTToSANHE  thread_uploadHTToSANHE;
    private Thread_UploadHTToSANHE_HUADU thread_uploadHTToSANHR_HuaDu;
    private Thread_UploadHTToSANHE_GUANGDONG thread_UploadHTToSANHE_GUANGDONG;
    private Thread_UploadHTToSANHR_FUYANGJG thread_uploadHTToSANHR_fuyangjg;

    public Dlg_getRenWuListWithProName(@NonNull Context context) {
        super(context);
    }

    public Dlg_getRenWuListWithProName(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public Dlg_getRenWuListWithProName(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Creates the adapter only once, so if initView runs again the same adapter and its choice
     * state are reused. initListener depends on the adapter already existing.
     */
    @Override
    protected void initView() {
        if (adt_getRenWuList == null) {
            adt_getRenWuList = new Adt_Dlg_SanHeTestListWithProName(mContext);
        }
        rlv_SanHeWLMQ_showList.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_SanHeWLMQ_showList.setAdapter(adt_getRenWuList);
    }

    public void setmServerInfo(ServerInfo mServerInfo) {
        this.mServerInfo = mServerInfo;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    /**
     * dataList is created lazily here and must exist before getRenWuList or the handler use it.
     */
    @Override
    protected void initData() {
        super.initData();
        if (dataList == null) {
            dataList = new ArrayList<Bean_SanHeRenWuInfo>();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_getrenwulistwithproname;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping a row only records its position in the adapter. Nothing is sent to the listener
        // until Ok is pressed.
        adt_getRenWuList.setOnShiYanListClick(new Adt_Dlg_SanHeTestListWithProName.OnTestListClick() {
            @Override
            public void onClickItem(int position) {
                adt_getRenWuList.setChoiceId(position);
            }
        });
    }

    /**
     * Receives clicks from all three buttons through the view binder and branches on the view id.
     */
    @OnClick({R.id.bt_SanHeWLMQ_Cancel, R.id.bt_SanHeWLMQ_Ok, R.id.bt_SanHeWLMQ_getPlan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_SanHeWLMQ_Cancel:
                dismiss();
                break;
            case R.id.bt_SanHeWLMQ_Ok:
                // Pressing Ok with no fetched data shows a toast and keeps the dialog open.
                if (dataList == null || dataList.size() == 0) {
                    Util_Toast.showToast(mContext, "未选择数据");
                    return;
                }
                // A choice id past the end of the list, for example 3 when only two records were
                // fetched, is treated as no selection.
                if (adt_getRenWuList.getChoiceId() >= dataList.size()) {
                    Util_Toast.showToast(mContext, "未选择数据");
                    return;
                }
                // Without a listener the dialog still closes, and the selection is discarded.
                if (onRenWuChoiceLisenter != null) {
                    Bean_SanHeRenWuInfo info = dataList.get(adt_getRenWuList.getChoiceId());
                    onRenWuChoiceLisenter.choice(info);
                }
                dismiss();
                break;
            case R.id.bt_SanHeWLMQ_getPlan://查询任务列表
                getRenWuList();
                break;
        }
    }

    /**
     * Reads the project name once and passes it to whichever thread netType picks. All five
     * branches follow the same steps: clear old results, show the spinner, build the thread from
     * the context, server info and name, register both callbacks, then start it.
     */
    private void getRenWuList() {
        String proName = et_SanHeWLMQ_ProName.getText().toString();
        if (netType == 1) {
            // The null test plus the isAlive check means a second press while this thread still
            // runs is ignored. Once the thread has finished, a fresh one replaces it, because a
            // Java Thread cannot be started twice.
            if (threadUploadHTToSANHEWlmq == null || threadUploadHTToSANHEWlmq != null && !threadUploadHTToSANHEWlmq.isAlive()) {
                // Clearing dataList and handing it to the adapter empties the visible list, so
                // results from an earlier query never mix with the new ones that SUCCESS appends.
                dataList.clear();
                adt_getRenWuList.setData(dataList);
                showLoading();
                threadUploadHTToSANHEWlmq = new Thread_UploadHTToSANHE_WLMQ(mContext, mServerInfo, proName);
                threadUploadHTToSANHEWlmq.setUploadCallBack(new UploadCallBack() {
                    @Override
                    public void uploadResult(boolean s) {
                        // Only a failed result is reported here. A successful one waits for
                        // onGetShiYanCode to deliver the list.
                        if (!s) {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }

                    @Override
                    public void showMess(String s) {

                    }
                });
                threadUploadHTToSANHEWlmq.setOnGetSHiYanCodeLisener(new Thread_UploadHTToSANHE_WLMQ.OnGetSHiYanCodeLisener() {
                    @Override
                    public void onGetShiYanCode(List<Bean_SanHeRenWuInfo> infoList) {
                        // A null or empty list is treated as failure, so a SUCCESS message sent
                        // from here always carries at least one record.
                        if (infoList == null || infoList.size() <= 0) {
                            handler.sendEmptyMessage(FIAL);
                        } else {
                            // obtainMessage places the list in msg.obj, and the handler copies it
                            // into dataList on its own thread.
                            handler.obtainMessage(SUCCESS, infoList).sendToTarget();
                        }
                    }
                });
                threadUploadHTToSANHEWlmq.start();
            }
        } else if(netType == 2 ) {
            // This is the same flow as netType 1, using Thread_UploadHTToSANHE and its own field.
            if (thread_uploadHTToSANHE == null || thread_uploadHTToSANHE != null && !thread_uploadHTToSANHE.isAlive()) {
                dataList.clear();
                adt_getRenWuList.setData(dataList);
                showLoading();
                thread_uploadHTToSANHE = new Thread_UploadHTToSANHE(mContext, mServerInfo, proName);
                thread_uploadHTToSANHE.setUploadCallBack(new UploadCallBack() {
                    @Override
                    public void uploadResult(boolean s) {
                        if (!s) {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }

                    @Override
                    public void showMess(String s) {

                    }
                });
                thread_uploadHTToSANHE.setOnGetSHiYanCodeLisener(new Thread_UploadHTToSANHE.OnGetSHiYanCodeLisener() {
                    @Override
                    public void onGetShiYanCode(List<Bean_SanHeRenWuInfo> infoList) {
                        if (infoList == null || infoList.size() <= 0) {
                            handler.sendEmptyMessage(FIAL);
                        } else {
                            handler.obtainMessage(SUCCESS, infoList).sendToTarget();
                        }
                    }
                });
                thread_uploadHTToSANHE.start();
            }
        } else if (netType == 3) {
            // This is the same flow for netType 3, with Thread_UploadHTToSANHE_GUANGDONG.
            if (thread_UploadHTToSANHE_GUANGDONG == null || thread_UploadHTToSANHE_GUANGDONG != null && !thread_UploadHTToSANHE_GUANGDONG.isAlive()) {
                dataList.clear();
                adt_getRenWuList.setData(dataList);
                showLoading();
                thread_UploadHTToSANHE_GUANGDONG = new Thread_UploadHTToSANHE_GUANGDONG(mContext, mServerInfo, proName);
                thread_UploadHTToSANHE_GUANGDONG.setUploadCallBack(new UploadCallBack() {
                    @Override
                    public void uploadResult(boolean s) {
                        if (!s) {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }

                    @Override
                    public void showMess(String s) {

                    }
                });
                thread_UploadHTToSANHE_GUANGDONG.setOnGetSHiYanCodeLisener(new Thread_UploadHTToSANHE_GUANGDONG.OnGetSHiYanCodeLisener() {
                    @Override
                    public void onGetShiYanCode(List<Bean_SanHeRenWuInfo> infoList) {
                        if (infoList == null || infoList.size() <= 0) {
                            handler.sendEmptyMessage(FIAL);
                        } else {
                            handler.obtainMessage(SUCCESS, infoList).sendToTarget();
                        }
                    }
                });
                thread_UploadHTToSANHE_GUANGDONG.start();
            }
        } else if (netType == 4) {
            // This is the same flow for netType 4, with Thread_UploadHTToSANHR_FUYANGJG.
            if(thread_uploadHTToSANHR_fuyangjg == null || thread_uploadHTToSANHR_fuyangjg != null && !thread_uploadHTToSANHR_fuyangjg.isAlive())  {
                dataList.clear();
                adt_getRenWuList.setData(dataList);

                showLoading();
                thread_uploadHTToSANHR_fuyangjg = new Thread_UploadHTToSANHR_FUYANGJG(mContext,mServerInfo,proName);
                thread_uploadHTToSANHR_fuyangjg.setUploadCallBack(new UploadCallBack() {
                    @Override
                    public void uploadResult(boolean result) {
                        if(!result) {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }

                    @Override
                    public void showMess(String mess) {

                    }
                });

                thread_uploadHTToSANHR_fuyangjg.setOnGetSHiYanCodeLisener(new Thread_UploadHTToSANHR_FUYANGJG.OnGetSHiYanCodeLisener() {
                    @Override
                    public void onGetShiYanCode(List<Bean_SanHeRenWuInfo> infoList) {
                        if (infoList == null || infoList.size() <= 0) {
                            handler.sendEmptyMessage(FIAL);
                        } else {
                            handler.obtainMessage(SUCCESS, infoList).sendToTarget();
                        }
                    }
                });
                thread_uploadHTToSANHR_fuyangjg.start();
            }
        } else if (netType == 6) {
            // This is the same flow for netType 6, with Thread_UploadHTToSANHE_HUADU stored in
            // thread_uploadHTToSANHR_HuaDu.
            if(thread_uploadHTToSANHR_HuaDu == null|| thread_uploadHTToSANHR_HuaDu != null && !thread_uploadHTToSANHR_HuaDu.isAlive()) {
                dataList.clear();
                adt_getRenWuList.setData(dataList);

                showLoading();
                thread_uploadHTToSANHR_HuaDu = new Thread_UploadHTToSANHE_HUADU(mContext, mServerInfo, proName);
                thread_uploadHTToSANHR_HuaDu.setUploadCallBack(new UploadCallBack() {
                    @Override
                    public void uploadResult(boolean s) {
                        if (!s) {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }

                    @Override
                    public void showMess(String s) {

                    }
                });

                thread_uploadHTToSANHR_HuaDu.setOnGetSHiYanCodeLisener(new Thread_UploadHTToSANHE_HUADU.OnGetSHiYanCodeLisener() {
                    @Override
                    public void onGetShiYanCode(List<Bean_SanHeRenWuInfo> infoList) {
                        if (infoList == null || infoList.size() <= 0) {
                            handler.sendEmptyMessage(FIAL);
                        } else {
                            handler.obtainMessage(SUCCESS, infoList).sendToTarget();
                        }
                    }
                });

                thread_uploadHTToSANHR_HuaDu.start();
            }
        }
    }

    /**
     * Hides both the list and the no-data text, so only the spinner shows until the handler
     * receives a result.
     */
    public void showLoading() {
        ll_SanHeWLMQ_loading.setVisibility(View.VISIBLE);
        rlv_SanHeWLMQ_showList.setVisibility(View.GONE);
        tv_SanHeWLMQ_noData.setVisibility(View.GONE);
    }

    /**
     * Every thread field that has been set is asked to close, whether or not its thread is still
     * running.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (thread_uploadHTToSANHE != null) {
            thread_uploadHTToSANHE.closeUploadThread();
        }
        if (threadUploadHTToSANHEWlmq != null) {
            threadUploadHTToSANHEWlmq.closeUploadThread();
        }
        if (thread_UploadHTToSANHE_GUANGDONG != null) {
            thread_UploadHTToSANHE_GUANGDONG.closeUploadThread();
        }
        if(thread_uploadHTToSANHR_fuyangjg != null) {
            thread_uploadHTToSANHR_fuyangjg.closeUploadThread();
        }
        if (thread_uploadHTToSANHR_HuaDu != null) {
            thread_uploadHTToSANHR_HuaDu.closeUploadThread();
        }
    }

    /**
     * Hides only the spinner. The handler case that calls this decides whether the list or the
     * no-data text becomes visible.
     */
    private void stopLoading() {
        ll_SanHeWLMQ_loading.setVisibility(View.GONE);
    }

    public void setOnRenWuChoiceLisenter(OnRenWuChoiceLisenter onRenWuChoiceLisenter) {
        this.onRenWuChoiceLisenter = onRenWuChoiceLisenter;
    }

    /**
     * Callback that receives the record selected when Ok is pressed.
     */
    public interface OnRenWuChoiceLisenter {
        void choice(Bean_SanHeRenWuInfo info);
    }

    /**
     * A Handler built without a Looper argument uses the Looper of the thread that constructs the
     * dialog. So handleMessage, and every view change in it, runs there rather than on the fetch
     * threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Both uploadResult(false) and an empty list post this message. Repeating these
                // steps leaves the same state, so receiving both from one request is harmless.
                case FIAL:
                    tv_SanHeWLMQ_noData.setText("未查询到数据");
                    tv_SanHeWLMQ_noData.setVisibility(View.VISIBLE);
                    rlv_SanHeWLMQ_showList.setVisibility(View.GONE);
                    stopLoading();
                    break;
                case SUCCESS:
                    if (msg.obj != null) {
                        // Appends to the list that was cleared when the request began. For
                        // example, five fetched records give dataList a size of 5.
                        dataList.addAll((List<Bean_SanHeRenWuInfo>) msg.obj);
                    }
                    // Preselects the first row, so pressing Ok right away returns dataList.get(0).
                    adt_getRenWuList.setChoiceId(0);
                    adt_getRenWuList.setData(dataList);
                    // The list is shown only when it holds records. Otherwise the no-data text
                    // replaces it, the same as on failure.
                    if (dataList == null || dataList.size() == 0) {
                        tv_SanHeWLMQ_noData.setText("未查询到数据");
                        tv_SanHeWLMQ_noData.setVisibility(View.VISIBLE);
                        rlv_SanHeWLMQ_showList.setVisibility(View.GONE);
                    } else {
                        tv_SanHeWLMQ_noData.setVisibility(View.GONE);
                        rlv_SanHeWLMQ_showList.setVisibility(View.VISIBLE);
                    }
                    stopLoading();
                    break;
            }
        }
    };
}
