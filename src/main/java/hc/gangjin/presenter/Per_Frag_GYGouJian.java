/*
 * Loads component records from the database, sorts them by test time, filters them into m_ListGJ
 * and drives the fragment that lists them. Each row's bSelect flag holds the selection state, and
 * selectNum is a cached count that the all-select checkbox compares with the list size. Delete,
 * upload, export and share first require at least one selected row (sharing checks this in
 * showShare). Deletion, export and packing run on new threads that read m_ListGJ and report back
 * through view callbacks. A reload must follow the zeroing of selectNum, because the filter step
 * adds to it when it preselects rows from the activity's upload map.
 */
package hc.gangjin.presenter;

import android.app.Dialog;
import android.util.Log;

import hc.R;
import hc.acommon.base.BaseActivityY;
import hc.acommon.base.Base_Presenter;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_DelPrgress;
import hc.acommon.dialog.Dlg_SaveJarPrgress;
import hc.acommon.dialog.Dlg_ShareChoice;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_File;
import hc.acommon.utils.Util_FileZip;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Toast;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.bean.Bean_GJFileData;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.dialog.Dlg_GJUpLoadPrgress;
import hc.gangjin.fragment.Frag_GJGouJian;
import hc.gangjin.utils.Util_GYFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presnter层实现，负责业务逻辑处理
 */

public class Per_Frag_GYGouJian extends Base_Presenter<Frag_GJGouJian> {
    /**
     * The sorted, filtered rows shown by the fragment. The same list object is handed to the
     * upload dialog, and its elements carry the selection flag that the bulk operations read.
     */
    public ArrayList<GangJinGJInfo> m_ListGJ;
    /**
     * Kept so that a second upload request made while the dialog is still showing does not open
     * another one, and so updateUploadServer can reach it.
     */
    private Dlg_GJUpLoadPrgress mDlg_UploadPrgress;
    private int UpLoad = -1;// 0-全部，1-未上传，2-已上传
    /**
     * Index of the last row preselected from the activity's upload map during filtering. It keeps
     * its old value when no row matches.
     */
    public int meterToTherePosition = 0;
    public String meterToThereDev = "";
    /**
     * Reset to the empty string for each row before that row's type picks a subfolder.
     */
    String carshPaths = ""; //导出时各类型数据的子目录名

    /**
     * Rebuilds the list from the database and repaints. selectNum is zeroed first because
     * toGoShaiXuan adds to it for each preselected row, and the checkbox state is computed only
     * after filtering.
     */
    public void refreshListData() {
        if (this.m_ListGJ == null) {
            this.m_ListGJ = new ArrayList<>();
        } else {
            this.m_ListGJ.clear();
        }
        selectNum = 0;
        toGoShaiXuan();
        getView().refreshDataList(m_ListGJ);
        getView().setCbAllSelect(checkAllSelect());
    }

    /**
     * True only when the list is non-empty and the cached selectNum equals its size, so an empty
     * list never shows as all selected. The result is only as accurate as selectNum, which
     * updateAllGJCheckBox recounts.
     */
    private boolean checkAllSelect() {
        int SelectCount = selectNum;
        if ((m_ListGJ.size() > 0) && (SelectCount == m_ListGJ.size())) {
            return  true;
        } else {
            return false;
        }
    }

    /**
     * Stores the row at this position in the shared GangJinGJInfo instance; updateGJInfo later
     * reads that instance back to reload the same record.
     */
    public void setInfoData(int position) {
        GangJinGJInfo.setInstance(this.m_ListGJ.get(position));
    }

    /**
     * Allowed component types, keyed by type. Only the presence of a key matters, and a null or
     * empty map turns this filter off.
     */
    private Map<Integer, Integer> gStyle;

    /**
     * Allowed data types, used the same way as gStyle.
     */
    private Map<Integer, Integer> cStyle;
    private DaoUtils mHtDaoUtils;

