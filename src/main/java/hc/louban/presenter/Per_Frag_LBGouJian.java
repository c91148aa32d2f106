/*
 * Presents a filtered, selectable list of LouBanGJInfo records and runs delete, upload, save-as,
 * share and batch-statistics actions on the chosen ones. It loads project names and the project
 * selected in the drop-down, then fills the shared list m_ListGJ through DaoUtils using the filter
 * held in the Bean_LouBanGJLimit singleton, and hands that same list to the fragment's adapter.
 * Selection is stored on each item's bSelect flag, which the counting, deleting, exporting and
 * statistics code reads back. initData must run before the other methods, because it sets
 * mDaoUtils and mStrArrProjName. Deletion, file export and statistics run on new threads and
 * report back through the fragment's callbacks.
 */
package hc.louban.presenter;

import android.app.Dialog;
import android.util.ArrayMap;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Presenter;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_ShareChoice;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_File;
import hc.acommon.utils.Util_FileZip;
import hc.acommon.utils.Util_Sp;
import hc.louban.activity.Act_LouBan;
import hc.louban.bean.Bean_LBFileData;
import hc.louban.bean.Bean_LouBanGJLimit;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.dialog.Dlg_LBGJPiChuLi;
import hc.louban.dialog.Dlg_LBUploadPrgress;
import hc.louban.fragment.Frag_LBGouJian;
import hc.louban.utils.Util_LbFile;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The type argument makes getView() return Frag_LBGouJian, so the presenter can call
 * fragment-specific methods such as setCbAllSelect, dataRarSucc and showPiChuLiDialog directly.
 */
public class Per_Frag_LBGouJian extends Base_Presenter<Frag_LBGouJian> {
    /**
     * 钢印list
     */
    public ArrayList<LouBanGJInfo> m_ListGJ;
    /**
     * Null until initData assigns the DaoUtils singleton; updateData and updateProjName
     * dereference it without a check, so calling them earlier throws NullPointerException.
     */
    private DaoUtils mDaoUtils ;

    /**
     * Indexed by mnProjSelPos. It is null before initData, and code that reads it has no null
     * check; updateProjName replaces it after deletes and after updateAllGJByAll.
     */
    private String[] mStrArrProjName = null;
    /**
     * 选中的工程下拉索引
     */
    private int mnProjSelPos = 0;
    /**上传的*/
    public int meterToTherePosition = 0;
    /**
     * Kept so that a second upload tap while the progress dialog is still showing does not stack
     * another one; a new dialog is built only when none exists or the last one is no longer
     * showing.
     */
    private Dlg_LBUploadPrgress mDlg_UploadPrgress;
    /**
     * Uses the same guard as the upload dialog: analyzeData opens a new loading dialog only when
     * the previous one is absent or closed.
     */
    private Dlg_LBGJPiChuLi mDlg_LBLoadGJInfo;
    /**
     * Call order matters: the list is prepared first, then the project names are loaded, then
     * updateData(true) clears the filter and fills the list for the selected project, and only
     * after that is the view built. If queryLBProjName returns no names, the check 0 < 0 fails, so
     * initView is skipped, but the list is still queried with an empty project name and the
     * select-all box is still set.
     */
    public void initData() {
        mDaoUtils = DaoUtils.getSingleTon();
        // On repeat calls the list is cleared in place rather than reallocated, so a reference
        // already handed to the view keeps pointing at the live list.
        if (m_ListGJ == null) m_ListGJ = new ArrayList<>();else m_ListGJ.clear();
        //获取加载各个工程名称
        mStrArrProjName = mDaoUtils.queryLBProjName();
        //通过设置筛选条件，获取当前一级钢印
        updateData(true);
        //初始化Fragment
        if (mnProjSelPos < mStrArrProjName.length)
            getView().initView(m_ListGJ, mStrArrProjName);

        // checkAllSelect returns false for an empty list, so the select-all box starts unchecked
        // when nothing is shown.
        getView().setCbAllSelect(checkAllSelect());
    }

