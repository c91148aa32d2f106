/*
 * Keeps a list of strings saved in shared preferences under "louBan" as one comma-joined value,
 * and shows it through Frag_LBSetting. initData loads and splits the value. actionDel and
 * setResultData change the list, write it back in the same form and refresh the view, so initData
 * has to run first to create the list.
 */
package hc.louban.presenter;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_Sp;
import hc.louban.fragment.Frag_LBSetting;

import java.util.ArrayList;
import java.util.List;

public class Per_Frag_LBSetting extends Base_Presenter<Frag_LBSetting> {
    private List<String> serData;

    public void initData()
    {
        if(serData == null)
        {
            serData = new ArrayList<>();
        }
        serData.clear();

        // An empty stored value leaves the list empty; a value without commas becomes a single
        // entry.
        String serStr = Util_Sp.getSpString("louBan");
        if(!serStr.equals(""))
        {
            if(serStr.contains(","))
            {
                String[] str = serStr.split(",");
                for(int i = 0; i < str.length; i++)
                {
                    serData.add(str[i]);
                }
            }
            else
            {
                serData.add(serStr);
            }
        }

        getView().setListData(serData);
    }

    public void actionDel(int position)
    {
        serData.remove(position);
        String saveStr = "";
        for(int i = 0; i < serData.size(); i++)
        {
            saveStr+=serData.get(i)+",";
        }
        // Joins with a trailing comma and then trims it, e.g. ["a","b"] is stored as "a,b"; an
        // empty list is stored as an empty string.
        Util_Sp.putStringToSp("louBan", saveStr.endsWith(",") ? saveStr.substring(0,saveStr.length()-1) : saveStr);
        getView().setListData(serData);
    }

    public void setResultData(String serName)
    {
        if(serName == null)
            return;

        // Null and exact duplicates are ignored, so each entry appears once.
        for(int i = 0; i < serData.size(); i++)
        {
            if(serName.equals(serData.get(i)))
                return ;
        }

        serData.add(serName);
        String saveStr = "";
        for(int i = 0; i < serData.size(); i++)
        {
            saveStr+=serData.get(i)+",";
        }
        Util_Sp.putStringToSp("louBan", saveStr.endsWith(",") ? saveStr.substring(0,saveStr.length()-1) : saveStr);
        getView().setListData(serData);
    }
}
