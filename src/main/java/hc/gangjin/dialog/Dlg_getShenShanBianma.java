/*
 * Dialog where the user types a project name, fetches a list of code strings on a background
 * thread, picks one in a RecyclerView and hands it to a listener. The getPlan button runs
 * getRenWuList, which starts a Thread_GJUploadShenShan with the server info from setmServerInfo
 * and the typed name. That thread's callbacks fill dataList and post SUCCESS or FIAL to handler,
 * which switches between the list and the no-data text. OK reads the adapter's chosen position
 * from dataList, and onStop closes the thread.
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
import hc.acommon.bean.ServerInfo;
import hc.acommon.utils.Util_Toast;
import hc.gangjin.adapter.Adt_Dlg_ShenShanBianma;
import hc.gangjin.thread.Thread_GJUploadShenShan;
import hc.huitan.upload.UploadCallBack;

import java.util.ArrayList;
import java.util.List;

public class Dlg_getShenShanBianma extends Base_Dlg {

    @BindView(R.id.et_SanHeWLMQ_ProName)
    EditText et_SanHeWLMQ_ProName;
    @BindView(R.id.tv_SanHeWLMQ_noData)
    TextView tv_SanHeWLMQ_noData;
    @BindView(R.id.ll_SanHeWLMQ_loading)
    LinearLayout ll_SanHeWLMQ_loading;
    @BindView(R.id.sp_bianmaName)
    RecyclerView sp_bianmaName;

    /**
     * Passed unchanged to each new query thread, so it should be set before the user presses
     * getPlan.
     */
    private ServerInfo mServerInfo;

    private Thread_GJUploadShenShan thread_gjUploadShenShan;

    /**
     * Shared list: query callbacks fill it, the handler displays it and the OK branch reads the
     * chosen entry from it.
     */
    private List<String> dataList;
    private Adt_Dlg_ShenShanBianma adt_dlg_shenShanBianma;
    private OnRenWuChoiceLisenter onRenWuChoiceLisenter;


    public interface OnRenWuChoiceLisenter {
        void choice(String bianma);
    }

    public Dlg_getShenShanBianma(@NonNull Context context) {
        super(context);
    }

    public Dlg_getShenShanBianma(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public Dlg_getShenShanBianma(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_getshenshanbianma;
    }

    @Override
    protected void initView() {
        // The adapter is created only once, so a repeated initView reuses it and keeps its data
        // and chosen position.
        if (adt_dlg_shenShanBianma == null) {
            adt_dlg_shenShanBianma = new Adt_Dlg_ShenShanBianma(mContext);
        }
        sp_bianmaName.setLayoutManager(new LinearLayoutManager(mContext));
        sp_bianmaName.setAdapter(adt_dlg_shenShanBianma);
        adt_dlg_shenShanBianma.setOnShiYanListClick(new Adt_Dlg_ShenShanBianma.OnTestListClick() {
            @Override
            public void onClickItem(int position) {
                // A tap only records the position; nothing is reported until OK is pressed.
                adt_dlg_shenShanBianma.setChoiceId(position);
            }
        });
    }

    public void setmServerInfo(ServerInfo mServerInfo) {
        this.mServerInfo = mServerInfo;
    }

    @Override
    protected void initData() {
        super.initData();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
    }

    @OnClick({R.id.bt_SanHeWLMQ_getPlan, R.id.bt_SanHeWLMQ_Ok, R.id.bt_SanHeWLMQ_Cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_SanHeWLMQ_getPlan:
                getRenWuList();
                break;
            case R.id.bt_SanHeWLMQ_Ok:
                // OK passes a value on only when the list is non-empty and the chosen index is
                // inside it. For example, with 3 entries and choice 1, entry 1 is sent and the
                // dialog closes. With an empty list, a toast shows and the dialog stays open.
                if (dataList == null || dataList.size() == 0)
                    Util_Toast.showToast(mContext, "未选择数据");
                else if (adt_dlg_shenShanBianma.getChoiceId() >= dataList.size()) {
                    Util_Toast.showToast(mContext, "未选择数据");
                } else {
                    if (onRenWuChoiceLisenter != null) {
                        String choiceBianma = dataList.get(adt_dlg_shenShanBianma.getChoiceId());
                        onRenWuChoiceLisenter.choice(choiceBianma);
                    }
                    dismiss();
                }

                break;
            case R.id.bt_SanHeWLMQ_Cancel:
                dismiss();
                break;
        }
    }

    private void getRenWuList() {
        // This needs initData to have created dataList. The list is emptied before the running
        // check, on every click.
        dataList.clear();
        String proName = et_SanHeWLMQ_ProName.getText().toString();
        // Only start a new query when no previous one is still running
        if (thread_gjUploadShenShan == null || (thread_gjUploadShenShan != null && !thread_gjUploadShenShan.isAlive())) {
            thread_gjUploadShenShan = new Thread_GJUploadShenShan(mContext, mServerInfo, proName);
            thread_gjUploadShenShan.setUploadOrList(false);
            thread_gjUploadShenShan.setUploadCallBack(new UploadCallBack() {
                @Override
                public void showMess(String mess) {

                }

                @Override
                public void uploadResult(boolean b) {
                    if (!b) {
                        // Only failure is reported here; a true result is ignored because success
                        // arrives through onGetBianma.
                        handler.sendEmptyMessage(FIAL);
                    }
                }
            });

            thread_gjUploadShenShan.setOnGetSHiYanCodeLisener(new Thread_GJUploadShenShan.OnGetBianmaLisener() {
                @Override
                public void onGetBianma(String[] bianmaName) {
                    // Each returned code is appended in order, then SUCCESS is posted. A null or
                    // empty array posts FIAL, so the no-data text appears.
                    if (bianmaName != null && bianmaName.length > 0) {
                        for (String shiYan : bianmaName) {
                            dataList.add(shiYan);
                        }
                        handler.sendEmptyMessage(SUCCESS);
                    } else {
                        handler.sendEmptyMessage(FIAL);
                    }
                }
            });
            thread_gjUploadShenShan.start();
        }
    }

    public void showLoading() {
        ll_SanHeWLMQ_loading.setVisibility(View.VISIBLE);
        sp_bianmaName.setVisibility(View.GONE);
        tv_SanHeWLMQ_noData.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the query thread when the dialog stops, if one was ever created.
        if (thread_gjUploadShenShan != null) {
            thread_gjUploadShenShan.closeUploadThread();
        }
    }

    private void stopLoading() {
        ll_SanHeWLMQ_loading.setVisibility(View.GONE);
    }

    /**
     * Message codes that tell handler whether the query produced data.
     */
    private final int SUCCESS = 1000;
    private final int FIAL = -1000;

    /**
     * The Handler is bound to the Looper of the thread that builds the dialog, so view changes
     * from query callbacks run there. Both branches hide the loading row.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    if (dataList == null || dataList.size() == 0) {
                        tv_SanHeWLMQ_noData.setText("未查询到数据");
                        tv_SanHeWLMQ_noData.setVisibility(View.VISIBLE);
                        sp_bianmaName.setVisibility(View.GONE);
                    } else {
                        tv_SanHeWLMQ_noData.setVisibility(View.GONE);
                        sp_bianmaName.setVisibility(View.VISIBLE);
                        // Choice is reset to 0 before new data is shown, so the first entry is
                        // preselected and OK works without a tap.
                        adt_dlg_shenShanBianma.setChoiceId(0);
                        adt_dlg_shenShanBianma.setData(dataList);
                    }
                    stopLoading();
                    break;
                case FIAL:
                    tv_SanHeWLMQ_noData.setText("未查询到数据");
                    tv_SanHeWLMQ_noData.setVisibility(View.VISIBLE);
                    sp_bianmaName.setVisibility(View.GONE);
                    stopLoading();
                    break;
            }
        }
    };

    public void setOnRenWuChoiceLisenter(OnRenWuChoiceLisenter onRenWuChoiceLisenter) {
        this.onRenWuChoiceLisenter = onRenWuChoiceLisenter;
    }


}
