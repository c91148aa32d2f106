/*
 * Keeps the project list shown by Frag_LBMeter and the selection state of each project's GJ
 * entries, and pushes every change back to the view. refreshListData adopts the caller's list. The
 * selection methods then flip nIsSelect and bGjSel flags on those same objects, and
 * currProPosition decides which project's entries the view shows. startSave must run before
 * savingData, which counts parsed results against the announced total to report progress.
 */
package hc.louban.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.db.DaoUtils;
import hc.louban.activity.Act_LouBan;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.fragment.Frag_LBMeter;

import java.util.ArrayList;
import java.util.List;

public class Per_Frag_LBMeter extends Base_Presenter<Frag_LBMeter> {
    /**
     * Last known state of the all-projects toggle. setProAllChoice sets it, and choiceProItem and
     * choiceGjItem recompute it from nIsSelect.
     */
    private boolean isProAllChoice = false;
    private int currProPosition = 0;
    private List<Bean_Bt_SocketProjInfo> proListData ;
    private int saveAllNum = 0;
    private int saveNum = 0;
    public int saveType = 0;

    public void initData()
    {
        if(proListData == null)
            proListData = new ArrayList<>();
        proListData.clear();
        getView().refreshListShow(proListData,0,false);
    }

    public void refreshListData(List<Bean_Bt_SocketProjInfo> data,int position,boolean bIsATest){
        // The list is kept by reference, so later flag changes and setClearData also act on the
        // caller's list; null is replaced by an empty list.
        this.proListData = data;
        if(proListData == null)
            proListData = new ArrayList<>();
        currProPosition = position;
        getView().refreshListShow(proListData,position,bIsATest);
    }

    public void clickProList(int position){
        currProPosition = position;
        getView().refreshClickProClick(position);

        Bean_Bt_SocketProjInfo infoBean = proListData.get(position);
        getView().setGJData(infoBean);
    }

    public void setClearData()
    {
        proListData.clear();
        getView().refreshProData(proListData);
        getView().setGJData(null);
    }

    public void setProAllChoice(){
        if(proListData == null || proListData.size() == 0)
            return;

        // Toggles all projects at once: nIsSelect 0 marks a project with nothing chosen, 2 marks
        // one fully chosen, and every GJ entry's bGjSel follows.
        if(isProAllChoice){
            //本来是全选的，现在点了一下就要改为全不选
            for (int i = 0; i < proListData.size(); i++) {
                //把某个工程所有构件全部不选
                proListData.get(i).nIsSelect = 0;

                for (int j = 0; j < proListData.get(i).mstrArrFileGJ.size(); j++) {
                    proListData.get(i).mstrArrFileGJ.get(j).bGjSel = false;
                }
            }

            isProAllChoice = false;
        }else{
            for (int i = 0; i < proListData.size(); i++) {
                //把某个工程所有构件全部全选
                proListData.get(i).nIsSelect = 2;

                for (int j = 0; j < proListData.get(i).mstrArrFileGJ.size(); j++) {
                    proListData.get(i).mstrArrFileGJ.get(j).bGjSel = true;
                }
            }
            isProAllChoice = true;
        }
        getView().refreshProData(proListData);
        // The view is then pointed at the project last clicked or passed in, so its entry list
        // shows the new flags.
        getView().setGJData(proListData.get(currProPosition));
        getView().setProAllChoiceView(isProAllChoice);
    }

    public void choiceProItem(boolean isAll,int position){
        // The all flag is derived from nIsSelect before this project's entries are rewritten, so
        // it reflects whatever nIsSelect already holds.
        isProAllChoice = isAllProChoice();
        getView().setProAllChoiceView(isProAllChoice);

        Bean_Bt_SocketProjInfo infoBean = proListData.get(position);
        for (int j = 0; j < infoBean.mstrArrFileGJ.size(); j++) {
            infoBean.mstrArrFileGJ.get(j).bGjSel = isAll;
        }
        getView().setGJData(infoBean);
    }

    public void choiceGjItem(){
        isProAllChoice = isAllProChoice();
        getView().setProAllChoiceView(isProAllChoice);
        getView().refreshProData(proListData);
    }

    /**
     * True only when every project has nIsSelect 2; an empty list also yields true.
     */
    private boolean isAllProChoice(){
        for (int i = 0; i < proListData.size(); i++){
            if(proListData.get(i).nIsSelect != 2){
                return false;
            }
        }
        return true;
    }

    public int getProNum(){
        if(proListData == null)
            return 0;
        return proListData.size();
    }


    /**
     * Counts chosen GJ entries across all projects, e.g. two projects with 3 and 1 ticked entries
     * give 4.
     */
    public int getSelectGJNum(){
        int num = 0;
        for (int i = 0; i < proListData.size(); i++){
            for (int j = 0; j < proListData.get(i).mstrArrFileGJ.size(); j++) {
                if(proListData.get(i).mstrArrFileGJ.get(j).bGjSel)
                {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Resets the counter for a new run; saveAllNum is the total that savingData divides by.
     */
    public void startSave(int saveAllNum) {
        this.saveAllNum = saveAllNum;
        this.saveNum = 0;
    }

    public void savingData(byte[] btResultData) {
        // Null or empty results are ignored and do not advance progress.
        if(btResultData != null && btResultData.length > 0)
        {
            saveNum++;
            // Percentage truncated to int: with saveAllNum 4, the third result gives (3/4)*100 =
            // 75.
            int progress = (int) (((float)saveNum / (float)saveAllNum) * 100);
            // Each result is parsed into the shared LouBanGJInfo instance and stored. Its project
            // name joined with its GJ name is then put as a key, with an empty value, into the
            // activity's upload map.
            LouBanGJInfo.getInstance().Parse(btResultData);
            DaoUtils.getSingleTon().setLBDataInfo(LouBanGJInfo.getInstance());

            ((Act_LouBan)getView().getActivity()).setOrGetUpLoadMap(null).put(LouBanGJInfo.getInstance().getStrProjName()+LouBanGJInfo.getInstance().getStrGjName(),"");

            getView().showSavePress(progress);
        }
    }
}