    /**
     * Start and end dates as yyyy-MM-dd strings. When non-empty it must hold at least two entries,
     * which are read as index 0 and index 1.
     */
    private List<String> date;
    private String choiceProName = "全部";

    //判断上传 0-全部，1-未上传，2-已上传

    public void toGoShaiXuan() {
        // A record is kept only if it meets every active filter: date range, component type, data
        // type and upload status. A filter that is not set lets every record through.
        List<GangJinGJInfo> queryGJGouJianInfo = DaoUtils.getSingleTon().queryGJGouJianInfo();
        if (!queryGJGouJianInfo.isEmpty()) {
            // Sorts the database result in place by test time, earliest first.
            ListSort(queryGJGouJianInfo);
        }
        if (queryGJGouJianInfo == null) { //没有数据进行拦截
            return;
        }
        List<GangJinGJInfo> filterList = new ArrayList<>();
        filterList.clear();

        for (int i = 0; i < queryGJGouJianInfo.size(); i++) {
            boolean flag = true; //符合条件标识符
            // The date filter runs first, so it can set the flag to either value without
            // overriding a later rejection.
            if (date != null && date.size() != 0) { //设置了日期范围时按测试日期筛选
                String startDate = date.get(0);
                String endDate = date.get(1);
                String datastr = queryGJGouJianInfo.get(i).getStrTestTime();
                //由于测试时间是规范时间格式，现拆分需要的yyyy-MM-dd部分
                if (datastr.contains(" ")) {
                    // A time in the form yyyy/MM/dd HH:mm:ss keeps only the part before the first
                    // space. The slashes are turned into dashes below so the text matches the
                    // yyyy-MM-dd pattern given to the range check.
                    String[] split = datastr.split(" ");
                    datastr = split[0];
                }
                //判断当前时间是否在选中时间段范围内
                boolean beTweenBeforAndAfter = Util_DateFormat.isBeTweenBeforAndAfter(datastr.replace("/", "-"), startDate, endDate, "yyyy-MM-dd");
                if (!beTweenBeforAndAfter) {
                    flag = false;
                } else {
                    flag = true;
                }
            }
            // The type is boxed for the lookup, and a missing key rejects the row.
            if (gStyle != null && gStyle.size() != 0 && gStyle.get(new Integer(queryGJGouJianInfo.get(i).getNGJType())) == null) {
                flag = false;
                //不在选中类型中
            }
            if (cStyle != null && cStyle.size() != 0 && cStyle.get((new Integer(queryGJGouJianInfo.get(i).getNDataType()))) == null) {
                flag = false;
            }

            // UpLoad 2 keeps only rows with upload status 2, and UpLoad 1 keeps every row whose
            // status is not 2. Any other value, including the initial -1, keeps all rows.
            if (UpLoad == 2) {
                if (queryGJGouJianInfo.get(i).getNUpLoadStatu() != 2) {
                    flag = false;
                }
            } else if ((UpLoad == 1)) {
                if (queryGJGouJianInfo.get(i).getNUpLoadStatu() == 2) {
                    flag = false;
                }
            }

            if (flag)
            //添加到过滤后的集合
            {
                filterList.add(queryGJGouJianInfo.get(i));
            }
        }
        // The filtered rows replace the contents of the list rather than the list object, so any
        // holder of this list object sees the new rows.
        this.m_ListGJ.clear();
        this.m_ListGJ.addAll(filterList);
        HashMap upLoadMap = ((ActGangJin) getView().getActivity()).getUpLoadMap();
        // When the view asks for it, rows whose component number joined with the device number is
        // a key in the activity's upload map come back selected. The map is then replaced by an
        // empty one, so this preselection happens once.
        if (getView().getFlagMaterToThere()) {
            for (int i = 0; i < m_ListGJ.size(); i++) {
                if (upLoadMap.get(m_ListGJ.get(i).getStrGjNo() + m_ListGJ.get(i).getStrDevNo()) != null) {
                    m_ListGJ.get(i).bSelect = true;
                    meterToTherePosition = i;
                    selectNum++;
                }
            }
            getView().setMeterToThere(false);
            ((ActGangJin) getView().getActivity()).setUpLoadMap(new HashMap<>());
        }
        // The flag is cleared even when it was already false, so the next reload does no
        // preselection unless the view sets it again.
        getView().setFlagMaterToThere(false);
    }

