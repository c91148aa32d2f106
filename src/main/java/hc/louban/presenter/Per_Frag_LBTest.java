/*
 * Drives the live test screen of Frag_LBTest around one LouBanGJInfo record held in mLouBanGJInfo.
 * Readings arrive over Bluetooth once registBTListener hands the fragment to the bound service.
 * addHouDuVal appends each reading to the record, and calcuPara derives counts, extremes, average
 * and pass figures from the list. creatGjInfo starts a fresh record from stored settings, while
 * refreshGjInfo reloads the last saved one from the database. saveData and save store the record
 * and remember its names in shared preferences for those two methods, then continue, finish,
 * upload or switch table according to the type code.
 */
package hc.louban.presenter;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Presenter;
import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Com;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Str;
import hc.louban.activity.Act_LouBan;
import hc.louban.activity.Act_LouBan_Proj;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.bean.Bean_TestSaveInfo;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.fragment.Frag_LBTest;
import hc.louban.math.Math_LBCalculate;

import java.util.Date;
import java.util.List;

public class Per_Frag_LBTest extends Base_Presenter<Frag_LBTest> {
    /**
     * The record under test; null until creatGjInfo, refreshGjInfo or backToRefresh assigns it.
     */
    public LouBanGJInfo mLouBanGJInfo ;
    /**
     * Set by save and cleared by creatGjInfo, so it tells whether the current record has been
     * stored.
     */
    private boolean isHaveSave = false;
    /**
     * Changed only through setIsGetBtData, and cleared by save.
     */
    private boolean isGetBtData = false;

