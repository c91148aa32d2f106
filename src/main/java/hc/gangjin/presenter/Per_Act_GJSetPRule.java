/*
 * Keeps an editable table of two deviation values for each of ten member types, plus the 0–10
 * wheel-picker values, and drives the Act_GJSetPRule view from them. initData loads the stored
 * values, falling back to GJ_DEVIATION defaults. initMoRenData resets the table to those
 * constants, and saveData writes it out through Utils_Data. One cursor, choicePosition, walks over
 * both values of every row. nextOrBefor or setChoicePosition must place it before buttomOk writes
 * a picked value into that cell.
 */
package hc.gangjin.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Utils_Data;
import hc.gangjin.activity.Act_GJSetPRule;
import hc.gangjin.bean.Bean_GJSetPRuleList;
import hc.gangjin.constant.Const_GangJin_TestPara;

import java.util.ArrayList;
import java.util.List;

public class Per_Act_GJSetPRule extends Base_Presenter<Act_GJSetPRule> {

    /**
     * Ten rows in fixed order; a row's index is the index saveData passes to Utils_Data.
     */
    private List<Bean_GJSetPRuleList> data;
    private List<String> pickerData;
    /**
     * Cell cursor over twice data.size() cells: row is choicePosition/2, even selects zPiancha,
     * odd selects fPianCha, so 5 means the third row's fPianCha; -1 means no cell is selected.
     */
    private int choicePosition = -1;

    /**
     * Rebuilds the rows from stored values, using GJ_DEVIATION columns 0 and 1 as defaults, and
     * refreshes the list. It then fills the picker with "0" to "10", so it must run before
     * buttomOk, which reads pickerData.
     */
    public void initData(){
        if(data==null){
            data = new ArrayList<>();
        }
        data.clear();

        data.add(new Bean_GJSetPRuleList("现浇板", Util_Sp.getSpInt("XJBZ", Const_GangJin_TestPara.GJ_DEVIATION[0][0]), Util_Sp.getSpInt("XJBF", Const_GangJin_TestPara.GJ_DEVIATION[0][1])));
        data.add(new Bean_GJSetPRuleList("现浇墙", Util_Sp.getSpInt("XJQZ", Const_GangJin_TestPara.GJ_DEVIATION[1][0]),Util_Sp.getSpInt("XJQF", Const_GangJin_TestPara.GJ_DEVIATION[1][1])));
        data.add(new Bean_GJSetPRuleList("现浇梁", Util_Sp.getSpInt("XJLZ", Const_GangJin_TestPara.GJ_DEVIATION[2][0]),Util_Sp.getSpInt("XJLF", Const_GangJin_TestPara.GJ_DEVIATION[2][1])));
        data.add(new Bean_GJSetPRuleList("现浇柱", Util_Sp.getSpInt("XJZZ", Const_GangJin_TestPara.GJ_DEVIATION[3][0]),Util_Sp.getSpInt("XJZF", Const_GangJin_TestPara.GJ_DEVIATION[3][1])));
        data.add(new Bean_GJSetPRuleList("预制板", Util_Sp.getSpInt("YZBZ", Const_GangJin_TestPara.GJ_DEVIATION[4][0]),Util_Sp.getSpInt("YZBF", Const_GangJin_TestPara.GJ_DEVIATION[4][1])));
        data.add(new Bean_GJSetPRuleList("预制墙", Util_Sp.getSpInt("YZQZ", Const_GangJin_TestPara.GJ_DEVIATION[5][0]),Util_Sp.getSpInt("YZQF", Const_GangJin_TestPara.GJ_DEVIATION[5][1])));
        data.add(new Bean_GJSetPRuleList("预制梁", Util_Sp.getSpInt("YZLZ", Const_GangJin_TestPara.GJ_DEVIATION[6][0]),Util_Sp.getSpInt("YZLF", Const_GangJin_TestPara.GJ_DEVIATION[6][1])));
        data.add(new Bean_GJSetPRuleList("预制柱", Util_Sp.getSpInt("YZZZ", Const_GangJin_TestPara.GJ_DEVIATION[7][0]),Util_Sp.getSpInt("YZZF", Const_GangJin_TestPara.GJ_DEVIATION[7][1])));
        data.add(new Bean_GJSetPRuleList("预制桁架", Util_Sp.getSpInt("YZHJZ", Const_GangJin_TestPara.GJ_DEVIATION[8][0]),Util_Sp.getSpInt("YZHJF", Const_GangJin_TestPara.GJ_DEVIATION[8][1])));
        data.add(new Bean_GJSetPRuleList("其他", Util_Sp.getSpInt("QTZ", Const_GangJin_TestPara.GJ_DEVIATION[9][0]),Util_Sp.getSpInt("QTF", Const_GangJin_TestPara.GJ_DEVIATION[9][1])));

        getView().refreshList(data,choicePosition);

        if(pickerData==null){
            pickerData = new ArrayList<>();
        }
        pickerData.clear();
        for(int i=0;i<11;i++){
            pickerData.add(""+i);
        }

        getView().initWheelPicker(pickerData);
    }

