/*
 * Lets the user type a project name, fetch matching task records from a server, pick one and hand
 * it to a listener. The get-plan button starts a Thread_UploadLBToSANHEJIYUAN worker, and only
 * while netType is 0. The worker's callbacks post SUCCESS with the rows, or FIAL, to a handler
 * bound to the constructing thread's looper. That handler appends the rows to dataList, selects
 * row 0, refreshes the adapter and shows either the list or the no-data text. The OK button passes
 * the selected row to the listener and dismisses; initView must run before initListener, which
 * uses the adapter it creates.
 */
package hc.laba.dialog;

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
import hc.huitan.upload.UploadCallBack;
import hc.laba.adapter.Adt_Dlg_SanHeTestListWithProName;
import hc.laba.upload.Thread_UploadLBToSANHEJIYUAN;

import java.util.ArrayList;
import java.util.List;

public class Dlg_getRenWuListWithProName extends Base_Dlg {
    @BindView(R.id.et_SanHeWLMQ_ProName)
    EditText et_SanHeWLMQ_ProName;
    @BindView(R.id.rlv_SanHeWLMQ_showList)
    RecyclerView rlv_SanHeWLMQ_showList;
    @BindView(R.id.tv_SanHeWLMQ_noData)
    TextView tv_SanHeWLMQ_noData;
    @BindView(R.id.ll_SanHeWLMQ_loading)
    LinearLayout ll_SanHeWLMQ_loading;
    private ServerInfo mServerInfo;
    private Adt_Dlg_SanHeTestListWithProName adt_getRenWuList;
    private List<Bean_SanHeRenWuInfo> dataList;
    /**
     * SUCCESS and FIAL are the only message codes the handler acts on; any other code is ignored.
     */
    private final int SUCCESS = 1000;
    private final int FIAL = -1000;

    //0--网络
    private int netType = 0;
    public Dlg_getRenWuListWithProName(@NonNull Context context) {
        super(context);
    }

