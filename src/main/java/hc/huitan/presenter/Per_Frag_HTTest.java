/*
 * Holds the presenter logic for the test fragment Frag_HTTest. It derives the next component
 * number from the previous one. It guides the user through choosing a real-time upload server and,
 * for most servers, a task. It also fills the drop-down lists for project names, angles, component
 * forms and strength grades. For the real-time choice, showShiShiChoiceDlg reads the saved service
 * string and opens a choice dialog. judjeShiShiService then routes the chosen name by its index in
 * HTSHISHISERVICES and saves the result through Util_Sp. Every list method picks a string array
 * from the device name, Bluetooth address or curve index. Each then ends in showDownSpinner, which
 * builds a ListView and hands it, with the current value's index, to the fragment.
 */
package hc.huitan.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Presenter;
import hc.acommon.bean.Bean_SanHeRenWuInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Str;
import hc.acommon.utils.Util_Toast;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.dialog.Dlg_ChoiceShiShiSerivice;
import hc.huitan.dialog.Dlg_getRenWuListWithProName;
import hc.huitan.fragment.Frag_HTTest;

import java.math.BigInteger;
import java.util.List;

public class Per_Frag_HTTest extends Base_Presenter<Frag_HTTest> {
    /**
     * 获取最新构件编号
     * 规制：
     * 1>以数字结尾的构件编号，截取最后一组数字段，数字加1，重新与截断前的字段拼接
     * 2>字段不以数字结尾时，在新字段后补1
     * <p>
     * 特殊情况处理：
     * 1>数字自增到最右端后，向左进一位
     */
    public String getCreateGJNo(String strOld) {
        // A null or empty input yields the fixed first number HTJC0001.
        if (strOld == null || strOld.equals("")) {
            return "HTJC0001";
        }
        // Inputs longer than 20 characters are returned unchanged, so only numbers of up to 20
        // characters are ever incremented.
        if (strOld.length() > 20) {
            return strOld;
        }
        if (strOld.length() == 20) {
            BigInteger nNum = BigInteger.ZERO;
            int nTemp = 0;
            int nPos = 20 - 1;
            // Scans leftwards, growing the tail one character at a time while Util_Str.isNumeric
            // accepts it. nTemp ends at the start of the trailing digit run and nNum holds its
            // value. BigInteger keeps long digit runs from overflowing.
            for (int i = nPos; i >= 0; i--) {
                String strTail = strOld.substring(i, 20);
                if (Util_Str.isNumeric(strTail)) {
                    nNum = new BigInteger(strTail);
                    nTemp = i;
                } else {
                    break;
                }
            }
            // nTemp stays 0 both when there are no trailing digits and when the whole string is
            // digits; in this 20-character branch both cases return the input as is.
            if (nTemp == 0) {
                return strOld;
            }
            nNum = nNum.add(BigInteger.ONE);
            String strhead = strOld.substring(0, nTemp);
            String strNum = nNum.toString();
            // The increment gained a digit, so its leading digit is dropped and a "1" is appended.
            // For example, a tail of 99 becomes 100, then 00, and the result ends in "001".
            if (strNum.length() > 20 - nTemp) {
                String strt = strNum.substring(1);
                return strhead + strt + "1";
            } else {
                // Left-pads with zeros to keep the run's width, e.g. a tail of 0099 becomes 0100.
                while (strNum.length() < 20 - nTemp) {
                    strNum = "0" + strNum;
                }
                return strhead + strNum;
            }
        } else {
            BigInteger nNum = BigInteger.ZERO;
            int nTemp = 0;
            int nPos = strOld.length() - 1;
            for (int i = nPos; i >= 0; i--) {
                String strTail = strOld.substring(i, strOld.length());
                if (Util_Str.isNumeric(strTail)) {
                    nNum = new BigInteger(strTail);
                    nTemp = i;
                } else {
                    break;
                }
            }
            // No trailing digit run found, or an all-digit input: a "1" is appended, so "ABC"
            // becomes "ABC1" and "123" becomes "1231".
            if (nTemp == 0) {
                return strOld + "1";
            }
            String strHead = strOld.substring(0, nTemp);
            int nNumLen = strOld.length() - nTemp;
            String strNum = nNum.add(BigInteger.ONE).toString();
            // Pads to the old digit width. "HTJC0001" gives head "HTJC", width 4 and "0002".
            // "HTJC9999" gives "10000", which is not trimmed, so the result "HTJC10000" is one
            // character longer.
            while (strNum.length() < nNumLen) {
                strNum = "0" + strNum;
            }
            return strHead + strNum;
        }
    }