    /**
     * 通过设置筛选条件，获取当前一级钢印
     *
     * @param bNeedClearLimit 是否需要清除筛选条件
     */
    public void updateData(boolean bNeedClearLimit) {
        //获取点击具体哪个工程名称
        String strProjName = "";
        // If the index is out of range, for example after the name array shrinks, the query runs
        // with an empty project name instead of throwing. The filter is reset only when
        // bNeedClearLimit is true. queryLBlimitGJ adds its results to m_ListGJ, so callers clear
        // the list first.
        if (mnProjSelPos < mStrArrProjName.length)
            strProjName = mStrArrProjName[mnProjSelPos];

        //筛选
        if (bNeedClearLimit) Bean_LouBanGJLimit.getInstance().resetData();

        //用设置的条件获取钢印信息
        mDaoUtils.queryLBlimitGJ(
                m_ListGJ, strProjName,
                Bean_LouBanGJLimit.getInstance().nUpLoadStatus,
                Bean_LouBanGJLimit.getInstance().nGJType,
                Bean_LouBanGJLimit.getInstance().strStartTime,
                Bean_LouBanGJLimit.getInstance().strEndTime,
                Bean_LouBanGJLimit.getInstance().strDevNo
        );
    }

    /**
     * 切换钢印数据选中后刷新全选钩
     */
    public void updateAllGJCheckBox() {
        //切换钢印数据选中后刷新全选钩
        boolean bAllSelect = checkAllSelect();
        // Called after a single row is toggled, so the header checkbox follows the rows without
        // changing any row.
        getView().setCbAllSelect(bAllSelect);
    }

    /**
     * 查看是否全选
     *
     * @return 是否全选
     */
    private boolean checkAllSelect() {
        // A null or empty list counts as not all-selected. Otherwise the result stays true until
        // the first unselected item is found. Example: flags [true, false, true] give false at i =
        // 1, and the loop stops there.
        boolean bAllSelect = false;
        if (m_ListGJ != null && m_ListGJ.size() != 0) {
            bAllSelect = true;
            for (int i = 0; i < m_ListGJ.size(); i++) {
                if (!m_ListGJ.get(i).bSelect) {
                    bAllSelect = false;
                    break;
                }
            }
        }
        return bAllSelect;
    }

    /**
     * 获取选中的钢印个数
     *
     * @return 选中的钢印个数
     */
    public int getSelectGJNum() {
        // Unlike checkAllSelect this loop has no null guard, so it depends on initData having
        // created m_ListGJ. Delete, upload and share use this count to decide whether any work is
        // needed.
        int nGJNum = 0;
        for (int i = 0; i < m_ListGJ.size(); i++) {
            if (m_ListGJ.get(i).bSelect) {
                nGJNum++;
            }
        }
        return nGJNum;
    }

    /**
     * 根据全选按钮设置全选与否
     *
     * @param bSelect 全选按钮选中与否
     */
    public void setAllSelect(boolean bSelect) {
        // Guards against a call before initData; afterwards the list exists even when it is empty.
        if (m_ListGJ == null) return;

        for (int i = 0; i < m_ListGJ.size(); i++) {
            m_ListGJ.get(i).bSelect = bSelect;
        }
        // The checkbox is set straight from the argument rather than recomputed, because every row
        // has just been given that same value.
        getView().setCbAllSelect(bSelect);
        getView().updateAdtFragLBProJData();
    }

    /**
     * 全选按钮功能
     *
     * @param bSetAllSelect 当前是全选还是非全选;true->全选,false->非全选
     */
    public void allSelectOp(boolean bSetAllSelect) {
        // With no rows the checkbox state is left alone and only a toast is shown, so select-all
        // never shows checked over an empty list.
        if (m_ListGJ == null || m_ListGJ.size() == 0) {
            getView().showToast("当前无数据");
        } else {
            setAllSelect(bSetAllSelect);
        }
    }

