/*
 * Loads the rebound-test component records shown by Frag_HTGouJian into m_ListGJ, filtered through
 * the Bean_HuiTanGJLimit singleton and a saved project choice, and tracks each row's bSelect flag
 * with a cached count in selectNum. The select-all box, upload, delete, batch processing, share
 * and save actions all act on the rows whose flag is set, so selectNum has to be recounted
 * (getSelectGJNum, updateAllGJCheckBox) after rows are toggled one by one. Delete, share and save
 * run on worker threads that walk m_ListGJ and report back through the view, and deletion ends by
 * re-querying the list through updateGJBylimit. initData has to run first, because it obtains the
 * DAO and creates the list that every other method reads.
 */
package hc.huitan.presenter;

import android.app.Dialog;
import android.util.ArrayMap;
import android.widget.Toast;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Presenter;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_DelPrgress;
import hc.acommon.dialog.Dlg_ShareChoice;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_File;
import hc.acommon.utils.Util_FileZip;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Str;
import hc.acommon.utils.Util_Toast;
import hc.huitan.activity.Act_HuiTan;
import hc.huitan.bean.Bean_HuiTanGJInfoOp;
import hc.huitan.bean.Bean_HuiTanGJLimit;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.dialog.Dlg_HTPiChuLi;
import hc.huitan.dialog.Dlg_HTUploadPrgress;
import hc.huitan.fragment.Frag_HTGouJian;
import hc.huitan.math.Math_HTCalculate;
import hc.huitan.util.Util_HtFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Per_Frag_HTGouJian extends Base_Presenter<Frag_HTGouJian> {

    /**
     * The same instance is handed to initView, the adapter setter and the upload and batch
     * dialogs. After initData creates it, it is only cleared and refilled in place, never
     * reassigned, so those holders keep seeing the current rows.
     */
    public ArrayList<HuiTanGJInfo> m_ListGJ = null; // 构件数组
    private DaoUtils mHtDaoUtils = null;  // 回弹数据库
    /**
     * Index of the row matched against the activity's upload map in updateData. When several rows
     * match, the last one wins, and meterToThereDev holds that row's device name.
     */
    public int meterToTherePosition = 0;  // 跳转仪器位置
    public String meterToThereDev = "";
    /**
     * Project filter passed to the database query. It is reloaded from the "huiTanGJChoice"
     * preference in initData and falls back to "全部" when that value is empty.
     */
    private String choiceProName = "全部";
    private Dlg_HTPiChuLi m_Dlg_HTPiChuLi; // 批处理
    private Dlg_HTUploadPrgress mDlg_UploadPrgress; // 上传Dlg

    /**
     * Cached number of rows with bSelect set. checkAllSelect compares it with the list size, so it
     * must be recounted whenever flags change outside setAllSelect.
     */
    public int selectNum = 0;

    /**
     * Creates the list on the first call and empties it on later calls, resetting the count either
     * way. It then queries with default limits and binds the filled list to the view, and the
     * select-all box is set only after the list holds the new rows.
     */
    public void initData() {
        mHtDaoUtils = DaoUtils.getSingleTon();
        if (m_ListGJ == null) {
            m_ListGJ = new ArrayList<>();
            selectNum = 0;
        } else {
            m_ListGJ.clear();
            selectNum = 0;
        }
        // The project choice is read again on every initData, so a filter saved elsewhere takes
        // effect the next time the fragment initialises.
        choiceProName = Util_Sp.getSpString("huiTanGJChoice");
        if (Util_Str.isEmpty(choiceProName)) choiceProName = "全部";
        // true resets the limit singleton to its defaults before querying, so filters set in an
        // earlier session do not carry over here.
        updateData(true); // 初始化数据
        getView().initView(m_ListGJ);
        getView().setCbAllSelect(checkAllSelect());
    }

    /**
     * On a null or empty list only a "当前无数据" toast is shown, and no flag or box state changes.
     */
    public void allSelectOp(boolean bSelect) {
        if (m_ListGJ == null || m_ListGJ.size() == 0) {
            getView().showToast("当前无数据");
            return;
        }
        setAllSelect(bSelect);
    }

    /**
     * 刷新编号数据
     */
    public void updateData(boolean isReset) {
        // Only initData passes true. updateGJBylimit passes false, so the limits the user just set
        // are the ones the query uses.
        if (isReset) {
            Bean_HuiTanGJLimit.getInstance().resetData();
        }
        // m_ListGJ is passed to the DAO to be filled according to upload status, component types,
        // device model and type lists, time range and project name. Both callers clear it
        // beforehand, and the loop below reads it afterwards.
        mHtDaoUtils.queryHTlimitGJ(m_ListGJ, Bean_HuiTanGJLimit.getInstance().nUpLoadStatus,
                Bean_HuiTanGJLimit.gjTypeList,
                Bean_HuiTanGJLimit.getInstance().devNumInfoList,  //设备型号
                Bean_HuiTanGJLimit.getInstance().devNameInfoList,   //设备类型
                Bean_HuiTanGJLimit.getInstance().strStartTime, Bean_HuiTanGJLimit.getInstance()
                        .strEndTime,
                choiceProName);   //项目名
        // Rows are matched by a key made by concatenating device number, file number and component
        // number; for example "A1", 3 and "B2" give "A13B2".
        Map strMap = ((Act_HuiTan) getView().getActivity()).setOrGetUpLoadMap(null);
        // On a jump from the device screen, every row whose key is in the map is preselected. The
        // view flag is then cleared and the activity's map replaced with an empty one, so the
        // preselection happens once.
        if (getView().isMeterToThere) {
            for (int i = 0; i < m_ListGJ.size(); i++) {
                if (strMap.get(m_ListGJ.get(i).getStrDevNo() + m_ListGJ.get(i).getSGJno() + m_ListGJ
                        .get(i).getStrGjNo()) != null) {
                    m_ListGJ.get(i).bSelect = true;
                    meterToTherePosition = i;
                    meterToThereDev = m_ListGJ.get(i).getStrDeviceName();
                }
            }
            getView().isMeterToThere = false;
            // A recount is needed because rows were flagged directly and not through setAllSelect.
            selectNum = getSelectGJNum();
            ((Per_Act_HuiTan) ((Act_HuiTan) getView().getActivity()).mPresenter)
                    .setUpLaodHtMap(new HashMap<>());
        }
    }

    /**
     * Recounts the flags first, so the select-all box reflects the rows the user has just toggled.
     */
    public void updateAllGJCheckBox() {
        selectNum = getSelectGJNum();
        boolean b = checkAllSelect();

        getView().setCbAllSelect(b);
    }

    /**
     * 检查是否全部选中
     *
     * @return
     */
    private boolean checkAllSelect() {
        // Without this guard an empty list would give 0 == 0 and tick the select-all box with
        // nothing shown.
        if (m_ListGJ.size() <= 0) return false;
        // This compares the cached count, not a fresh count, so it is only correct after selectNum
        // has been updated.
        boolean bSelect = (this.selectNum == m_ListGJ.size() ? true : false);
        return bSelect;
    }

    /**
     * 获取所选数量
     *
     * @return
     */
    public int getSelectGJNum() {
        // Walks the whole list each time. The result is stored in selectNum only by the callers
        // that assign it.
        int num = 0;
        for (int i = 0; i < m_ListGJ.size(); i++) {
            if (m_ListGJ.get(i).bSelect) {
                num++;
            }
        }
        return num;
    }

    /**
     * 全选||全不选
     *
     * @param bSelect
     */
    public void setAllSelect(boolean bSelect) {
        // Sets every flag and writes selectNum directly as size or 0 without counting, then syncs
        // the box and refreshes the adapter.
        if (m_ListGJ == null) return;
        for (int i = 0; i < m_ListGJ.size(); i++) {
            m_ListGJ.get(i).bSelect = bSelect;
        }
        if (bSelect) selectNum = m_ListGJ.size();
        else selectNum = 0;
        getView().setCbAllSelect(bSelect);
        getView().updateAdtFragHuiTanProJData();
    }

    /**
     * 设置回弹构件适配器数据
     */
    public void setAdtFragGJHuiTanData() {

        getView().setAdtFragGJHuiTanData(m_ListGJ);
    }

    /**
     * 上传回调
     */
    public void updateUploadServer() {
        // Has an effect only while an upload dialog is on screen; otherwise the callback is
        // ignored.
        if (mDlg_UploadPrgress != null && mDlg_UploadPrgress.isShowing()) {
            mDlg_UploadPrgress.initServerSel();
        }
    }


    /**
     * 上传构件操作
     */
    public void uploadGJOp(boolean isDownData) {
        // This local variable shadows the field and is freshly counted, so a stale cached count
        // cannot let an empty selection through.
        int selectNum = getSelectGJNum();
        if (selectNum > 0) {
            // A server is treated as configured only when the stored "huiTanService" string is
            // longer than 2 characters; otherwise "无可用服务器" is shown.
            if (Util_Sp.getSpString("huiTanService").length() > 2) {     // 有可用服务器
                // At most one upload dialog is shown. A new one is built each time with the
                // current list and selection count, and the view is registered as its close
                // listener.
                if (mDlg_UploadPrgress == null || !mDlg_UploadPrgress.isShowing()) {
                    mDlg_UploadPrgress = new Dlg_HTUploadPrgress(getView().getContext(),
                            m_ListGJ, selectNum, false);
                    mDlg_UploadPrgress.setOnCloseListener(getView());
                    mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
                    mDlg_UploadPrgress.show();
                }
            } else {
                ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(),
                        "无可用服务器");
            }
        } else {
            ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(),
                    getView().getString(R.string.str_noChoiceFiel));
        }
    }

    /**
     * 根据条件更新数据
     */
    public void updateGJBylimit() {
        // Re-queries with the current limits. The list is emptied and the count zeroed first so
        // the query result does not pile onto old rows, which also drops earlier selections unless
        // the jump flag reselects rows.
        if (m_ListGJ != null) {
            m_ListGJ.clear();
            selectNum = 0;
            updateData(false);
            setAdtFragGJHuiTanData();  //更新界面
            getView().setCbAllSelect(checkAllSelect());
        }
    }


    /**
     * 删除构件
     */
    public void delGJOp(boolean isDeleteAll) {
        // Counts flags now only to decide whether to show the confirmation. delGJ reads the flags
        // again when the user confirms.
        int selectNum = getSelectGJNum();
        if (selectNum > 0) {
            ((Base_Activity) getView().getActivity()).alertYesOrNoDialog(
                    getView().getContext(), "删除所选构件？", "删除", "取消",
                    new Dlg_Alert.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                delGJ();
                            }
                            dialog.dismiss();
                        }
                    });
        } else {
            ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(),
                    getView().getString(R.string.str_noChoiceFiel));
        }
    }

    /**
     * A long press marks only that row, so delGJ deletes it together with any rows already
     * selected. Cancel restores this row's previous flag only; other selections stay.
     */
    public void delGJOpByLongClick(int nPosition) {
        // The prior flag is captured before it is forced to true. A null list or an out-of-range
        // position gives false and leaves every row untouched.
        final boolean bWasSelected = m_ListGJ != null && nPosition < m_ListGJ.size()
                && m_ListGJ.get(nPosition).getBSelect();
        if (m_ListGJ != null && nPosition < m_ListGJ.size()) {
            m_ListGJ.get(nPosition).setBSelect(true);
        }
        ((Base_Activity) getView().getActivity()).alertYesOrNoDialog(
                getView().getContext(), "删除所选构件？", "删除", "取消",
                new Dlg_Alert.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            delGJ();
                        } else {
                            // The bounds check is repeated because the list can be cleared or
                            // refilled while the dialog is open.
                            if (m_ListGJ != null && nPosition < m_ListGJ.size()) {
                                m_ListGJ.get(nPosition).setBSelect(bWasSelected);
                            }
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 删除所选构件--开线程
     */
    public void delGJ() {
        // Deletes the selected rows on a worker thread. For every row, selected or not, a runnable
        // is posted to the UI thread, and only the runnable for the last index shows the toast and
        // reloads.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The static Dlg_DelPrgress.mbThreadStart flag is read on each pass. If it is
                // false, the loop stops at once and no more rows are deleted, even if nothing was
                // deleted yet.
                for (int i = 0; i < m_ListGJ.size() && Dlg_DelPrgress.mbThreadStart; i++) {
                    final int nPos = i; // 位置
                    // 当前构件
                    final HuiTanGJInfo huiTanGJInfo = m_ListGJ.get(i);
                    if (huiTanGJInfo.bSelect) { // 获得删除数据
                        // 删除构件
                        DaoUtils.getSingleTon().deleteHTGJBySelect(huiTanGJInfo);
                    }
                    // Each runnable compares its index with the list size at the moment the
                    // runnable runs, not with the size when it was posted.
                    getView().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With 4 rows, runnables for positions 0 to 3 are posted, and only
                            // position 3 shows "删除成功" and reloads from the database.
                            if (nPos == m_ListGJ.size() - 1) {
                                Util_Toast.showToast(getView().getContext(), "删除成功",
                                        Toast.LENGTH_SHORT);
                                // The reload removes deleted rows from the list and zeroes
                                // selectNum, and the box is then explicitly unchecked.
                                updateGJBylimit();
                                getView().setCbAllSelect(false);
                            }
                        }
                    });
                }
            }
        }.start();
    }


    /**
     * 更新上传成功后数据
     */
    public void updateUpload() {
        // Called after an upload finishes. The adapter is refreshed first, then the flags are
        // recounted so the select-all box matches.
        getView().updateAdtFragHuiTanProJData();
        updateAllGJCheckBox();
    }

    /**
     * 修改计算方式并更新构件信息
     */
    public void updateGJInfo(int position) {
        // The record is re-read using the shared HuiTanGJInfo singleton, not the row at position,
        // so the singleton must describe that row before this is called.
        HuiTanGJInfo huiTanGJInfo = DaoUtils.getSingleTon().queryHTGJById(HuiTanGJInfo
                .getInstance());
        if (m_ListGJ != null && huiTanGJInfo != null) {
            // The row's current selection is carried over to the freshly read record, so
            // recalculating a component does not deselect it.
            boolean bSelect = m_ListGJ.get(position).getBSelect();
            huiTanGJInfo.setBSelect(bSelect);
            m_ListGJ.set(position, huiTanGJInfo);
            setAdtFragGJHuiTanData();
        }
    }

    /**
     * 批处理
     */
    public void showPiChuLiDialog() {
        // A new batch dialog is opened only if none is showing, and it receives the live list so
        // it works on the same selection flags.
        if (m_Dlg_HTPiChuLi == null || !m_Dlg_HTPiChuLi.isShowing()) {
            m_Dlg_HTPiChuLi = new Dlg_HTPiChuLi(getView().getContext(), m_ListGJ);
            m_Dlg_HTPiChuLi.show();
        }
    }

    /**
     * Checks the selected rows before opening the batch dialog, in this order: something is
     * selected, there are at least 5 test areas in total, no strength estimate is out of range,
     * there is one device family, and for family index 3 there is one component type.
     */
    public void piChuliOp(boolean isPiChuLiOp) {
        Map<String, String> devTypeMap = new HashMap<>(); // 仪器类型
        Map<Integer, Integer> leiXingMap = new HashMap<>(); // 类型
        int selectSize = 0;  // 已选择数据
        int countCeQu = 0; // 测区值
        int errorCeQu = 0; //  异常测区用
        for (int i = 0; i < m_ListGJ.size(); i++) {
            if (m_ListGJ.get(i).bSelect) {
                selectSize++;
                // Sums the valid test-area counts of the selected rows. For example, rows with 2
                // and 3 give 5 and pass, while rows with 2 and 2 give 4 and trigger "总测区数量不足5个".
                countCeQu += m_ListGJ.get(i).getBValidCeQu();
                String devName = m_ListGJ.get(i).getStrDeviceName();
                // The shared singleton's device name is set to this row's name before the range
                // lookup in this iteration. After the loop it holds the last selected row's name.
                HuiTanGJInfo.getInstance().setStrDeviceName(devName);
                // 计算是否超出区间
                if ((m_ListGJ.get(i).getFQDTsDing() < 10000f && m_ListGJ.get(i).getFQDTsDing() <
                        Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                                m_ListGJ.get(i).getBQuXian(), m_ListGJ.get(i).getBLeiXing())[0]) ||
                        (m_ListGJ.get(i).getFQDTsDing() < 10000f && m_ListGJ.get(i).getFQDTsDing()
                                > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(
                                m_ListGJ.get(i).getBQuXian(), m_ListGJ.get(i).getBLeiXing())[1])) {
                    errorCeQu++;
                }
                // The markers are tested in the order 0, 2, 1, 3, 4 and the first match wins, so a
                // name containing two markers is counted once. Only family index 3 also records
                // its component type, and the maps are used as sets.
                if (devName.contains(Const_HTTestPara.judgeDevType[0])) {
                    devTypeMap.put(Const_HTTestPara.judgeDevType[0], "");
                } else if (devName.contains(Const_HTTestPara.judgeDevType[2])) {
                    devTypeMap.put(Const_HTTestPara.judgeDevType[2], "");
                } else if (devName.contains(Const_HTTestPara.judgeDevType[1])) {
                    devTypeMap.put(Const_HTTestPara.judgeDevType[1], "");
                } else if (devName.contains(Const_HTTestPara.judgeDevType[3])) {
                    devTypeMap.put(Const_HTTestPara.judgeDevType[3], "");
                    leiXingMap.put((int) m_ListGJ.get(i).getBLeiXing(), 0);
                } else if (devName.contains(Const_HTTestPara.judgeDevType[4])) {
                    devTypeMap.put(Const_HTTestPara.judgeDevType[4], "");
                }
            }
        }
        if (selectSize == 0) {
            ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(),
                    "请选中文件");
        } else if (countCeQu < 5) {
            ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(),
                    "总测区数量不足5个");
        } else if (errorCeQu > 0) {   //有异常测区数据提示
            ((Base_Activity) getView().getActivity()).
                    alertDialog(getView().getContext(), "批处理测区中有异常测区值，请处理后再进行批处理");
        } else {
            // More than one family key means mixed devices. Zero keys, when no marker matched, is
            // allowed and goes straight to the dialog.
            if (devTypeMap.size() > 1) {
                ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(),
                        "所选数据属于不同型号仪器，请处理后再进行批处理");
            } else {
                if (devTypeMap.size() == 1) {
                    String strType = ""; // 设备类型
                    // The map holds exactly one entry here, so this loop only pulls out its key.
                    for (Map.Entry<String, String> entry : devTypeMap.entrySet()) {
                        strType = entry.getKey();
                    }
                    // Differing component types are rejected only for family index 3; other
                    // families ignore leiXingMap.
                    if (strType.contains(Const_HTTestPara.judgeDevType[3]) && leiXingMap.size() > 1) {
                        ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext
                                (), "存在不同类型构件，请处理后再进行批处理");
                        return;
                    }
                }
                showPiChuLiDialog();
            }
        }
    }

    /**
     * 共享
     */
    public void showShare() {
        // Requires a non-empty list, at least one selected row, exactly one project and exactly
        // one device family among the selected rows, and then offers the share-choice dialog.
        if (m_ListGJ != null && m_ListGJ.size() > 0) {
            if (getSelectGJNum() == 0) {
                ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(),
                        getView().getStr(R.string.str_noChoiceFiel));
                return;
            }
            Map<String, String> proNameMap = new ArrayMap<>();
            String proName = "";  // 项目名称
            Map<String, String> devTypeMap = new ArrayMap<>();  // 设备型号
            String devName = "";
            for (int i = 0; i < m_ListGJ.size(); i++) {
                if (m_ListGJ.get(i).getBSelect()) {
                    proName = m_ListGJ.get(i).getStrProjName();
                    proNameMap.put(proName, "");
                    devName = m_ListGJ.get(i).getStrDeviceName();
                    // Here the markers are tested in the order 0 to 4, and the first match decides
                    // each row's family.
                    if (devName.contains(Const_HTTestPara.judgeDevType[0])) {
                        devTypeMap.put(Const_HTTestPara.judgeDevType[0], "");
                    } else if (devName.contains(Const_HTTestPara.judgeDevType[1])) {
                        devTypeMap.put(Const_HTTestPara.judgeDevType[1], "");
                    } else if (devName.contains(Const_HTTestPara.judgeDevType[2])) {
                        devTypeMap.put(Const_HTTestPara.judgeDevType[2], "");
                    } else if (devName.contains(Const_HTTestPara.judgeDevType[3])) {
                        devTypeMap.put(Const_HTTestPara.judgeDevType[3], "");
                    } else if (devName.contains(Const_HTTestPara.judgeDevType[4])) {
                        devTypeMap.put(Const_HTTestPara.judgeDevType[4], "");
                    }
                }
            }
            // ArrayMap keys are used as a set, so a size other than 1 means the selected rows span
            // several projects.
            if (proNameMap.size() != 1) {
                ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(),
                        getView().getStr(R.string.moreProGj));
                return;
            }
            // A selected device name with no marker leaves the map empty, and size 0 is rejected
            // the same way as mixed devices.
            if (devTypeMap.size() != 1) {
                ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(),
                        getView().getStr(R.string.moreDevGj));
                return;
            }
            Dlg_ShareChoice shareChoice = new Dlg_ShareChoice(getView().getActivity());
            shareChoice.show();
            // proName is the single project. devName is the full device name of the last selected
            // row, and shareByHCToPC picks the file extension from it.
            final String finalProName = proName;
            final String finalDevName = devName;
            shareChoice.setOnItemClick(new Dlg_ShareChoice.OnItemClick() {
                @Override
                public void onClick(boolean isOp, int nItem, Dlg_ShareChoice dialog) {
                    if (isOp) {
                        // The loading indicator is shown before the worker thread starts, and only
                        // when the user confirms.
                        getView().showLoading(getView().getStr(R.string.str_loading));
                        shareAction(nItem, finalProName, finalDevName);
                    }
                    dialog.dismiss();
                }
            }, shareChoice);
        } else {
            ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(),
                    getView().getStr(R.string.str_newData));
        }
    }

    /**
     * 分享操作
     */
    public void shareAction(int choice, String strProName, String devName) {
        // Choice 1 writes one PC-format file, choice 2 writes a zipped set of text files, and any
        // other value starts nothing.
        if (choice == 1) {
            shareByHCToPC(strProName, devName);
        } else if (choice == 2) {
            shareByTxt();
        }
    }

    /**
     * HT按项目分别生成数据文件
     */
    private void shareByHCToPC(final String strProName, final String devName) {
        // Empties the scratch folder, names the output after the project with a "yyyyMMddHHmmss"
        // stamp and a device-specific extension, and has Util_HtFile write the whole list into it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String rarSrcPath = DataPath.SHARE_CARSH_PATH + "/";
                // 初创路径
                File filePath = new File(rarSrcPath);
                if (filePath.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(filePath); // 删除该文件
                }
                // ".HTY" is the default when the name contains none of markers 1, 2, 4 or 3, which
                // are tested in that order. Marker 0 is not tested here.
                String strLXType = ".HTY";
                if (devName.contains(Const_HTTestPara.judgeDevType[1])) {
                    strLXType = ".HT450";
                } else if (devName.contains(Const_HTTestPara.judgeDevType[2])) {
                    strLXType = ".HT550";
                } else if (devName.contains(Const_HTTestPara.judgeDevType[4])) {
                    strLXType = ".HT20";
                } else if (devName.contains(Const_HTTestPara.judgeDevType[3])) {
                    strLXType = ".HT75";
                }
                // The folder is recreated after clearing, so it exists even on first use. For
                // example, project "P1" on a marker-1 device gives "P1_" plus a 14-digit stamp
                // plus ".HT450".
                filePath.mkdirs();
                rarSrcPath += strProName + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + strLXType;
                Util_HtFile.saveDataToPCType(m_ListGJ, rarSrcPath, strProName);
                File formCordeFile = new File(rarSrcPath);
                Util_File.getInstance().getFileScan(getView().getContext(), formCordeFile); // 扫描文件
                // This callback runs on the worker thread, not the UI thread.
                getView().dataRarSucc(formCordeFile);
            }
        }).start();
    }

    /**
     * HC分享文件
     */
    private void shareByHC() {
        // Writes each selected row as a binary ".HT" file into a subfolder named after its device
        // family, zips the scratch tree into the share folder, then removes the scratch copy.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String rarSrcPath = DataPath.SHARE_CARSH_PATH + "/";
                // 初创路径
                File filePath = new File(rarSrcPath);
                if (filePath.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(filePath); // 删除该文件
                }
                filePath.mkdirs();
                for (int i = 0; i < m_ListGJ.size(); i++) {
                    if (m_ListGJ.get(i).getBSelect()) {
                        // Marker 0 is the default folder. Markers 1, 2, 4 and 3 are tested in that
                        // order, and the first match wins.
                        String strLXType = Const_HTTestPara.judgeDevType[0];
                        String strDevName = m_ListGJ.get(i).getStrDeviceName();
                        if (strDevName.contains(Const_HTTestPara.judgeDevType[1])) {
                            strLXType = Const_HTTestPara.judgeDevType[1];
                        } else if (strDevName.contains(Const_HTTestPara.judgeDevType[2])) {
                            strLXType = Const_HTTestPara.judgeDevType[2];
                        } else if (strDevName.contains(Const_HTTestPara.judgeDevType[4])) {
                            strLXType = Const_HTTestPara.judgeDevType[4];
                        } else if (strDevName.contains(Const_HTTestPara.judgeDevType[3])) {
                            strLXType = Const_HTTestPara.judgeDevType[3];
                        }
                        File file = new File(rarSrcPath + strLXType + "/");   // 存储地址
                        if (!file.exists()) file.mkdirs();
                        String htFilePath = rarSrcPath + strLXType + "/";
                        // 判断是否存在
                        File htFile = new File(htFilePath + m_ListGJ.get(i).getStrGjNo() + ".HT");
                        // Existing ".HT" and ".txt" files of the same component name are deleted
                        // first, so a second selected row with the same name and family replaces
                        // the first row's file.
                        if (htFile.exists()) htFile.delete();

                        File txtFile = new File(htFilePath + m_ListGJ.get(i).getStrGjNo() + "" +
                                ".txt");
                        if (txtFile.exists()) txtFile.delete();
                        // 转换
                        byte[] arrByte = Bean_HuiTanGJInfoOp.getInstance().getBeanArrByte
                                (m_ListGJ.get(i));
                        Util_File.getInstance().SaveFile(arrByte, rarSrcPath + strLXType,
                                m_ListGJ.get(i).getStrGjNo() + ".HT");
                    }
                }
                File rarFile = new File(DataPath.SHARE_RARDIR_PATH + "/");
                // The output folder is emptied and recreated before the archive name is built.
                if (rarFile.exists()) Util_File.getInstance().deleteAllFilesOfDir(rarFile); // 删除该文件
                rarFile.mkdirs();
                File formCordeFile = new File(DataPath.SHARE_RARDIR_PATH + "/" + Const_Para
                        .APPS_INFO[1][1] + Util_DateFormat.getInstance().dateFormat6(new Date()) +
                        ".rar");
                // Any remaining child of the output folder is deleted, so the folder holds only
                // the new archive. The name is APPS_INFO[1][1] plus dateFormat6 of now plus
                // ".rar".
                File parentFile = formCordeFile.getParentFile();
                File listFile[] = parentFile.listFiles();
                for (File fileChild : listFile) {
                    if (fileChild.exists()) {    // 存在
                        fileChild.delete();
                    }
                }
                // The whole scratch tree, with its family subfolders, goes into one archive. The
                // scratch copy is deleted only after the zip call returns.
                Util_FileZip.getInstance().zip(rarSrcPath, formCordeFile.getAbsolutePath());
                Util_File.getInstance().deleteAllFilesOfDir(filePath); // 删除该文件
                Util_File.getInstance().getFileScan(getView().getContext(), formCordeFile); // 扫描文件
                getView().dataRarSucc(formCordeFile);
            }
        }).start();
    }

    /**
     * HT生成txt文件
     */
    private void shareByTxt() {
        // Builds the same family-subfolder layout as the binary share, but writes a readable
        // ".txt" per selected row with summary values and the raw readings, then zips and reports
        // in the same way.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String rarSrcPath = DataPath.SHARE_CARSH_PATH + "/";
                // 初创路径
                File filePath = new File(rarSrcPath);
                if (filePath.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(filePath); // 删除该文件
                }
                filePath.mkdirs();
                for (int i = 0; i < m_ListGJ.size(); i++) {
                    if (m_ListGJ.get(i).getBSelect()) {
                        String strLXType = Const_HTTestPara.judgeDevType[0];
                        String strDevName = m_ListGJ.get(i).getStrDeviceName();
                        if (strDevName.contains(Const_HTTestPara.judgeDevType[1])) {
                            strLXType = Const_HTTestPara.judgeDevType[1];
                        } else if (strDevName.contains(Const_HTTestPara.judgeDevType[2])) {
                            strLXType = Const_HTTestPara.judgeDevType[2];
                        } else if (strDevName.contains(Const_HTTestPara.judgeDevType[4])) {
                            strLXType = Const_HTTestPara.judgeDevType[4];
                        } else if (strDevName.contains(Const_HTTestPara.judgeDevType[3])) {
                            strLXType = Const_HTTestPara.judgeDevType[3];
                        }
                        File file = new File(rarSrcPath + strLXType + "/");   // 存储地址
                        if (!file.exists()) file.mkdirs();
                        String htFilePath = rarSrcPath + strLXType + "/";
                        // 判断是否存在
                        File htFile = new File(htFilePath + m_ListGJ.get(i).getStrGjNo() + ".HT");
                        if (htFile.exists()) htFile.delete();

                        File txtFile = new File(htFilePath + m_ListGJ.get(i).getStrGjNo() + "" +
                                ".txt");
                        if (txtFile.exists()) txtFile.delete();
                        //*转换文本文件*//
                        HuiTanGJInfo huiTanGJInfo = m_ListGJ.get(i);
                        // File numbers of 0 or below are printed as "--".
                        String strText = "文件序号：" + (huiTanGJInfo.getSGJno() <= 0 ? "--" : huiTanGJInfo
                                .getSGJno())
                                + "\n构件名称：" + huiTanGJInfo.getStrGjNo() + "\n测区个数：" +
                                huiTanGJInfo.getBValidCeQu() + "\n检测日期：" + huiTanGJInfo.getStrTestTime
                                ()
                                + "\n";

                        String strInfo = strText + "构件参数：";
                        // The two Guizhou curve indices use their own angle-label table and print
                        // the average carbonation with two decimals; all other curves print one
                        // decimal. A negative carbonation value prints "--".
                        if (huiTanGJInfo.getBQuXian() == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || huiTanGJInfo.getBQuXian() == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG) {
                            strInfo += Const_HTTestPara.HT_JIAODU_GUIZHOU[huiTanGJInfo.getBJiaoDu()];
                        } else {
                            strInfo += Const_HTTestPara.HT_JIAODU[huiTanGJInfo.getBJiaoDu()];
                        }
                        strInfo += "\t" + Const_HTTestPara.HT_CEMIAN[huiTanGJInfo.getBCeMian()]
                                + "\t" + Const_HTTestPara.HT_BENSONG_TYPE[huiTanGJInfo.getBBengSong()];

                        if (huiTanGJInfo.getBQuXian() == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || huiTanGJInfo.getBQuXian() == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG) {
                            strInfo += "\n平均碳化：" + (huiTanGJInfo.getFTanHuaAvg() < 0 ? "--"
                                    : Util_Format.df2.format(huiTanGJInfo.getFTanHuaAvg())) + "mm" +
                                    "\n";
                        } else {
                            strInfo += "\n平均碳化：" + (huiTanGJInfo.getFTanHuaAvg() < 0 ? "--"
                                    : Util_Format.df1.format(huiTanGJInfo.getFTanHuaAvg())) + "mm" +
                                    "\n";
                        }
                        // The curve label table follows the device family: marker 1 uses _450, 2
                        // uses _550, 3 uses _20, 4 uses _75, and anything else uses the default
                        // table. The curve index must be valid for the chosen table.
                        String strName = m_ListGJ.get(i).getStrDeviceName();
                        if (strName.contains(Const_HTTestPara.judgeDevType[1])) {
                            strInfo += Const_HTTestPara.HT_GY_QUXIAN_450[huiTanGJInfo.getBQuXian
                                    ()] + "\n";
                        } else if (strName.contains(Const_HTTestPara.judgeDevType[2])) {
                            strInfo += Const_HTTestPara.HT_GY_QUXIAN_550[huiTanGJInfo.getBQuXian
                                    ()] + "\n";
                        } else if (strName.contains(Const_HTTestPara.judgeDevType[3])) {
                            strInfo += Const_HTTestPara.HT_GY_QUXIAN_20[huiTanGJInfo.getBQuXian
                                    ()] + "\n";
                        } else if (strName.contains(Const_HTTestPara.judgeDevType[4])) {
                            strInfo += Const_HTTestPara.HT_GY_QUXIAN_75[huiTanGJInfo.getBQuXian
                                    ()] + "\n";
                        } else {
                            strInfo += Const_HTTestPara.HT_GY_QUXIAN[huiTanGJInfo.getBQuXian()] +
                                    "\n";
                        }
                        // Marker-4 devices omit the standard-deviation line. Negative minimum,
                        // average or deviation values and estimates above 10000 print as "--".
                        if (strName.contains(Const_HTTestPara.judgeDevType[4])) {
                            strInfo += "强度最小值：" + (huiTanGJInfo.getFQDMin() < 0 ? "--" :
                                    huiTanGJInfo.getFQDMin()) + "  MPa" +
                                    "\n强度平均值：" + (huiTanGJInfo.getFQDPingJun() < 0 ? "--" :
                                    huiTanGJInfo.getFQDPingJun()) + "  MPa" +
                                    "\n强度推定値：" + (huiTanGJInfo.getFQDTsDing() > 10000 ? "--" :
                                    huiTanGJInfo.getFQDTsDing()) + "  MPa" + "\n\n";
                        } else {
                            strInfo += "强度最小值：" + (huiTanGJInfo.getFQDMin() < 0 ? "--" :
                                    huiTanGJInfo.getFQDMin()) + "  MPa" +
                                    "\n强度平均值：" + (huiTanGJInfo.getFQDPingJun() < 0 ? "--" :
                                    huiTanGJInfo.getFQDPingJun()) + "  MPa" +
                                    "\n标准差：" + (huiTanGJInfo.getFQDBiaoCha() < 0 ? "--" :
                                    huiTanGJInfo.getFQDBiaoCha()) + "  MPa" +
                                    "\n强度推定値：" + (huiTanGJInfo.getFQDTsDing() > 10000 ? "--" :
                                    huiTanGJInfo.getFQDTsDing()) + "  MPa" + "\n\n";
                        }
                        // The summary and, further down, the readings are both passed to SaveFile
                        // under the same "<component>.txt" name in the family folder.
                        Util_File.getInstance().SaveFile(strInfo.getBytes(), rarSrcPath + strLXType,
                                m_ListGJ.get(i).getStrGjNo() +
                                        ".txt");
                        //*转换详细数据*//
                        int totalQU = huiTanGJInfo.getBValidCeQu();  //测区总数
                        // 存储源数据
                        byte bValidCeQu = huiTanGJInfo.getBValidCeQu();
                        // The shared singleton's area count is set to this row's value around the
                        // parse and restored right after, so the singleton ends in the state it
                        // had before.
                        byte bSrcQu = HuiTanGJInfo.getInstance().getBValidCeQu();
                        HuiTanGJInfo.getInstance().setBValidCeQu(bValidCeQu);
                        Bean_HuiTanInfo.getInstance().paseHuiTanData(huiTanGJInfo
                                .getBArrHuiTanData());
                        List<Bean_HuiTanInfo> htDataList = Bean_HuiTanInfo.getInstance()
                                .getHTDataList();
                        // 还原
                        HuiTanGJInfo.getInstance().setBValidCeQu(bSrcQu);
                        String detailText = "";
                        // One line is written for each valid area. Areas beyond the parsed list
                        // contribute only an empty line.
                        for (int k = 0; k < totalQU; k++) {
                            if (k < htDataList.size()) {
                                byte[] bArrHuiTan = htDataList.get(k).bArrHuiTan;
                                int length = bArrHuiTan.length;
                                // Readings per area: families 0, 1 and 2 use the whole array,
                                // family 4 uses 5, and family 3 uses 16 on the
                                // HT20_QUXIAN_XINJIANG curve and 12 otherwise. Any other family
                                // falls back to the full length.
                                if (strLXType.contains(Const_HTTestPara.judgeDevType[1]) ||
                                        strLXType.contains(Const_HTTestPara.judgeDevType[2]) ||
                                        strLXType.contains(Const_HTTestPara.judgeDevType[0])) {
                                    length = bArrHuiTan.length;
                                } else if (strLXType.contains(Const_HTTestPara.judgeDevType[4])) {
                                    length = 5;
                                } else if (strLXType.contains(Const_HTTestPara.judgeDevType[3])) {
                                    length = huiTanGJInfo.getBQuXian() == Const_HTTestPara.HT20_QUXIAN_XINJIANG ? 16 : 12;
                                }

                                for (int j = 0; j < length; j++) {    // 存储回弹数据
                                    // A negative reading prints "--". Breaking after j == 7 splits
                                    // 16 readings into two rows of 8, and 12 readings into 8 and
                                    // 4.
                                    detailText += (bArrHuiTan[j] < 0 ? "--   " : bArrHuiTan[j] + "   ");
                                    if (j == 7) detailText += "\n";
                                }
                            }
                            detailText += "\n";
                        }
                        Util_File.getInstance().SaveFile(detailText.getBytes(), rarSrcPath
                                + strLXType, m_ListGJ.get(i).getStrGjNo() + ".txt");
                    }
                }
                // Archive handling matches the binary share: clear and recreate the output folder,
                // remove leftovers, zip the scratch tree, delete it, scan and report.
                File rarFile = new File(DataPath.SHARE_RARDIR_PATH + "/");
                if (rarFile.exists()) Util_File.getInstance().deleteAllFilesOfDir(rarFile); // 删除该文件
                rarFile.mkdirs();
                File formCordeFile = new File(DataPath.SHARE_RARDIR_PATH + "/" + Const_Para
                        .APPS_INFO[1][1] + Util_DateFormat.getInstance().dateFormat6(new Date()) +
                        ".rar");
                // 遍历子文件，删除
                File parentFile = formCordeFile.getParentFile();
                File listFile[] = parentFile.listFiles();
                for (File fileChild : listFile) {
                    if (fileChild.exists()) {    // 存在
                        fileChild.delete();
                    }
                }
                Util_FileZip.getInstance().zip(rarSrcPath, formCordeFile.getAbsolutePath());
                // 删除原文件
                Util_File.getInstance().deleteAllFilesOfDir(filePath); // 删除该文件
                Util_File.getInstance().getFileScan(getView().getContext(), formCordeFile); // 扫描文件
                getView().dataRarSucc(formCordeFile);
            }
        }).start();
    }

    /**
     * 保存--其它保存
     */
    public void otherSave(int itemPosition){
        // Saves each selected row into a persistent per-app folder as a binary ".HT" file plus a
        // ".my" file holding the project name, then notifies the view once on the worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String rarSrcPath = DataPath.SHARE_FOLDER_PATH + "/" + Const_Para.APPS_INFO[1][1]+"/";  // 初始化路径
                // 初创路径
                File filePath = new File(rarSrcPath);
                // This folder is never cleared, so earlier saves stay and only files with the same
                // component name in the same family are replaced.
                if (!filePath.exists()) filePath.mkdirs();
                for (int i = 0; i < m_ListGJ.size(); i++) {
                    if (m_ListGJ.get(i).getBSelect()) {
                        // "HT" is the default family folder when no marker matches. Markers 1, 2,
                        // 4 and 3 are tested in that order.
                        String strLXType = "HT";
                        String strDevName = m_ListGJ.get(i).getStrDeviceName();
                        if (strDevName.contains(Const_HTTestPara.judgeDevType[1])) {
                            strLXType = Const_HTTestPara.judgeDevType[1];
                        } else if (strDevName.contains(Const_HTTestPara.judgeDevType[2])) {
                            strLXType = Const_HTTestPara.judgeDevType[2];
                        } else if (strDevName.contains(Const_HTTestPara.judgeDevType[4])) {
                            strLXType = Const_HTTestPara.judgeDevType[4];
                        } else if (strDevName.contains(Const_HTTestPara.judgeDevType[3])) {
                            strLXType = Const_HTTestPara.judgeDevType[3];
                        }
                        File file = new File(rarSrcPath + strLXType + "/");   // 存储地址
                        if (!file.exists()) file.mkdirs();
                        String htFilePath = rarSrcPath + strLXType + "/";
                        // 判断是否存在
                        File htFile = new File(htFilePath + m_ListGJ.get(i).getStrGjNo() + ".HT");
                        if (htFile.exists()) htFile.delete();
                        // 转换  ***保存HT类型文件***
                        byte[] arrByte = Bean_HuiTanGJInfoOp.getInstance().getBeanArrByte
                                (m_ListGJ.get(i));
                        Util_File.getInstance().SaveFile(arrByte, rarSrcPath + strLXType,
                                m_ListGJ.get(i).getStrGjNo() + ".HT");
                        // ***项目名称***
                        File fileName = new File(htFilePath + m_ListGJ.get(i).getStrGjNo() + ".my");
                        if (fileName.exists()) fileName.delete();
                        // The ".my" file holds the project name converted to bytes by
                        // Util_BytesTransUtil, so the project travels with each component file.
                        byte[] arrByteName = Util_BytesTransUtil.getInstance().getbytes(m_ListGJ
                                .get(i).getStrProjName());
                        Util_File.getInstance().SaveFile(arrByteName, rarSrcPath + strLXType,
                                m_ListGJ.get(i).getStrGjNo() + ".my");
                        // 扫描文件
                        Util_File.getInstance().getFileScan(getView().getContext(), htFile);
                    }
                }
                // 保存成功
                getView().successOtherSave();
            }
        }).start();

    }

}