    /**
     * Resets the rows to the GJ_DEVIATION constants and clears the cursor, without touching stored
     * values; the reset only persists if saveData runs afterwards.
     */
    public void initMoRenData() {
        if(this.data==null){
            this.data = new ArrayList<>();
        }
        data.clear();

        data.add(new Bean_GJSetPRuleList("现浇板", Const_GangJin_TestPara.GJ_DEVIATION[0][0], Const_GangJin_TestPara.GJ_DEVIATION[0][1]));
        data.add(new Bean_GJSetPRuleList("现浇墙", Const_GangJin_TestPara.GJ_DEVIATION[1][0], Const_GangJin_TestPara.GJ_DEVIATION[1][1]));
        data.add(new Bean_GJSetPRuleList("现浇梁", Const_GangJin_TestPara.GJ_DEVIATION[2][0], Const_GangJin_TestPara.GJ_DEVIATION[2][1]));
        data.add(new Bean_GJSetPRuleList("现浇柱", Const_GangJin_TestPara.GJ_DEVIATION[3][0], Const_GangJin_TestPara.GJ_DEVIATION[3][1]));
        data.add(new Bean_GJSetPRuleList("预制板", Const_GangJin_TestPara.GJ_DEVIATION[4][0], Const_GangJin_TestPara.GJ_DEVIATION[4][1]));
        data.add(new Bean_GJSetPRuleList("预制墙", Const_GangJin_TestPara.GJ_DEVIATION[5][0], Const_GangJin_TestPara.GJ_DEVIATION[5][1]));
        data.add(new Bean_GJSetPRuleList("预制梁", Const_GangJin_TestPara.GJ_DEVIATION[6][0], Const_GangJin_TestPara.GJ_DEVIATION[6][1]));
        data.add(new Bean_GJSetPRuleList("预制柱", Const_GangJin_TestPara.GJ_DEVIATION[7][0], Const_GangJin_TestPara.GJ_DEVIATION[7][1]));
        data.add(new Bean_GJSetPRuleList("预制桁架", Const_GangJin_TestPara.GJ_DEVIATION[8][0], Const_GangJin_TestPara.GJ_DEVIATION[8][1]));
        data.add(new Bean_GJSetPRuleList("其他", Const_GangJin_TestPara.GJ_DEVIATION[9][0], Const_GangJin_TestPara.GJ_DEVIATION[9][1]));

        choicePosition = -1;

        getView().refreshList(data, choicePosition);
    }

    /**
     * Moves the cursor one cell forward (true) or back (false), then updates the buttons, the
     * list, the picker value and the scroll position.
     */
    public void nextOrBefor(boolean num){
        if(num){
            choicePosition++;
        }else{
            choicePosition--;
        }

        // With ten rows, forward stays enabled up to cell 18 and back from cell 1. The view's
        // buttons keep the cursor inside 0..19, because this method does no bounds check of its
        // own.
        getView().enableButtomB(false,choicePosition-1>=0);
        getView().enableButtomB(true,choicePosition+1<=data.size()*2-1);

        getView().refreshList(data,choicePosition);

        // Integer division maps each pair of adjacent cells to one row, e.g. 4 and 5 both give row
        // 2.
        Bean_GJSetPRuleList bean_gjSetPRuleList = data.get(choicePosition/2);
        getView().changeButtomView(choicePosition%2==0?bean_gjSetPRuleList.getzPiancha():bean_gjSetPRuleList.getfPianCha());

        getView().scrollDatalist(choicePosition/2);
    }

    /**
     * Does the same button and picker updates as nextOrBefor for a directly chosen cell, but does
     * not refresh the list or scroll.
     */
    public void setChoicePosition(int choicePosition) {
        this.choicePosition = choicePosition;
        getView().enableButtomB(false,choicePosition-1>=0);
        getView().enableButtomB(true,choicePosition+1<=data.size()*2-1);

        Bean_GJSetPRuleList bean_gjSetPRuleList = data.get(choicePosition/2);
        getView().changeButtomView(choicePosition%2==0?bean_gjSetPRuleList.getzPiancha():bean_gjSetPRuleList.getfPianCha());
    }

    /**
     * num is a picker index; with labels 0–10 the value written equals num. The cursor's parity
     * picks the column.
     */
    public void buttomOk(int num){
        int position = choicePosition/2;
        int data = Integer.parseInt(pickerData.get(num).trim());

        if(choicePosition%2==0){
            this.data.get(position).setzPiancha(data);
        }else{
            this.data.get(position).setfPianCha(data);
        }

        getView().refreshList(this.data,choicePosition);
    }

    /**
     * Writes each row under its index, once with true for zPiancha and once with false for
     * fPianCha.
     */
    public void saveData(){
        Bean_GJSetPRuleList bean_gjSetPRuleList;
        for(int i=0;i<this.data.size();i++){
            bean_gjSetPRuleList = this.data.get(i);

            Utils_Data.setGangJinNPData(true,i,bean_gjSetPRuleList.getzPiancha());
            Utils_Data.setGangJinNPData(false,i,bean_gjSetPRuleList.getfPianCha());
        }
    }
}
