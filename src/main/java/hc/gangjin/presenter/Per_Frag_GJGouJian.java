/*
 * Shows the Frag_GJGouJian view a filtered list of records queried through DaoUtils, and turns the
 * selected ones into export files. toGoShaiXuan does the main work. It reloads the records, sorts
 * them by test time, keeps those that pass the filter state stored by setShaiXuanData, and refills
 * the shared data list. The selection methods toggle and count the bSelect flags in that list. The
 * export methods read data and its flags on new background threads, stage files under DataPath
 * folders, zip some of them, and report back through the view. Most of these methods use data
 * without a null check, so refreshListData, which creates the list, has to run first.
 */
package hc.gangjin.presenter;

import android.util.Log;

import hc.R;
import hc.acommon.base.BaseActivityY;
import hc.acommon.base.Base_Presenter;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_SaveJarPrgress;
import hc.acommon.dialog.Dlg_ShareChoice;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_File;
import hc.acommon.utils.Util_FileZip;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.bean.Bean_GJFileData;
import hc.gangjin.bean.GangJinGJInfo;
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

public class Per_Frag_GJGouJian extends Base_Presenter<Frag_GJGouJian> {


    /**
     * Rows the view currently shows, refilled in place by toGoShaiXuan. Each item's bSelect flag
     * is the selection state that the count, delete and export methods read.
     */
    public List<GangJinGJInfo> data;
    /**
     * Date filter as begin and end strings at indexes 0 and 1, compared in yyyy-MM-dd form. Null
     * or empty turns the date filter off.
     */
    private List<String> date;
    /**
     * gStyle, cStyle and oprNo work as key sets: toGoShaiXuan only checks whether a record's value
     * is a key and never reads the mapped value. Null or empty turns that filter off.
     */
    private Map<Integer, Integer> gStyle;//构件类型
    private Map<Integer, Integer> cStyle;//采集类型
    private Map<String, String> oprNo;//仪器编号
    boolean mbDelOrUpload = false;
    /**
     * Any value other than 1 or 2, such as the initial -1, applies no upload-status filter.
     */
    private int UpLoad = -1;//未上传或者已上传  1 未上传  2已上传
    /**
     * Selected-item count as last computed. Toggling one row does not change it; it stays out of
     * date until updateAllGJCheckBox recounts.
     */
    public int selectNum = 0;
    /**
     * Reset to the empty string for each item before that item's type picks a subfolder.
     */
    String carshPaths = "";


    /**
     * Returns false for an empty list, so the select-all box stays unchecked even though both
     * selectNum and the size are 0. Otherwise it returns true only when the stored count equals
     * the size.
     */
    private boolean checkAllSelect() {
        if (data.size() <= 0) {
            return false;
        }
        if (selectNum == data.size()) {
            return true;
        }
        return false;
    }

    /**
     * Creates the list on first use and clears the same instance on later calls. It then resets
     * the count, refilters, and pushes the rows and the select-all state to the view.
     */
    public void refreshListData() {
        if (data == null) {
            data = new ArrayList<>();
            selectNum = 0;
        } else {
            data.clear();
            selectNum = 0;
        }
        toGoShaiXuan();
        getView().refreshDataList(data);
        getView().setCbAllSelect(checkAllSelect());
    }

