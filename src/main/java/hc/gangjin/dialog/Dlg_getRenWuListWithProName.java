/*
 * A dialog where the user types a project name, fetches matching task records on a background
 * thread, selects one row and passes that record to a listener. The getPlan button starts
 * Thread_UploadGYToSANHEJIYUAN only when netType is 0 and no earlier query thread is alive. The
 * thread reports through callbacks that post SUCCESS or FIAL to handler, which fills dataList and
 * switches between the list, the no-data text and the loading view. Ok reads the adapter's
 * selected index from dataList and reports that record before closing. initListener uses the
 * adapter created in initView, so initView must run first.
 */
package hc.gangjin.dialog;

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
import hc.gangjin.adapter.Adt_Dlg_SanHeTestListWithNameGY;
import hc.gangjin.thread.Thread_UploadGYToSANHEJIYUAN;
import hc.huitan.upload.UploadCallBack;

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
    /**
     * Message codes that the thread callbacks send to handler; handleMessage switches on them.
     */
    private final int SUCCESS = 1000;
    private final int FIAL = -1000;
    /**
     * Passed to the adapter only inside initView, so changing it later affects queries but not the
     * adapter. Only 0 lets getPlan run a query.
     */
    private int netType = 0;
    private Adt_Dlg_SanHeTestListWithNameGY adt_getRenWuList;
    /**
     * Shared by the adapter and handler: getRenWuList clears it before each query and handler
     * appends the results.
     */
    private List<Bean_SanHeRenWuInfo> dataList;
    private ServerInfo mServerInfo;
    private OnRenWuChoiceLisenter onRenWuChoiceLisenter;
    private Thread_UploadGYToSANHEJIYUAN threadUploadHTToSANHEJIYUAN;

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
        // Reused if initView runs again, so the selection and data held by the adapter survive.
        if (adt_getRenWuList == null) {
            adt_getRenWuList = new Adt_Dlg_SanHeTestListWithNameGY(mContext);
        }
        rlv_SanHeWLMQ_showList.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_SanHeWLMQ_showList.setAdapter(adt_getRenWuList);
        adt_getRenWuList.setNetType(netType);
    }

    public void setmServerInfo(ServerInfo mServerInfo) {
        this.mServerInfo = mServerInfo;
    }

    public void setNetType(int netType) {
        this.netType = netType;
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
        // Tapping a row only moves the adapter's selection; nothing is reported until Ok is
        // pressed.
        adt_getRenWuList.setOnShiYanListClick(new Adt_Dlg_SanHeTestListWithNameGY.OnTestListClick() {
            @Override
            public void onClickItem(int position) {
                adt_getRenWuList.setChoiceId(position);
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
                if (dataList == null || dataList.size() == 0) {
                    Util_Toast.showToast(mContext, "未选择数据");
                    return;
                }
                // Guards against a selection left past the end of the list, for example choiceId 2
                // when dataList holds 2 rows after a new query.
                if (adt_getRenWuList.getChoiceId() >= dataList.size()) {
                    Util_Toast.showToast(mContext, "未选择数据");
                    return;
                }
                // Without a listener the dialog still closes; the selection is simply dropped.
                if (onRenWuChoiceLisenter != null) {
                    Bean_SanHeRenWuInfo bean_sanHeRenWuInfo = dataList.get(adt_getRenWuList.getChoiceId());
                    onRenWuChoiceLisenter.choice(bean_sanHeRenWuInfo);
                }
                dismiss();
                break;
            case R.id.bt_SanHeWLMQ_Cancel:
                dismiss();
                break;
        }
    }

    private void getRenWuList() {
        // Read at click time; an empty name is passed on to the thread unchanged.
        String proName = et_SanHeWLMQ_ProName.getText().toString();
        if (netType == 0) {
            // Equivalent to "no thread or thread finished", so pressing getPlan while a query runs
            // does nothing.
            if (threadUploadHTToSANHEJIYUAN == null || (threadUploadHTToSANHEJIYUAN != null && !threadUploadHTToSANHEJIYUAN.isAlive())) {
                // Emptying the list first keeps rows from the previous query from showing while
                // the new one loads.
                dataList.clear();
                adt_getRenWuList.setData(dataList);
                showLoading();
                threadUploadHTToSANHEJIYUAN = new Thread_UploadGYToSANHEJIYUAN(mContext, mServerInfo, proName);
                threadUploadHTToSANHEJIYUAN.setUploadCallBack(new UploadCallBack() {
                    @Override
                    public void uploadResult(boolean uploadsucess) {
                        // Only a failure posts a message here; results arrive through
                        // onGetShiYanCode.
                        if (!uploadsucess) {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }

                    @Override
                    public void showMess(String mess) {
                    }
                });
                threadUploadHTToSANHEJIYUAN.setOnGetSHiYanCodeLisener(new Thread_UploadGYToSANHEJIYUAN.OnGetSHiYanCodeLisener() {
                    @Override
                    public void onGetShiYanCode(List<Bean_SanHeRenWuInfo> bean_sanHeRenWuInfoList) {
                        if (bean_sanHeRenWuInfoList != null && bean_sanHeRenWuInfoList.size() > 0) {
                            // This runs on the query thread and passes the rows to handler, which
                            // adds them to dataList and updates views through the SUCCESS message.
                            // A null or empty result is sent as FIAL.
                            handler.obtainMessage(SUCCESS, bean_sanHeRenWuInfoList).sendToTarget();
                        } else {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }
                });
                threadUploadHTToSANHEJIYUAN.start();
            }
        }
    }

    /**
     * Created with no Looper argument, so it runs on the thread that constructs the dialog, which
     * is why view updates are routed through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    if (msg.obj != null) {
                        // msg.obj is the list handed over by the thread; its rows are appended to
                        // the list cleared when the query began.
                        dataList.addAll((List<Bean_SanHeRenWuInfo>) msg.obj);
                    }
                    // Resets the selection so Ok picks the first row unless the user taps another.
                    adt_getRenWuList.setChoiceId(0);
                    adt_getRenWuList.setData(dataList);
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
                // dataList stays empty here, so Ok shows the "no data selected" toast after a
                // failed query.
                case FIAL:
                    tv_SanHeWLMQ_noData.setText("未查询到数据");
                    tv_SanHeWLMQ_noData.setVisibility(View.VISIBLE);
                    rlv_SanHeWLMQ_showList.setVisibility(View.GONE);
                    stopLoading();
                    break;
            }
        }
    };

    /**
     * Hides both the list and the no-data text so only the loading view shows while the thread
     * runs.
     */
    public void showLoading() {
        ll_SanHeWLMQ_loading.setVisibility(View.VISIBLE);
        rlv_SanHeWLMQ_showList.setVisibility(View.GONE);
        tv_SanHeWLMQ_noData.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Called even when the thread has already finished; the thread reference is kept, so a
        // finished one does not block a new query.
        if (threadUploadHTToSANHEJIYUAN != null) {
            threadUploadHTToSANHEJIYUAN.closeUploadThread();
        }
    }

    /**
     * Only hides the loading view; each caller sets the list and no-data visibility itself.
     */
    private void stopLoading() {
        ll_SanHeWLMQ_loading.setVisibility(View.GONE);
    }

    public void setOnRenWuChoiceLisenter(OnRenWuChoiceLisenter onRenWuChoiceLisenter) {
        this.onRenWuChoiceLisenter = onRenWuChoiceLisenter;
    }

    /**
     * Receives the record the user chose when Ok is pressed.
     */
    public interface OnRenWuChoiceLisenter {
        void choice(Bean_SanHeRenWuInfo bean_sanHeRenWuInfo);
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_getrenwulistwithproname;
    }
}