    public void showShiShiChoiceDlg(final Context context) {
        // The saved string lists the configured servers; if it contains none of the real-time
        // names as a substring, an alert is shown and no dialog opens.
        String strCurrserv = Util_Sp.getSpString("huiTanService");
        boolean bHave = false;
        for (int i = 0; i < Const_HTTestPara.HTSHISHISERVICES.length; i++) {
            if (strCurrserv.contains(Const_HTTestPara.HTSHISHISERVICES[i])) {
                bHave = true;
                break;
            }
        }
        if (bHave == false) {
            ((Base_Activity) getView().getActivity()).alertDialog(context, "暂无实时上传服务器");
            return;
        }
        // The dialog is shown first and then filled from the same saved string.
        final Dlg_ChoiceShiShiSerivice dlgChoiceSer = new Dlg_ChoiceShiShiSerivice(context);
        dlgChoiceSer.show();
        dlgChoiceSer.setListData(strCurrserv);
        dlgChoiceSer.setOnChoiceShishiSer(new Dlg_ChoiceShiShiSerivice.OnChoiceShishiSer() {
            @Override
            public void onChoice(boolean bHave, String strChoiceSer) {
                if (bHave) {
                    judjeShiShiService(context, strChoiceSer);
                } else {
                    getView().changeShiShiState(false);
                }
                dlgChoiceSer.dismiss();
            }
        });
    }