    ///获得数据库中全量数据的仪器编号
    public List<String> getListOprNo() {
        // Uses every record from the query, ignoring the current filters. Device numbers become
        // map keys, so each appears once, and the result follows HashMap iteration order, not
        // record order.
        List<GangJinGJInfo> list = DaoUtils.getSingleTon().queryGJGouJianInfo();
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(list.get(i).getStrDevNo(), list.get(i).getStrDevNo());
        }
        List<String> listStr = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            listStr.add(entry.getKey());
        }

        return listStr;
    }

    public void setInfoData(int position) {
        // Hands the record at this row to GangJinGJInfo's shared instance. position indexes the
        // filtered, sorted list, not the database order.
        GangJinGJInfo.setInstance(data.get(position));
    }

    //是否全选
    public void choiceAllOrNot(boolean isAll) {
        // With no rows it shows a toast and changes nothing.
        if (data == null || data.size() == 0) {
            getView().showToast("当前无数据");
            return;
        }
        setAllSelect(isAll);
    }

    public void setAllSelect(boolean b) {
        if (data == null) {
            return;
        }
        // Sets every flag and the count together, so selectNum matches the flags afterwards.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).bSelect = b;
        }
        if (b) {
            selectNum = data.size();
        } else {
            selectNum = 0;
        }
        getView().setCbAllSelect(b);
        getView().refreshDataList(data);
    }

    /**
     * Clears every flag but leaves selectNum as it was; a later updateAllGJCheckBox recomputes it.
     * With isFresh false the view is not redrawn.
     */
    public void clearAllChoice(boolean isFresh) {
        getView().setCbAllSelect(false);
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setBSelect(false);
        }
        if (isFresh) {
            getView().refreshDataList(data);
        }
    }

    public void updateUpload() {
        getView().refreshDataList(data);
        updateAllGJCheckBox();
    }


    public void updateAllGJCheckBox() {
        // Recounts from the flags instead of relying on selectNum, then derives the select-all box
        // from that count.
        selectNum = getSelectGJNum();
        boolean bSelectAll = checkAllSelect();
        getView().setCbAllSelect(bSelectAll);
    }

    public void choiceItem(int position) {
        // Flips only this row's flag. selectNum and the select-all box are left for
        // updateAllGJCheckBox to bring up to date.
        if (data.get(position).getBSelect()) {
            data.get(position).setBSelect(false);
        } else {
            data.get(position).setBSelect(true);
        }
        getView().refreshDataList(data);
    }

    public boolean isHaveChoice() {
        // Scans the whole list even after a hit; the result is true when any row is selected.
        boolean b = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getBSelect()) {
                b = true;
            }
        }
        return b;
    }

    public void delChoiceData() {
        // Removes the selected records from the database only. data keeps them until the list is
        // refiltered, and the indexes stay valid because nothing is removed from data during the
        // loop.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getBSelect()) {
                delGJ(i);
            }
        }
    }

    public void delGJ(int i) {
        DaoUtils.getSingleTon().deleteGJGouJian(data.get(i));
    }

    //筛选条件回调
    public void setShaiXuanData(List<String> date, Map<Integer, Integer> gStyle, Map<Integer, Integer> cStyle, int UpLoad, Map<String, String> oprNo) {
        // Stores the filter state first because toGoShaiXuan reads these fields. data must already
        // exist, since it is cleared and refilled in place.
        this.date = date;
        this.gStyle = gStyle;
        this.cStyle = cStyle;
        this.UpLoad = UpLoad;
        this.oprNo = oprNo;
        toGoShaiXuan();
        getView().refreshDataList(data);
    }


    public void otherSave(int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Counts selections on the worker thread. With none selected it raises an alert
                // and leaves the export folder untouched.
                if (getSelectGJNum() > 0) {
                    String filePath = DataPath.SHARE_FOLDER_PATH + "/" + Const_Para.APPS_INFO[2][1] + "/";
                    File OMDir = new File(filePath);
                    // Empties and recreates the export folder so files from an earlier run do not
                    // mix with this one.
                    if (OMDir.exists()) {
                        Util_File.getInstance().deleteAllFilesOfDir(OMDir);
                    }
                    OMDir.mkdirs();
                    String filePathDZ = filePath + "DZ/";
                    File dirFile = new File(filePathDZ);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    byte[] b = new byte[]{};
                    // An empty null.bin is written first, so the DZ folder always holds at least
                    // one file even when no selected item has a DZ type.
                    Util_File.getInstance().SaveFile(b, filePath + "DZ", "null.bin");
                    // The static Dlg_SaveJarPrgress.mbThreadStart flag is checked before each
                    // item, so clearing it stops the export between items. Files already written
                    // stay.
                    for (int i = 0; i < data.size() && Dlg_SaveJarPrgress.mbThreadStart; i++) {
                        GangJinGJInfo info = data.get(i);
                        byte NDataType = info.getNDataType();
                        if (info.bSelect) {
                            // These ten data types also get a copy under DZ named by component
                            // name, in addition to the type-folder file written below.
                            if (NDataType == 20 || NDataType == 23 || NDataType == 24 || NDataType == 25 || NDataType == 26 || NDataType == 27 || NDataType == 28 || NDataType == 29 || NDataType == 30 || NDataType == 32) {
                                byte[] bDZ = Bean_GJFileData.getInstance().getGjData(info);
                                Util_File.getInstance().SaveFile(bDZ, filePath + "DZ", info.getStrGjName() + ".bin");
                            }
                            // Types 16 to 19 and 22 pick a subfolder. For any other type the path
                            // stays empty, so the file lands directly in the export folder.
                            // Example: type 20 writes DZ/<name>.bin and <name>.bin at the root.
                            carshPaths = "";
                            if (NDataType == 16) {
                                carshPaths = "HD";
                            } else if (NDataType == 17) {
                                carshPaths = "WG";
                            } else if (NDataType == 18) {
                                carshPaths = "PM";
                            } else if (NDataType == 19) {
                                carshPaths = "BX";
                            } else if (NDataType == 22) {
                                carshPaths = "JGJ";
                            }

                            String filePathHD = filePath + carshPaths + "/";
                            File dirFile3 = new File(filePathHD);
                            if (!dirFile3.exists()) {
                                dirFile3.mkdirs();
                            }
                            byte[] bData = Bean_GJFileData.getInstance().getGjData(data.get(i));
                            // Device types containing 21 or 31 are named by component number and
                            // all others by component name. Two selected items that get the same
                            // name in the same folder map to one file path.
                            if (info.getStrDeviceType().contains("21") || info.getStrDeviceType().contains("31")) {
                                Util_File.getInstance().SaveFile(bData, filePath + carshPaths, info.getStrGjNo() + ".bin");
                            } else {
                                Util_File.getInstance().SaveFile(bData, filePath + carshPaths, info.getStrGjName() + ".bin");
                            }
                            Log.e("Sunny---", info.getStrGjName());
                            Log.e("Sunny---+++", info.getStrGjNo());
                            // Called on the export folder once for each selected item, after that
                            // item's files are written.
                            Util_File.getInstance().getFileScan(getView().getContext(), OMDir);
                        }
                    }

                    // Runs after the loop whether it finished or stopped on the flag.
                    getView().successOtherSave();
                } else {
                    ((BaseActivityY) getView().getActivity()).alertDialog(getView().getContext(), "请选中文件");
                }
            }
        }).start();
    }

    private static long parseTestTime(String time) {
        // A new formatter per call, so no SimpleDateFormat instance is shared.
        try {
            // Slashes become hyphens, so text in yyyy/MM/dd HH:mm:ss form parses too. Any failure,
            // including a null time or a date-only string, gives Long.MIN_VALUE.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.replace("/", "-")).getTime();
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }

    /**
     * Sorts ascending by test time, reading slashes as hyphens; a time that fails to parse sorts
     * before every parsable time.
     */
    private void ListSort(List<GangJinGJInfo> list) {
        Collections.sort(list, new Comparator<GangJinGJInfo>() {
            @Override
            public int compare(GangJinGJInfo o1, GangJinGJInfo o2) {
                long t1 = parseTestTime(o1.getStrTestTime());
                long t2 = parseTestTime(o2.getStrTestTime());
                // Compares instead of subtracting, because t1 - t2 overflows when one side is
                // Long.MIN_VALUE. For example, MIN_VALUE minus 1 wraps to the largest long and
                // would reverse the order.
                if (t1 > t2) {
                    return 1;
                } else if (t1 < t2) {
                    return -1;
                }
                return 0;
            }
        });
    }

    //返回筛选结果
    public void toGoShaiXuan() {
        // Reloads from the database on every call, so results reflect records deleted by
        // delChoiceData. A record must pass every active filter below, all combined through
        // bHaveAllTrue.
        List<GangJinGJInfo> list = DaoUtils.getSingleTon().queryGJGouJianInfo();
        if (!list.isEmpty()) {
            ListSort(list);
        }
        if (list == null) {
            return;
        }
        List<GangJinGJInfo> listNew = new ArrayList<>();
        listNew.clear();
        for (int i = 0; i < list.size(); i++) {
            boolean bHaveAllTrue = true;
            if (date != null && date.size() != 0) {
                String mBeginDate = date.get(0);
                String mEndDate = date.get(1);
                String time = list.get(i).getStrTestTime();
                // Keeps only the date part and turns slashes into hyphens, so a time like
                // yyyy/MM/dd HH:mm:ss is compared as yyyy-MM-dd against the begin and end bounds.
                if (time.contains(" ")) {
                    time = time.split(" ")[0];
                }
                time = time.replace("/", "-");
                if (!Util_DateFormat.isBeTweenBeforAndAfter(time, mBeginDate, mEndDate, "yyyy-MM-dd")) {
                    bHaveAllTrue = false;
                }
            }

            if (gStyle != null && gStyle.size() != 0){
                // A null lookup means the record's component type is not among the chosen keys,
                // which excludes the record. cStyle does the same with the data type.
                if (gStyle.get(new Integer(list.get(i).getNGJType())) == null) {
                    bHaveAllTrue = false;
                }
            }
            if (cStyle != null && cStyle.size() != 0) {
                if (cStyle.get(new Integer(list.get(i).getNDataType())) == null) {
                    bHaveAllTrue = false;
                }
            }
            // Filter value 2 passes only status 2. Filter value 1 passes every status except 2, so
            // any other status counts as not uploaded.
            if (UpLoad == 2) {
                if (list.get(i).getNUpLoadStatu() != 2) {
                    bHaveAllTrue = false;
                }
            } else if (UpLoad == 1) {
                if (list.get(i).getNUpLoadStatu() == 2) {
                    bHaveAllTrue = false;
                }
            }
            if (oprNo != null && oprNo.size() != 0) {
                if (oprNo.get(list.get(i).getStrDevNo()) == null) {
                    bHaveAllTrue = false;
                }
            }
            if (bHaveAllTrue) {
                listNew.add(list.get(i));
            }
        }
        // Refilled in place, so the list object already handed to the view stays the one it
        // displays.
        data.clear();
        data.addAll(listNew);
        // When the view's flag is set, a row comes back preselected if its component number
        // followed by its device number is a key of the activity's upload map; for example, A1 and
        // D7 give the key A1D7. The map is then replaced by an empty one, so the preselection
        // happens once.
        HashMap<String, String> upLoadMap = ((ActGangJin) getView().getActivity()).getUpLoadMap();
        if (getView().getFlagMaterToThere()) {
            for (int i = 0; i < data.size(); i++) {
                if (upLoadMap.get(data.get(i).getStrGjNo() + data.get(i).getStrDevNo()) != null) {
                    data.get(i).bSelect = true;
                }
            }
            ((ActGangJin) getView().getActivity()).setUpLoadMap(new HashMap<String, String>());
        }
        // The flag is cleared on every pass, whether or not it was set.
        getView().setFlagMaterToThere(false);
    }

    //返回选中筛选文件的个数
    public int getSelectGJNum() {
        // Counts the flags directly, so the result is correct even when selectNum is out of date.
        int num = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).bSelect) {
                num++;
            }
        }
        return num;
    }

    //返回搜索数据
    public void updateGJBylimit() {
        // Returns quietly if refreshListData has not yet created the list.
        if (data == null) {
            return;
        }
        data.clear();
        selectNum = 0;
        toGoShaiXuan();
        HashMap<String, String> upLoadMap = ((ActGangJin) getView().getActivity()).getUpLoadMap();
        if (getView().getFlagMaterToThere()) {
            for (int i = 0; i < data.size(); i++) {
                if (upLoadMap.get(data.get(i).getStrGjNo() + data.get(i).getStrDevNo()) != null) {
                    data.get(i).bSelect = true;
                }
            }
            getView().setFlagMaterToThere(false);
            ((ActGangJin) getView().getActivity()).setUpLoadMap(new HashMap<String, String>());
        }

        getView().refreshDataList(data);
    }


    public void shareAction(int choiceShare, String proNo, String barcode) {
        // 1 writes a .dl file and 2 a zipped text tree; any other value starts no export. proNo
        // becomes shareByHCToPC's first parameter, the file-name prefix.
        if (choiceShare == 1) {
            shareByHCToPC(proNo, barcode);
        } else if (choiceShare == 2) {
            shareByTxt();
        }
    }


    public void saveAndShareRar(boolean b, int position) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Same staging as otherSave, but under SHARE_CARSH_PATH/GJ/; that folder is zipped
                // and then deleted.
                if (getSelectGJNum() > 0) {
                    String filePath = DataPath.SHARE_CARSH_PATH + "/GJ/";
                    File OMDir = new File(filePath);
                    if (OMDir.exists()) {
                        Util_File.getInstance().deleteAllFilesOfDir(OMDir);
                    }
                    OMDir.mkdirs();
                    String filePathDZ = filePath + "DZ/";
                    File dirFile = new File(filePathDZ);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    byte[] b = new byte[]{};
                    Util_File.getInstance().SaveFile(b, filePath + "DZ", "null.bin");
                    for (int i = 0; i < data.size() && Dlg_SaveJarPrgress.mbThreadStart; i++) {
                        GangJinGJInfo info = data.get(i);
                        byte NDataType = info.getNDataType();
                        if (info.bSelect) {
                            if (NDataType == 20 || NDataType == 23 || NDataType == 24 || NDataType == 25 || NDataType == 26 || NDataType == 27 || NDataType == 28 || NDataType == 29 || NDataType == 30 || NDataType == 32) {
                                byte[] bDZ = Bean_GJFileData.getInstance().getGjData(info);
                                Util_File.getInstance().SaveFile(bDZ, filePath + "DZ", info.getStrGjName() + ".bin");
                            }
                            carshPaths = "";
                            if (NDataType == 16) {
                                carshPaths = "HD";
                            } else if (NDataType == 17) {
                                carshPaths = "WG";
                            } else if (NDataType == 18) {
                                carshPaths = "PM";
                            } else if (NDataType == 19) {
                                carshPaths = "BX";
                            } else if (NDataType == 22) {
                                carshPaths = "JGJ";
                            }

                            String filePathHD = filePath + carshPaths + "/";
                            File dirFile3 = new File(filePathHD);
                            if (!dirFile3.exists()) {
                                dirFile3.mkdirs();
                            }
                            byte[] bData = Bean_GJFileData.getInstance().getGjData(info);
                            if (info.getStrDeviceType().contains("21") || info.getStrDeviceType().contains("31")) {
                                Util_File.getInstance().SaveFile(bData, filePath + carshPaths, info.getStrGjNo() + ".bin");
                            } else {
                                Util_File.getInstance().SaveFile(bData, filePath + carshPaths, info.getStrGjName() + ".bin");
                            }
                        }
                    }
                    // The archive folder is emptied and recreated, so only the newest archive
                    // stays there. Its name is the APPS_INFO entry followed by dateFormat6 of the
                    // current time.
                    File filerar = new File(DataPath.SHARE_RARDIR_PATH + "/");
                    if (filerar.exists()) {
                        Util_File.getInstance().deleteAllFilesOfDir(filerar);
                    }
                    filerar.mkdirs();
                    File file = new File(DataPath.SHARE_RARDIR_PATH + "/" + Const_Para.APPS_INFO[2][1] + Util_DateFormat.getInstance().dateFormat6(new Date()) + ".rar");
                    File[] files = file.getParentFile().listFiles();
                    if (files == null || files.length > 0) {
                        if (files != null)
                            for (File f : files) {
                                if (f.exists()) {
                                    f.delete();
                                }
                            }
                    }
                    // zipGY packs the staging tree into the archive path. The staging folder is
                    // then deleted, and the view receives the archive file.
                    Util_FileZip.getInstance().zipGY(filePath, file.getAbsolutePath());
                    Util_File.getInstance().deleteAllFilesOfDir(OMDir);
                    Util_File.getInstance().getFileScan(getView().getContext(), file);
                    getView().dataRarSucc(file);
                } else {
                    ((BaseActivityY) getView().getActivity()).alertDialog(getView().getContext(), "请选中文件");
                }
            }
        }.start();
    }


    public void showShare() {
        // Checks for rows, then for a selection, before opening the dialog. Each failure shows its
        // own alert string.
        if (data != null && data.size() > 0) {
            if (getSelectGJNum() == 0) {
                ((BaseActivityY) getView().getActivity()).alertDialog(getView().getContext(), getView().getStr(R.string.str_noChoiceFiel));
                return;
            }
            final Dlg_ShareChoice d = new Dlg_ShareChoice(getView().getActivity());
            d.show();
            d.setOnItemClick(new Dlg_ShareChoice.OnItemClick() {
                @Override
                public void onClick(boolean isOK, int choiceShare, Dlg_ShareChoice d) {
                    // Loading is shown before the export thread starts; cancelling only dismisses
                    // the dialog.
                    if (isOK) {
                        getView().showLoading(getView().getStr(R.string.str_loading));
                        // PRO0001 becomes the .dl file-name prefix for choice 1, and the empty
                        // barcode reaches shareByHCToPC as pno.
                        shareAction(choiceShare, "PRO0001", "");
                    }
                    d.dismiss();
                }
            }, d);
        } else {
            ((BaseActivityY) getView().getActivity()).alertDialog(getView().getContext(), getView().getStr(R.string.str_newData));
        }
    }


    private void shareByHCToPC(String brarCode, String pno) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String filePath = DataPath.SHARE_CARSH_PATH + "/";
                File OMDir = new File(filePath);
                // Clears all of SHARE_CARSH_PATH, which is also the parent of the GJ staging
                // folder that saveAndShareRar uses.
                if (OMDir.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(OMDir);
                }
                OMDir.mkdirs();
                SimpleDateFormat d = new SimpleDateFormat("yyyyMMddHHmmss");
                String dateStr = d.format(new Date());
                // Example: prefix PRO0001 gives PRO0001_ followed by 14 timestamp digits and .dl.
                String path = filePath + brarCode + "_" + dateStr + ".dl";
                // The whole filtered list is passed in, selected or not.
                Util_GYFile.saveDataToPCType(data, path, brarCode);
                File f = new File(path);
                Util_File.getInstance().getFileScan(getView().getContext(), f);
                getView().dataRarSucc(f);
            }
        }).start();

    }

    //按构件分级排列
    private void shareByTxt() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String filePath = DataPath.SHARE_CARSH_PATH + "/";
                File OMDir = new File(filePath);
                if (OMDir.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(OMDir);
                }
                OMDir.mkdirs();
                // Each selected row becomes <component number>/<device number>.txt, holding the
                // device number, component number and project name. Rows that share a component
                // number land in one folder.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getBSelect()) {
                        GangJinGJInfo gangJinGJInfo = data.get(i);
                        String str = "仪器编号：" + gangJinGJInfo.getStrDevNo() + "，\n" +
                                "构件编号：" + gangJinGJInfo.getStrGjNo() + "，\n" +
                                "工程名：" + gangJinGJInfo.getProName();
                        Util_File.getInstance().SaveFile(str.getBytes(), filePath + data.get(i).getStrGjNo(), data.get(i).getStrDevNo() + ".txt");
                    }
                }
                File filerar = new File(DataPath.SHARE_RARDIR_PATH + "/");
                if (filerar.exists()) {
                    Util_File.getInstance().deleteAllFilesOfDir(filerar);
                }
                filerar.mkdirs();
                File file = new File(DataPath.SHARE_RARDIR_PATH + "/" + Const_Para.APPS_INFO[2][1] + Util_DateFormat.getInstance().dateFormat6(new Date()) + ".rar");
                if (file.exists()) {
                    file.delete();
                }
                // Uses zip rather than zipGY. Any archive with the same name was removed just
                // before, and the staging text tree is deleted after packing.
                Util_FileZip.getInstance().zip(filePath, file.getAbsolutePath());
                Util_File.getInstance().deleteAllFilesOfDir(OMDir);
                Util_File.getInstance().getFileScan(getView().getContext(), file);
                getView().dataRarSucc(file);
            }
        }).start();

    }

}
