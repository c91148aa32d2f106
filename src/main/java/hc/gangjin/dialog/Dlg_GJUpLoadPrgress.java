/*
 * Shows a full-screen dialog that uploads the GangJinGJInfo list passed in to one server chosen in
 * a spinner. onCreate binds the views and fills the spinner from the stored servers, filtered by
 * the "gangJinService" preference; initLayout then shows whatever input row the chosen server
 * needs. Pressing upload runs startUpload's per-server checks, and uploadData then disables the
 * controls and starts the matching worker thread with this dialog as its UploadCallBack. Each
 * uploadResult posts a message to handler, which advances mnCurrent toward mnTotal, shows the text
 * last stored by showMess on failure, or dismisses two seconds after reaching 100%. mUploadIng
 * blocks switching servers while a thread runs. Detaching from the window stops the started
 * threads, unbinds the views and notifies the close listener.
 */
package hc.gangjin.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixreno.utils.ToastUtil;

import hc.R;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.activity.Act_ServerSet;
import hc.acommon.bean.Bean_SanHeRenWuInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_SaoMa;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Str;
import hc.acommon.utils.Util_Toast;
import hc.gangjin.adapter.Adt_Dlg_UpLoadPrgress;
import hc.gangjin.bean.Bean_GangJinYunRenWu;
import hc.gangjin.bean.Bean_RuiCang_GYRenWuResult;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.thread.Thread_GJGetRenWuList;
import hc.gangjin.thread.Thread_GJUploadSKY;
import hc.gangjin.thread.Thread_GJUploadShenShan;
import hc.gangjin.thread.Thread_GJUploadToJiaoJun;
import hc.gangjin.thread.Thread_GJUploadToNB;
import hc.gangjin.thread.Thread_GJUploadToNingBoJTJC;
import hc.gangjin.thread.Thread_GJUploadToRCGS;
import hc.gangjin.thread.Thread_GJUploadToYiDong;
import hc.gangjin.thread.Thread_GJUploadToZJJG;
import hc.gangjin.thread.Thread_GJUploadToZhongYan;
import hc.gangjin.thread.Thread_GjUploadToCYY;
import hc.gangjin.thread.Thread_GjUploadToHC;
import hc.gangjin.thread.Thread_UploadGYToSANHEJIYUAN;
import hc.huitan.upload.UploadCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Dlg_GJUpLoadPrgress extends Dialog implements View.OnClickListener,UploadCallBack {
    /**
     * Used for adapters, toasts, the child dialogs and starting Act_ServerSet.
     */
    private Context mContext;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDetachedFromWindow; it is null
     * before onCreate.
     */
    private Unbinder mBind;
    @BindView(R.id.ll_GJ_LiuShuiNum)
    LinearLayout ll_GJ_LiuShuiNum;
    @BindView(R.id.et_GJ_LiuShuiNum)
    EditText et_GJ_LiuShuiNum;
    @BindView(R.id.ll_GJ_RenWu)
    LinearLayout ll_GJ_RenWu;
    @BindView(R.id.bt_GJ_GetRenWu)
    Button bt_GJ_GetRenWu;
    @BindView(R.id.rcv_GJ_RenWuList)
    RecyclerView rcv_GJ_RenWuList;
    @BindView(R.id.sp_GJ_ServerSet)
    Spinner sp_GJ_ServerSet;
    @BindView(R.id.tv_GJ_uploadStatu)
    TextView tv_GJ_uploadStatu;
    @BindView(R.id.pgb_GJ_uploadProgress)
    ProgressBar pgb_GJ_uploadProgress;
    @BindView(R.id.tv_GJ_uploadProgress)
    TextView tv_GJ_uploadProgress;
    @BindView(R.id.bt_GJ_Cancel)
    Button bt_GJ_Cancel;
    @BindView(R.id.bt_GJ_upload)
    Button bt_GJ_upload;
    @BindView(R.id.bt_GJ_ServerSet)
    Button bt_GJ_ServerSet;
    @BindView(R.id.ll_SaoCode)
    LinearLayout ll_SaoCode;
    @BindView(R.id.et_SaoCode)
    EditText et_SaoCode;
    @BindView(R.id.bt_SaoCode)
    Button bt_SaoCode;
    @BindView(R.id.viewGJBianji)
    LinearLayout viewGJBianji;
    @BindView(R.id.btnBianji)
    TextView btnBianji;
    @BindView(R.id.tvErrorWarn)
    TextView tvErrorWarn;
    @BindView(R.id.ll_RenWuCode)
    LinearLayout ll_RenWuCode;
    @BindView(R.id.et_RenWuCode)
    EditText et_RenWuCode;
    @BindView(R.id.bt_RenWuCode)
    Button bt_RenWuCode;

    /**
     * Handed unchanged to every upload thread. initLayout and startUpload inspect only the items
     * whose bSelect is true.
     */
    private List<GangJinGJInfo> m_ListGJ;
    private Adt_Dlg_UpLoadPrgress mUpLoadPrgress;
    /**
     * Names in the same order as mServerInfoList after filtering. mnSelPos indexes both arrays,
     * and initLayout, uploadData and handler compare entries against Const_Para.STR_SERVER_TYPE.
     */
    private String[] mstrArrServerName;
    /**
     * Can equal the array length when no server survives filtering; initLayout treats that as no
     * usable server.
     */
    private int mnSelPos;//选择服务器
    /**
     * Set from the constructor's totalnMub and used as the divisor in handler, so a total of zero
     * makes the first success throw ArithmeticException.
     */
    private int mnTotal = 0;// 进度的总量
    private int mnCurrent = 0;// 当前已经完成的量
    private int mnProgress = 0;// 当前进度
//用户上传构件时 判断正在上传 则不让切换服务器
    private boolean mUploadIng = false;
//上传失败时显示的信息
    private String mess = "";

    /**
     * Values of Message.what for handler: PRGRESS counts one success, FAIL shows the failure text,
     * and SUCESS dismisses the dialog.
     */
    private static final int HANDLER_UPLOAD_PRGRESS = 0;
    private static final int HANDLER_UPLOAD_SUCESS = 1;
    private static final int HANDLER_UPLOAD_FAIL = 2;

    /**
     * Filled by the edit dialog opened from btnBianji and passed to the upload for
     * STR_SERVER_TYPE[10]; startUpload refuses that server while the list is null or empty.
     */
    private List<String> mZhouxianList;

    //NetWork
    private Thread_GJGetRenWuList mThread_gjGetRenWuList;
    /**
     * One thread field per server. A new thread is created only when the field is null or its
     * thread is no longer alive, so pressing upload again during a running upload starts nothing
     * new.
     */
    private Thread_GjUploadToHC mThread_UploadHC;
    private Thread_GjUploadToCYY mGjUploadToCYY;
    private Thread_GJUploadToZJJG mThread_UploadToZJJG;
    private Thread_GJUploadToNB mThread_GJUploadToNB;
    private Thread_GJUploadToZhongYan threadGjUploadToZhongYan;
    private Thread_GJUploadSKY mThreadGjUploadSKY;
    private Thread_GJUploadToYiDong mThradGjUploadYiWu;
    private Thread_GJUploadToJiaoJun mThradGjUploadJiaoJun;
    private Thread_GJUploadShenShan mThreadGjUploadShenshan;
    /**
     * For STR_SERVER_TYPE[19] this holds one stored code per selected record. startUpload rebuilds
     * it on every press and uses it only for the duplicate check.
     */
    private List<String> shenshanBianmaList = new ArrayList<>();
    private Thread_GJUploadToRCGS mThread_UploadGYToRCGS;
    private Thread_GJUploadToNingBoJTJC mThreadGjUploadToNingBoJTJC;
    private Thread_UploadGYToSANHEJIYUAN threadUploadHTToSANHEJIYUAN;
    /**
     * Set by choiceRuiCang in showGetRenWuDialog and passed to the RCGS thread; it stays null if
     * no task was chosen that way.
     */
    private Bean_RuiCang_GYRenWuResult.RenWuInfo mRenWuInfo;
    private String mRwdno;

    /**
     * Server records from DaoUtils after filtering, in the same order as mstrArrServerName.
     */
    private List<ServerInfo> mServerInfoList;
    /**
     * Told about the close from onDetachedFromWindow.
     */
    private OnCloseHTUploadDlgListener m_Listener;
    private ZView_SpinnerAdapter m_SpAdapter;
    /**
     * The three child dialogs are created lazily on first use and reused on later clicks.
     */
    private Dlg_GetRenWuListYD getRenWuListYD;
    private Dlg_getRenWuListWithProName getRenWuListWithProName;
    private Dlg_EditZhouXian editZhouXian;//编辑轴线位置信息 dialog




    /**
     * Only stores the arguments. The views do not exist until onCreate, so no bound field may be
     * touched here.
     */
    public Dlg_GJUpLoadPrgress(Context context, List<GangJinGJInfo> listGJ, int totalnMub) {
        super(context);
        mContext = context;
        m_ListGJ = listGJ;
        mnTotal = totalnMub;

    }

    /**
     * Must be set before the dialog detaches for the listener to receive the close notice.
     */
    public void setOnCloseListener(OnCloseHTUploadDlgListener listener) {
        m_Listener = listener;
    }

    /**
     * The window feature is requested before setContentView because Android rejects
     * requestWindowFeature once content is set. Views are bound before the adapter and spinner use
     * them. initServerSel must run before initLayout, because initLayout indexes
     * mstrArrServerName.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 此处直接隐藏标题栏，不习惯的再去掉该行看看
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_gj_uploadprogress);
        super.onCreate(savedInstanceState);
        mBind = ButterKnife.bind(this);
        mUpLoadPrgress = new Adt_Dlg_UpLoadPrgress(mContext);
        rcv_GJ_RenWuList.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_GJ_RenWuList.setAdapter(mUpLoadPrgress);
        // Tapping a row only marks it as selected; for STR_SERVER_TYPE[5], startUpload and
        // uploadData read that selection.
        mUpLoadPrgress.setOnItemClickChoice(new Adt_Dlg_UpLoadPrgress.OnItemClickChoice() {
            @Override
            public void onChoice(int position) {
                mUpLoadPrgress.setSelect(position);
            }
        });

        initServerSel();
        InitProgressBar();
        initLayout();
    }

    /**
     * Reloads servers from DaoUtils and keeps only those whose name appears in the comma-separated
     * "gangJinService" preference. It then builds the name array and selects the last entry whose
     * Bselect flag is set. Example: a preference of "A,C" with stored A, B and C, where C is
     * flagged, gives names [A, C] and mnSelPos 1. If no entry is flagged, mnSelPos keeps its
     * previous value (0 at first).
     */
    public void initServerSel() {
        if (mServerInfoList != null)
            mServerInfoList.clear();
        mServerInfoList = DaoUtils.getSingleTon().queryGJServerInfo();
        if (mServerInfoList != null) {
            // The map serves as a set: only whether a key is present is tested.
            Map<String, String> servers = new HashMap<String, String>();
            // An empty preference leaves the map empty, so every server is removed below and the
            // name array ends up empty.
            String service = Util_Sp.getSpString("gangJinService");
            if (!service.equals("")) {
                if (service.contains(",")) {
                    String[] serverName = service.split(",");
                    for (int i = 0; i < serverName.length; i++)
                        servers.put(serverName[i], serverName[i]);
                } else
                    servers.put(service, service);

            }
            // Iterator.remove is used because removing from the list inside a for-each loop would
            // throw ConcurrentModificationException.
            Iterator<ServerInfo> iterator = mServerInfoList.iterator();
            while (iterator.hasNext()) {
                ServerInfo info = iterator.next();
                if (servers.get(info.getStrServerName()) == null)
                    iterator.remove();
            }
            // Built after filtering so that positions line up exactly with mServerInfoList.
            mstrArrServerName = new String[mServerInfoList.size()];
            for (int i = 0; i < mServerInfoList.size(); i++) {
                mstrArrServerName[i] = mServerInfoList.get(i).getStrServerName();
                if (mServerInfoList.get(i).getBselect()) {
                    mnSelPos = i;
                }
            }
        }

        // Only one adapter is ever created; later calls refresh it through setData. Both branches
        // re-run setSpinner to reapply the styling, the listener and the selection.
        if (m_SpAdapter == null) {
            m_SpAdapter = new ZView_SpinnerAdapter(mContext, android.R.layout.simple_spinner_item, mstrArrServerName);
            setSpinner(m_SpAdapter, sp_GJ_ServerSet, mnSelPos);
        } else {
            m_SpAdapter.setData(mstrArrServerName);
            setSpinner(m_SpAdapter, sp_GJ_ServerSet, mnSelPos);
        }
    }

    /*
     * 加载服务器数据和下拉框数据
     */
    public void refreshData() {
        // This reload applies the same "gangJinService" filter and hands the names to the adapter;
        // the spinner selection is moved to the flagged server.
        initServerSel();
        // Applies mnSelPos to the spinner again after initServerSel has replaced the adapter's
        // data.
        sp_GJ_ServerSet.setSelection(mnSelPos);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i("fei",hasFocus+"");
    }

    /**
     * Styles the adapter, installs the selection listener, then attaches the adapter and applies
     * nSel.
     */
    private void setSpinner(ZView_SpinnerAdapter adapter, Spinner spinner, int nSel) {
        adapter.setStrTitle("");
        adapter.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        // The dimension is read in pixels and converted by Util_Display.px2sp before it reaches
        // the adapter.
        adapter.setTextSize(Util_Display.px2sp(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));

        adapter.setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When no upload is running, the new position is copied into mnSelPos and the
                // adapter, and initLayout redraws the rows for that server.
                if (!mUploadIng) {
                    mnSelPos = position;
                    if (m_SpAdapter != null) {
                        m_SpAdapter.setSelection(mnSelPos);
                    }
                    initLayout();
                } else {
                    Util_Toast.showToast(mContext, "上传中无法切换服务器");
                    // Reselecting the old position keeps the spinner consistent with mnSelPos,
                    // which the running thread's progress handling still reads.
                    sp_GJ_ServerSet.setSelection(mnSelPos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setAdapter(adapter);
        spinner.setSelection(nSel);

    }

    /**
     * The bar counts percent out of 100 while the text counts records; with a total of 5 it starts
     * as "0/5构件".
     */
    private void InitProgressBar() {
        pgb_GJ_uploadProgress.setIndeterminate(false);
        pgb_GJ_uploadProgress.setMax(100);// 进度的总量为100
        pgb_GJ_uploadProgress.setProgress(0);// 进度默认从0开始
        tv_GJ_uploadProgress.setText(mnCurrent + "/" + mnTotal + "构件");
    }

    /**
     * First re-enables the upload button, then shows the input row the chosen server needs, and
     * may disable upload again when the selected records do not suit that server. With an empty
     * name list, or mnSelPos past its end, it only disables upload and returns, which also keeps
     * the indexing below in bounds.
     */
    private void initLayout() {
        bt_GJ_upload.setEnabled(true);
        bt_GJ_upload.setAlpha(1f);
        if (mnSelPos >= mstrArrServerName.length) {
            bt_GJ_upload.setEnabled(false);
            bt_GJ_upload.setAlpha(0.4f);
            return;
        }
        // STR_SERVER_TYPE[4] needs a serial number typed into et_GJ_LiuShuiNum.
        if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[4])) {
            ll_GJ_LiuShuiNum.setVisibility(View.VISIBLE);
            ll_GJ_RenWu.setVisibility(View.GONE);
            ll_SaoCode.setVisibility(View.GONE);
            ll_RenWuCode.setVisibility(View.GONE);
            viewGJBianji.setVisibility(View.GONE);
            tvErrorWarn.setVisibility(View.GONE);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[5])) {
            ll_GJ_LiuShuiNum.setVisibility(View.GONE);
            ll_GJ_RenWu.setVisibility(View.VISIBLE);
            ll_SaoCode.setVisibility(View.GONE);
            ll_RenWuCode.setVisibility(View.GONE);
            viewGJBianji.setVisibility(View.GONE);
            tvErrorWarn.setVisibility(View.GONE);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[0])
                || mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[7])
                || mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[13])
                || mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[24])
                || mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[27])
                || mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[30])
                ) {
            ll_GJ_LiuShuiNum.setVisibility(View.INVISIBLE);
            ll_GJ_RenWu.setVisibility(View.GONE);
            ll_SaoCode.setVisibility(View.GONE);
            ll_RenWuCode.setVisibility(View.GONE);
            viewGJBianji.setVisibility(View.GONE);
            tvErrorWarn.setVisibility(View.GONE);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[10])) {
            ll_GJ_LiuShuiNum.setVisibility(View.GONE);
            ll_GJ_RenWu.setVisibility(View.GONE);
            ll_SaoCode.setVisibility(View.VISIBLE);
            ll_RenWuCode.setVisibility(View.GONE);
            viewGJBianji.setVisibility(View.VISIBLE);
            tvErrorWarn.setVisibility(View.GONE);
            int numbers = 0;
            for (int i = 0; i < m_ListGJ.size(); i++) {
                if (m_ListGJ.get(i).bSelect) {
                    if (m_ListGJ.get(i).getNDataType() == 22) {
                        numbers++;
                        if (numbers > 1) {
                            tvErrorWarn.setVisibility(View.VISIBLE);
                            tvErrorWarn.setText("仅支持单个构件上传");
                            bt_GJ_upload.setEnabled(false);
                            bt_GJ_upload.setAlpha(0.4f);
                        }
                    } else {
                        tvErrorWarn.setVisibility(View.VISIBLE);
                        tvErrorWarn.setText("仅支持JGJ检测模式上传");
                        bt_GJ_upload.setEnabled(false);
                        bt_GJ_upload.setAlpha(0.4f);
                    }
                }
            }

        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[13])) {
            ll_GJ_LiuShuiNum.setVisibility(View.GONE);
            ll_GJ_RenWu.setVisibility(View.GONE);
            ll_SaoCode.setVisibility(View.GONE);
            ll_RenWuCode.setVisibility(View.GONE);
            viewGJBianji.setVisibility(View.GONE);
            tvErrorWarn.setVisibility(View.GONE);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[15])) {
            ll_GJ_LiuShuiNum.setVisibility(View.GONE);
            ll_GJ_RenWu.setVisibility(View.GONE);
            ll_SaoCode.setVisibility(View.GONE);
            ll_RenWuCode.setVisibility(View.VISIBLE);
            viewGJBianji.setVisibility(View.GONE);
            et_RenWuCode.setEnabled(false);
            tvErrorWarn.setVisibility(View.GONE);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[19])) {
            ll_GJ_LiuShuiNum.setVisibility(View.INVISIBLE);
            ll_GJ_RenWu.setVisibility(View.GONE);
            ll_SaoCode.setVisibility(View.GONE);
            ll_RenWuCode.setVisibility(View.GONE);
            viewGJBianji.setVisibility(View.GONE);
            tvErrorWarn.setVisibility(View.GONE);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[20])) {
            ll_GJ_LiuShuiNum.setVisibility(View.GONE);
            ll_GJ_RenWu.setVisibility(View.GONE);
            ll_SaoCode.setVisibility(View.GONE);
            ll_RenWuCode.setVisibility(View.VISIBLE);
            viewGJBianji.setVisibility(View.GONE);
            tvErrorWarn.setVisibility(View.GONE);
            et_RenWuCode.setEnabled(false);
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[22])) {
            ll_GJ_LiuShuiNum.setVisibility(View.GONE);
            ll_GJ_RenWu.setVisibility(View.GONE);
            ll_SaoCode.setVisibility(View.GONE);
            ll_RenWuCode.setVisibility(View.VISIBLE);
            viewGJBianji.setVisibility(View.GONE);
            tvErrorWarn.setVisibility(View.GONE);
            et_RenWuCode.setEnabled(false);
            for (int i = 0; i < m_ListGJ.size(); i++) {
                if (m_ListGJ.get(i).bSelect) {
                    if (m_ListGJ.get(i).getNDataType() != 22) {
                        tvErrorWarn.setVisibility(View.VISIBLE);
                        tvErrorWarn.setText("仅支持JGJ检测模式上传");
                        bt_GJ_upload.setEnabled(false);
                        bt_GJ_upload.setAlpha(0.4f);
                        break;
                    }

                }
            }

        }
    }

    /**
     * Runs the checks for the chosen server; the first check that fails shows a toast and returns,
     * and uploadData is called only when all of them pass. Names are read here from
     * mServerInfoList, which has the same order as mstrArrServerName.
     */
    private void startUpload() {
        // STR_SERVER_TYPE[10] needs both a scanned code and at least one axis entry.
        if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[10])) {
            if (Util_Str.isEmpty(et_SaoCode.getText().toString())) {
                Util_Toast.showToast(mContext, "编号不能为空");
                return;
            }
            // Axis entries come only from the edit dialog opened by btnBianji.
            if (mZhouxianList == null || mZhouxianList.size() == 0) {
                Util_Toast.showToast(mContext, "请编辑轴线位置信息");
                return;
            }
        }


        if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[15]) || mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[20])) {

            if (Util_Str.isEmpty(et_RenWuCode.getText().toString())) {
                Util_Toast.showToast(mContext, "编号不能为空");
                return;
            }
        }
        // STR_SERVER_TYPE[19] requires every selected record to have one of the accepted data
        // types (16, 18, 19, 20, 23 to 30, or 32). Each such record also needs a code stored in
        // preferences under "beamEncodIng-" followed by its record name. The first record that
        // fails aborts the whole upload.
        if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[19])) {

            shenshanBianmaList.clear();
            for (int i = 0; i < m_ListGJ.size(); i++) {

                GangJinGJInfo info = m_ListGJ.get(i);
                byte type = info.getNDataType();
                if (info.bSelect) {
                    if (type == 16
                            || type == 20 ||
                            (23 <= type && type <= 26)
                            || type == 18
                            || type == 19
                            || type == 27
                            || type == 28
                            || type == 29
                            || type == 30
                            || type == 32
                    ) {

                        String s = Util_Sp.getSpString("beamEncodIng-"+info.getStrGjName());
                        if(s == null || s.isEmpty()){
                            ToastUtil.show(getContext(),"请检查梁板编码是否选择");
                            return;
                        }
                        shenshanBianmaList.add(Util_Sp.getSpString("beamEncodIng-"+info.getStrGjName()));
                    }else {
                        ToastUtil.show(getContext(),"仅支持上传厚度和波形检测数据");
                        return;
                    }
            }

            }
            // With more than one code, a repeat aborts the upload: the codes [X, Y, X] fail at the
            // third entry.
            if(!shenshanBianmaList.isEmpty() && shenshanBianmaList.size()>1){
               if(!removeDuplicateWithOrder(shenshanBianmaList)){
                   ToastUtil.show(getContext(),"请检查梁板编码是否重复选择");
                   return;
               }
            }


        }
        if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[22])) {
            if (Util_Str.isEmpty(et_RenWuCode.getText().toString())) {
                Util_Toast.showToast(mContext, "编号不能为空");
                return;
            }
        }
        if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[4])
                && Util_Str.isEmpty(et_GJ_LiuShuiNum.getText().toString())) {
            Util_Toast.showToast(mContext, "请输入流水号");
            return;
        }
        // For STR_SERVER_TYPE[5], the method returns without a message when the selection is -1,
        // past the end of the data, or points at a null row.
        if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[5])) {
            int choicePos = mUpLoadPrgress.getSelect();
            if (choicePos == -1 || choicePos >= mUpLoadPrgress.getData().size()
                    || mUpLoadPrgress.getData().get(choicePos) == null)
                return;
        }
        // Reached only after every check for the selected server has passed.
        uploadData();
    }

    /**
     * Locks the inputs, then starts the worker thread whose server name matches, passing this
     * dialog as the callback, and sets mUploadIng once a thread has started. mUploadIng is cleared
     * first, so it stays false when no thread starts. Only initLayout, reached through a spinner
     * change, turns the upload button back on; the other controls disabled here stay disabled for
     * the life of the dialog.
     */
    private void uploadData() {
        mUploadIng = false;
        tv_GJ_uploadStatu.setVisibility(View.GONE);
        tv_GJ_uploadStatu.setText("");
        bt_GJ_upload.setEnabled(false);
        bt_GJ_upload.setAlpha(0.4f);
        bt_GJ_ServerSet.setEnabled(false);
        bt_GJ_ServerSet.setAlpha(0.4f);
        bt_RenWuCode.setEnabled(false);
        bt_RenWuCode.setAlpha(0.4f);
        et_RenWuCode.setEnabled(false);
        bt_SaoCode.setEnabled(false);
        bt_SaoCode.setAlpha(0.4f);
        et_SaoCode.setEnabled(false);
        btnBianji.setAlpha(0.4f);
        btnBianji.setEnabled(false);
        tvErrorWarn.setVisibility(View.GONE);
        // The branch is chosen by comparing the selected name with Const_Para.STR_SERVER_TYPE; a
        // name that matches no branch starts no thread.
        if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[0])) {
            if (mThread_UploadHC == null || !mThread_UploadHC.isAlive()) {
                mThread_UploadHC = new Thread_GjUploadToHC(mContext, m_ListGJ, mServerInfoList.get(mnSelPos));
                mThread_UploadHC.setUploadCallBack(this);
                mThread_UploadHC.start();
                mUploadIng = true;
            }
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[7])) {
            if (mGjUploadToCYY == null || !mGjUploadToCYY.isAlive()) {
                mGjUploadToCYY = new Thread_GjUploadToCYY(mContext, m_ListGJ, mServerInfoList.get(mnSelPos));
                mGjUploadToCYY.setUploadCallBack(this);
                mGjUploadToCYY.start();
                mUploadIng = true;
            }
        } else if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[4])) {
            if (mThread_UploadToZJJG == null || !mThread_UploadToZJJG.isAlive()) {
                //获取流水号
                String snLiuShuiNo = et_GJ_LiuShuiNum.getText().toString();
                if (snLiuShuiNo == null || snLiuShuiNo.equals("")) {
                    Util_Toast.showToast(mContext, "请输入流水号");
                    return;
                }
                mThread_UploadToZJJG = new Thread_GJUploadToZJJG(mContext, m_ListGJ, mServerInfoList.get(mnSelPos), snLiuShuiNo);
                mThread_UploadToZJJG.setUploadCallBack(this);
                mThread_UploadToZJJG.start();
                mUploadIng = true;
            }
        } else if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[5])) {
            if (mThread_GJUploadToNB == null || !mThread_GJUploadToNB.isAlive()) {
                int choicePos = mUpLoadPrgress.getSelect();

                if (choicePos != -1 && choicePos < mUpLoadPrgress.getData().size()) {
                    Bean_GangJinYunRenWu.DataBean renWuita = mUpLoadPrgress.getData().get(choicePos);
                    if (renWuita == null) return;

                    mThread_GJUploadToNB = new Thread_GJUploadToNB(m_ListGJ, renWuita, mContext);

                    mThread_GJUploadToNB.setUploadCallBack(this);
                    mThread_GJUploadToNB.start();
                    mUploadIng = true;
                }
            }

        } else if (mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[10])) {

            // Finds the ServerInfo by name. If several share the name the last match wins, and a
            // fresh ServerInfo is used if none matches.
            if (threadGjUploadToZhongYan == null || (threadGjUploadToZhongYan != null && !threadGjUploadToZhongYan.isAlive())) {

                ServerInfo mServerInfo = new ServerInfo();
                for (ServerInfo info : mServerInfoList) {
                    if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
                        mServerInfo = info;
                    }
                }
                threadGjUploadToZhongYan = new Thread_GJUploadToZhongYan(mContext, m_ListGJ, mServerInfo, et_SaoCode.getText().toString());
                threadGjUploadToZhongYan.setUploadCallBack(this);
                threadGjUploadToZhongYan.setZhouXian(mZhouxianList);
                threadGjUploadToZhongYan.start();
                mUploadIng = true;
            }
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[13])) {
            if (mThreadGjUploadSKY == null || (mThreadGjUploadSKY != null && !mThreadGjUploadSKY.isAlive())) {

                ServerInfo mServerInfo = new ServerInfo();
                for (ServerInfo info : mServerInfoList) {
                    if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
                        mServerInfo = info;
                    }
                }
                mThreadGjUploadSKY = new Thread_GJUploadSKY(mContext, mServerInfo, m_ListGJ);

                mThreadGjUploadSKY.setUploadCallBack(this);
                mThreadGjUploadSKY.start();
                mUploadIng = true;
            }
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[15])) {
            if (mThradGjUploadYiWu == null || (mThradGjUploadYiWu != null && !mThradGjUploadYiWu.isAlive())) {
               initYiWuUpload(1,et_RenWuCode.getText().toString());
            }
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[19])) {
            if (mThreadGjUploadShenshan == null || (mThreadGjUploadShenshan != null
                    && !mThreadGjUploadShenshan.isAlive())) {

                ServerInfo mServerInfo = new ServerInfo();
                for (ServerInfo info : mServerInfoList) {
                    if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
                        mServerInfo = info;
                    }
                }
                mThreadGjUploadShenshan = new Thread_GJUploadShenShan(mContext, mServerInfo, m_ListGJ);
                mThreadGjUploadShenshan.setUploadOrList(true);
                mThreadGjUploadShenshan.setUploadCallBack(this);
                mThreadGjUploadShenshan.start();
                mUploadIng = true;
            }
        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[20])) {
            if (mThread_UploadGYToRCGS == null || (mThread_UploadGYToRCGS != null
                    && !mThread_UploadGYToRCGS.isAlive())) {
                ServerInfo mServerInfo = new ServerInfo();
                for (ServerInfo info : mServerInfoList) {
                    if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
                        mServerInfo = info;
                    }
                }
                mThread_UploadGYToRCGS = new Thread_GJUploadToRCGS(mContext, m_ListGJ, mServerInfo);
                // STR_SERVER_TYPE[20] passes the task kept in mRenWuInfo, not the text shown in
                // et_RenWuCode.
                mThread_UploadGYToRCGS.setRenWuNo(mRenWuInfo);
                mThread_UploadGYToRCGS.setUploadType(1);
                mThread_UploadGYToRCGS.setUploadCallBack(this);
                mThread_UploadGYToRCGS.start();
                mUploadIng = true;
            }

        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[22])) {
            if (threadUploadHTToSANHEJIYUAN == null || (threadUploadHTToSANHEJIYUAN != null
                    && !threadUploadHTToSANHEJIYUAN.isAlive())) {

                ServerInfo mServerInfo = new ServerInfo();
                for (ServerInfo info : mServerInfoList) {
                    if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
                        mServerInfo = info;
                    }
                }
                // STR_SERVER_TYPE[22] passes the task code text picked in the project-name dialog.
                threadUploadHTToSANHEJIYUAN = new Thread_UploadGYToSANHEJIYUAN(mContext, m_ListGJ, mServerInfo, et_RenWuCode.getText().toString());

                threadUploadHTToSANHEJIYUAN.setUploadCallBack(this);
                threadUploadHTToSANHEJIYUAN.start();
                mUploadIng = true;
            }

        } else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[24])) {
            if (mThradGjUploadJiaoJun == null || (mThradGjUploadJiaoJun != null && !mThradGjUploadJiaoJun.isAlive())) {
                ServerInfo mServerInfo = new ServerInfo();
                for (ServerInfo info : mServerInfoList) {
                    if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
                        mServerInfo = info;
                    }
                }
                mThradGjUploadJiaoJun = new Thread_GJUploadToJiaoJun(mContext, m_ListGJ, mServerInfo);
                mThradGjUploadJiaoJun.setUploadServer(0);
                mThradGjUploadJiaoJun.setUploadCallBack(this);
                mThradGjUploadJiaoJun.start();
                mUploadIng = true;
            }
        }else if (mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[27])) {
            if (mThradGjUploadJiaoJun == null || (mThradGjUploadJiaoJun != null && !mThradGjUploadJiaoJun.isAlive())) {
                ServerInfo mServerInfo = new ServerInfo();
                for (ServerInfo info : mServerInfoList) {
                    if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
                        mServerInfo = info;
                    }
                }
                mThradGjUploadJiaoJun = new Thread_GJUploadToJiaoJun(mContext, m_ListGJ, mServerInfo);
                mThradGjUploadJiaoJun.setUploadServer(1);
                mThradGjUploadJiaoJun.setUploadCallBack(this);
                mThradGjUploadJiaoJun.start();
                mUploadIng = true;

            }
        }else if(mServerInfoList.get(mnSelPos).getStrServerName().equals(Const_Para.STR_SERVER_TYPE[30])){
            if(mThreadGjUploadToNingBoJTJC == null || mThreadGjUploadToNingBoJTJC != null && !mThreadGjUploadToNingBoJTJC.isAlive()){
                ServerInfo mServerInfo = new ServerInfo();
                for (ServerInfo info : mServerInfoList) {
                    if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
                        mServerInfo = info;
                    }
                }
                mThreadGjUploadToNingBoJTJC = new Thread_GJUploadToNingBoJTJC(mContext,m_ListGJ,mServerInfo);
                mThreadGjUploadToNingBoJTJC.setUploadCallBack(this);
                mThreadGjUploadToNingBoJTJC.start();
                mUploadIng = true;
            }
        }

    }

