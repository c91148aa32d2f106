/*
 * Shows a dialog where the user picks a start and end date, fetches a list of rows for that range
 * on a background worker, and passes the row chosen with Ok to a registered listener. Clicks come
 * through onClick: the date fields open a picker whose listener checks and writes the date, and
 * the fetch button starts one of two worker threads chosen by type. Worker callbacks post SUCCESS
 * or FIAL to handler, which fills dataList, the list shared with the adapter, and switches between
 * the loading, list and no-data views. setType, and setServerInfo for type 1, should be called
 * before a fetch, and onStop closes any worker started.
 */
package hc.huitan.dialog;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Dlg;
import hc.acommon.bean.ServerInfo;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_Str;
import hc.acommon.utils.Util_Toast;
import hc.huitan.adapter.Adt_GetRenWuList;
import hc.huitan.bean.Bean_RuiCang_HTRenWuResult;
import hc.huitan.bean.Bean_YiDong_HTRenWuResult;
import hc.huitan.upload.Thread_UploadHTToRCGS;
import hc.huitan.upload.Thread_UploadHTToYDWLW;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Dlg_GetRenWuListWithDate extends Base_Dlg {

    /**
     * These are the message codes the worker callbacks post to handler, and handleMessage switches
     * on them.
     */
    private final int SUCCESS = 1000;
    private final int FIAL = -1000;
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

    /**
     * onClick sets this before the picker opens, telling mDateSetListener which field gets the
     * picked date and which check applies.
     */
    private boolean isEndDate = false;
    private DatePickerDialog m_DatePickerDialog;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Adt_GetRenWuList adt_getRenWuList;
    /**
     * The same instance goes to the adapter and is filled by handler, so a new fetch clears it
     * instead of replacing it.
     */
    private List<Object> dataList;
    private int type = 0;// 任务类型：0：YDWLW；1：RCGS

    // 任务相关回调接口
    public interface OnRenWuChoiceLisenter{
        void choice(Object o);
    }
    private OnRenWuChoiceLisenter onRenWuChoiceLisenter;
    public void setOnRenWuChoiceLisenter(OnRenWuChoiceLisenter onRenWuChoiceLisenter){
        this.onRenWuChoiceLisenter = onRenWuChoiceLisenter;
    }

    // 任务相关接口
    private ServerInfo serverInfo;
    private Thread_UploadHTToYDWLW uploadHTToYDWLW;
    private Thread_UploadHTToRCGS uploadHTToRCGS;

    public Dlg_GetRenWuListWithDate(@NonNull Context context) {
        super(context);
    }

    public Dlg_GetRenWuListWithDate(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Takes the picked date, formats it, and writes it to the field chosen by isEndDate, unless it
     * would stop the start from being strictly earlier than the end.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    String date;
                    String year2 = String.valueOf(datePicker.getYear());
                    // DatePicker months start at zero, hence the +1; month 3, day 7 becomes
                    // "-03-07" through the padding branches below.
                    int month = datePicker.getMonth() + 1;
                    int day = datePicker.getDayOfMonth();
                    if (month < 10) {
                        if (day < 10) {
                            date = year2 + "-0" + month + "-0" + day;
                        } else {
                            date = year2 + "-0" + month + "-" + day;
                        }
                    } else {
                        if (day < 10) {
                            date = year2 + "-" + month + "-0" + day;
                        } else {
                            date = year2 + "-" + month + "-" + day;
                        }
                    }
                    // Dates are compared as strings, which matches calendar order only because of
                    // the fixed-width padding: "09" sorts before "10", but an unpadded "9" would
                    // sort after it. If the other field is empty, there is no check.
                    if (isEndDate) {
                        String startDate = tv_yiDong_startDate.getText().toString().trim();
                        if (Util_Str.isEmpty(startDate)) {
                            tv_yiDong_endDate.setText(date);
                        } else {
                            // A result above 0 means the start is later than the picked end, and
                            // equal dates are refused too; either refusal shows a toast and leaves
                            // the field as it was.
                            int num = startDate.compareTo(date);
                            if (num > 0) {
                                Util_Toast.showToast(mContext, "结束日期不能<开始日期");
                                return;
                            } else if (num == 0) {
                                Util_Toast.showToast(mContext, "结束日期不能=开始日期");
                                return;
                            } else {
                                tv_yiDong_endDate.setText(date);
                            }
                        }
                    } else {
                        String endDate = tv_yiDong_endDate.getText().toString().trim();
                        if (Util_Str.isEmpty(endDate)) {
                            tv_yiDong_startDate.setText(date);
                        } else {
                            // This mirrors the end-date check: the picked start must be strictly
                            // earlier than the current end.
                            int num = endDate.compareTo(date);
                            if (num < 0) {
                                Util_Toast.showToast(mContext, "开始日期不能>结束日期");
                                return;
                            } else if (num == 0) {
                                Util_Toast.showToast(mContext, "开始日期不能=结束日期");
                                return;
                            } else {
                                tv_yiDong_startDate.setText(date);
                            }
                        }
                    }
                }
            };

    public Dlg_GetRenWuListWithDate(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_getrenwulistwithdate;
    }

    @Override
    protected void initView() {
        // The adapter is made only once, so repeated initView calls reuse it and its selection.
        if (adt_getRenWuList == null) {
            adt_getRenWuList = new Adt_GetRenWuList(mContext);
        }
        rlv_yiDong_showList.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_yiDong_showList.setAdapter(adt_getRenWuList);
    }

    /**
     * Chooses which worker getRenWuList starts and how the adapter shows rows; only 0 and 1 start
     * a fetch.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * A type 1 fetch reads the check code from this object when it starts its worker, so it must
     * be set first.
     */
    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    @Override
    protected void initData() {
        super.initData();
        // getRenWuList and handler use dataList with no null check, so this must have run before
        // any fetch.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
    }

    @OnClick({R.id.tv_yiDong_startDate, R.id.tv_yiDong_endDate, R.id.bt_yiDong_getPlan,
            R.id.bt_yiDong_Ok, R.id.bt_yiDong_Cancel})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_yiDong_startDate:
                isEndDate = false;
                setStartEndDate();
                break;
            case R.id.tv_yiDong_endDate:
                isEndDate = true;
                setStartEndDate();
                break;
            case R.id.bt_yiDong_getPlan:
                getRenWuList();
                break;
            case R.id.bt_yiDong_Ok:
                // Ok needs a loaded row at the adapter's selected position. An empty list or a
                // position past the end only shows a toast and keeps the dialog open.
                if (dataList == null || dataList.size() == 0) {
                    Util_Toast.showToast(mContext, "未选择数据");
                    return;
                }
                if (adt_getRenWuList.getSelPosition() >= dataList.size()) {
                    Util_Toast.showToast(mContext, "未选择数据");
                    return;
                }
                // With no listener set, the choice goes nowhere, but the dialog still closes.
                if (onRenWuChoiceLisenter != null) {
                    onRenWuChoiceLisenter.choice(dataList.get(adt_getRenWuList.getSelPosition()));
                }
                dismiss();
                break;
            case R.id.bt_yiDong_Cancel:
                dismiss();
                break;
        }
    }

    /**
     * 根据时间获取任务列表
     */
    private void getRenWuList() {
        String startDate = tv_yiDong_startDate.getText().toString().trim();
        String endDate = tv_yiDong_endDate.getText().toString().trim();
        // A non-empty date gets a midnight time suffix, so the worker receives "yyyy-MM-dd
        // 00:00:00". An empty field passes "".
        if (!Util_Str.isEmpty(startDate)) {
            startDate += " 00:00:00";
        } else {
            startDate = "";
        }
        if (!Util_Str.isEmpty(endDate)) {
            endDate += " 00:00:00";
        } else {
            endDate = "";
        }

        if (type == 0) {
            // A request starts only when no worker of this type exists or the last one has
            // finished, so a click while one is running does nothing.
            if (uploadHTToYDWLW == null || (uploadHTToYDWLW != null && !uploadHTToYDWLW.isAlive())) {

                final String finalStartDate = startDate;
                final String finalEndDate = endDate;

                // The list is cleared and handed to the adapter before the worker starts. The
                // handler later appends the worker's rows to this same instance and redraws from
                // it.
                dataList.clear();
                adt_getRenWuList.setType(type);
                adt_getRenWuList.setData(dataList);
                // showLoading hides both the list and the no-data text until handler reports a
                // result.
                showLoading();
                uploadHTToYDWLW = new Thread_UploadHTToYDWLW(mContext,
                        finalStartDate, finalEndDate, new Thread_UploadHTToYDWLW.OnGetRenWuListLisenter() {
                    @Override
                    public void onRenWuList(boolean isSuccess, List<Bean_YiDong_HTRenWuResult.RenWuResultInfo> dataList) {
                        if (isSuccess) {
                            // The callback runs on the worker thread, so the rows and UI changes
                            // are posted through the handler rather than made here.
                            handler.obtainMessage(SUCCESS, dataList).sendToTarget();
                        } else {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }
                });
                uploadHTToYDWLW.start();
            }
        } else if (type == 1) {
            // Same flow as type 0, but this worker also needs serverInfo's check code, so
            // setServerInfo must have been called.
            if (uploadHTToRCGS == null || (uploadHTToRCGS != null && !uploadHTToRCGS.isAlive())) {

                final String finalStartDate = startDate;
                final String finalEndDate = endDate;

                dataList.clear();
                adt_getRenWuList.setType(type);
                adt_getRenWuList.setData(dataList);
                showLoading();
                uploadHTToRCGS = new Thread_UploadHTToRCGS(mContext, serverInfo.getStrCheckCode(),
                        finalStartDate, finalEndDate, new Thread_UploadHTToRCGS.OnGetRenWuListLisenter() {
                    @Override
                    public void onRenWuList(boolean isSuccess, List<Bean_RuiCang_HTRenWuResult.RenWuInfo> dataList) {
                        if (isSuccess) {
                            handler.obtainMessage(SUCCESS, dataList).sendToTarget();
                        } else {
                            handler.sendEmptyMessage(FIAL);
                        }
                    }
                });
                uploadHTToRCGS.start();
            }
        }
    }

    /**
     * 取消任务加载
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Each worker created so far is asked to close. Both may exist if the type changed between
        // fetches.
        if (uploadHTToYDWLW != null) {
            uploadHTToYDWLW.closeUploadThread();
        }
        if (uploadHTToRCGS != null) {
            uploadHTToRCGS.closeUploadThread();
        }
    }

    /**
     * 设置日期
     */
    private void setStartEndDate() {
        // The picker opens on today's date: the formatted string is split on "-" and its three
        // parts are read as year, month and day. The month is lowered by one for the picker's
        // zero-based months.
        String[] date = Util_DateFormat.getInstance().dateFormat3(new Date()).split("-");
        m_DatePickerDialog = new DatePickerDialog(mContext, mDateSetListener, Integer.valueOf(date[0]),
                Integer.valueOf(date[1]) - 1, Integer.valueOf(date[2]));
        // With cancelable off, the back key does not close the picker; it closes through its own
        // buttons.
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }

    /**
     * 显示数据加载
     */
    public void showLoading() {
        // Only the loading view stays visible. stopLoading hides it and leaves the other two for
        // handler to set.
        ll_yiDong_loading.setVisibility(View.VISIBLE);
        rlv_yiDong_showList.setVisibility(View.GONE);
        tv_yiDong_noData.setVisibility(View.GONE);
    }

    /**
     * 停止数据加载
     */
    private void stopLoading() {
        ll_yiDong_loading.setVisibility(View.GONE);
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the dialog, so these
     * cases run there and can safely touch views, which the worker thread must not.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    if (msg.obj != null) {
                        // Rows are appended to the list cleared in getRenWuList. A null payload
                        // leaves it empty, which falls into the no-data branch.
                        dataList.addAll((List<?>) msg.obj);
                    }
                    // The adapter's selection goes back to position 0 for each new result.
                    adt_getRenWuList.setSelPosition(0, false);
                    adt_getRenWuList.setType(type);
                    adt_getRenWuList.setData(dataList);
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
                // A failed fetch leaves the list as getRenWuList cleared it and shows the no-data
                // text in place of the list.
                case FIAL:
                    tv_yiDong_noData.setText("未查询到数据");
                    tv_yiDong_noData.setVisibility(View.VISIBLE);
                    rlv_yiDong_showList.setVisibility(View.GONE);
                    stopLoading();
                    break;
            }
        }
    };

}
