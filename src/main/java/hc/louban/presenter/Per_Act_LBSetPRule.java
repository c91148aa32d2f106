/*
 * Keeps a table of twelve member types, each with a positive and a negative deviation, and drives
 * the screen that edits them. The rows are loaded with Util_Sp.getSpInt, using entries of
 * Const_LBTestPara.LB_DEVIATION as the fallback argument. One cursor, choicePosition, walks 24
 * slots, numbered as the row index times two plus one for the negative side. Picking a slot from
 * the list or with the previous/next buttons updates the button states and shows that slot's
 * value. buttomOk writes the wheel choice into the slot, and saveData persists every row. initData
 * must run before buttomOk, because it builds the wheel values.
 */
package hc.louban.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_Sp;
import hc.louban.activity.Act_LBSetPRule;
import hc.louban.bean.Bean_LBSetPRuleList;
import hc.louban.constant.Const_LBTestPara;
import hc.acommon.utils.Utils_Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置偏差
 */
public class Per_Act_LBSetPRule extends Base_Presenter<Act_LBSetPRule> {
    /**
     * Rows in display order; the list index is the row number that saveData passes on, so
     * reordering the adds changes what each stored index refers to.
     */
    private List<Bean_LBSetPRuleList> data;
    //dialog 滚轮数据
    private List<String> pickerData;
    //当前设置位置（偶数为正偏差，奇数为负偏差）
    private int choicePosition = -1;
    /**
     * Rebuilds every row and the wheel list; choicePosition keeps its current value, so the list
     * is redrawn with the previous selection.
     */
    public void initData(){
        if (data == null)
            data = new ArrayList<>();
        data.clear();
        data.add(new Bean_LBSetPRuleList("现浇板", Util_Sp.getSpInt("LB_XJBZ", Const_LBTestPara.LB_DEVIATION[0][0]), Util_Sp.getSpInt("LB_XJBF", Const_LBTestPara.LB_DEVIATION[0][1])));
        data.add(new Bean_LBSetPRuleList("现浇墙", Util_Sp.getSpInt("LB_XJQZ", Const_LBTestPara.LB_DEVIATION[1][0]), Util_Sp.getSpInt("LB_XJQF", Const_LBTestPara.LB_DEVIATION[1][1])));
        data.add(new Bean_LBSetPRuleList("现浇梁", Util_Sp.getSpInt("LB_XJLZ", Const_LBTestPara.LB_DEVIATION[2][0]), Util_Sp.getSpInt("LB_XJLF", Const_LBTestPara.LB_DEVIATION[2][1])));
        data.add(new Bean_LBSetPRuleList("现浇柱", Util_Sp.getSpInt("LB_XJZZ", Const_LBTestPara.LB_DEVIATION[3][0]), Util_Sp.getSpInt("LB_XJZF", Const_LBTestPara.LB_DEVIATION[3][1])));
        data.add(new Bean_LBSetPRuleList("预制板", Util_Sp.getSpInt("LB_YZBZ", Const_LBTestPara.LB_DEVIATION[4][0]), Util_Sp.getSpInt("LB_YZBF", Const_LBTestPara.LB_DEVIATION[4][1])));
        data.add(new Bean_LBSetPRuleList("预制墙", Util_Sp.getSpInt("LB_YZQZ", Const_LBTestPara.LB_DEVIATION[5][0]), Util_Sp.getSpInt("LB_YZQF", Const_LBTestPara.LB_DEVIATION[5][1])));
        data.add(new Bean_LBSetPRuleList("预制梁", Util_Sp.getSpInt("LB_YZLZ", Const_LBTestPara.LB_DEVIATION[6][0]), Util_Sp.getSpInt("LB_YZLF", Const_LBTestPara.LB_DEVIATION[6][1])));
        data.add(new Bean_LBSetPRuleList("预制柱", Util_Sp.getSpInt("LB_YZZZ", Const_LBTestPara.LB_DEVIATION[7][0]), Util_Sp.getSpInt("LB_YZZF", Const_LBTestPara.LB_DEVIATION[7][1])));
        data.add(new Bean_LBSetPRuleList("预制桁架", Util_Sp.getSpInt("LB_YZHJZ", Const_LBTestPara.LB_DEVIATION[8][0]), Util_Sp.getSpInt("LB_YZHJF", Const_LBTestPara.LB_DEVIATION[8][1])));
        data.add(new Bean_LBSetPRuleList("悬挑板", Util_Sp.getSpInt("LB_XTBZ", Const_LBTestPara.LB_DEVIATION[9][0]), Util_Sp.getSpInt("LB_XTBF", Const_LBTestPara.LB_DEVIATION[9][1])));
        data.add(new Bean_LBSetPRuleList("检定", Util_Sp.getSpInt("LB_JDZ", Const_LBTestPara.LB_DEVIATION[10][0]), Util_Sp.getSpInt("LB_JDF", Const_LBTestPara.LB_DEVIATION[10][1])));
        data.add(new Bean_LBSetPRuleList("其他", Util_Sp.getSpInt("LB_QTZ", Const_LBTestPara.LB_DEVIATION[11][0]), Util_Sp.getSpInt("LB_QTF", Const_LBTestPara.LB_DEVIATION[11][1])));
        getView().refreshList(data, choicePosition);

        if (pickerData == null)
            pickerData = new ArrayList<>();
        pickerData.clear();
        // The wheel offers the whole numbers 0 to 10 in order, so a wheel position equals the
        // number it shows.
        for (int i = 0; i < 11; i++){
            pickerData.add(i + "");
        }
        getView().initWheelPicker(pickerData);
    }
    /**
     * Restores every row to the defaults table and clears the selection to -1; nothing reaches
     * storage until saveData runs, and the wheel list is left as it was.
     */
    public void initMoRenData(){
        if (data == null)
            data = new ArrayList<>();
        data.clear();
        data.add(new Bean_LBSetPRuleList("现浇板", Const_LBTestPara.LB_DEVIATION[0][0], Const_LBTestPara.LB_DEVIATION[0][1]));
        data.add(new Bean_LBSetPRuleList("现浇墙", Const_LBTestPara.LB_DEVIATION[1][0], Const_LBTestPara.LB_DEVIATION[1][1]));
        data.add(new Bean_LBSetPRuleList("现浇梁", Const_LBTestPara.LB_DEVIATION[2][0], Const_LBTestPara.LB_DEVIATION[2][1]));
        data.add(new Bean_LBSetPRuleList("现浇柱", Const_LBTestPara.LB_DEVIATION[3][0], Const_LBTestPara.LB_DEVIATION[3][1]));
        data.add(new Bean_LBSetPRuleList("预制板", Const_LBTestPara.LB_DEVIATION[4][0], Const_LBTestPara.LB_DEVIATION[4][1]));
        data.add(new Bean_LBSetPRuleList("预制墙", Const_LBTestPara.LB_DEVIATION[5][0], Const_LBTestPara.LB_DEVIATION[5][1]));
        data.add(new Bean_LBSetPRuleList("预制梁", Const_LBTestPara.LB_DEVIATION[6][0], Const_LBTestPara.LB_DEVIATION[6][1]));
        data.add(new Bean_LBSetPRuleList("预制柱", Const_LBTestPara.LB_DEVIATION[7][0], Const_LBTestPara.LB_DEVIATION[7][1]));
        data.add(new Bean_LBSetPRuleList("预制桁架", Const_LBTestPara.LB_DEVIATION[8][0], Const_LBTestPara.LB_DEVIATION[8][1]));
        data.add(new Bean_LBSetPRuleList("悬挑板", Const_LBTestPara.LB_DEVIATION[9][0], Const_LBTestPara.LB_DEVIATION[9][1]));
        data.add(new Bean_LBSetPRuleList("检定", Const_LBTestPara.LB_DEVIATION[10][0], Const_LBTestPara.LB_DEVIATION[10][1]));
        data.add(new Bean_LBSetPRuleList("其他", Const_LBTestPara.LB_DEVIATION[11][0], Const_LBTestPara.LB_DEVIATION[11][1]));

        choicePosition = -1;
        getView().refreshList(data, choicePosition);
    }
    //上一个，下一个（按钮动作）
    public void nextOrBefor(boolean isNext){
        // Moves the cursor one slot; the result must stay within 0 to 2·size−1, or data.get below
        // throws. From -1, next lands on slot 0.
        if (isNext){
            choicePosition++;
        }
        else {
            choicePosition--;
        }
        // false sets the previous button and true the next one, matching isNext; with 12 rows,
        // reaching slot 23 disables next.
        getView().enableButtomB(false, choicePosition - 1 >= 0);
        getView().enableButtomB(true, choicePosition + 1 <= data.size() * 2 - 1);
        getView().refreshList(data, choicePosition);
        // Example: slot 5 maps to row 2 (现浇梁) and, being odd, shows that row's negative deviation.
        Bean_LBSetPRuleList bean_lbSetPRuleList = data.get(choicePosition / 2);
        getView().changeButtomView(choicePosition % 2 == 0 ? bean_lbSetPRuleList.getzPiancha() : bean_lbSetPRuleList.getfPianCha());
        getView().scrollDatalist(choicePosition / 2);
    }
    //选择偏差(列表选中事件)
    public void setChoicePosition(int choicePosition) {
        // Same steps as nextOrBefor without redrawing or scrolling the list; the index comes
        // straight from the list click and must be a valid slot.
        this.choicePosition = choicePosition;

        getView().enableButtomB(false, choicePosition - 1 >= 0);
        getView().enableButtomB(true, choicePosition + 1 <= data.size() * 2 - 1);

        Bean_LBSetPRuleList bean_lbSetPRuleList = data.get(choicePosition / 2);
        getView().changeButtomView(choicePosition % 2 == 0 ? bean_lbSetPRuleList.getzPiancha() : bean_lbSetPRuleList.getfPianCha());
    }
    //选择偏差ok按钮关闭time事件
    public void buttomOk(int positon){
        int temp = choicePosition/2;
        // Looks up the text at the wheel position and parses it, so position 4 yields 4.
        int choiceNumber  = Integer.parseInt(pickerData.get(positon).trim());
        // An even slot updates the positive deviation of row choicePosition/2 and an odd slot the
        // negative one.
        if (choicePosition % 2 == 0)
            data.get(temp).setzPiancha(choiceNumber);
        else
            data.get(temp).setfPianCha(choiceNumber);

        getView().refreshList(data, choicePosition);
    }
    public void saveData(){
        // Writes both deviations of each row under its index, true for positive and false for
        // negative. Edits exist only in memory until this runs, and initData or initMoRenData
        // replaces them.
        for (int i = 0; i < data.size(); i++){
            Bean_LBSetPRuleList bean = data.get(i);
            Utils_Data.setLouBanNPData(true, i, bean.getzPiancha());
            Utils_Data.setLouBanNPData(false, i, bean.getfPianCha());
        }
    }
}