    /**
     * Sorts in ascending order of parsed test time. A new SimpleDateFormat is built for each
     * comparison, and slashes are turned into dashes before parsing.
     */
    private void ListSort(List<GangJinGJInfo> queryGJGouJianInfo) {
        /**
         * 按照时间对构件进行排序
         */
        Collections.sort(queryGJGouJianInfo, new Comparator<GangJinGJInfo>() {
            @Override
            public int compare(GangJinGJInfo o1, GangJinGJInfo o2) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
                long dt1 = parseTestTime(format, o1.getStrTestTime());
                long dt2 = parseTestTime(format, o2.getStrTestTime());
                if (dt1 > dt2) {
                    return 1;
                } else if (dt1 < dt2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * 解析测试时间，无法解析的时间排在最前
     */
    private static long parseTestTime(SimpleDateFormat format, String time) {
        // Long.MIN_VALUE is below any real timestamp, so the ascending comparator puts such rows
        // at the front. A null time also ends up here, because replace throws inside the try.
        try {
            return format.parse(time.replace("/", "-")).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return Long.MIN_VALUE;
        }
    }

    public int selectNum=0; //表示选中的集合数量

    /**
     * 更新构件全选按钮状态
     */
    public void updateAllGJCheckBox() {
        // Recounts from the rows instead of trusting selectNum, which keeps the all-select
        // checkbox correct after single-row toggles.
        selectNum = getSelectGJNum();
        boolean isAllSelect = checkAllSelect() ;
        getView().setCbAllSelect(isAllSelect);
    }

    /**
     * 获取到选中构件的数量
     */
    public int getSelectGJNum() {
        // Counts the rows whose bSelect is set; this count is the gate for delete, upload, export
        // and share.
        int SelectNum=0;//勾选数量计数
        for (int i = 0; i < m_ListGJ.size(); i++) {
            if (m_ListGJ.get(i).bSelect)
                SelectNum++;
        }
        return SelectNum;
    }

    /**
     * 设置所有构件是否选中
     */
    public void setAllSelect(boolean bSelSet) {
        // Returns quietly on a null list. An empty list sets selectNum to 0 whichever value is
        // passed.
        if(m_ListGJ==null)
            return ;
        for (int i = 0; i < m_ListGJ.size(); i++) {
            m_ListGJ.get(i).bSelect = bSelSet;
        }
        if (bSelSet) {
            selectNum = m_ListGJ.size();
        } else {
            selectNum = 0;
        }
        getView().setCbAllSelect(bSelSet);
        getView().refreshDataList(m_ListGJ);
    }


    public void allSelectOp(boolean bSelect) {
        // Unlike a direct call to setAllSelect, an empty list gets a toast and the flags are left
        // untouched.
        if (this.m_ListGJ == null || this.m_ListGJ.size() == 0) {
            getView().showToast("当前无数据");
        } else {
            setAllSelect(bSelect);
        }
    }

    /**
     * 单击事件
     */
    public void choiceItem(int position) {
        // Toggles one row, then recounts the whole list so that selectNum and the checkbox follow
        // the change.
        if (m_ListGJ.get(position).getBSelect()) {
            m_ListGJ.get(position).setBSelect(false);
        } else {
            m_ListGJ.get(position).setBSelect(true);
        }
        getView().refreshDataList(m_ListGJ);
        updateAllGJCheckBox(); //刷新构件全选按钮
    }

    /**
     * 一键删除
     */
    public void delGJOp(boolean bLongClick) {
        // Nothing is deleted until the user confirms; with no row selected, only an alert is
        // shown.
        if (getSelectGJNum() > 0) {
            ((BaseActivityY) getView().getActivity()).alertYesOrNoDialog(getView().getContext(), "删除所选构件？", "删除", "取消", new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean bOK) {
                    if (bOK) {
                        delGJ();
                    }
                    dialog.dismiss();
                }
            });
        } else {
            ((BaseActivityY) getView().getActivity())
                    .alertDialog(getView().getContext(), getView().getString(R.string.str_noChoiceFiel));
        }
    }

    /**
     * 长按删除
     */
    public void delGJOpByLongClick(final int nPosition) {
        // The pressed row is selected before asking, so delGJ, which deletes every selected row,
        // includes it; rows that were already selected are deleted too. On cancel only the pressed
        // row is unselected again. A position past the end skips the selection step but still
        // shows the dialog.
        if (this.m_ListGJ != null && nPosition < this.m_ListGJ.size()) {
            this.m_ListGJ.get(nPosition).setBSelect(true);
        }
        ((BaseActivityY) getView().getActivity()).alertYesOrNoDialog(getView().getContext(), "删除所选构件？", "删除", "取消", new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean bOK) {
                if (bOK) {
                    delGJ();
                } else {
                    if (Per_Frag_GYGouJian.this.m_ListGJ != null && nPosition < Per_Frag_GYGouJian.this.m_ListGJ.size()) {
                        Per_Frag_GYGouJian.this.m_ListGJ.get(nPosition).setBSelect(false);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 刷新列表数据
     */
    public void setAdtFragGJHuiTanData() {
        getView().setAdtFragGJHuiTanData(m_ListGJ);
    }

    /**
     * 上传至服务器操作
     */
    public void uploadGJOp() {
        int nSelGJNum = getSelectGJNum();
        if (nSelGJNum > 0) {
            // A stored server value of two characters or fewer is taken to mean no server is
            // configured, and the dialog is not opened.
            String strServerName = Util_Sp.getSpString("gangJinService");
            if(strServerName.length()<=2){
                ((BaseActivityY) getView().getActivity()).alertDialog(getView().getContext(),
                        "无可用服务器");
                return;
            }
            // A new dialog is built only when none is showing, so repeated taps do not stack
            // dialogs. It receives the whole list and the selected count, and the view listens for
            // its close.
            if ((this.mDlg_UploadPrgress == null)
                    || mDlg_UploadPrgress.isShowing() == false) {
                mDlg_UploadPrgress = new Dlg_GJUpLoadPrgress(getView().getContext(), this.m_ListGJ, nSelGJNum);
                mDlg_UploadPrgress.setOnCloseListener(getView());
                mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
                mDlg_UploadPrgress.show();
            }
        } else {
            ((BaseActivityY) getView().getActivity())
                    .alertDialog(getView().getContext(), getView().getString(R.string.str_noChoiceFiel));
        }
    }

    /**
     * 更新上传对话框中的服务器选择
     */
    public void updateUploadServer() {
        // Refreshes the server choice only while the dialog is visible; a hidden or never-created
        // dialog is left alone.
        if ((this.mDlg_UploadPrgress != null)
                && mDlg_UploadPrgress.isShowing()) {
            mDlg_UploadPrgress.initServerSel();
        }
    }

    /**
     * 根据筛选条件刷新列表数据
     */
    public void updateGJBylimit() {
        // A null list means no load has happened yet, so nothing is refreshed. Otherwise selectNum
        // is zeroed before filtering, for the same reason as in refreshListData.
        if (m_ListGJ != null) {
            this.m_ListGJ.clear();
            selectNum=0; //选中构件数量归零
            toGoShaiXuan(); // 进行筛选
            setAdtFragGJHuiTanData(); //RecyclerView刷新
            getView().setCbAllSelect(checkAllSelect()); //设置全选按钮状态
        }
    }

    public void delGJ() {
        // Deletes the selected rows from the database on a new thread and stops early if the
        // static Dlg_DelPrgress.mbThreadStart flag is false. The in-memory list is not edited
        // here; updateGJBylimit rebuilds it afterwards.
        new Thread() {
            public void run() {
                super.run();
                for (int i = 0; (i < m_ListGJ.size()) && Dlg_DelPrgress.mbThreadStart; i++) {
                    GangJinGJInfo gjBin = m_ListGJ.get(i);
                    if (gjBin.bSelect) {
                        DaoUtils.getSingleTon().deleteGJGouJian(gjBin);
                    }
                    final int nPos = i;
                    // A task is posted for every index, but only the task whose index equals the
                    // list's last position when it runs shows the toast and reloads; for a list of
                    // 5 rows that is index 4. With an empty list or an early stop, nothing
                    // reloads.
                    getView().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (nPos == (m_ListGJ.size() - 1)) {
                                Util_Toast.showToast(getView().getContext(), "删除成功", 0);
                                //更新构件库区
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
     * 刷新构件数据
     */
    public void updateUpload() {
        // Repaints the current rows and recounts the selection; no database reload is done here.
        getView().refreshDataList(m_ListGJ);
        updateAllGJCheckBox();
    }

    public void updateGJInfo(int position) {
        // Reads the record held in the shared instance again from the database and puts it in at
        // this position. The old row's selection flag is carried over, so the selection count
        // stays the same. Nothing changes if either the list or the query result is null.
        GangJinGJInfo gjInfo = GangJinGJInfo.getInstance();
        GangJinGJInfo gangJinGJInfo = DaoUtils.getSingleTon().queryGJBySome(gjInfo);
        if (m_ListGJ != null && gangJinGJInfo != null) {
            boolean select = m_ListGJ.get(position).getBSelect();
            gangJinGJInfo.setBSelect(select);
            m_ListGJ.set(position, gangJinGJInfo);
            setAdtFragGJHuiTanData();
        }
    }

    /**
     * 导出操作
     */
    public void otherSave(int position) {
        // Export runs on a new thread. The export folder under SHARE_FOLDER_PATH is emptied and
        // recreated, then each selected row's data is written as a .bin file. The loop stops early
        // if the static Dlg_SaveJarPrgress.mbThreadStart flag is false, and successOtherSave is
        // called either way once the loop ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (getSelectGJNum() > 0) {
                    String parPath = DataPath.SHARE_FOLDER_PATH + "/"; //存储文件路径
                    File file = new File(parPath + Const_Para.APPS_INFO[2][1] + "/"); //存储路径下所有的文件夹
                    if (file.exists()) {
                        // 如果文件存在，则删除
                        Util_File.getInstance().deleteAllFilesOfDir(file);
                    }
                    file.mkdirs();
                    /**
                     * 创建DZ文件存储路径
                     */
                    File dadzFile = new File(parPath + Const_Para.APPS_INFO[2][1] + "/" + "DZ" + "/");
                    if (!dadzFile.exists()) {
                        dadzFile.mkdirs();
                    }
                    /**
                     * 在DZ目录下创建空文件
                     */
                    byte[] data = new byte[0];
                    // An empty null.bin is written so the DZ folder holds at least one file even
                    // when no selected row has a DZ data type.
                    Util_File.getInstance().SaveFile(data, parPath + Const_Para.APPS_INFO[2][1] + "/" + "DZ", "null.bin");


                    for (int i = 0; (i < m_ListGJ.size()) && Dlg_SaveJarPrgress.mbThreadStart; i++) {
                        GangJinGJInfo binInfo = m_ListGJ.get(i);
                        byte nBinType = binInfo.getNDataType();
                        boolean bSel = binInfo.bSelect;
                        if (bSel) {
                            /**
                             * 这些类型的数据另存一份到DZ目录
                             */
                            if (nBinType == 20 || nBinType == 23 || nBinType == 24 || nBinType == 25 || nBinType == 26
                                    || nBinType == 27 || nBinType == 28 || nBinType == 29 || nBinType == 30 || nBinType == 32) {
                                // Rows of these data types are written twice: once here under DZ,
                                // named by component name, and again below in their type folder.
                                byte[] dadn = Bean_GJFileData.getInstance().getGjData(binInfo);
                                Util_File.getInstance().SaveFile(dadn, parPath + Const_Para.APPS_INFO[2][1] + "/" + "DZ", binInfo.getStrGjName() + ".bin");
                            }
                            // Types other than 16–19 and 22 leave carshPaths as the empty string,
                            // which puts the file directly in the export folder.
                            carshPaths = "";
                            if (nBinType == 16) {
                                carshPaths = "HD";
                            } else if (nBinType == 17) {
                                carshPaths = "WG";
                            } else if (nBinType == 18) {
                                carshPaths = "PM";
                            } else if (nBinType == 19) {
                                carshPaths = "BX";
                            } else if (nBinType == 22) {
                                carshPaths = "JGJ";
                            }
                            // With carshPaths empty, the path ends in two slashes, which
                            // java.io.File treats as the export folder itself.
                            File file1 = new File(parPath + Const_Para.APPS_INFO[2][1] + "/" + carshPaths + "/");
                            if (!file1.exists()) {
                                file1.mkdirs();
                            }
                            byte[] data1 = Bean_GJFileData.getInstance().getGjData(m_ListGJ.get(i));
                            /**
                             * 设备类型含21或31时以构件编号命名文件
                             */
                            if (binInfo.getStrDeviceType().contains("21") || binInfo.getStrDeviceType().contains("31")) {
                                // Example: a type 17 row whose device type text contains 31 is
                                // saved as WG/<component number>.bin; without 21 or 31 it would be
                                // WG/<component name>.bin. Two selected rows that resolve to the
                                // same name share one target path.
                                Util_File.getInstance().SaveFile(data1, parPath + Const_Para.APPS_INFO[2][1] + "/" + carshPaths, binInfo.getStrGjNo() + ".bin");
                            } else {
                                Util_File.getInstance().SaveFile(data1, parPath + Const_Para.APPS_INFO[2][1] + "/" + carshPaths, binInfo.getStrGjName() + ".bin");
                            }
                            Log.e("Sunny---", binInfo.getStrGjName());
                            Log.e("Sunny---+++", binInfo.getStrGjNo());
                            // A media scan of the export folder runs once for each selected row,
                            // after that row's file is written.
                            Util_File.getInstance().getFileScan(getView().getContext(), file);
                        }
                    }
                    getView().successOtherSave();
                } else {
                    ((BaseActivityY) getView().getActivity()).alertDialog(getView().getContext(), "请选中文件");
                }
            }
        }).start();
    }

    public void showShare() {
        // Requires a non-empty list and at least one selected row. On confirmation it shows a
        // loading state and shares with the fixed project name PRO0001 and an empty project code.
        if (m_ListGJ == null || m_ListGJ.size() <= 0) {
            ((BaseActivityY) getView().getActivity()).alertDialog(getView().getContext(),
                    getView().getStr(R.string.str_newData));
            return;
        }
        if (getSelectGJNum() == 0) {
            ((BaseActivityY) getView().getActivity()).alertDialog(getView().getContext(),
                    getView().getStr(R.string.str_noChoiceFiel));
            return;
        }
        Dlg_ShareChoice shareChoice = new Dlg_ShareChoice(getView().getActivity());
        shareChoice.show();
        shareChoice.setOnItemClick(new Dlg_ShareChoice.OnItemClick() {
            @Override
            public void onClick(boolean flag, int type, Dlg_ShareChoice dialog) {
                if (flag) {
                    getView().showLoading(getView().getStr(R.string.str_loading));
                    shareAction(type, "PRO0001", "");
                }
                dialog.dismiss();
            }
        }, shareChoice);
    }

    public void shareAction(int type, String proName, String proCode) {
        // Type 1 builds a YGJY package and type 2 packs text summaries; any other type does
        // nothing.
        if (type == 1) {
            shareByHCToPC(proName, proCode);
        } else if (type == 2) {
            shareByTxt();
        }
    }

    /**
     * 生成YGJY数据包用于分享
     */
    private void shareByHCToPC(final String proName, final String proCode) {
        // On a new thread the share folder is emptied, then one file is written from the whole
        // list. The file is named from the project name, an underscore and a yyyyMMddHHmmss
        // timestamp with a .YGJY extension, so PRO0001 gives PRO0001_ followed by 14 digits.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = DataPath.SHARE_CARSH_PATH + "/";
                File file = new File(path);
                if (file.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(file);
                }
                file.mkdirs();
                String datName = "";
                String name = proName;
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                datName = format.format(new Date()) + ".YGJY";
                Util_GYFile.saveDataToPCType(m_ListGJ, path + name + "_" + datName, proName);
                // The File is rebuilt to point at the written package, so the scan and the view
                // get that file rather than the folder.
                file = new File(path + name + "_" + datName); //重新拿去存储的数据
                Util_File.getInstance().getFileScan(getView().getContext(), file);
                getView().dataRarSucc(file); //将生成的文件交给界面
            }
        }).start();
    }

    /**
     * 打包选中构件用于分享
     */
    public void saveAndShareRar(final boolean isPC, final int filePCType) {
        // Uses the same folder layout and naming rules as otherSave, but stages the files under
        // SHARE_CARSH_PATH/GJ with no media scan per row. Afterwards the staged folder is packed
        // into one archive named from APPS_INFO[2][1] plus dateFormat6 of the current time.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (getSelectGJNum() > 0) {
                    String parPath = DataPath.SHARE_CARSH_PATH + "/GJ/";
                    File file = new File(parPath);
                    if (file.exists()) {
                        // 如果文件存在，则删除
                        Util_File.getInstance().deleteAllFilesOfDir(file);
                    }
                    file.mkdirs();
                    File dadzFile = new File(parPath + "DZ" + "/");
                    if (!dadzFile.exists()) {
                        dadzFile.mkdirs();
                    }
                    byte[] data = new byte[0];
                    Util_File.getInstance().SaveFile(data, parPath + "DZ", "null.bin");


                    for (int i = 0; (i < m_ListGJ.size()) && Dlg_SaveJarPrgress.mbThreadStart; i++) {
                        GangJinGJInfo binInfo = m_ListGJ.get(i);
                        byte nBinType = binInfo.getNDataType();
                        boolean bSel = binInfo.bSelect;
                        if (bSel) {
                            /**
                             * 这些类型的数据另存一份到DZ目录
                             */
                            if (nBinType == 20 || nBinType == 23 || nBinType == 24 || nBinType == 25 || nBinType == 26
                                    || nBinType == 27 || nBinType == 28 || nBinType == 29 || nBinType == 30 || nBinType == 32) {
                                byte[] dadn = Bean_GJFileData.getInstance().getGjData(binInfo);
                                Util_File.getInstance().SaveFile(dadn, parPath + "DZ", binInfo.getStrGjName() + ".bin");
                            }
                            carshPaths = "";
                            if (nBinType == 16) {
                                carshPaths = "HD";
                            } else if (nBinType == 17) {
                                carshPaths = "WG";
                            } else if (nBinType == 18) {
                                carshPaths = "PM";
                            } else if (nBinType == 19) {
                                carshPaths = "BX";
                            } else if (nBinType == 22) {
                                carshPaths = "JGJ";
                            }
                            File file1 = new File(parPath + carshPaths + "/");
                            if (!file1.exists()) {
                                file1.mkdirs();
                            }
                            byte[] data1 = Bean_GJFileData.getInstance().getGjData(m_ListGJ.get(i));
                            if (binInfo.getStrDeviceType().contains("21") || binInfo.getStrDeviceType().contains("31")) {
                                Util_File.getInstance().SaveFile(data1, parPath + carshPaths, binInfo.getStrGjNo() + ".bin");
                            } else {
                                Util_File.getInstance().SaveFile(data1, parPath + carshPaths, binInfo.getStrGjName() + ".bin");
                            }

                        }
                    }

                    File rarPathfolder = new File(DataPath.SHARE_RARDIR_PATH + "/");
                    if (rarPathfolder.exists()) {
                        Util_File.getInstance().deleteAllFilesOfDir(rarPathfolder);
                    }
                    rarPathfolder.mkdirs();
                    File rarPath = new File(DataPath.SHARE_RARDIR_PATH + "/" + Const_Para.APPS_INFO[2][1]
                            + Util_DateFormat.getInstance().dateFormat6(new Date()) + ".rar");
                    // Every file in the archive folder is deleted again before packing, so the new
                    // archive is the only file there.
                    File[] files = rarPath.getParentFile().listFiles(); //获取分享目录下的文件
                    for (File file1 : files) {
                        if (file1.exists()) {
                            /**
                             * 存在就删除
                             */
                            file1.delete();
                        }
                    }
                    Util_FileZip.getInstance().zipGY(parPath, rarPath.getAbsolutePath()); //开始进行文件打包

                    // Only the staged GJ folder is cleared after packing; the archive stays for
                    // the view.
                    Util_File.getInstance().deleteAllFilesOfDir(file);//打包完成，删除复制的临时文件

                    Util_File.getInstance().getFileScan(getView().getContext(), rarPath);
                    getView().dataRarSucc(rarPath);
                } else {
                    ((BaseActivityY) getView().getActivity()).alertDialog(getView().getContext(), "请选中文件");
                }
            }
        }.start();
    }

    /**
     * 将选中构件信息写成文本并打包用于分享
     */
    private void shareByTxt() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // For each selected row, writes a text file named by device number inside a folder
                // named by component number, so rows that share a component number land in one
                // folder. That folder is then packed into an archive and removed. Unlike the
                // binary export, this loop has no stop flag, and this method does not itself check
                // for a selection.
                String path = DataPath.SHARE_CARSH_PATH + "/";
                File file = new File(path);
                if (file.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(file);
                }
                file.mkdirs();

                for (int i = 0; i < m_ListGJ.size(); i++) {
                    boolean bSel = m_ListGJ.get(i).getBSelect();
                    if (bSel) {
                        GangJinGJInfo gangJinGJInfo = m_ListGJ.get(i);
                        String str = "仪器编号：" + gangJinGJInfo.getStrDevNo() + "，\n构件编号：" + gangJinGJInfo.getStrGjNo() + "，\n工程名：" + gangJinGJInfo.getProName();
                        // getBytes uses the platform default charset for the Chinese labels, which
                        // on Android is UTF-8.
                        byte[] data = str.getBytes();
                        Util_File.getInstance().SaveFile(data, path + m_ListGJ.get(i).getStrGjNo(), m_ListGJ.get(i).getStrDevNo() + ".txt");
                    }
                }
                File rarPathfolder = new File(DataPath.SHARE_RARDIR_PATH + "/");
                if (rarPathfolder.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(rarPathfolder); //删除已有的分享文件
                }
                rarPathfolder.mkdirs();
                File rarPath = new File(DataPath.SHARE_RARDIR_PATH + "/" + Const_Para.APPS_INFO[2][1]
                        + Util_DateFormat.getInstance().dateFormat6(new Date()) + ".rar");
                // Old archives are cleared twice: the whole archive folder above, and this exact
                // name here.
                if (rarPath.exists()) {
                    rarPath.delete();
                }
                Util_FileZip.getInstance().zip(path, rarPath.getAbsolutePath());
                Util_File.getInstance().deleteAllFilesOfDir(file);//打包完成，删除复制的临时文件

                Util_File.getInstance().getFileScan(getView().getContext(), rarPath);
                getView().dataRarSucc(rarPath);

            }
        }).start();
    }
}