    /**
     * Does nothing when no service is bound. Otherwise the fragment becomes the read listener, the
     * read thread is started and the BT_GET_DANDIAN_DATA code is selected.
     */
    public void registBTListener(){
        if(BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDataListener(getView());
            BlueServiceManager.bindService.startBTDataThread();
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DANDIAN_DATA);
        }
    }

    public void unRegistBTListener(){
        if(BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
            BlueServiceManager.bindService.setReadBTDataListener(null);
        }
    }

    public void creatGjInfo(){
        String gjName = Util_Sp.getSpString("lbShiShiTestGJName");
        // With no remembered GJ name, a record is built with fixed names and default limits
        // (SheJiHD 220, ZhengPianCha 10, FuPianCha 5).
        if(gjName == null || gjName.equals("")){
            mLouBanGJInfo = new LouBanGJInfo();
            mLouBanGJInfo.setStrProjName("APRO000A");// 工程名字
            mLouBanGJInfo.setStrGjName("APGJ0001");// 构件名字
            mLouBanGJInfo.setNSheJiHD(220);
            mLouBanGJInfo.setNGJType(0);
            mLouBanGJInfo.setNZhengPianCha(10);
            mLouBanGJInfo.setNFuPianCha(5);
            mLouBanGJInfo.setStrTestTime(Util_DateFormat.getInstance().dateFormat5(new Date()));
        }else{
            String proName = Util_Sp.getSpString("lbShiShiTestProName");
            String beanData = Util_Sp.getSpString("lbShiShiBeanData");
            mLouBanGJInfo = new LouBanGJInfo();
            // Settings saved as JSON under "lbShiShiBeanData" are restored through Gson; without
            // them the same defaults as the first branch apply.
            if(!Util_Str.isEmpty(beanData)){
                Gson gson = new Gson();
                Bean_TestSaveInfo bean = gson.fromJson(beanData,Bean_TestSaveInfo.class);
                mLouBanGJInfo.setNSheJiHD(bean.getnSheJiHD());
                mLouBanGJInfo.setNGJType(bean.getnGJType());
                mLouBanGJInfo.setNZhengPianCha(bean.getnZhengPianCha());
                mLouBanGJInfo.setNFuPianCha(bean.getnFuPianCha());
                mLouBanGJInfo.setStrZhouXianNo(bean.getStrZhouXianNo());
                mLouBanGJInfo.setBCeLiangJiaoDu(bean.getbCeLiangJiaoDu());
                mLouBanGJInfo.setNSheJiQD(bean.getnSheJiQD());
            }else{
                mLouBanGJInfo.setNSheJiHD(220);
                mLouBanGJInfo.setNGJType(0);
                mLouBanGJInfo.setNZhengPianCha(10);
                mLouBanGJInfo.setNFuPianCha(5);
            }
            mLouBanGJInfo.setStrProjName(proName);
            // The new GJ name comes from Util_Com.getNewLBGJName, given the device number, the
            // project name and the last saved GJ name.
            mLouBanGJInfo.setStrGjName(Util_Com.getNewLBGJName(Bean_RemoteDevInfo.getInstance().strDevNo,proName,gjName));// 构件名字
            mLouBanGJInfo.setStrTestTime(Util_DateFormat.getInstance().dateFormat5(new Date()));
        }
        // A fresh record counts as unsaved, and both the info and calculation views are refreshed.
        isHaveSave = false;
        getView().updateInfoView(mLouBanGJInfo);
        getView().updateCaculView(mLouBanGJInfo);
    }

    public boolean getIsHaveSave(){return isHaveSave;}
    public boolean getIsGetBtData(){return isGetBtData;}
    public void setIsGetBtData(boolean isGetBtData){this.isGetBtData = isGetBtData;}

    /**
     * Returns the number of readings, or 0 when the record or its list is absent.
     */
    public int getHouDuData(){
        if(mLouBanGJInfo == null || mLouBanGJInfo.getnHouDuList() == null || mLouBanGJInfo.getnHouDuList().size() == 0){
            return 0;
        }
        return mLouBanGJInfo.getnHouDuList().size();
    }

    public void refreshGjInfo() {
        String gjName = Util_Sp.getSpString("lbShiShiTestGJName");
        String projName = Util_Sp.getSpString("lbShiShiTestProName");
        String devcode = Util_Sp.getSpString("lbShiShiTestDevNo");

        // The shared LouBanGJInfo instance is filled with the names and device number that save
        // stored, and is passed as the query.
        LouBanGJInfo.getInstance().setStrProjName(projName);
        LouBanGJInfo.getInstance().setStrGjName(gjName);
        LouBanGJInfo.getInstance().setStrDevNo(devcode);

        mLouBanGJInfo = DaoUtils.getSingleTon().queryLBGJBySome(LouBanGJInfo.getInstance());
        // If nothing stored matches, the method falls back to a fresh record.
        if(mLouBanGJInfo == null){
            creatGjInfo();
            return;
        }
        // The reading list is rebuilt from the stored bytes, 4 per value; a trailing partial group
        // is skipped by the integer division.
        mLouBanGJInfo.getnHouDuList().clear();
        int len = mLouBanGJInfo.getBArrTestData().length;
        for(int i=0; i<len/4; i++){
            byte[] bytes = new byte[4];
            // The first byte of each group becomes the least significant one, so bytes DC 00 00 00
            // decode to 220.
            bytes[3] = mLouBanGJInfo.getBArrTestData()[i*4];
            bytes[2] = mLouBanGJInfo.getBArrTestData()[i*4+1];
            bytes[1] = mLouBanGJInfo.getBArrTestData()[i*4+2];
            bytes[0] = mLouBanGJInfo.getBArrTestData()[i*4+3];
            int s = bytes[3] & 0xFF;
            s |= ((bytes[2] << 8) & 0xFF00);
            s |= ((bytes[1] << 16) & 0xFF0000);
            s |= ((bytes[0] << 24) & 0xFF000000);
            mLouBanGJInfo.getnHouDuList().add(s);
        }
        // calcuPara refreshes the calculation view; only the info view is refreshed here.
        calcuPara();
        getView().updateInfoView(mLouBanGJInfo);
    }

    public void backToRefresh(LouBanGJInfo gjInfo){
        mLouBanGJInfo = gjInfo;
        calcuPara();
        getView().updateInfoView(mLouBanGJInfo);
    }

    /**
     * The current record, with the given axis and project names, becomes the only entry of
     * Bean_LoadGJInfo.listAllGJ. Act_LouBan_Proj is then started for a result with request code 1
     * and bIsLBTest set to true.
     */
    public void proMore(String zhouXian,String proName){
        Intent intent = new Intent(getView().getActivity(), Act_LouBan_Proj.class);

        mLouBanGJInfo.setStrZhouXianNo(zhouXian);
        mLouBanGJInfo.setStrProjName(proName);
        Bean_LoadGJInfo.getInstance().listAllGJ.clear();
        Bean_LoadGJInfo.getInstance().listAllGJ.add(mLouBanGJInfo);

        intent.putExtra("bIsLBTest",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getView().getActivity().startActivityForResult(intent,1);
    }

    /**
     * Appends one reading. The four received bytes are added to BArrTestData in their received
     * order. The same bytes are read with the first one most significant, so 00 00 00 DC adds 220
     * to the list.
     */
    public void addHouDuVal(byte[] combytedata){
        byte[] bytes;
        // A missing or empty array starts a new 4-byte array; otherwise the old bytes are copied
        // into an array 4 bytes longer.
        if(mLouBanGJInfo.getBArrTestData() == null || mLouBanGJInfo.getBArrTestData().length == 0){
            bytes = new byte[4];
        }else{
            bytes = new byte[mLouBanGJInfo.getBArrTestData().length+4];
            System.arraycopy(mLouBanGJInfo.getBArrTestData(),0,bytes,0,mLouBanGJInfo.getBArrTestData().length);
        }
        bytes[bytes.length-1] = combytedata[3];
        bytes[bytes.length-2] = combytedata[2];
        bytes[bytes.length-3] = combytedata[1];
        bytes[bytes.length-4] = combytedata[0];
        mLouBanGJInfo.setBArrTestData(bytes);

        int s = combytedata[3] & 0xFF;
        s |= ((combytedata[2] << 8) & 0xFF00);
        s |= ((combytedata[1] << 16) & 0xFF0000);
        s |= ((combytedata[0] << 24) & 0xFF000000);
        mLouBanGJInfo.getnHouDuList().add(s);
    }

    /**
     * Recomputes every summary field from the reading list. It then replaces BArrTestData with
     * bytes rebuilt by Util_BytesTransUtil, so the stored bytes follow the list.
     */
    public void calcuPara(){
        List<Integer> houduData = mLouBanGJInfo.getnHouDuList();
        int point = houduData.size();
        mLouBanGJInfo.setNCeDianNum(houduData.size());
        byte[] alldata = new byte[houduData.size() * 4];
        int dataindex = 0;
        int nMaxVal = 0;
        // 10000 serves as the starting minimum; when no value is below it, for example with an
        // empty list, the minimum is stored as 0.
        int nMinVal = 10000;
        int nAllVal = 0;
        int nHeGeNum = 0;
        for (int hd:houduData) {
            byte[] bytes = Util_BytesTransUtil.getInstance().getBytes(hd);
            System.arraycopy(bytes, 0, alldata, dataindex, bytes.length);
            dataindex += bytes.length;

            if(nMaxVal < hd){
                nMaxVal = hd;
            }
            if(nMinVal > hd){
                nMinVal = hd;
            }
            nAllVal += hd;
            // A point passes when it lies between SheJiHD - FuPianCha and SheJiHD + ZhengPianCha
            // inclusive; with 220, 5 and 10 that range is 215 to 230.
            if(hd >= mLouBanGJInfo.getNSheJiHD() - mLouBanGJInfo.getNFuPianCha() && hd <= mLouBanGJInfo.getNSheJiHD() + mLouBanGJInfo.getNZhengPianCha()){
                nHeGeNum++;
            }
        }
        mLouBanGJInfo.setNMaxHD(nMaxVal);
        if(nMinVal == 10000)
            nMinVal = 0;
        mLouBanGJInfo.setNMinHD(nMinVal);
        // The average goes through Carry with 0 digits, e.g. a sum of 660 over 3 points gives 220.
        // The same range then decides the record's pass flag, 1 or 0.
        nAllVal = (int) Math_LBCalculate.getInstance().Carry((double) nAllVal / point,0);
        mLouBanGJInfo.setNAvgHD(nAllVal);
        if(nAllVal >= mLouBanGJInfo.getNSheJiHD() - mLouBanGJInfo.getNFuPianCha() && nAllVal <= mLouBanGJInfo.getNSheJiHD() + mLouBanGJInfo.getNZhengPianCha()){
            mLouBanGJInfo.setNGouJianHeGeFlag(1);
        }else{
            mLouBanGJInfo.setNGouJianHeGeFlag(0);
        }
        mLouBanGJInfo.setNCeDianHeGeCount(nHeGeNum);

        // The pass rate is a fraction given to Carry with 3 digits and then scaled to a percent: 7
        // of 8 points gives 0.875 and then 87.5.
        float heGelv = (float)nHeGeNum / (float) point;
        heGelv = (float) Math_LBCalculate.getInstance().Carry(heGelv,3);
        heGelv = 100 * heGelv;
        mLouBanGJInfo.setFCeDianHeGeLv(heGelv);
        mLouBanGJInfo.setBArrTestData(alldata);
        getView().updateCaculView(mLouBanGJInfo);
    }

    /**
     * Updates the names, axis and device number on the record without storing it; the device type
     * is set only when a service is bound.
     */
    public void setProjAndGJInfo(String zhouxian,String projName,String gjName){
        mLouBanGJInfo.setStrProjName(projName);// 工程名字
        mLouBanGJInfo.setStrGjName(gjName);// 构件名字
        mLouBanGJInfo.setStrZhouXianNo(zhouxian);// 轴线
        mLouBanGJInfo.setStrDevNo(Bean_RemoteDevInfo.getInstance().strDevNo);
        if(BlueServiceManager.bindService != null)
            mLouBanGJInfo.setStrDeviceType(BlueServiceManager.bindService.getDevName());
    }

    /**
     * Both names come from the view and must be non-empty. Type 3 saves at once. Other types first
     * look for a stored record with the same device number, project and GJ name, and ask before
     * overwriting it.
     */
    public void saveData(int type){
        String gjname = getView().getGjName();
        if(Util_Str.isEmpty(gjname)){
            getView().showToast("构件名不能为空");
            return;
        }
        final String projname = getView().getProName();
        if(Util_Str.isEmpty(projname)){
            getView().showToast("工程名不能为空");
            return;
        }
        if(type == 3){
            save(projname,gjname,type);
        }else{
            String devCode = Bean_RemoteDevInfo.getInstance().strDevNo;
            final LouBanGJInfo gjInfo = DaoUtils.getSingleTon().queryLBGJBySome(devCode,projname,gjname);
            if(gjInfo != null){
                ((Base_Activity)getView().getActivity()).alertYesOrNoDialog(getView().getContext(), getView().getString(R.string.str_haveGj), "覆盖", "取消", new Dlg_Alert.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            save(projname,gjname,type);
                        }else{
                            // Declining the overwrite still switches table for types 40 and above;
                            // other types just close the dialog.
                            if(type >= 40){
                                ((Act_LouBan)getView().getActivity()).changeTable(type);
                            }
                        }
                        dialog.dismiss();
                    }
                });
            }else{
                save(projname,gjname,type);
            }
        }
    }

    private void save(String projname,String gjname,int type){
        // Marks the record saved and clears the Bluetooth-data flag. It also remembers the names
        // and device number in shared preferences, where creatGjInfo and refreshGjInfo read them.
        isHaveSave = true;
        isGetBtData = false;
        mLouBanGJInfo.setStrProjName(projname);
        mLouBanGJInfo.setStrGjName(gjname);
        mLouBanGJInfo.setBSelect(false);
        mLouBanGJInfo.setStrDevNo(Bean_RemoteDevInfo.getInstance().strDevNo);
        if(BlueServiceManager.bindService != null)
            mLouBanGJInfo.setStrDeviceType(BlueServiceManager.bindService.getDevName());
        Util_Sp.putStringToSp("lbShiShiTestGJName",gjname);
        Util_Sp.putStringToSp("lbShiShiTestProName",projname);
        Util_Sp.putStringToSp("lbShiShiTestDevNo",mLouBanGJInfo.getStrDevNo());
        // Upload status 1 is stored with the record.
        mLouBanGJInfo.setNUpLoadStatu(1);
        DaoUtils.getSingleTon().setLBDataInfo(mLouBanGJInfo);
        // Type 3 shows no save toast; the branches below choose what follows the save, and types
        // 40 and above switch table through Act_LouBan.
        if(type != 3)
            getView().showToast(getView().getString(R.string.str_saveSucc));
        if(type == 1)//保存后继续测量
        {
            creatGjInfo();
        }
        else if(type == 2)
        {
            //  保存后退出
            getView().getActivity().finish();
        }
        else if(type == 3)//保存上传
        {
            upLoad();
        }
        else if(type >= 40)
        {
            ((Act_LouBan)getView().getActivity()).changeTable(type);
        }
    }

    /**
     * Re-reads and checks both names from the view, copies them and the device details onto the
     * record, then hands the record to the view to upload.
     */
    public void upLoad(){
        String gjname = getView().getGjName();
        if(Util_Str.isEmpty(gjname)){
            getView().showToast("构件名不能为空");
            return;
        }
        String projname = getView().getProName();
        if(Util_Str.isEmpty(projname)){
            getView().showToast("工程名不能为空");
            return;
        }
        mLouBanGJInfo.setStrProjName(projname);
        mLouBanGJInfo.setStrGjName(gjname);
        mLouBanGJInfo.setStrDevNo(Bean_RemoteDevInfo.getInstance().strDevNo);
        if(BlueServiceManager.bindService != null)
            mLouBanGJInfo.setStrDeviceType(BlueServiceManager.bindService.getDevName());
        getView().upload(mLouBanGJInfo);
    }

}
