/*
 * Shows a dialog where the user picks a start and end date, queries a task list on a background
 * thread and passes the selected entry to a listener. Tapping a date field opens a
 * DatePickerDialog, and the chosen date is written back into the field that was tapped. A get-plan
 * click reads both fields and, depending on type, starts a Thread_GJUploadToYiDong or a
 * Thread_GJUploadToRCGS. The thread's callback posts its list to handler, which fills dataList and
 * the adapter. OK casts the selected element to the bean class matching type, and onStop closes
 * whichever query threads were created.
 */
package hc.gangjin.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Dlg;
import hc.acommon.bean.ServerInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_Str;
import hc.acommon.utils.Util_Toast;
import hc.gangjin.adapter.Adt_GetRenWuListGY;
import hc.gangjin.bean.Bean_GangJinYunRenWu;
import hc.gangjin.bean.Bean_RuiCang_GYRenWuResult;
import hc.gangjin.thread.Thread_GJUploadToRCGS;
import hc.gangjin.thread.Thread_GJUploadToYiDong;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 获取计划任务
 */

public class Dlg_GetRenWuListYD extends Base_Dlg {
    @BindView(R.id.tv_yiDong_startDate)
    TextView tv_yiDong_startDate;
    @BindView(R.id.tv_yiDong_endDate)
    TextView tv_yiDong_endDate;
    @BindView(R.id.rlv_yiDong_showList)
    RecyclerView rlv_yiDong_showList;
    @BindView(R.id.tv_yiDong_noData)
    TextView tv_yiDong_noData;
    @BindView(R.id.ll_yiDong_loading)
    LinearLayout ll_yiDong_loading;
    @BindView(R.id.viewTime)
    LinearLayout viewTime;
    @BindView(R.id.viewName)
    LinearLayout viewName;
    @BindView(R.id.et_SanHe_ProName)
    EditText et_SanHe_ProName;

    /**
     * The query callbacks send these two codes to the handler.
     */
    private final int SUCCESS = 1000;
    /**
     * FIAL is sent when the query returns null or an empty list, and SUCCESS carries the list as
     * the message object.
     */
    private final int FIAL = -1000;
    private DatePickerDialog m_DatePickerDialog;
    /**
     * 后台获取任务的结果List
     */
    private List<Object> dataList;
    private Adt_GetRenWuListGY adt_getRenWuList;//数据适配器
    private Thread_GJUploadToYiDong mThradGjUploadYiWu;
    private Thread_GJUploadToRCGS mThreadGjUploadRCGS;//需要声明为全局变量 方便调用时候关闭线程
    /**
     * 0 使用 Thread_GJUploadToYiDong 查询
     * 1 使用 Thread_GJUploadToRCGS 查询
     * 2 显示名称输入框
     */
    private int type = 0;
    /**
     * Set by the date-field click just before the picker opens, and read by mDateSetListener to
     * decide which field gets the chosen date.
     */
    private boolean isEndDate = false;
    /**
     * Reloaded from the database on every query and searched for the server entry that the thread
     * is built with.
     */
    private List<ServerInfo> mServerInfoList;
    private OnRenWuChoiceLisenter onRenWuChoiceLisenter;
    private ServerInfo mServerInfo;
    //返回处理
    public interface OnRenWuChoiceLisenter{
        /**
         * onClick calls choiceYiDong only when type is 0 and calls choiceRuiCang for every other
         * type, at most once before the dialog dismisses.
         */
        void choiceYiDong(Bean_GangJinYunRenWu.DataBean choice);
        void choiceRuiCang(Bean_RuiCang_GYRenWuResult.RenWuInfo choice);
    }

    public Dlg_GetRenWuListYD(@NonNull Context context) {
        super(context);
    }