    /**
     * 删除选中钢印操作
     */
    public void delGJOp() {
        // The confirm dialog opens only when at least one row is selected. delGJ runs only when
        // the user confirms, and the dialog is dismissed either way.
        if (getSelectGJNum() > 0) {
            new Dlg_Alert(getView().getActivity(), "删除所选构件？", "删除", "取消", true, new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        delGJ();
                    }
                    dialog.dismiss();
                }
            }).show();
        } else {
            // With nothing selected, a single-button alert shows the str_noChoiceFiel resource
            // instead of a delete confirmation.
            new Dlg_Alert(getView().getActivity(), getView().getString(R.string.str_noChoiceFiel), false, new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * 设置钢印内容
     */
    public void setAdtFragGJData() {
        // Passes the same list object again after it has been refilled, so the adapter redraws the
        // current contents.
        getView().setAdtFragGJData(m_ListGJ);
    }

    /**
     * 上传按钮操作
     */
    public void uploadGJOp() {
        // Upload needs at least one selected row and a server string stored under "louBan" that is
        // longer than 2 characters; for example a stored value of length 2 is rejected with a
        // toast.
        int selectGJNum = getSelectGJNum();
        if (selectGJNum > 0) {
            String strUrlPath = Util_Sp.getSpString("louBan");
            if (strUrlPath.length() <= 2) {
                getView().showToast("暂无可用服务器");
                return;
            }

            // The dialog receives the whole list together with the selected count, and the
            // fragment is its close listener, so the fragment learns when uploading ends.
            if (mDlg_UploadPrgress == null || !mDlg_UploadPrgress.isShowing()) {
                mDlg_UploadPrgress = new Dlg_LBUploadPrgress(getView().getContext(), m_ListGJ, selectGJNum);
                mDlg_UploadPrgress.setOnCloseListener(getView());
                // Touching outside does not close the progress dialog, so it can only close
                // through its own close path.
                mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
                mDlg_UploadPrgress.show();
            }
        } else
            ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(), getView().getString(R.string.str_noChoiceFiel));
    }

    /**
     * 切换是显示所有数据还是非所有的数据
     */
    public void updateAllGJByAll() {
        // Refreshes the names as well as the rows, because the set of projects can change when the
        // view switches between all data and a subset. updateData(true) then drops any filter
        // before requerying.
        if (m_ListGJ != null) {
            m_ListGJ.clear();
        }
        //更新工程名称
        updateProjName();

        //通过设置筛选条件，获取当前一级钢印
        updateData(true);

        //设置钢印内容
        setAdtFragGJData();
    }

    /**
     * 设置选中哪个下拉索引下面的数据
     *
     * @param position 哪个索引
     */
    public void setProjItemSelectPos(int position) {
        // The index must be stored before requerying, because updateData reads mnProjSelPos to
        // choose the project name.
        mnProjSelPos = position;
        //根据条件重新查询数据
        updateGJBylimit();
    }

    /**
     * 根据条件重新查询数据
     */
    public void updateGJBylimit() {
        // The list is cleared before the query because queryLBlimitGJ fills it. Here
        // updateData(false) keeps the current filter, unlike updateAllGJByAll.
        if (null == m_ListGJ) return;
        m_ListGJ.clear();
        //通过设置筛选条件，获取当前一级钢印
        updateData(false);
        //判断是否有仪器进入范围的仪器
        Map map = ((Act_LouBan) getView().getActivity()).setOrGetUpLoadMap(null);

        // Only when the fragment's isMeterToThere flag is set, each row that has an entry in the
        // map is marked selected, and meterToTherePosition keeps the index of the last match.
        // Example: matches at rows 1 and 4 leave 4.
        if (getView().isMeterToThere) {//判断是不是上一次触发的数据跳转和第几个仪器触发的。
            for (int i = 0; i < m_ListGJ.size(); i++) {
                //判断是不是有仪器进入范围，再查询数据
                Object check = map.get(m_ListGJ.get(i).getStrProjName() + m_ListGJ.get(i).getStrGjName());
                if (check != null) {//满足条件,自动选中跳转
                    m_ListGJ.get(i).bSelect = true;
                    meterToTherePosition = i;
                }
            }
            // The flag is reset and the activity presenter's map is replaced with an empty one, so
            // the next requery does not auto-select the same rows again.
            getView().isMeterToThere = false; //本次触发结束，将值赋值成false
            Per_Act_LouBan mPresenter = ((Act_LouBan) getView().getActivity()).mPresenter;//获取Activity的presenter来清空map
            mPresenter.setUpLaodMap(new HashMap<>());// 清空map

        }
        //设置钢印内容
        setAdtFragGJData();
        //更新全选钩情况
        getView().setCbAllSelect(checkAllSelect());
    }

    /**
     * 删除选中钢印
     */
    public void delGJ() {
        // The background thread iterates over a copy, so the UI thread can clear and refill
        // m_ListGJ without disturbing the loop. Each selected item is deleted through DaoUtils one
        // at a time.
        final ArrayList<LouBanGJInfo> listDel = new ArrayList<>(m_ListGJ);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // After a full pass over a non-empty copy, nLastIndex equals size - 1, so the UI
                // refresh runs after every delete call has returned. With an empty copy it stays 0
                // against -1, and no refresh or toast happens.
                int nLastIndex = 0;
                for (int i = 0; i < listDel.size(); i++) {
                    LouBanGJInfo stGJ = listDel.get(i);
                    if (stGJ.bSelect) {
                        //删除选中构件
                        DaoUtils.getSingleTon().deleteLBGJBySelect(stGJ);
                    }
                    nLastIndex = i;
                }
                if (nLastIndex == listDel.size() - 1) {
                    getView().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Looks the project up again by its stored index, because deleting its
                            // last rows can remove the project itself.
                            String strProjName = "";
                            if (mnProjSelPos < mStrArrProjName.length)
                                strProjName = mStrArrProjName[mnProjSelPos];
                            //删除后当前的工程是否还存在？
                            boolean bExistProjName = DaoUtils.getSingleTon().queryProjNameExist(strProjName);
                            // If the project is gone, the names are reloaded and the selection
                            // moves to index 0, and setProjItemSelectPos requeries. Otherwise the
                            // rows are requeried under the same project and filter.
                            if (!bExistProjName) {
                                //更新工程名称
                                updateProjName();
                                //设置前面的筛选下标为0
                                setProjItemSelectPos(0);
                            } else {
                                //根据条件重新查询数据
                                updateGJBylimit();
                            }

                            //更新状态成功
                            getView().showToast(getView().getString(R.string.str_delSucc));

                            //删除后全选钩为否
                            getView().setCbAllSelect(false);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 更新工程名称
     */
    private void updateProjName() {
        //获取各个工程名称
        mStrArrProjName = mDaoUtils.queryLBProjName();
        // Pushes the new names to the fragment's project selector so it matches mStrArrProjName,
        // which is indexed by mnProjSelPos.
        getView().setProjName(mStrArrProjName);
    }

    /**
     * 点击钢印进入界面 并显示当前的data
     *
     * @param position 当前点击索引
     */
    public void analyzeData(int position) {
        // position must be a valid index into m_ListGJ. The dialog loads that one item's data, and
        // only its success callback starts the analysis activity, so a failed load opens nothing.
        if (mDlg_LBLoadGJInfo == null || !mDlg_LBLoadGJInfo.isShowing()) {
            mDlg_LBLoadGJInfo = new Dlg_LBGJPiChuLi(getView().getContext(), false, m_ListGJ.get(position), new Dlg_LBGJPiChuLi.LoadDataRecall() {
                @Override
                public void onLoadSucess() {
                    getView().startLBAnalyzeActivity();
                }
            });
            mDlg_LBLoadGJInfo.loadData();
        }
    }

    /**
     * 另存选中构件的线程开启
     */
    public void otherSave(int padPostion) {
        // Writes each selected row to <share folder>/<APPS_INFO[3][1]>/<project>/<name>.lbs. Any
        // existing file is deleted first, the bytes come from Bean_LBFileData.getGjData, and the
        // file is then media-scanned. successOtherSave runs once after the loop, on this worker
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Parent directories are created with mkdirs only when missing, so files already
                // saved for other projects stay in place.
                String path = DataPath.SHARE_FOLDER_PATH + "/" + Const_Para.APPS_INFO[3][1]+"/";
                File mSaveParentFile = new File(path);
                if (!mSaveParentFile.exists()) mSaveParentFile.mkdirs();

                // Rows are checked by getBSelect, so only rows the user ticked are written, each
                // to its own project subfolder.
                for (int i = 0; i < m_ListGJ.size(); i++) {
                    //保存选中一级钢印
                    if (m_ListGJ.get(i).getBSelect()) {
                        //判断工程文件夹是否存在
                        File mSaveFile = new File(path + m_ListGJ.get(i).getStrProjName() + "/");
                        if (!mSaveFile.exists()) mSaveFile.mkdirs();

                        //判断文件是否存在
                        File file = new File(path + m_ListGJ.get(i).getStrProjName() + "/" + m_ListGJ.get(i).getStrGjName() + ".lbs");
                        //存在就删除文件
                        if (file.exists()) file.delete();

                        //获取钢印的是真实数据
                        byte[] buffer = Bean_LBFileData.getInstance().getGjData(m_ListGJ.get(i));

                        //保存数据
                        Util_File.getInstance().SaveFile(buffer, path + m_ListGJ.get(i).getStrProjName(), m_ListGJ.get(i).getStrGjName() + ".lbs");
                        //扫描显示该文件
                        Util_File.getInstance().getFileScan(getView().getContext(),file);
                    }
                }

                //保存成功
                getView().successOtherSave();

            }
        }).start();
    }

    /**
     * type 1 produces a single PC-format file and type 2 produces a zipped text report; any other
     * value does nothing.
     */
    public void shareAction(int type, String proName, String devNo) {
        if (type == 1) {
            shareByHCToPC(proName, devNo);
        } else if (type == 2) {
            shareByTxt();
        }
    }

    /**
     * 以hc文件格式发送给pc
     *
     * @param proName 工程名字
     * @param devNo   仪器编号
     */
    private void shareByHCToPC(String proName, String devNo) {
        // Empties the share folder, recreates it, and writes one .LBH file named from the project
        // name, an underscore and a 14-digit yyyyMMddHHmmss timestamp. saveDataToPCType receives
        // the full list and the project name; the file is then scanned and passed to dataRarSucc.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //删除存储的原文件
                String path = DataPath.SHARE_CARSH_PATH + "/";
                File mKeyFile = new File(path);

                //如果存在就删除
                if (mKeyFile.exists()) Util_File.getInstance().deleteAllFilesOfDir(mKeyFile);

                mKeyFile.mkdirs();
                String mShareFileName = proName + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".LBH";
                //获取数据内容
                String strPath = path + mShareFileName;
                Util_LbFile.saveDataToPCType(m_ListGJ, strPath, proName);
                File mRealFile = new File(strPath);

                //扫描显示该文件
                Util_File.getInstance().getFileScan(getView().getContext(), mRealFile);

                //文件保存成功
                getView().dataRarSucc(mRealFile);
            }
        }).start();
    }

    /**
     * 显示分享方式设置
     */
    public void showShare() {
        // Sharing needs a non-empty list, at least one selected row, and selected rows that all
        // share one project and one device type. The two ArrayMaps are used as sets of those
        // values; for example, selected rows from projects A and B give devNamemMap a size of 2
        // and the moreProGj alert. finalDevName holds the device number of the last selected row.
        if (m_ListGJ != null && m_ListGJ.size() > 0) {
            if (getSelectGJNum() == 0) {
                ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(), getView().getStr(R.string.str_noChoiceFiel));
            } else {
                Map<String,String> devType = new ArrayMap<>();
                Map<String ,String > devNamemMap = new ArrayMap<>();
                String finalProName = "";
                String finalDevName = "";
                for (int i = 0; i < m_ListGJ.size(); i++) {
                    //保存选中一级钢印
                    if (m_ListGJ.get(i).getBSelect()){
                        finalProName = m_ListGJ.get(i).getStrProjName();
                        devNamemMap.put(finalProName,"");
                        finalDevName = m_ListGJ.get(i).getStrDevNo();
                        devType.put(m_ListGJ.get(i).getStrDeviceType(),"");
                    }
                }
                if (devNamemMap.size() != 1 ){
                    ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(), getView().getStr(R.string.moreProGj));
                }else if (devType.size()!=1){
                    ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(), getView().getStr(R.string.moreDevGj));
                }else {
                    Dlg_ShareChoice shareChoice = new Dlg_ShareChoice(getView().getActivity());
                    shareChoice.show();
                    // Copied into effectively final locals so the anonymous listener can capture
                    // them.
                    String finalProName1 = finalProName;
                    String finalDevName1 = finalDevName;
                    shareChoice.setOnItemClick(new Dlg_ShareChoice.OnItemClick() {
                        @Override
                        public void onClick(boolean confirm, int type, Dlg_ShareChoice shareChoice) {
                            // The loading indicator is shown before shareAction starts its worker
                            // thread. A cancelled choice only dismisses the dialog.
                            if (confirm){
                                getView().showLoading(getView().getStr(R.string.str_loading));//显示分享Loading框
                                shareAction(type, finalProName1, finalDevName1);
                            }
                            shareChoice.dismiss();
                        }
                    },shareChoice);
                }
            }
        } else {
            ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(), getView().getStr(R.string.str_newData));
        }
    }

    /**
     * 以hc文件格式发送给pc
     */
    private void shareByHC() {
        // Writes one .LBH file for each selected row, each named from that row's project and the
        // current second. The folder is cleared once, before the loop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //删除存储的原文件
                String path = DataPath.SHARE_CARSH_PATH + "/";
                File mKeyFile = new File(path);

                //如果存在就删除
                if (mKeyFile.exists()) Util_File.getInstance().deleteAllFilesOfDir(mKeyFile);

                mKeyFile.mkdirs();
                for (int i = 0; i < m_ListGJ.size(); i++) {
                    //保存选中一级钢印
                    if (m_ListGJ.get(i).getBSelect()) {
                        String mShareFileName = m_ListGJ.get(i).getStrProjName() + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".LBH";
                        //获取数据内容
                        String strPath = path + mShareFileName;
                        Util_LbFile.saveDataToPCType(m_ListGJ, strPath, m_ListGJ.get(i).getStrProjName());
                        File mRealFile = new File(strPath);

                        //扫描显示该文件
                        Util_File.getInstance().getFileScan(getView().getContext(), mRealFile);

                        //文件保存成功
                        getView().dataRarSucc(mRealFile);
                    }
                }
            }
        }).start();
    }

    /**
     * 分享格式勾选txt,压缩为rar文件保存
     */
    private void shareByTxt() {
        // Writes a text report for each selected row into per-project folders under the share
        // path, zips the whole folder into a .rar-named archive in SHARE_RARDIR_PATH, clears the
        // text files, scans the archive and reports it through dataRarSucc.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = DataPath.SHARE_CARSH_PATH + "/";
                File mFlie = new File(path);

                //如果存在就删除
                if (mFlie.exists()) Util_File.getInstance().deleteAllFilesOfDir(mFlie);

                mFlie.mkdirs();

                for (int i = 0; i < m_ListGJ.size(); i++) {
                    //保存选中一级钢印
                    if (m_ListGJ.get(i).getBSelect()) {

                        //判断工程文件夹是否存在,没有就创建
                        File mSaveFile = new File(path + m_ListGJ.get(i).getStrProjName() + "/");
                        if (!mSaveFile.exists()) mSaveFile.mkdirs();

                        //判断文件是否存在
                        File file = new File(path + m_ListGJ.get(i).getStrProjName() + "/" + m_ListGJ.get(i).getStrGjName() + ".bix");
                        //存在就删除文件
                        if (file.exists()) file.delete();

                        String strTxt = "";
                        LouBanGJInfo stGJ = m_ListGJ.get(i);
                        strTxt = "仪器编号：" + stGJ.getStrDevNo() + "\n" +
                                "工程名称：" + stGJ.getStrProjName() + "\n" +
                                "构件名称：" + stGJ.getStrGjName() + "\n" +
                                "设计厚度：" + stGJ.getNSheJiHD() + "\n" +
                                "正偏差：" + stGJ.getNZhengPianCha() + "\n" +
                                "负偏差：" + stGJ.getNFuPianCha();
                        //获取钢印对应数组
                        int nLength = stGJ.getBArrTestData().length / 4;
                        String nTestDataStr = "";
                        // nMinVal starts at 1000, so the minimum written to the report is never
                        // above 1000; for example, values 1200 and 1300 report 1000.
                        int nTestPointSum = 0, nMaxVal = 0, nMinVal = 1000,
                                nHegeTestNum = 0, nTempVal, nByteEnd;
                        for (int j = 0; j < nLength; j++) {
                            nByteEnd = j * 4;
                            // Each point is a 4-byte little-endian int. Example: bytes 0x2C, 0x01,
                            // 0x00, 0x00 give 300. Because nLength uses integer division, trailing
                            // bytes beyond a multiple of 4 are ignored.
                            nTempVal = (stGJ.getBArrTestData()[nByteEnd] & 0xff)
                                    | ((stGJ.getBArrTestData()[nByteEnd + 1] & 0xff) << 8)
                                    | ((stGJ.getBArrTestData()[nByteEnd + 2] & 0xff) << 16)
                                    | ((stGJ.getBArrTestData()[nByteEnd + 3] & 0xff) << 24);

                            if (nMaxVal < nTempVal) nMaxVal = nTempVal;
                            if (nMinVal > nTempVal) nMinVal = nTempVal;
                            //换行显示
                            if (j % 6 == 0) nTestDataStr += "\n";
                            nTestDataStr += nTempVal + "  ";
                            nTestPointSum += nTempVal;
                            // A point passes when it lies in the inclusive range [design −
                            // negative deviation, design + positive deviation]. Example: 200, 10
                            // and 5 give 190..205, so 205 passes and 206 fails.
                            if (nTempVal >= stGJ.getNSheJiHD() - stGJ.getNFuPianCha() && //大于等于设计厚度-负差
                                    nTempVal <= stGJ.getNSheJiHD() + stGJ.getNZhengPianCha()) //小于等于设计厚度+正差
                                nHegeTestNum += 1;
                        }
                        // The average uses integer division and becomes 0 when there are no
                        // points. The pass rate is formatted with at most two decimals; for
                        // example, 7 of 9 points gives 77.78%.
                        strTxt += "\n"
                                + "测点数：" + nLength
                                + "\n最大厚度：" + nMaxVal
                                + "\n最小厚度：" + nMinVal
                                + "\n平均厚度：" + (nLength == 0 ? 0 : nTestPointSum / nLength)
                                + "\n合格率：" + new DecimalFormat("#.##").format(nHegeTestNum * 100.0f / nLength) + "%"
                                + "\n厚度数据：" + nTestDataStr;

                        //保存数据
                        Util_File.getInstance().SaveFile(strTxt.getBytes(), path + m_ListGJ.get(i).getStrProjName(), m_ListGJ.get(i).getStrGjName() + ".txt");

                    }
                }

                // The archive folder is emptied and recreated, so only the new archive will be in
                // it.
                File mParentRAR = new File(DataPath.SHARE_RARDIR_PATH + "/"); //带压缩的文件夹
                if (mParentRAR.exists()) Util_File.getInstance().deleteAllFilesOfDir(mParentRAR);
                mParentRAR.mkdirs();

                //rar压缩后保存的文件
                String mFileRar = "";//文件名称
                // The archive name is APPS_INFO[3][1] followed by dateFormat6 of the current time
                // and ".rar"; the zip call writes it from the whole staging folder.
                mFileRar = Const_Para.APPS_INFO[3][1] + Util_DateFormat.getInstance().dateFormat6(new Date()) + ".rar";

                File mFileRAR = new File(DataPath.SHARE_RARDIR_PATH + "/" + mFileRar);

                // listFiles on the archive's parent gives whatever is still in that folder, and
                // each entry is deleted before zipping.
                File mRARFileArr[] = mFileRAR.getParentFile().listFiles();
                for (File file : mRARFileArr) {
                    //存在就删除文件
                    if (file.exists()) file.delete();
                }

                //压缩文件
                Util_FileZip.getInstance().zip(path, mFileRAR.getAbsolutePath());

                //删除保存的文件夹下面的文件
                Util_File.getInstance().deleteAllFilesOfDir(mFlie);

                //扫描显示该文件
                Util_File.getInstance().getFileScan(getView().getContext(), mFileRAR);

                //文件保存成功
                getView().dataRarSucc(mFileRAR);
            }
        }).start();
    }

    /**
     * 批量处理更新
     */
    public void getShowPiLiangData() {
        // Runs over the selected rows to count them, count all points and passing points, and
        // track the overall maximum, minimum and integer average. The results go to
        // showPiChuLiDialog on this worker thread, together with the list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // nZongMinVal starts at 1000, so the overall minimum reported is never above 1000;
                // with no selected points it stays 1000 while the maximum stays 0.
                int nZongMaxVal = 0, nZongMinVal = 1000, nZongSum = 0,nTestDataNum = 0,//测点总数
                        nSelectGJNum = 0,//选中构建个数
                        nGJHege,nZongHege = 0;//平均厚度，合格测点总数
                for (int i = 0; i < m_ListGJ.size(); i++) {
                    if (m_ListGJ.get(i).bSelect){
                        nSelectGJNum++;
                        // The pass range is the inclusive design value minus the negative
                        // deviation up to the design value plus the positive deviation, computed
                        // once per row.
                        int nGJLength = m_ListGJ.get(i).getBArrTestData().length,//长度
                                nGJHouduListSize = m_ListGJ.get(i).getnHouDuList().size(),//底部已有的集合
                                nMaxVal = m_ListGJ.get(i).getNSheJiHD() + m_ListGJ.get(i).getNZhengPianCha(),//最大标准值
                                nMinVal = m_ListGJ.get(i).getNSheJiHD() - m_ListGJ.get(i).getNFuPianCha();//最小标准值

                        int nTempVal,nByteEnd;
                        for (int j = 0; j < nGJLength / 4; j++) {
                            nByteEnd = j * 4;
                            nTempVal = (m_ListGJ.get(i).getBArrTestData()[nByteEnd] & 0xff)
                                    | ((m_ListGJ.get(i).getBArrTestData()[nByteEnd + 1] & 0xff) << 8)
                                    | ((m_ListGJ.get(i).getBArrTestData()[nByteEnd + 2] & 0xff) << 16)
                                    | ((m_ListGJ.get(i).getBArrTestData()[nByteEnd + 3] & 0xff) << 24);
                            // A decoded value is added only at indices past the row's existing
                            // list size, so repeated runs do not duplicate values. Example: a list
                            // of size 3 with 5 points appends only indices 3 and 4.
                            if (nGJHouduListSize <= j)
                                m_ListGJ.get(i).getnHouDuList().add(nTempVal);
                            if (nTempVal <= nMaxVal && nTempVal >= nMinVal) //筛选合格率
                                nZongHege++;

                            if (nZongMaxVal < nTempVal) nZongMaxVal = nTempVal;
                            if (nZongMinVal > nTempVal) nZongMinVal = nTempVal;
                            nZongSum += nTempVal;
                            nTestDataNum++;
                        }
                    }
                }
                // The average is integer division over all selected points and becomes 0 when
                // there are none.
                nGJHege = nTestDataNum == 0 ? 0 : nZongSum / nTestDataNum;
                //刷新数据
                getView().showPiChuLiDialog(nSelectGJNum,nTestDataNum,nZongHege,nZongMaxVal,nZongMinVal,nGJHege,m_ListGJ);
            }
        }).start();

    }
}