    public Dlg_getRenWuListWithProName(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public Dlg_getRenWuListWithProName(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initView() {
        // The null check reuses an existing adapter if initView runs again, so the chosen row is
        // not lost to a new adapter.
        if (adt_getRenWuList == null)
            adt_getRenWuList = new Adt_Dlg_SanHeTestListWithProName(mContext);
        rlv_SanHeWLMQ_showList.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_SanHeWLMQ_showList.setAdapter(adt_getRenWuList);
    }

    public void setmServerInfo(ServerInfo mServerInfo) {
        this.mServerInfo = mServerInfo;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_getrenwulistwithproname;
    }

    @Override
    protected void initData() {
        super.initData();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        adt_getRenWuList.setOnShiYanListClick(new Adt_Dlg_SanHeTestListWithProName.OnTestListClick() {
            @Override
            public void onClickItem(int choiceId) {
                adt_getRenWuList.setChoiceId(choiceId);
            }
        });
    }

    @OnClick({R.id.bt_SanHeWLMQ_getPlan, R.id.bt_SanHeWLMQ_Ok, R.id.bt_SanHeWLMQ_Cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_SanHeWLMQ_getPlan:
                getRenWuList();
                break;
            case R.id.bt_SanHeWLMQ_Ok:
                // Rejects OK when nothing has been fetched, since there is no row to hand over.
                if (dataList == null || dataList.size() == 0) {
                    Util_Toast.showToast(mContext, "未选择数据");
                    return;
                }
                // Guards the list lookup below. With 3 rows, a choice of 3 or more is refused
                // instead of indexing past the end.
                if (adt_getRenWuList.getChoiceId() >= dataList.size()) {
                    Util_Toast.showToast(mContext, "未选择数据");
                    return;
                }
                if (onRenWuChoiceLisenter != null) {
                    Bean_SanHeRenWuInfo info = dataList.get(adt_getRenWuList.getChoiceId());
                    onRenWuChoiceLisenter.choice(info);
                }

                // Dismisses even when no listener is registered, so OK then behaves like cancel.
                dismiss();
                break;
            case R.id.bt_SanHeWLMQ_Cancel:
                dismiss();
                break;
        }
    }

    private void getRenWuList() {
        String proname = et_SanHeWLMQ_ProName.getText().toString();
        if (netType == 0) {
            // A new fetch starts only when no worker exists or the previous one has finished. Taps
            // during a running fetch are ignored, so there are never two workers appending to the
            // same list.
            if (threadUploadLBToSANHEJIYUAN == null || (threadUploadLBToSANHEJIYUAN != null && !threadUploadLBToSANHEJIYUAN.isAlive())) {
                // The handler appends with addAll, so without this clear a second fetch would add
                // its rows after the old ones. Passing the emptied list also blanks the display
                // right away.
                dataList.clear();
                adt_getRenWuList.setData(dataList);
                showLoading();
                threadUploadLBToSANHEJIYUAN = new Thread_UploadLBToSANHEJIYUAN(mContext, mServerInfo, proname);
                threadUploadLBToSANHEJIYUAN.setUploadCallBack(new UploadCallBack() {
                    @Override
                    public void uploadResult(boolean isSuccess) {
                        // Only failure is reported here; the rows of a successful fetch come
                        // through the second listener below.
                        if (!isSuccess)
                            handler.sendEmptyMessage(FIAL);
                    }

                    @Override
                    public void showMess(String mess) {
                    }
                });
                threadUploadLBToSANHEJIYUAN.setOnGetSHiYanCodeLisener(new Thread_UploadLBToSANHEJIYUAN.OnGetSHiYanCodeLisener() {
                    @Override
                    public void onGetShiYanCode(List<Bean_SanHeRenWuInfo> Bean_SanHeRenWuInfo) {
                        if (Bean_SanHeRenWuInfo != null && Bean_SanHeRenWuInfo.size() > 0) {
                            // The rows go to the main-thread handler, which adds them to the list
                            // and applies it to the adapter when SUCCESS arrives.
                            handler.obtainMessage(SUCCESS, Bean_SanHeRenWuInfo).sendToTarget();
                        } else {
                            // A null or empty result takes the same path as a failed request,
                            // showing "未查询到数据" instead of an empty list.
                            handler.sendEmptyMessage(FIAL);
                        }
                    }
                });
                threadUploadLBToSANHEJIYUAN.start();
            }
        }
    }

    public void showLoading() {
        ll_SanHeWLMQ_loading.setVisibility(View.VISIBLE);
        rlv_SanHeWLMQ_showList.setVisibility(View.GONE);
        tv_SanHeWLMQ_noData.setVisibility(View.GONE);
    }

    private Thread_UploadLBToSANHEJIYUAN threadUploadLBToSANHEJIYUAN;

    /**
     * Asks the worker to close whenever the dialog stops, so a fetch still running after dismissal
     * is told to end.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (threadUploadLBToSANHEJIYUAN != null)
            threadUploadLBToSANHEJIYUAN.closeUploadThread();
    }

    /**
     * Created with the no-argument constructor while the dialog is being built, so it runs on that
     * thread's looper. The dialog must therefore be built on the UI thread for these view updates
     * to be valid.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    if (msg.obj != null) {
                        // The cast relies on SUCCESS messages carrying the List that
                        // onGetShiYanCode posts.
                        dataList.addAll((List<Bean_SanHeRenWuInfo>) msg.obj);
                    }
                    // Resetting to 0 selects the first row, so pressing OK without tapping a row
                    // returns the first result.
                    adt_getRenWuList.setChoiceId(0);
                    adt_getRenWuList.setData(dataList);
                    // The branch follows the list contents, not the message alone. A SUCCESS with
                    // no rows added still shows the no-data text.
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
                case FIAL:
                    tv_SanHeWLMQ_noData.setText("未查询到数据");
                    tv_SanHeWLMQ_noData.setVisibility(View.VISIBLE);
                    rlv_SanHeWLMQ_showList.setVisibility(View.GONE);
                    stopLoading();
                    break;
            }
        }
    };

    private void stopLoading() {
        ll_SanHeWLMQ_loading.setVisibility(View.GONE);
    }

    /**
     * Stays null unless setOnRenWuChoiceLisenter is called, in which case a confirmed choice is
     * discarded.
     */
    private OnRenWuChoiceLisenter onRenWuChoiceLisenter;

    public void setOnRenWuChoiceLisenter(OnRenWuChoiceLisenter onRenWuChoiceLisenter) {
        this.onRenWuChoiceLisenter = onRenWuChoiceLisenter;
    }

    public interface OnRenWuChoiceLisenter {
        void choice(Bean_SanHeRenWuInfo Bean_SanHeRenWuInfo);
    }


}