//所有的上传都返回上传结果
@SuppressLint("HandlerLeak")
Handler handler = new Handler() {
    // The Handler field uses the no-argument constructor, so these messages are handled on the
    // looper of the thread that built the dialog. Upload threads reach the views only through the
    // messages posted by uploadResult.
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HANDLER_UPLOAD_PRGRESS:
                // Each success adds one record. Example with mnTotal 4: the third success gives
                // 3*100/4 = 75, and the fourth gives 100 and schedules dismissal.
                mnCurrent++;
                // For STR_SERVER_TYPE[22], a single success counts as the whole batch: progress
                // jumps to 100 and the counter to mnTotal.
                if(mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[22])){
                    mnProgress = 100;
                    mnCurrent = mnTotal;
                }else
                mnProgress = mnCurrent * 100 / mnTotal;//进度百分比
                // Skips the view updates when the bound views have already been nulled by the
                // unbind in onDetachedFromWindow.
                if (pgb_GJ_uploadProgress != null) {
                    pgb_GJ_uploadProgress.setProgress(mnProgress);
                    // Shows records done over the total, for example "3/4构件".
                    tv_GJ_uploadProgress.setText((mnCurrent) + "/" + mnTotal + "构件");


                    if (mnProgress == 100) {//上传成功 2s后关闭
                        tv_GJ_uploadStatu.setVisibility(View.VISIBLE);
                        tv_GJ_uploadStatu.setTextColor(Color.BLACK);
                        tv_GJ_uploadStatu.setText("上传成功，2s后关闭");
                        mUploadIng = false;
                        // The delay keeps the success text on screen for 2000 ms before the SUCESS
                        // message dismisses the dialog.
                        handler.sendEmptyMessageDelayed(HANDLER_UPLOAD_SUCESS, 2000);
                    }
                }
                break;
            case HANDLER_UPLOAD_FAIL:
                mUploadIng = false;
                // Same null guard as above, for failures reported after the views were unbound.
                if (tv_GJ_uploadStatu == null)
                    break;
                tv_GJ_uploadStatu.setVisibility(View.VISIBLE);
                tv_GJ_uploadStatu.setTextColor(Color.RED);
                tv_GJ_uploadStatu.setText("上传失败");
                tvErrorWarn.setVisibility(View.VISIBLE);
                // mess is read when this message is handled, so it shows whatever showMess stored
                // last, or an empty string if showMess was never called.
                tvErrorWarn.setText(mess);
                break;
            case HANDLER_UPLOAD_SUCESS:
                dismiss();
                break;
            default:
                break;
        }
    }
};

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press that is not an auto-repeat cancels the dialog. Returning false leaves the
        // event marked as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                this.cancel();
            }

        return false;
    }

    /**
     * Runs when the dialog's window goes away, whether through the cancel button, the back key or
     * the dismissal after success. closeUploadThread is called on every thread that was ever
     * created, running or not; fields still null are skipped.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mThread_UploadHC != null)
            mThread_UploadHC.closeUploadThread();
        if (mGjUploadToCYY != null)
            mGjUploadToCYY.closeUploadThread();
        if (mThread_UploadToZJJG != null)
            mThread_UploadToZJJG.closeUploadThread();
        if (mThread_GJUploadToNB != null)
            mThread_GJUploadToNB.closeUploadThread();
        if (mThread_gjGetRenWuList != null)
            mThread_gjGetRenWuList.closeUploadThread();
        if (threadGjUploadToZhongYan != null)
            threadGjUploadToZhongYan.closeUploadThread();
        if (mThreadGjUploadSKY != null)
            mThreadGjUploadSKY.closeUploadThread();
        if(mThradGjUploadYiWu != null)
            mThradGjUploadYiWu.closeUploadThread();
        if(mThreadGjUploadShenshan != null)
            mThreadGjUploadShenshan.closeUploadThread();
        if(mThread_UploadGYToRCGS != null)
            mThread_UploadGYToRCGS.closeUploadThread();
        if(mThradGjUploadJiaoJun!= null)
            mThradGjUploadJiaoJun.closeUploadThread();
        if(mThreadGjUploadToNingBoJTJC != null)
            mThreadGjUploadToNingBoJTJC.closeUploadThread();
        // Nulls every @BindView field, which is why handler checks its views for null;
        // Unbinder.unbind throws IllegalStateException if called a second time.
        mBind.unbind();
        // The listener always receives false from this path.
        if(m_Listener!=null)
            m_Listener.onClick(false);
    }

    /**
     * Every button wired by the binder ends here, and the switch dispatches on the view id.
     */
    @OnClick({R.id.bt_GJ_Cancel, R.id.bt_GJ_GetRenWu, R.id.bt_GJ_upload, R.id.bt_GJ_ServerSet,R.id.bt_RenWuCode,R.id.bt_SaoCode,R.id.btnBianji})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_GJ_Cancel:
                this.dismiss();
                break;
            case R.id.bt_GJ_GetRenWu://获取任务列表
                // Fetches the task list with the selected server's user name and password, but
                // only when no fetch is alive.
                if (mThread_gjGetRenWuList == null || !mThread_gjGetRenWuList.isAlive()) {
                    ServerInfo info = mServerInfoList.get(mnSelPos);
                    mThread_gjGetRenWuList = new Thread_GJGetRenWuList(mContext, info.getStrUserName(), info.getStrPwd(), info);
                    mThread_gjGetRenWuList.getRenWuListData(new Thread_GJGetRenWuList.OnRenWuListData() {
                        @Override
                        public void getList(Bean_GangJinYunRenWu result) {
                            // result.data replaces the rows shown in rcv_GJ_RenWuList, and the
                            // selection is then made by tapping a row.
                            mUpLoadPrgress.setData(result.data);
                        }
                    });
                    mThread_gjGetRenWuList.start();
                }
                break;
            case R.id.bt_GJ_ServerSet:
                // Server settings cannot be opened while mUploadIng is true.
                if (!mUploadIng) {
                    Intent intent = new Intent(getContext(), Act_ServerSet.class);
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing Act_ServerSet forward
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    mContext.startActivity(intent);
                } else
                    Util_Toast.showToast(mContext, "上传中无法设置服务器", Toast.LENGTH_SHORT);
                break;
            case R.id.bt_GJ_upload://开始上传
                startUpload();
                break;
            case R.id.bt_SaoCode:
                // A new scan dialog is created whenever the previous one is absent or not showing;
                // the scanned result fills et_SaoCode.
                if(dlg==null||dlg!=null&&!dlg.isShowing()) {
                    dlg = new Dlg_SaoMa(mContext);
                    dlg.setOnResultListener(new Dlg_SaoMa.OnResultListener() {
                        @Override
                        public void onResult(String result) {
                            // 扫描到条码
                            et_SaoCode.setText(result);
                        }
                    });
                    dlg.show();
                }
                break;
            // STR_SERVER_TYPE[15] and [20] share the task dialog with type 0 or 1, while [22] uses
            // the project-name dialog; for any other server the press does nothing.
            case R.id.bt_RenWuCode:
                if(mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[15])){
                    showGetRenWuDialog(0);//获取任务码 并传入类型

                }else if(mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[20])){
                    showGetRenWuDialog(1);

                }else  if(mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[22])){
                    showGetRenWuWithProName();

                }


                break;
            case R.id.btnBianji:
                // Axis editing is offered only for STR_SERVER_TYPE[10], the one server whose
                // upload uses mZhouxianList.
                if(mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[10])){
                    showBianjiZXDialog();
                }
                break;
        }
    }
    /**
     * Reuses one lazily created dialog and refreshes its server and type before each show.
     * Whichever callback the dialog invokes, the chosen code goes into et_RenWuCode. Only
     * choiceRuiCang also keeps the whole task in mRenWuInfo, which the [20] upload needs.
     */
    private void showGetRenWuDialog(int type){
        if(getRenWuListYD == null)
            getRenWuListYD = new Dlg_GetRenWuListYD(mContext);
        // A dialog already on screen is left as it is, and nothing is refreshed for it.
        if(!getRenWuListYD.isShowing()){
            ServerInfo mServerInfo = new ServerInfo();
            for (ServerInfo info : mServerInfoList) {
                if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
                    mServerInfo = info;
                }
            }
            getRenWuListYD.setmServerInfo(mServerInfo);
            getRenWuListYD.setType(type);
            // The listener is replaced on every show, so its callbacks always target this dialog's
            // current fields.
            getRenWuListYD.setOnRenWuChoiceLisenter(new Dlg_GetRenWuListYD.OnRenWuChoiceLisenter() {
                @Override
                public void choiceYiDong(Bean_GangJinYunRenWu.DataBean choiceRenwu) {
                    et_RenWuCode.setText(choiceRenwu.getRwdno());
                }

                @Override
                public void choiceRuiCang(Bean_RuiCang_GYRenWuResult.RenWuInfo choiceRenWu) {
                    et_RenWuCode.setText(choiceRenWu.sgbwname);
                    mRenWuInfo = choiceRenWu;
                }
            });
            getRenWuListYD.show();
        }
    }
    /**
     * Reuses one lazily created dialog. The chosen task's renWuCode fills et_RenWuCode, which the
     * [22] upload reads.
     */
    private void showGetRenWuWithProName(){//带项目名称的请求

        if(getRenWuListWithProName == null)
            getRenWuListWithProName = new Dlg_getRenWuListWithProName(mContext);
        if(!getRenWuListWithProName.isShowing()){
            ServerInfo mServerInfo = new ServerInfo();
            for (ServerInfo info : mServerInfoList) {
                if (info.getStrServerName().equals(mstrArrServerName[mnSelPos])) {
                    mServerInfo = info;
                }
            }
            // setNetType(0) is applied only when the selected server is STR_SERVER_TYPE[22].
            if(mstrArrServerName[mnSelPos].equals(Const_Para.STR_SERVER_TYPE[22])){
                getRenWuListWithProName.setNetType(0);
            }


            getRenWuListWithProName.setmServerInfo(mServerInfo);
            getRenWuListWithProName.setOnRenWuChoiceLisenter(new Dlg_getRenWuListWithProName.OnRenWuChoiceLisenter() {
                @Override
                public void choice(Bean_SanHeRenWuInfo choiceRenWu) {
                        et_RenWuCode.setText(choiceRenWu.renWuCode);



                }
            });
            getRenWuListWithProName.show();
        }

    }
    /**
     * Creates the edit dialog once, with the record list. Each report from it is appended to
     * mZhouxianList rather than replacing it, so entries from several edits accumulate.
     */
    private void showBianjiZXDialog(){//编辑轴线位置信息dialog
        if(editZhouXian == null){
            editZhouXian = new Dlg_EditZhouXian(mContext,m_ListGJ);
        }
        // Created before the listener can append to it, so the first report does not meet a null
        // list.
        if(mZhouxianList == null)
            mZhouxianList = new ArrayList<>();
        if(!editZhouXian.isShowing()){
            editZhouXian.setOnRenWuChoiceLisenter(new Dlg_EditZhouXian.OnRenWuChoiceLisenter() {
                @Override
                public void setZhouxianList(List<String> list) {
                    for(int i = 0;i<list.size();i++){
                        Log.e("Alex轴线位置",list.get(i));
                    }
                    mZhouxianList.addAll(list);
                }
            });
            editZhouXian.show();
        }
    }
    /**
     * Starts the STR_SERVER_TYPE[15] thread with the given upload type and task code. It repeats
     * the alive check from uploadData, so it starts nothing while an earlier thread runs.
     */
    private void initYiWuUpload(int uploadType,String tackCode) {
        if(mThradGjUploadYiWu == null || ( mThradGjUploadYiWu != null && !mThradGjUploadYiWu.isAlive())){
            ServerInfo mServerInfo = new ServerInfo();
            for(ServerInfo info:mServerInfoList){
                if(info.getStrServerName().equals(mstrArrServerName[mnSelPos])){
                    mServerInfo = info;
                }
            }
            mThradGjUploadYiWu = new Thread_GJUploadToYiDong(mContext,m_ListGJ,mServerInfo);
            mThradGjUploadYiWu.setUploadType(uploadType);
            mThradGjUploadYiWu.setRenWuNo(tackCode);
            mThradGjUploadYiWu.setUploadCallBack(this);
            mThradGjUploadYiWu.start();
            mUploadIng = true;
        }
    }

    /**
     * Worker threads call this once per result. It only posts a message, leaving every view change
     * to handler: true counts a success and false shows the failure.
     */
    @Override
    public void uploadResult(boolean state) {
        if (state)
            handler.sendEmptyMessage(HANDLER_UPLOAD_PRGRESS);
        else
            handler.sendEmptyMessage(HANDLER_UPLOAD_FAIL);
    }

    @Override
    public void showMess(String strMess) {
        // Stores the text that the next FAIL message displays in tvErrorWarn.
        mess = strMess;
    }
    /**
     * Implemented by callers to learn that the dialog has closed; the only call in this class
     * passes false.
     */
    public interface OnCloseHTUploadDlgListener {
        void onClick(boolean bForceClose);
    }
    //列表中没有重复元素时返回true
    public static boolean removeDuplicateWithOrder(List list) {
        // Stops at the first element the set already holds. The list itself is never changed.
        // Example: [a, b, a] returns false on the third element, and an empty list returns true.
        Set set = new HashSet();
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            if (!set.add(iter.next()))
                return false;
        }
        return true;
    }
    //扫码部分
    private Dlg_SaoMa dlg;





}
