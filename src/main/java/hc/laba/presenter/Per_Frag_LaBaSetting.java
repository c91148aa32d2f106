/*
 * Keeps the server entries stored under the labaService preference as one comma-joined string.
 * initData splits it into serData; setResultData appends an entry and actionDel removes one by
 * index. Both of those rewrite the preference and push the list to the view. initData must run
 * first, because the other methods use serData without a null check.
 */
package hc.laba.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_Sp;
import hc.laba.fragment.Frag_LaBaSetting;

import java.util.ArrayList;
import java.util.List;

public class Per_Frag_LaBaSetting extends Base_Presenter<Frag_LaBaSetting> {
    private List<String> serData;

    public void initData() {


        if (serData == null) {
            serData = new ArrayList<>();
        }
        serData.clear();
        String hcTc = Util_Sp.getSpString("labaService");
        // An empty string gives an empty list. split drops trailing empty parts, so "a,b," gives
        // two entries, while ",a" gives an empty first entry.
        if (!hcTc.equals("")) {
            if (hcTc.contains(",")) {
                String[] str = hcTc.split(",");
                for (int i = 0; i < str.length; i++) {
                    serData.add(str[i]);
                }
            } else {
                serData.add(hcTc);
            }
        }
        getView().initServerInfo(serData);
    }

    /**
     * 添加新的服务器信息
     *
     * @param ser 服务器信息
     */
    public void setResultData(String ser) {
        // A null value or an exact duplicate leaves the list and the preference unchanged.
        if (ser == null) {
            return;
        }
        for (int i = 0; i < serData.size(); i++) {
            if (ser.equals(serData.get(i))) {
                return;
            }
        }
        serData.add(ser);
        //数据存入sp集合
        String ss = "";
        for (int i = 0; i < serData.size(); i++) {
            ss += serData.get(i) + ",";
        }

        // Entries joined as "a,b," are trimmed to "a,b" before storing; an empty list stores "".
        if (ss.endsWith(",")) {
            ss = ss.substring(0, ss.length() - 1);
        }
        Util_Sp.putStringToSp("labaService", ss); //存入sp
        getView().initServerInfo(serData);
    }

    public void actionDel(int nPosition) {
        //用来更新界面数据的
        serData.remove(nPosition);

        String ss="";
        for (int i = 0; i < serData.size(); i++) {
            ss+= serData.get(i)+",";
        }
        if (ss.endsWith(",")) {
            ss=ss.substring(0,ss.length()-1);
        }
        Util_Sp.putStringToSp("labaService",ss);

        getView().initServerInfo(serData);
    }



}