    private void judjeShiShiService(final Context context, String strChoiceSer) {
        // Server entries are matched by name. If several entries share the name, the last one
        // wins. If none matches, a blank ServerInfo is passed on.
        List<ServerInfo> serverInfoList = DaoUtils.getSingleTon().queryHTServerInfo();
        // Indexes 0, 2, 3 and 4 open the task dialog with net types 2, 3, 4 and 6 respectively.
        // Index 1 hands over to the fragment's own list, and index 5 needs no task.
        if (strChoiceSer.equals(Const_HTTestPara.HTSHISHISERVICES[0])) {
            ServerInfo serverInfo = new ServerInfo();
            for (ServerInfo sinfo : serverInfoList) {
                if (sinfo.getStrServerName().equals(strChoiceSer)) {
                    serverInfo = sinfo;
                }
            }
            final Dlg_getRenWuListWithProName dlgget = new Dlg_getRenWuListWithProName(context);
            dlgget.setmServerInfo(serverInfo);
            dlgget.setNetType(2);
            dlgget.setOnRenWuChoiceLisenter(new Dlg_getRenWuListWithProName.OnRenWuChoiceLisenter() {
                @Override
                public void choice(Bean_SanHeRenWuInfo sanHeRenWuInfo) {
                    getView().changeShiShiState(true);
                    Util_Sp.putStringToSp("SHIYANCODE", sanHeRenWuInfo.renWuCode);
                    Util_Sp.putStringToSp("HTSHISHIUPDATESER", Const_HTTestPara.HTSHISHISERVICES[0]);
                }
            });
            dlgget.show();
        } else if (strChoiceSer.equals(Const_HTTestPara.HTSHISHISERVICES[1])) {
            // This server takes its list from the fragment, so no ServerInfo lookup or task dialog
            // is used here.
            getView().getShiYanShiList();
        } else if (strChoiceSer.equals(Const_HTTestPara.HTSHISHISERVICES[2])) {
            ServerInfo serverInfo = new ServerInfo();
            for (ServerInfo sinfo : serverInfoList) {
                if (sinfo.getStrServerName().equals(strChoiceSer)) {
                    serverInfo = sinfo;
                }
            }
            final Dlg_getRenWuListWithProName dlgget = new Dlg_getRenWuListWithProName(context);
            dlgget.setmServerInfo(serverInfo);
            dlgget.setNetType(3);
            dlgget.setOnRenWuChoiceLisenter(new Dlg_getRenWuListWithProName.OnRenWuChoiceLisenter() {
                @Override
                public void choice(Bean_SanHeRenWuInfo sanHeRenWuInfo) {
                    getView().changeShiShiState(true);
                    Util_Sp.putStringToSp("SHIYANCODE", sanHeRenWuInfo.renWuCode);
                    Util_Sp.putStringToSp("HTSHISHIUPDATESER", Const_HTTestPara.HTSHISHISERVICES[2]);
                }
            });
            dlgget.show();
        } else if (strChoiceSer.equals(Const_HTTestPara.HTSHISHISERVICES[3])) {
            ServerInfo serverInfo = new ServerInfo();
            for (ServerInfo sinfo : serverInfoList) {
                if (sinfo.getStrServerName().equals(strChoiceSer)) {
                    serverInfo = sinfo;
                }
            }
            final Dlg_getRenWuListWithProName dlgget = new Dlg_getRenWuListWithProName(context);
            dlgget.setmServerInfo(serverInfo);
            dlgget.setNetType(4);
            dlgget.setOnRenWuChoiceLisenter(new Dlg_getRenWuListWithProName.OnRenWuChoiceLisenter() {
                @Override
                public void choice(Bean_SanHeRenWuInfo sanHeRenWuInfo) {
                    getView().changeShiShiState(true);
                    Util_Sp.putStringToSp("SHIYANCODE", sanHeRenWuInfo.renWuCode);
                    Util_Sp.putStringToSp("HTSHISHIUPDATESER", Const_HTTestPara.HTSHISHISERVICES[3]);
                }
            });
            dlgget.show();
        } else if (strChoiceSer.equals(Const_HTTestPara.HTSHISHISERVICES[4])) {
            ServerInfo serverInfo = new ServerInfo();
            for (ServerInfo sinfo : serverInfoList) {
                if (sinfo.getStrServerName().equals(strChoiceSer)) {
                    serverInfo = sinfo;
                }
            }
            final Dlg_getRenWuListWithProName dlgget = new Dlg_getRenWuListWithProName(context);
            dlgget.setmServerInfo(serverInfo);
            dlgget.setNetType(6);
            dlgget.setOnRenWuChoiceLisenter(new Dlg_getRenWuListWithProName.OnRenWuChoiceLisenter() {
                @Override
                public void choice(Bean_SanHeRenWuInfo sanHeRenWuInfo) {
                    getView().changeShiShiState(true);
                    Util_Sp.putStringToSp("SHIYANCODE", sanHeRenWuInfo.renWuCode);
                    Util_Sp.putStringToSp("HTSHISHIUPDATESER", Const_HTTestPara.HTSHISHISERVICES[4]);
                }
            });
            dlgget.show();
        } else if (strChoiceSer.equals(Const_HTTestPara.HTSHISHISERVICES[5])) {
            // Only the server name is saved here; SHIYANCODE is not written for this choice.
            Util_Sp.putStringToSp("HTSHISHIUPDATESER", Const_HTTestPara.HTSHISHISERVICES[5]);
            getView().changeShiShiState(true);
        }
    }

    //显示工程名下拉列表
    public void showProNameList(EditText etProName) {
        DaoUtils daoUtils = DaoUtils.getSingleTon();
        // The project list is copied into an array because showDownSpinner takes String[]. The
        // EditText serves as both anchor view and target, and its current text preselects an
        // entry.
        List<String> lProName = daoUtils.getAllProList(false);
        if (lProName != null && lProName.size() > 0) {
            String[] strProNames = new String[lProName.size()];
            for (int i = 0; i < lProName.size(); i++) {
                strProNames[i] = lProName.get(i);
            }
            showDownSpinner(strProNames, etProName.getText().toString(), etProName, etProName);
        } else {
            // A null or empty project list shows a toast instead of the drop-down.
            Util_Toast.showToast(getView().getContext(), "暂无工程");
        }
    }

