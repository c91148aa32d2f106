/*
 * Drives the component list screen. It loads LaBaGJInfo records from the database into m_ListGJ,
 * filtered by the shared Bean_LaBaGJLimit conditions, and tracks each record's bSelect flag. It
 * keeps the select-all box and the cancel/confirm buttons in step with those flags and runs
 * delete, share, save and upload on the selected records. m_ListGJ is one list object that is
 * cleared and refilled in place, and the view is given that same object. Share and save work on
 * new threads that read the list, write files under DataPath folders, zip them and then call the
 * view from that thread. initData must run first, because several methods use m_ListGJ without a
 * null check.
 */
package hc.laba.presenter;

import android.app.Dialog;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Presenter;
import hc.acommon.constant.Const_Para;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_SaveJarPrgress;
import hc.acommon.dialog.Dlg_ShareChoice;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_File;
import hc.acommon.utils.Util_FileZip;
import hc.acommon.utils.Util_Share;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;
import hc.laba.activity.Act_LaBa;
import hc.laba.bean.Bean_LaBaGJLimit;
import hc.laba.bean.Bean_LaBaUploadData;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.constant.Const_LaBaPara;
import hc.laba.db.LaBaDaoUtils;
import hc.laba.dialog.Dlg_LaBaUploadProgress;
import hc.laba.fragment.Frag_LaBaGouJian;
import hc.laba.utils.Util_LaBaFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Per_Frag_LaBaGouJian extends Base_Presenter<Frag_LaBaGouJian> {

    //构件集合
    public ArrayList<LaBaGJInfo> m_ListGJ;

    /**
     * Kept so that uploadGJOp can refuse to open a second upload dialog while one is still
     * showing.
     */
    private Dlg_LaBaUploadProgress mDlg_UploadPrgress;

    /**
     * Reuses the list object when one exists, so the view and later reloads share it. The load
     * below resets the filter first.
     */
    public void initData() {
        if (m_ListGJ == null) {
            m_ListGJ = new ArrayList<LaBaGJInfo>();
        } else {
            m_ListGJ.clear();
        }
        updateData(true);
        getView().initView(m_ListGJ); //初始化界面
        getView().setCbAllSelect(checkAllSelect());  //初始化按钮状态
    }

    //从数据库查询数据
    public void updateData(boolean isALL) {
        // With isALL true, the shared filter is reset so the query returns everything. With false,
        // the current upload status, device list and time range apply. Every caller clears
        // m_ListGJ first, because the DAO call receives m_ListGJ itself as its output list.
        if(isALL){
            //查询全部，重置查询条件
            Bean_LaBaGJLimit.getInstance().resetData();
        }
        LaBaDaoUtils.getSingleTon().queryLaBalimitGJ(m_ListGJ, Bean_LaBaGJLimit.getInstance().nUpLoadStatus,
                Bean_LaBaGJLimit.getInstance().devNumInfoList, Bean_LaBaGJLimit.getInstance().strStartTime,
                Bean_LaBaGJLimit.getInstance().strEndTime);
    }

    //更新全选的checkBox
    public void updateAllGJCheckBox() {
        //设置checkBox状态，判断是否全部选中
        boolean isAll = checkAllSelect();
        getView().setCbAllSelect(isAll);
        //设置取消和确认按钮的状态
        boolean isExit = checkExistSelect();
        // Cancel and confirm are enabled when at least one record is selected, not only when all
        // are.
        getView().setCancleAndYesEnable(isExit);
    }

    //检查是否已全选
    private boolean checkAllSelect() {
        // Returns true only for a non-empty list in which every record is selected. A null or
        // empty list gives false, so the select-all box stays unchecked when there is no data. The
        // last-index test returns true once the final record passes.
        if (m_ListGJ != null && m_ListGJ.size() != 0) {
            for (int i = 0; i < m_ListGJ.size(); i++) {
                if (!m_ListGJ.get(i).bSelect) {
                    return false;
                }
                if (i == m_ListGJ.size() - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    //检查构件集合中是否有被选择的构件
    private boolean checkExistSelect() {
        boolean isSelect = false;
        // Unlike checkAllSelect, this does not guard against a null list.
        for (int i = 0; i < m_ListGJ.size(); i++) {
            if (m_ListGJ.get(i).bSelect) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    // 已被选择的构件数量
    public int getSelectGJNum() {
        // This count is the gate for delete, share, save and upload: zero means the user is told
        // nothing was chosen.
        int selectNum = 0;
        for (int i = 0; i < m_ListGJ.size(); i++) {
            if (m_ListGJ.get(i).bSelect) {
                selectNum++;
            }
        }
        return selectNum;
    }

    //全选和全不选的结果
    public void setAllSelect(boolean bSelect) {
        // Sets every flag, then mirrors the value onto the select-all box and the buttons. On an
        // empty list, true would still tick the box, which is why allSelectOp screens out empty
        // lists first.
        if (m_ListGJ == null) {
            return;
        }
        for (int i = 0; i < m_ListGJ.size(); i++) {
            m_ListGJ.get(i).bSelect = bSelect;
        }
        getView().setCbAllSelect(bSelect);
        getView().updateAdtFragLaBaProJData();
        getView().setCancleAndYesEnable(bSelect);

    }

    //全选/全取消 根据Cb状态
    public void allSelectOp(boolean isCancle) {
        // The argument is passed straight through as the new selection value for all records.
        if (m_ListGJ == null || m_ListGJ.size() == 0) {
            getView().showToast("当前无数据");
            return;
        }
        setAllSelect(isCancle);
    }

    //点击删除按钮
    public void delGJOp(boolean isDel) {
        int nSelectNum = getSelectGJNum();
        // A confirmation is asked only when something is selected. On confirm, delGJ removes every
        // selected record; otherwise an alert says nothing was chosen. The dialog is dismissed
        // whichever button is pressed.
        if (nSelectNum > 0) {
            //提示是否要删除构件
            ((Base_Activity)getView().getActivity()).alertYesOrNoDialog(getView().getContext(), "删除所选构件？", "删除", "取消", new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean isDel) {
                    if (isDel) {
                        delGJ();
                    }
                    dialog.dismiss();
                }
            });
        } else {
            ((Base_Activity)getView().getActivity()).alertDialog(getView().getContext(),getView().getString(R.string.str_noChoiceFiel));
        }
    }

    /**
     * 从 adt中 长按删除集合中的数据
     * @param nPosition 长按的位置
     */
    public void delGJOpByLongClick(final int nPosition) {

        // Marks the long-pressed row so that delGJ, which deletes by flag, includes it along with
        // any rows already selected. An out-of-range position skips the marking but still shows
        // the dialog.
        if (m_ListGJ != null && nPosition < m_ListGJ.size())
            m_ListGJ.get(nPosition).setBSelect(true);

        ((Base_Activity)getView().getActivity()).alertYesOrNoDialog(getView().getContext(), "删除所选构件？", "删除", "取消", new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean isDel) {
                if (isDel) {
                    delGJ();
                } else {
                    // On cancel, only this row is unmarked and the adapter re-bound. This happens
                    // even if the row was already selected before the long press; other selected
                    // rows keep their state.
                    if (m_ListGJ != null && nPosition < m_ListGJ.size()) {
                        m_ListGJ.get(nPosition).setBSelect(false);
                        getView().setCbAllSelect(checkAllSelect());
                        getView().setAdtFragGJLaBaData(m_ListGJ);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    public void setAdtFragGJLaBaData() {
        getView().setAdtFragGJLaBaData(m_ListGJ);
    }

    //分享
    public void shareAction(int nItem, String mproject) {
        //分享
        if (nItem == 1) {
            // Item 1 writes .dl files, item 2 writes text summaries, and any other value does
            // nothing.
            shareByHCToPC(mproject);
        } else if (nItem == 2) {
            shareByTxt();
        }
    }

    //以txt文本的形式分享数据
    private void shareByTxt() {
        // On a new thread, this empties the scratch folder and writes one text file per selected
        // record. It then empties the archive folder, zips the scratch folder into it, deletes the
        // text files, asks for a media scan and passes the archive to dataRarSucc. That call is
        // made from this background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //保存txt文件
                String path = DataPath.SHARE_CARSH_PATH + "/";
                File fShare = new File(path);
                if (fShare.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(fShare);
                }
                fShare.mkdirs();
                for (int i = 0; i < m_ListGJ.size(); i++) {
                    if (m_ListGJ.get(i).getBSelect()) {
                        LaBaGJInfo gjInfo = m_ListGJ.get(i);
                        // Unit 0 shows getStrKNValue and any other unit shows getStrMPaValue.
                        // Either is followed by the STR_MEASURE_UNIT label at index nUnit.
                        String measValue = gjInfo.getNUnit() == 0 ?
                                gjInfo.getStrKNValue() + Const_LaBaPara.STR_MEASURE_UNIT[gjInfo.getNUnit()] : gjInfo.getStrMPaValue() + Const_LaBaPara.STR_MEASURE_UNIT[gjInfo.getNUnit()];
                        String strText = "仪器编号：" + gjInfo.getStrDevNo() + "\n构件编号：" + gjInfo.getStrDataNo() + "\n测量值：" + measValue;
                        // The folder comes from the data number and the name from the device
                        // number. Records sharing both numbers therefore target the same file.
                        Util_File.getInstance().SaveFile(strText.getBytes(), path + m_ListGJ.get(i).getStrDataNo(), m_ListGJ.get(i).getStrDevNo() + ".txt");
                    }
                }

                //将保存的txt生成rar文件
                String strRarDir = DataPath.SHARE_RARDIR_PATH + "/";
                File dRarFile = new File(strRarDir);
                if (dRarFile.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(dRarFile);
                }
                dRarFile.mkdirs();

                // The archive name joins APPS_INFO[4][1] with dateFormat6 of the current time and
                // a .rar suffix.
                String strRarPath = DataPath.SHARE_RARDIR_PATH + "/" + Const_Para.APPS_INFO[4][1] + Util_DateFormat.getInstance().dateFormat6(new Date()) + ".rar";
                File fRar = new File(strRarPath);
                if (fRar.exists()) {
                    fRar.delete();
                }

                Util_FileZip.getInstance().zip(path, fRar.getAbsolutePath());

                //删除文件夹中的txt文件
                Util_File.getInstance().deleteAllFilesOfDir(fShare);
                //扫描该rar文件
                Util_File.getInstance().getFileScan(getView().getContext(),fRar);

                //调用接口，通知完成
                getView().dataRarSucc(fRar);
            }
        }).start();
    }

    //分享 显示提示界面
    public void showShare() {

        // Requires a non-empty list and at least one selection. On confirm, it shows a loading
        // indicator and starts the chosen share with the fixed project id PRO0001. The share's
        // thread later reports through dataRarSucc.
        if (m_ListGJ != null && m_ListGJ.size() > 0) {
            //判断分享方式 将选中的构件数据转换成不同格式的文件，存放在文件夹中，将该路径传递出去
            if (getSelectGJNum() == 0) {
                ((Base_Activity)getView().getActivity()).alertDialog(getView().getContext(), getView().getStr(R.string.str_noChoiceFiel));
                return;
            }

            Dlg_ShareChoice dlg_shareChoice = new Dlg_ShareChoice(getView().getActivity());
            dlg_shareChoice.show();
            dlg_shareChoice.setOnItemClick(new Dlg_ShareChoice.OnItemClick() {

                @Override
                public void onClick(boolean isOk, int nItem, Dlg_ShareChoice dlg_shareChoice) {
                    //确认分享
                    if (isOk) {

                        getView().showLoading(getView().getStr(R.string.str_loading));

                        shareAction(nItem, "PRO0001");
                    }
                    dlg_shareChoice.dismiss();
                }
            }, dlg_shareChoice);
        } else {
            ((Base_Activity)getView().getActivity()).alertDialog(getView().getContext(), getView().getStr(R.string.str_newData));
        }
    }

    //以HCToPC端的形式分享数据
    private void shareByHCToPC(String UNIT_PROJ_ID) {
        // Follows the same steps as shareByTxt. Each selected record is written by
        // Util_LaBaFile.saveDataToPCType to a .dl file, with UNIT_PROJ_ID passed through to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //保存dl文件
                String path = DataPath.SHARE_CARSH_PATH + "/";
                File fShare = new File(path);
                if (fShare.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(fShare);
                }
                fShare.mkdirs();
                for (int i = 0; i < m_ListGJ.size(); i++) {
                    if (m_ListGJ.get(i).getBSelect()) {
                        // The stamp has one-second resolution. Two selected records with the same
                        // data number that are written within the same second get the same file
                        // name.
                        String dlPath = path + m_ListGJ.get(i).getStrDataNo() + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".dl";
                        Util_LaBaFile.saveDataToPCType(m_ListGJ.get(i), dlPath, UNIT_PROJ_ID);
                    }
                }

                String rdir = DataPath.SHARE_RARDIR_PATH + "/" + Const_Para.APPS_INFO[4][1] + Util_DateFormat.getInstance().dateFormat6(new Date()) + ".rar";
                File rarFile = new File(rdir);
                File parentFile = rarFile.getParentFile();
                // Every entry in the archive's folder is deleted one by one, so the new archive is
                // the only file written there.
                File[] files = parentFile.listFiles();
                //目录不存在时 listFiles 返回 null
                if (files != null) {
                    for (File ff : files){
                        if (ff.exists()) {
                            ff.delete();
                        }

                    }
                }
                Util_FileZip.getInstance().zip(path, rarFile.getAbsolutePath());

                //删除文件夹中的dl文件
                Util_File.getInstance().deleteAllFilesOfDir(fShare);
                //扫描该rar文件
                Util_File.getInstance().getFileScan(getView().getContext(),rarFile);

                //调用接口，通知完成
                getView().dataRarSucc(rarFile);
            }
        }).start();
    }

    /**
     * 选择分享或存储方式
     *
     * @param isTo 未使用
     * @param nValue 4: 以其他方式分享  其他: 存储
     */
    public void saveAndShareRar(boolean isTo, int nValue) {
        // Needs at least one selection. relRarPath is built once, here on the calling thread, by
        // putting the formatted time in place of X in SHARE_RAR_PATH, so the zip and the share use
        // the same name.
        int nSelect = getSelectGJNum();
        if (nSelect > 0) {
            final String relRarPath =DataPath.SHARE_RAR_PATH.replace("X", Util_DateFormat.getInstance().dateFormat6(new Date()));
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    File fileShare = new File(DataPath.SHARE_FOLDER_PATH);
                    if (fileShare.exists()) {
                        Util_File.getInstance().deleteAllFilesOfDir(fileShare);
                    }
                    boolean bLastSaved = false;
                    for (int i = 0; i < m_ListGJ.size(); i++) {
                        // Dlg_SaveJarPrgress.mbThreadStart is a static flag read before each
                        // record. When it is false the loop stops, bLastSaved stays false and
                        // nothing is shared or reported, yet any files already written are still
                        // zipped.
                        if (!Dlg_SaveJarPrgress.mbThreadStart) {
                            break;
                        }
                        LaBaGJInfo gjInfo = m_ListGJ.get(i);
                        if (gjInfo.bSelect) {
                            //将数据保存到指定的路径
                            byte[] bs;
                            try {
                                // A failure on one record is printed and skipped, and the loop
                                // carries on to the rest.
                                bs = Bean_LaBaUploadData.getInstance().getGjData(gjInfo);
                                Util_File.getInstance().SaveFile(bs, DataPath.SHARE_PATH, gjInfo.getStrDataNo()+ "." + DataPath.FILE_FORMAT[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // This marks the last index whether or not that item is selected. The
                        // completion branch runs after the pause and the zip below.
                        if (i == m_ListGJ.size() - 1) {
                            //最后一个构件 数据存储成功
                            bLastSaved = true;
                        }
                    }
                    Util_ThreadSleep.getInstance().SetSleepTime(100);
                    //压缩成rar

                    File f = new File(DataPath.SHARE_PATH);
                    if (f.exists()) {
                        Util_FileZip.getInstance().zip(DataPath.SHARE_PATH, relRarPath);
                    }
                    // nValue 4 hands the archive to Util_Share.allShare; any other value calls
                    // successOtherSave. Both calls run on this background thread.
                    if (bLastSaved) {
                        if (nValue ==4) {
                            //执行其他方式的分享
                            Util_Share.getInstance().allShare(getView().getContext(),
                                    new File(relRarPath));
                        } else {
                            getView().successOtherSave();
                        }
                    }
                }
            }.start();
        } else {
            ((Base_Activity)getView().getActivity()).alertDialog(getView().getContext(),"请选中文件");
        }
    }

    //上传构件
    public void uploadGJOp() {
        // Needs a selection and a stored labaService string longer than two characters. Any value
        // of two characters or fewer, including an empty one, counts as no server.
        int selectGJNum = getSelectGJNum();
        if (selectGJNum > 0) {
            //判断服务器
            String str = Util_Sp.getSpString("labaService");
            if (str.length() <= 2) {
                getView().showToast("暂无可用服务器");
                return;
            }

            if (mDlg_UploadPrgress != null && mDlg_UploadPrgress.isShowing()) {
                return;
            }
            // The dialog gets the whole list and the selected count. When it closes, with or
            // without success, updateUpload refreshes the adapter and buttons from the list in
            // memory.
            mDlg_UploadPrgress = new Dlg_LaBaUploadProgress(getView().getContext(),m_ListGJ, selectGJNum);
            mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
            mDlg_UploadPrgress.show();
            mDlg_UploadPrgress.setOnCloseListener(new Dlg_LaBaUploadProgress.OnCloseHTUploadDlgListener() {
                @Override
                public void onCloseLBUploadDlg(boolean isSuccess) {
                    updateUpload();
                }
            });

        } else {
            ((Base_Activity)getView().getActivity()).alertDialog(getView().getContext(), getView().getString(R.string.str_noChoiceFiel));
        }
    }

    //重新查询全部构件并刷新界面
    public void updateAllGJByAll() {
        // updateData(true) also resets the shared Bean_LaBaGJLimit filter, so later limited
        // reloads start from no conditions.
        if (m_ListGJ != null) {
            m_ListGJ.clear();
        }
        updateData(true);
        setAdtFragGJLaBaData();
    }

    public void updateGJBylimit(){
        // Reloads under the current filter without resetting it, and does nothing if the list was
        // never created.
        if(m_ListGJ!=null){
            m_ListGJ.clear();
            updateData(false);
            Map<String, String> mapUp = ((Act_LaBa)getView().getActivity()).setOrGetUpLoadMap(null);
            // When the view's isMeterToThere flag is set, records whose key is in the activity's
            // upload map are selected again. The flag is then cleared and the map replaced with an
            // empty one, so this restore happens once.
            if(getView().isMeterToThere){
                for(int i=0;i<m_ListGJ.size();i++){
                    // The key is strDataNo followed by strDevNo with no separator. Data 12 with
                    // device 3 and data 1 with device 23 both give 123.
                    if(mapUp.get(m_ListGJ.get(i).getStrDataNo()+m_ListGJ.get(i).getStrDevNo())!=null){
                        m_ListGJ.get(i).bSelect = true;
                    }
                }
                getView().isMeterToThere = false;

                //清空记录
                ((Act_LaBa)getView().getActivity()).mPresenter.setUpLaodMap(new HashMap<>());

            }
            setAdtFragGJLaBaData();
            getView().setCbAllSelect(checkAllSelect());
        }
    }

    //删除构件
    public void delGJ() {
        // Each deletion is posted with runOnUiThread. Called on the UI thread, as from the dialog
        // callbacks here, each task runs at once. That way, deletions finish before
        // updateGJBylimit clears and reloads the list; from another thread they would be queued
        // instead.
        for (int i = 0; i < m_ListGJ.size(); i++) {
            final LaBaGJInfo laBaGJInfo = m_ListGJ.get(i);
            final int nPos = i;
            getView().getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (laBaGJInfo.bSelect) {
                        LaBaDaoUtils.getSingleTon().deleteLaBaGJBySelect(laBaGJInfo);
                    }
                    if (nPos == m_ListGJ.size() - 1) {
                    }
                }
            });
        }

        // The toast shows whatever number of records was deleted.
        getView().showToast("删除成功");
        updateGJBylimit();
        getView().setCbAllSelect(false);
    }

    //上传完成后  更新adapter  和 checkBox
    public void updateUpload(){
        //更新数据
        getView().updateAdtFragLaBaProJData();
        updateAllGJCheckBox();
    }

    //从数据库重新读取构件，更新指定位置的数据并展示到界面上
    public void updateGJInfo(final int position){
        // The lookup key is the object from LaBaGJInfo.getInstance(), not the record at position.
        // A null result leaves the list unchanged, and position must be in range, since
        // ArrayList.set throws otherwise.
        LaBaGJInfo gj = LaBaDaoUtils.getSingleTon().queryLaBaGJById(LaBaGJInfo.getInstance());
        if (m_ListGJ != null && gj != null) {
            m_ListGJ.set(position, gj);
            setAdtFragGJLaBaData();
        }
    }
}
