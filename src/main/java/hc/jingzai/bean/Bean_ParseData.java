/*
 * Turns the three JSON strings carried by a JZPileInfo into objects, using one reused Gson, and
 * installs them as the shared Bean_PileData, Bean_ZhuJiInfo and Bean_CGQ instances.
 */
package hc.jingzai.bean;

import com.google.gson.Gson;

public class Bean_ParseData {
    private Gson mGson = new Gson();

    private static Bean_ParseData instance;

    public static synchronized Bean_ParseData getInstance(){
        if (instance==null){
            instance = new Bean_ParseData();
        }
        return instance;
    }

    /**
     * Each install replaces the old singleton, so references that callers fetched earlier still
     * point to the old objects.
     */
    public void parse(JZPileInfo mPileInfo){
        Bean_PileData.setInstance(mGson.fromJson(mPileInfo.getJsonPileInfo(), Bean_PileData.class));
        Bean_ZhuJiInfo.setInstance(mGson.fromJson(mPileInfo.getJsonZhuJiInfo(), Bean_ZhuJiInfo.class));
        Bean_CGQ.setInstance(mGson.fromJson(mPileInfo.getJsonCGQ(), Bean_CGQ.class));
    }
}