    //显示角度下拉列表
    public void showJiaoDu(String strJiaodu, View view, TextView tvcontrol, int nQuXian) {
        // The HT_JIAODU_GUIZHOU list is used only when the current Bluetooth address contains
        // judgeDevType[0] and the curve index is one of the two GUI_ZHOU curves. A null address or
        // any other case falls back to HT_JIAODU.
        if (BlueService.strCurrBtAddr != null && BlueService.strCurrBtAddr.contains(Const_HTTestPara.judgeDevType[0])) {
            if (nQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || nQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG) {
                showDownSpinner(Const_HTTestPara.HT_JIAODU_GUIZHOU, strJiaodu, view, tvcontrol);
            } else {
                showDownSpinner(Const_HTTestPara.HT_JIAODU, strJiaodu, view, tvcontrol);
            }
        } else {
            showDownSpinner(Const_HTTestPara.HT_JIAODU, strJiaodu, view, tvcontrol);
        }
    }

    //显示构件形式下拉列表
    public void showGjType(String strGjtype, View view, TextView tvcontrol, int nCurrType) {
        // For the judgeDevType[4] device, HT_ZHUAN_TYPE is used whatever nCurrType is. For
        // judgeDevType[3], types 0 and 3 share HT_SJ_TY_TYPE. Any other type or device shows no
        // list.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            showDownSpinner(Const_HTTestPara.HT_ZHUAN_TYPE, strGjtype, view, tvcontrol);
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            if (nCurrType == 0) {
                showDownSpinner(Const_HTTestPara.HT_SJ_TY_TYPE, strGjtype, view, tvcontrol);
            } else if (nCurrType == 2) {
                showDownSpinner(Const_HTTestPara.HT_SJ_SD_TYPE, strGjtype, view, tvcontrol);
            } else if (nCurrType == 1) {
                showDownSpinner(Const_HTTestPara.HT_SJ_ZJ_TYPE, strGjtype, view, tvcontrol);
            } else if (nCurrType == 3) {
                showDownSpinner(Const_HTTestPara.HT_SJ_TY_TYPE, strGjtype, view, tvcontrol);
            }
        }
    }

    //显示强度等级下拉列表
    public void showQingDu(String strQdLevel, View view, TextView tvcontrol, int nCurrType) {
        // For judgeDevType[4], only types 0 and 1 have a grade list. judgeDevType[3] always uses
        // HT_SHAJIANG_LEVEL, and other devices show nothing.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            if (nCurrType == 0) {
                showDownSpinner(Const_HTTestPara.HT_SHAOZHUAN_LEVEL, strQdLevel, view, tvcontrol);
            } else if (nCurrType == 1) {
                showDownSpinner(Const_HTTestPara.HT_DUOZHUAN_LEVEL, strQdLevel, view, tvcontrol);
            }
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            showDownSpinner(Const_HTTestPara.HT_SHAJIANG_LEVEL, strQdLevel, view, tvcontrol);
        }
    }

    //下拉列表显示
    public void showDownSpinner(String[] strListShow, String strValue, View view, TextView tvcontrol) {
        // nIndex stays -1 when strValue is not in the list, including when it is null, since
        // equals(null) is false; the fragment receives that -1 as the selected index.
        int nIndex = -1;
        for (int i = 0; i < strListShow.length; i++) {
            if (strListShow[i].equals(strValue)) {
                nIndex = i;
                break;
            }
        }
        ListView lvList = new ListView(getView().getContext());
        // Styles the list with no divider drawable, no scrollbar and a white background before the
        // fragment places it next to tvcontrol.
        lvList.setDivider(null);
        lvList.setVerticalScrollBarEnabled(false);
        lvList.setDividerHeight(5);
        lvList.setBackgroundColor(Color.WHITE);
        getView().showDownProList(tvcontrol, view, lvList, strListShow, nIndex);
    }

}