    public Dlg_GetRenWuListYD(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public Dlg_GetRenWuListYD(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_yidongrenwulist;
    }

    @Override
    protected void initView() {
        // The adapter starts with no data; dataList is created only when null, so a list kept from
        // an earlier set-up is reused.
        adt_getRenWuList = new Adt_GetRenWuListGY(mContext);
        rlv_yiDong_showList.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_yiDong_showList.setAdapter(adt_getRenWuList);

        // Visibility follows the type at the moment this runs, so a later setType call does not
        // switch the rows.
        viewName.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        viewTime.setVisibility((type == 0 || type == 1) ? View.VISIBLE : View.GONE);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @OnClick({R.id.tv_yiDong_startDate, R.id.tv_yiDong_endDate, R.id.bt_yiDong_getPlan, R.id.bt_yiDong_Ok, R.id.bt_yiDong_Cancel,R.id.bt_SanHe_getPlan})
    public void onClick(View view) {
        // Both get-plan buttons run the same query with upload type 0; which thread runs depends
        // on type, not on the button.
        switch (view.getId()) {
            case R.id.tv_yiDong_startDate:
                isEndDate = false;
                setStartEndDate();
                break;
            case R.id.tv_yiDong_endDate:
                isEndDate = true;
                setStartEndDate();
                break;
            case R.id.bt_yiDong_getPlan:
            case R.id.bt_SanHe_getPlan:
                initYiWuUpload(0);
                break;
            case R.id.bt_yiDong_Ok:
                // The list is empty before any query returns, and again right after a new query
                // starts, so OK is refused at those times.
                if (dataList == null || dataList.size() == 0) {
                    Util_Toast.showToast(mContext, "未选择数据");
                    return;
                } else {
                    // A selected position at or past the end, for example 3 in a list of 3, shows
                    // the same toast and keeps the dialog open.
                    if (!(adt_getRenWuList.getSelPosition() >= dataList.size())) {
                        if (onRenWuChoiceLisenter != null) {
                            if (type == 0) {
                                // The cast relies on the list having been filled by the query for
                                // the current type: type 0 fills it with DataBean items, type 1
                                // with RenWuInfo items.
                                Bean_GangJinYunRenWu.DataBean choice = (Bean_GangJinYunRenWu.DataBean) dataList.get(adt_getRenWuList.getSelPosition());
                                onRenWuChoiceLisenter.choiceYiDong(choice);
                            } else {
                                Bean_RuiCang_GYRenWuResult.RenWuInfo choice = (Bean_RuiCang_GYRenWuResult.RenWuInfo) dataList.get(adt_getRenWuList.getSelPosition());
                                onRenWuChoiceLisenter.choiceRuiCang(choice);
                            }
                        }
                        // The dialog closes after a valid selection even when no listener is set.
                        dismiss();
                    } else {
                        Util_Toast.showToast(mContext, "未选择数据");
                    }
                }
                break;
            case R.id.bt_yiDong_Cancel:
                dismiss();
                break;
        }
    }

    /**
     * 设置开始结束时间
     */
    private void setStartEndDate() {
        // The dateFormat3 text of the current date is split on '-' and read as year, month and day
        // in that order, so the picker always opens on today rather than on the field's current
        // text.
        String[] curDateStr = Util_DateFormat.getInstance().dateFormat3(new Date()).split("-");
        // DatePickerDialog months are zero-based, so the month part minus one is passed; for
        // example "07" becomes 6.
        m_DatePickerDialog = new DatePickerDialog(mContext, mDateSetListener, Integer.valueOf(curDateStr[0]), Integer.valueOf(curDateStr[1]) - 1, Integer.valueOf(curDateStr[2]));
        // Not cancelable, so the picker can be left only through its buttons.
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();

    }

    public void setmServerInfo(ServerInfo mServerInfo) {
        this.mServerInfo = mServerInfo;
    }

    /**
     * 按起止时间在后台线程中查询任务列表
     *
     * @param uploadType 传给查询线程的上传类型
     */
    private void initYiWuUpload(int uploadType) {
        // The list is cleared and the loading view is shown first, so old results disappear even
        // when no new thread is started below.
        dataList.clear();
        adt_getRenWuList.setData(dataList);
        showLoading();
        String startDate = tv_yiDong_startDate.getText().toString().trim();
        String endDate = tv_yiDong_endDate.getText().toString().trim();
        et_SanHe_ProName.getText().toString().trim();

        // An empty date field leaves its time as an empty string, and a filled one gets "
        // 00:00:00" appended; the end date gets the same suffix as the start date.
        String startTime = "", endTime = "";


        if (!Util_Str.isEmpty(startDate)) {
            startTime = startDate + " 00:00:00";
        }
        if (!Util_Str.isEmpty(endDate)) {
            endTime = endDate + " 00:00:00";
        }
        if (mServerInfoList != null) {
            mServerInfoList.clear();
        }

        // The server list is read from the database on each query and replaces the list cleared
        // above.
        mServerInfoList = DaoUtils.getSingleTon().queryGJServerInfo();
        if (type == 0) {
            // A new thread starts only when none exists or the last one has finished. While one is
            // still running, this branch does nothing, and that thread's result later fills the
            // list cleared above.
            if (mThradGjUploadYiWu == null || (mThradGjUploadYiWu != null && !mThradGjUploadYiWu.isAlive())) {
                ServerInfo item = new ServerInfo();
                // The loop keeps the last entry whose name equals element 15 of STR_SERVER_TYPE;
                // if nothing matches, the thread gets a new, unfilled ServerInfo.
                for (ServerInfo serverInfo : mServerInfoList) {
                    if (serverInfo.getStrServerName().equals(Const_Para.STR_SERVER_TYPE[15])) {
                        item = serverInfo;
                    }
                }
                dataList.clear();
                adt_getRenWuList.setType(type);
                adt_getRenWuList.setData(dataList);
                showLoading();
                mThradGjUploadYiWu = new Thread_GJUploadToYiDong(mContext, null, item);
                mThradGjUploadYiWu.setTime(startTime, endTime);
                mThradGjUploadYiWu.setUploadType(uploadType);
                // This callback runs on the query thread. It only posts the data in a message,
                // and the handler appends it and updates the views.
                mThradGjUploadYiWu.setChaXunCallBack(new Thread_GJUploadToYiDong.ChaXunCallBack() {
                    @Override
                    public void renwuList(List<Bean_GangJinYunRenWu.DataBean> data) {
                        if (data != null && data.size() > 0) {
                            handler.obtainMessage(SUCCESS, data).sendToTarget();
                        } else {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }
                });
                mThradGjUploadYiWu.start();
            }
        } else if (type == 1) {
            // This is the same sequence as type 0, but with the RCGS thread and element 20 of
            // STR_SERVER_TYPE; any other type, including 2, starts no query.
            if (mThreadGjUploadRCGS == null || (mThreadGjUploadRCGS != null && !mThreadGjUploadRCGS.isAlive())) {
                ServerInfo item = new ServerInfo();
                for (ServerInfo serverInfo : mServerInfoList) {
                    if (serverInfo.getStrServerName().equals(Const_Para.STR_SERVER_TYPE[20])) {
                        item = serverInfo;
                    }
                }
                dataList.clear();
                adt_getRenWuList.setType(type);
                adt_getRenWuList.setData(dataList);
                showLoading();
                mThreadGjUploadRCGS = new Thread_GJUploadToRCGS(mContext, null, item);
                mThreadGjUploadRCGS.setTime(startTime, endTime);
                mThreadGjUploadRCGS.setUploadType(uploadType);
                mThreadGjUploadRCGS.setChaXunCallBack(new Thread_GJUploadToRCGS.ChaXunCallBack() {
                    @Override
                    public void renwuList(List<Bean_RuiCang_GYRenWuResult.RenWuInfo> data) {
                        if (data != null && data.size() > 0) {
                            handler.obtainMessage(SUCCESS, data).sendToTarget();
                        } else {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }
                });
                mThreadGjUploadRCGS.start();
            }
        }
    }


    /**
     * Hides both the list and the no-data text so only the loading row is visible; stopLoading
     * hides the loading row alone and leaves the handler to choose between list and message.
     */
    public void showLoading() {
        ll_yiDong_loading.setVisibility(View.VISIBLE);
        rlv_yiDong_showList.setVisibility(View.GONE);
        tv_yiDong_noData.setVisibility(View.GONE);
    }

    private void stopLoading() {
        ll_yiDong_loading.setVisibility(View.GONE);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // closeUploadThread is called on any thread that was created, finished or not, so stopping
        // the dialog also ends a query still in progress.
        if (mThreadGjUploadRCGS != null){
            mThreadGjUploadRCGS.closeUploadThread();//关闭线程
        }
        if (mThradGjUploadYiWu!=null){
            mThradGjUploadYiWu.closeUploadThread();//关闭线程
        }
    }


    /**
     * Created without a looper argument, the handler delivers messages on the looper of the thread
     * that constructs the dialog. All view and dataList updates happen there, while the query
     * callbacks only post to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    if (msg.obj != null) {
                        // Results are appended, which relies on dataList having been cleared when
                        // the query started.
                        dataList.addAll((List<?>) msg.obj);
                    }
                    // The selection is reset to the first row for each new result, so OK after a
                    // fresh query picks element 0 unless the user chooses another.
                    adt_getRenWuList.setSelPosition(0, false);
                    adt_getRenWuList.setData(dataList);
                    // With an empty list, the no-data message replaces the list; otherwise the
                    // list is shown and the message hidden.
                    if (dataList == null || dataList.size() == 0) {
                        tv_yiDong_noData.setText("未查询到数据");
                        tv_yiDong_noData.setVisibility(View.VISIBLE);
                        rlv_yiDong_showList.setVisibility(View.GONE);
                    } else {
                        tv_yiDong_noData.setVisibility(View.GONE);
                        rlv_yiDong_showList.setVisibility(View.VISIBLE);
                    }
                    stopLoading();
                    break;
                case FIAL:
                    tv_yiDong_noData.setText("未查询到数据");
                    tv_yiDong_noData.setVisibility(View.VISIBLE);
                    rlv_yiDong_showList.setVisibility(View.GONE);
                    stopLoading();
                    break;
            }
        }
    };

    private DatePickerDialog.OnDateSetListener mDateSetListener = newOnDateSetListener();

    /**
     * The listener ignores its int arguments and reads year, month and day from the picker itself.
     */
    private DatePickerDialog.OnDateSetListener newOnDateSetListener() {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year0, int month0, int day0) {
                String dateResult = "";
                String year = String.valueOf(datePicker.getYear());

                // getMonth is zero-based, so one is added, and month and day below 10 get a
                // leading zero: month index 2 and day 5 give "-03-05", month index 10 and day 21
                // give "-11-21".
                if ((datePicker.getMonth() + 1) < 10) {
                    if (datePicker.getDayOfMonth() < 10) {
                        int month = datePicker.getMonth() + 1;
                        dateResult = year + "-0" + month + "-0" + datePicker.getDayOfMonth();

                    } else {
                        int month = datePicker.getMonth() + 1;
                        dateResult = year + "-0" + month + "-" + datePicker.getDayOfMonth();

                    }
                } else {
                    if (datePicker.getDayOfMonth() < 10) {
                        int month = datePicker.getMonth() + 1;
                        dateResult = year + "-" + month + "-0" + datePicker.getDayOfMonth();

                    } else {
                        int month = datePicker.getMonth() + 1;
                        dateResult = year + "-" + month + "-" + datePicker.getDayOfMonth();
                    }
                }

                // isEndDate was set by the click that opened this picker, so the date lands in the
                // field that was tapped.
                if (isEndDate) {
                    tv_yiDong_endDate.setText(dateResult);
                } else {
                    tv_yiDong_startDate.setText(dateResult);
                }
            }
        };
        return onDateSetListener;
    }

    /**
     * Must be set before OK is pressed for the choice to be delivered; while it is null, OK just
     * dismisses without a callback.
     */
    public void setOnRenWuChoiceLisenter(OnRenWuChoiceLisenter onRenWuChoiceLisenter) {
        this.onRenWuChoiceLisenter = onRenWuChoiceLisenter;
    }

}
