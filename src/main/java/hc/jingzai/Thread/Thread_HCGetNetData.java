/*
 * Runs a background loop that polls a remote SQL server for static pile-load test data and copies
 * the results into the shared JZPileInfo and Bean_PileData singletons and into the local database
 * through JZDaoUtils. The thread's name picks the mode. In real-time mode each pass reads the
 * status row, then chains through collected-data, test-log and error-log queries, each keyed by
 * the current test start time and by the highest id already merged. In details mode it reads one
 * pile's records. Results are read from ClasNetOp.mQueryResults once querySQL reports success,
 * progress is reported to the listener set by addCallBack, and the volatile flag set through
 * stop() ends the loops and makes the result handlers return early.
 */
package hc.jingzai.Thread;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.server_net.Bean_SQLConfiguration;
import hc.acommon.server_net.Manager_Db;
import hc.acommon.server_net.OnNetWorkListener;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.QueryResult;
import hc.acommon.uploadsocket.interfaceNetOpListener;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;
import hc.jingzai.bean.Bean_Collect_DataInfo;
import hc.jingzai.bean.Bean_Collect_ErroLog;
import hc.jingzai.bean.Bean_Collect_TestLog;
import hc.jingzai.bean.Bean_ParseData;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.bean.JZDeviceInfo;
import hc.jingzai.bean.JZPileInfo;
import hc.jingzai.db.JZDaoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 获取数据库桩详情数据
 */
public class Thread_HCGetNetData extends Thread {
    /**
     * Connection settings rebuilt at the start of every getNetData call and passed to each
     * querySQL and list query.
     */
    private ClasNetConfig mNetcfg;
    /**
     * Holds the last SQL text built by any query method; the query methods share it, so it
     * reflects only the most recent request.
     */
    private String mStrInsertSQL = "";
    /**
     * Copy of the thread name taken in run(); the switch in getNetData and the result handlers
     * branch on it to choose callbacks.
     */
    private String mnType = "stop"; //当前多线程循环类型
    private String tag = "Robin-Thread_HCGetNetData";
    /**
     * Not read or written by the methods in this class.
     */
    private List<JZDeviceInfo> mJZDevInfoList;
    private OnNetDataListener mOnNetDataListener;
    private BluetoothSocket mBluetoothSocket;
    private OutputStream mOutputStream;
    private InputStream mInputStream;

    public static final String BT_GET_DATA_SHISHI = "zhuangDate";  //实时获取数据的循环方式
    public static final String BT_GET_DATA_DETAILS = "zhuangDetail";//获取桩详情数据的循环方式
    public static final String BT_GET_DATA_STOP = "stop";  //停止循环方式

    /**
     * Turns the millisecond test start time into the TestTime text stored on JZPileInfo.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
    /**
     * Volatile so that a stop() call from another thread is seen by the loops in run and
     * getNetData and by the per-row checks in the result handlers.
     */
    private volatile boolean flag = true;  //是否循环
    /**
     * Points at the static ClasNetOp.mQueryResults list after each successful query; every handler
     * reads the rows from here and not from a callback argument.
     */
    public List<QueryResult> mQueryResultsList;

    /**
     * 循环中的数据回传
     */
    public interface OnNetDataListener {
        /**
         * Called after each query call in getPileShiShiData, getPileDetailsData and deleteInfo,
         * and by a handler that gets no rows outside real-time mode.
         */
        void Complete();    //数据循坏完成
        /**
         * Called from run's catch block and when real-time mode gets a null or empty result.
         */
        void Error();       //数据获取异常
        /**
         * Receives true from every query onFailure and false after a batch has been stored while
         * flag is still set.
         */
        void Next(boolean isTimeOut);  //下一次循环回传数据
        void NextList(boolean isTimeOut, boolean isAll);
        //都会回调两次，第一次不知道是否查询到数据，第二次知道查询结果 isTimeOut ：是否超时 isAll ： 是否已经请求完数据
    }

    /**
     * 外部赋值监听
     */
    public void addCallBack(OnNetDataListener callBack) {
        // Only one listener is kept; a later call replaces the earlier one, and passing null
        // silences every callback because each call site checks for null.
        mOnNetDataListener = callBack;
    }

    /**
     * 实时查询类型：1 实时状态，2 采集数据，3 测试日志，4 异常日志
     */
    public static int shishiType = 1;

    /**
     * The thread name doubles as the mode, so only a matching name stops the loops. For a thread
     * named zhuangDate, stop("zhuangDate") sets flag false, and any other argument sets it back to
     * true. That has no effect once run has returned.
     */
    public void stop(String type) {
        if (getName().equals(type)) {
            flag = false;
        } else {
            flag = true;
        }
    }

    @Override
    public void run() {
        // The mode is read from getName() once per outer pass. getNetData's own loop does not
        // reread it, so a new thread name only takes effect after getNetData exits.
        while (flag) {
            // 当flg返回true时则继续执行
            try {
                mnType = getName();
                getNetData();
            } catch (Exception e) {
                // Clears the shared ClasNetOp run flag before reporting Error. After the
                // one-second pause the loop calls getNetData again while flag is still true, so a
                // failed pass is retried.
                ClasNetOp.m_bRun = false;
                Log.e(tag, "getNetData exception", e);
                if (mOnNetDataListener != null) {
                    mOnNetDataListener.Error();
                }
                Util_ThreadSleep.getInstance().SetSleepTime(1000);
            }
        }
    }

    public void getNetData() {
        // A new config is made on every call, so a retry after an exception starts with fresh
        // connection settings.
        mNetcfg = new ClasNetConfig();  //桩详情网络连接
        mNetcfg.IP = "203.0.113.10";  //服务器地址
        mNetcfg.Port = 2234;
        // Loops until flag turns false. Real-time mode restarts at the status query (type 1) with
        // a one-second pause after each full chain. Details mode repeats its query with no pause.
        // Any other name, such as stop, only sleeps.
        while (flag) {
            switch (mnType) {
                case BT_GET_DATA_SHISHI:  //实时数据
                    shishiType = 1;
                    getPileShiShiData();
                    Util_ThreadSleep.getInstance().SetSleepTime(1000);
                    break;
                case BT_GET_DATA_DETAILS:
                   getPileDetailsData();
                    break;
                default:
                    Util_ThreadSleep.getInstance().SetSleepTime(1000);
                    break;
            }
        }
    }

    /**
     * Paging cursor for getPileListData: the id of the last row of the previous page, and 0 means
     * start from the first page.
     */
    long id = 0;
    // 分页所属设备
    private String idDevNo = "";

    /**
     * Formatted start time of the test seen in the last status row. Empty until the first row is
     * parsed, and the data, log and error queries only run once it is filled.
     */
    private String TestTime = "";
    /**
     * Raw millisecond start time from column 21 of the status row, used as the startTimes key in
     * the type 2 to 4 queries and to detect that a new test began.
     */
    private long TestTimeMill = 0;

    /**
     * 查询桩列表
     */
    public void getPileListData() {
        // Switching to another device restarts paging at id 0. Being at id 0 also deletes that
        // device's locally stored piles, so the list is rebuilt from the server.
        if (!Util_Sp.getSpString("pileNum").equals(idDevNo)) {  // 换了设备从第一页开始
            idDevNo = Util_Sp.getSpString("pileNum");
            id = 0;
        }
        if (id == 0) {
            JZDaoUtils.getSingleTon().deletePileInfo(Util_Sp.getSpString("pileNum"));
        }
        // Fetches at most five unfinished rows per page with ids above the cursor. Example: if the
        // last page ended at id 10, the next request asks for id > '10'.
        mStrInsertSQL = "select * from hc_jingzai where DevNo = '" + escapeSql(Util_Sp.getSpString("pileNum"))  +
                "' and isEnd= '0' and id>'" + id + "' limit 5;";  //服务器对应
        Log.e("Robin历史", mStrInsertSQL);
        // On success setData stores the page and, unless in details mode, calls this method again
        // for the next page. Paging therefore continues until a query returns no rows.
        ClasNetOp.querySQL(mNetcfg, mStrInsertSQL, new interfaceNetOpListener() {
            @Override
            public void onSuccess() {
                setData();
            }

            @Override
            public void onLoading(long count, long current) {

            }

            @Override
            public void onFailure(String s) {
                if (mOnNetDataListener != null) {
                    mOnNetDataListener.Next(true);
                }
            }
        });
    }

    /**
     * 实时获取数据
     */
    public void getPileShiShiData() {
        // shishiType selects the table. Type 1 is the status row for the stored devNum. Types 2, 3
        // and 4 take rows of the data, log and error tables for the current test start time whose
        // id is above the matching max id already merged.
        if (shishiType == 1) {
            mStrInsertSQL = "select * from hc_jz_ss where DevNo = '" + escapeSql(Util_Sp.getSpString("devNum")) + "';";
        } else if (shishiType == 2) {
            mStrInsertSQL = "SELECT * FROM hc_jz_ss_data WHERE startTimes = '" + TestTimeMill
                    + "' And id >'" + Bean_PileData.getInstance().maxDataId + "';";
        } else if (shishiType == 3) {
            mStrInsertSQL = "SELECT * FROM hc_jz_ss_log WHERE startTimes = '" + TestTimeMill
                    + "' And id >'" + Bean_PileData.getInstance().maxLogId + "';";
        } else if (shishiType == 4) {
            mStrInsertSQL = "SELECT * FROM hc_jz_ss_err WHERE startTimes = '" + TestTimeMill
                    + "' And id >'" + Bean_PileData.getInstance().maxErrId + "';";
        }
        // Each success handler stores its rows and then sets the next shishiType and calls this
        // method again, so types 1 to 4 run as a chain. The chain stops at type 4, or earlier if
        // no test start time is known.
        ClasNetOp.querySQL(mNetcfg, mStrInsertSQL, new interfaceNetOpListener() {
            @Override
            public void onSuccess() {
                if (shishiType == 1) {
                    setShiShiData();
                } else if (shishiType == 2) {
                    setCollectData();
                } else if (shishiType == 3) {
                    setCollectLog();
                } else if (shishiType == 4) {
                    setCollectErr();
                }
            }

            @Override
            public void onLoading(long count, long current) {

            }

            @Override
            public void onFailure(String s) {
                if (mOnNetDataListener != null) {
                    mOnNetDataListener.Next(true);
                }
            }
        });
        // Complete fires once per call of this method, so a chain that reaches all four types
        // reports it four times.
        if (mOnNetDataListener != null) {
            mOnNetDataListener.Complete();
        }
    }

    /**
     * 查询桩详情细
     */
    public void getPileDetailsData() {
        // Selects every record of the pile named by the current JZPileInfo project, device and
        // pile name, newest TestTime first. The rows go through setData, which reports Next(false)
        // in details mode instead of paging.
        mStrInsertSQL = "SELECT * FROM hc_data.hc_jingzai WHERE " +
                "ProjectName = '" + escapeSql(JZPileInfo.getInstance().getProjectName()) + "'And " +
                "DevNo = '" + escapeSql(JZPileInfo.getInstance().getDevNo()) + "'And " +
                "PileName = '" + escapeSql(JZPileInfo.getInstance().getPileName()) + "' " +
                "order by TestTime desc";
        ClasNetOp.querySQL(mNetcfg, mStrInsertSQL, new interfaceNetOpListener() {
            @Override
            public void onSuccess() {
                setData();
            }

            @Override
            public void onFailure(String s) {
                if (mOnNetDataListener != null) {
                    mOnNetDataListener.Next(true);
                }
            }

            @Override
            public void onLoading(long count, long current) {

            }
        });
        if (mOnNetDataListener != null) {
            mOnNetDataListener.Complete();
        }
    }

    /**
     * 删除桩数据
     */
    public void deleteInfo(String projectName, String devNo, String pileNo) {
        // Deletes the matching rows on the server through Manager_Db. The outcome is only logged,
        // and Complete is called right after execSQL returns, whether or not the delete succeeded.
        Bean_SQLConfiguration sqLconfiguration = new Bean_SQLConfiguration();
        sqLconfiguration.strSQL = "delete from hc_data.hc_jingzai where ProjectName = '" + escapeSql(projectName) + "' " +
                "and PileName = '" + escapeSql(pileNo) + "' " +
                "and DevNo = '" + escapeSql(devNo) + "'";
        Log.e("Robin静载", "删除数据：" + sqLconfiguration.strSQL);
        Manager_Db.execSQL(sqLconfiguration, new OnNetWorkListener() {
            @Override
            public void onSuccess() {
                Log.i("Robin", "delete onSuccess");
            }

            @Override
            public void onFailure(String strMsg) {
                Log.i("Robin", strMsg);
            }

            @Override
            public void onLoading(long total, long current) {

            }
        });
        if (mOnNetDataListener != null) {
            mOnNetDataListener.Complete();
        }
    }

    /**
     * 转义拼入 SQL 字符串常量中的反斜杠和单引号
     */
    private String escapeSql(String value) {
        // A null value comes back null, and Java then writes it into the query as the text null.
        if (value == null) {
            return null;
        }
        // Doubles every backslash and every single quote. Example: O'Neil becomes O''Neil, and a\b
        // becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * 实时数据对象赋值
     */
    private void setShiShiData() {
        mQueryResultsList = ClasNetOp.mQueryResults;
        // Only the first row is used, because the type 1 query asks for the status of a single
        // device.
        if (mQueryResultsList != null && mQueryResultsList.size() > 0) {
            if (mnType == BT_GET_DATA_STOP || !flag) {
                return;
            }
            // Column layout of the status row: 0 id, 1 device, 2 type, 3 status, 4 load, 5
            // pressure, 6 to 13 the eight displacements, 14 average, 15 info, 16 level, 17 level
            // count, 18 level load, 19 update time, 20 collect time, 21 start millis, 22 to 24
            // JSON parameters, 25 a double value, 26 test-log switch. Any field that fails to
            // parse throws, and run's catch reports Error.
            List<byte[]> data = mQueryResultsList.get(0).mResult;
            if (data != null) {
                JZPileInfo.getInstance().setId(Integer.parseInt(Util_BytesTransUtil.getInstance().getString(data.get(0))));
                JZPileInfo.getInstance().setDevNo(Util_BytesTransUtil.getInstance().getString(data.get(1)).trim());
                JZPileInfo.getInstance().setType(Util_BytesTransUtil.getInstance().getString(data.get(2)).trim());
                JZPileInfo.getInstance().setTestStatus(Integer.parseInt(Util_BytesTransUtil.getInstance().getString(data.get(3))));
                JZPileInfo.getInstance().setcHz(Util_BytesTransUtil.getInstance().getString(data.get(4)).trim());
                JZPileInfo.getInstance().setcYq(Util_BytesTransUtil.getInstance().getString(data.get(5)).trim());
                JZPileInfo.getInstance().setInfo(Util_BytesTransUtil.getInstance().getString(data.get(15)).trim());
                JZPileInfo.getInstance().setcJiBie(Util_BytesTransUtil.getInstance().getString(data.get(16)));
                JZPileInfo.getInstance().setBjCount(Util_BytesTransUtil.getInstance().getString(data.get(17)));
                JZPileInfo.getInstance().setBjHz(Util_BytesTransUtil.getInstance().getString(data.get(18)));
                JZPileInfo.getInstance().setUpTime(Util_BytesTransUtil.getInstance().getString(data.get(19)).trim());
                JZPileInfo.getInstance().setCollTime(Util_BytesTransUtil.getInstance().getString(data.get(20)).trim());
                JZPileInfo.getInstance().setShangZhuangShangBa(Double.parseDouble(Util_BytesTransUtil.getInstance().getString(data.get(25))));
                Log.e("Robin静载", "开关：" + Util_BytesTransUtil.getInstance().getString(data.get(26)));
                JZPileInfo.getInstance().setIsShowTestLog(Util_BytesTransUtil.getInstance().getString(data.get(26)).trim());  //是否显示测试日志
                // A different start time, or none seen yet, means a new test. In that case the
                // JSON parameters are parsed again by Bean_ParseData, and the collected data, log
                // and error lists are emptied before any new rows are merged.
                if (TestTime.equals("") || TestTimeMill != Long.parseLong(Util_BytesTransUtil.getInstance().getString(data.get(21)))) {
                    //测试开始时间变化时重新解析桩参数并清空已采集的数据
                    JZPileInfo.getInstance().setBSelect(false);
                    JZPileInfo.getInstance().setJsonPileInfo(Util_BytesTransUtil.getInstance().getString(data.get(22)).trim());
                    JZPileInfo.getInstance().setJsonCGQ(Util_BytesTransUtil.getInstance().getString(data.get(23)).trim());
                    JZPileInfo.getInstance().setJsonZhuJiInfo(Util_BytesTransUtil.getInstance().getString(data.get(24)).trim());
                    Log.e("Robin静载", "数据打印：" + new Gson().toJson(JZPileInfo.getInstance().getJsonPileInfo()));
                    Log.e("Robin静载", "数据打印----：" + new Gson().toJson(JZPileInfo.getInstance().getJsonZhuJiInfo()));
                    //处理数据
                    Bean_ParseData.getInstance().parse(JZPileInfo.getInstance()); //在解析处理
                    Bean_PileData.getInstance().CollectDataList.clear();
                    Bean_PileData.getInstance().CollectLogList.clear();
                    Bean_PileData.getInstance().CollectErroList.clear();
                    // Serializes the emptied Bean_PileData back into the pile info and sets the
                    // data count to 0, so the record saved below matches the cleared lists.
                    JZPileInfo.getInstance().setJsonPileInfo(new Gson().toJson(Bean_PileData.getInstance()));
                    JZPileInfo.getInstance().setDataNum("0");
                }
                //处理用于页面显示的数据
                Bean_PileData.getInstance().getCollectBaoJingSet().setOpenLog(Integer.parseInt(JZPileInfo.getInstance().getIsShowTestLog()));//是否显示测试日志
                // Builds the nine displacement values as text: the eight sensors, then the
                // average. Example: readings 1 to 8 with average 4.5 give
                // 1.0,2.0,3.0,4.0,5.0,6.0,7.0,8.0,4.5.
                String ploStr = "";
                for (int i = 0; i < 8; i++) {
                    Bean_PileData.getInstance().CurrentReceiveData.getArrWeiYi()[i] = Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(6 + i)));
                    ploStr += (Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(6 + i))) + ",");
                }
                ploStr += Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(14)));
                for (int i = 0; i < 8; i++) {
                    Bean_PileData.getInstance().CurrentReceiveData.getArrWeiYi()[i] = Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(6 + i)));
                }
                Bean_PileData.getInstance().CurrentReceiveData.setWeiYiAvg(Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(14))));
                JZPileInfo.getInstance().setWy(ploStr);
                Bean_PileData.getInstance().CollectCommandSet.setJiaZaiOrXieZai(Integer.parseInt(JZPileInfo.getInstance().getType()));
                Bean_PileData.getInstance().CurrentReceiveData.setCurHeZai(Double.parseDouble(JZPileInfo.getInstance().getCHz()));
                Bean_PileData.getInstance().CurrentReceiveData.setCurYaQiang(Double.parseDouble(JZPileInfo.getInstance().getCYq()));
                Bean_PileData.getInstance().CollectCommandSet.setLastReadTime(JZPileInfo.getInstance().getUpTime());
                // Info is used only when it splits into exactly three parts: text, voice number
                // and a second number. For example msg,1,2 sets receive info msg with 2 and voice
                // 1. Other shapes are ignored.
                if (JZPileInfo.getInstance().getInfo().contains(",")) {  //信息
                    String[] info = JZPileInfo.getInstance().getInfo().split(",");
                    if (info != null && info.length == 3) {
                        Bean_PileData.getInstance().CollectCommandSet.setReceiveInfo(info[0], false, Integer.parseInt(info[2]));
                        Bean_PileData.getInstance().CollectCommandSet.setReceiveInfoVoice(Integer.parseInt(info[1]));
                    }
                }
                Bean_PileData.getInstance().CollectCommandSet.setCurJiBie(Integer.parseInt(JZPileInfo.getInstance().getcJiBie()));
                Bean_PileData.getInstance().CollectCommandSet.setBenJiCollectNum(Integer.parseInt(JZPileInfo.getInstance().getBjCount()));
                Bean_PileData.getInstance().CollectCommandSet.setBenJiHeZai(Double.parseDouble(JZPileInfo.getInstance().getBjHz()));
                // Storing the start time here is what makes TestTime non-empty, so the chain below
                // goes on to the data query after the first status row.
                TestTimeMill = Long.parseLong(Util_BytesTransUtil.getInstance().getString(data.get(21)));
                TestTime = format.format(new Date(TestTimeMill));
                JZPileInfo.getInstance().setTestTime(TestTime);
                Log.i("Kai", "开始时间：" + TestTime + "------" + JZPileInfo.getInstance().getCollTime());
                //重链表参数里面取出工程和桩名
                JZPileInfo.getInstance().setPileName(Bean_PileData.getInstance().getCollectParSet_Formal().getPileNo());
                JZPileInfo.getInstance().setProjectName(Bean_PileData.getInstance().getCollectParSet_Formal().getProjectName());
                //流水号
                JZPileInfo.getInstance().setSerialNumber(Bean_PileData.getInstance().getCollectParSet_Formal().getSerialNumber());
                // Persists the refreshed snapshot to the local database on every status poll.
                JZDaoUtils.getSingleTon().insertPileInfo(JZPileInfo.getInstance());
            }
            if (flag) {
                if (mOnNetDataListener != null) { //返回
                    mOnNetDataListener.Next(false);
                }
            }
            // Moves the chain on to collected data (type 2) for the current test.
            if (!TestTime.isEmpty()) {
                shishiType = 2;
                getPileShiShiData();
            }
        } else {
            // In real-time mode a missing status row counts as an error. In any other mode it ends
            // the chain with Complete.
            if (mnType == BT_GET_DATA_SHISHI) {  //实时数据
                if (mOnNetDataListener != null) {
                    Log.e(tag, "error1");
                    mOnNetDataListener.Error();
                }
            } else {
                if (mOnNetDataListener != null) {
                    Log.e(tag, "Complete1");
                    mOnNetDataListener.Complete();
                }
            }
        }
    }

    //测试图表
    private void setCollectData() {
        // Rows of the data table. Columns: 0 id, 1 start time, 2 load or unload, 3 load, 4
        // pressure, 5 to 12 displacements, 13 average, 14 level load, 15 level-load index, 16
        // interval index, 17 record time, 18 interval, 19 a float value.
        mQueryResultsList = ClasNetOp.mQueryResults;
        if (mQueryResultsList != null) {
            List<Bean_Collect_DataInfo> readList = new ArrayList<>();
            for (int i = 0; i < mQueryResultsList.size(); ++i) {
                if (mnType == BT_GET_DATA_STOP || !flag) {
                    return;
                }
                List<byte[]> data = mQueryResultsList.get(i).mResult;
                if (data != null) {
                    Bean_Collect_DataInfo readdata = new Bean_Collect_DataInfo();
                    readdata.setId(Integer.parseInt(Util_BytesTransUtil.getInstance().getString(data.get(0))));
                    readdata.setStartTime(Long.parseLong(Util_BytesTransUtil.getInstance().getString(data.get(1))));
                    readdata.setJiaZaiOrXieZai(Integer.parseInt(Util_BytesTransUtil.getInstance().getString(data.get(2))));
                    readdata.setCurHeZai(Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(3))));//当前荷载
                    readdata.setCurYaQiang(Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(4))));//当前压强
                    for (int k = 0; k < 8; ++k) {
                        readdata.getArrWeiYi()[k] = Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(k + 5)));
                    }
                    readdata.setWeiYiAvg(Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(13))));//位移平均值
                    readdata.setBenJiHeZai(Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(14))));//本级荷载
                    readdata.setBenJiHeZaiNidx(Integer.parseInt(Util_BytesTransUtil.getInstance().getString(data.get(15))));
                    readdata.setCollectIntervalNidx(Integer.parseInt(Util_BytesTransUtil.getInstance().getString(data.get(16))));
                    readdata.setRecordTime(Long.parseLong(Util_BytesTransUtil.getInstance().getString(data.get(17))));//记录时间
                    readdata.setCollectInterval(Integer.parseInt(Util_BytesTransUtil.getInstance().getString(data.get(18))));//采集间隔
                    readdata.setShangZhuangShangBa(Float.parseFloat(Util_BytesTransUtil.getInstance().getString(data.get(19))));
                    readList.add(readdata);
                }
            }
            // Tests the raw result size, not readList, so a batch made only of null rows still
            // saves and reports Next.
            if (mQueryResultsList.size() > 0) {
                long dataMaxId = 0;
                for (int i = 0; i < readList.size(); i++) {
                    // Only ids above the last merged id are taken. A row whose record time is
                    // already in the list replaces that entry instead of being added a second
                    // time.
                    if (readList.get(i).getId() > Bean_PileData.getInstance().maxDataId) {
                        int i1 = panduanRefresh(Bean_PileData.getInstance().CollectDataList, readList.get(i));
                        if (i1 != -1) {
                            Bean_PileData.getInstance().CollectDataList.set(i1, readList.get(i));
                        } else {
                            Bean_PileData.getInstance().CollectDataList.add(readList.get(i));
                        }
                        if (dataMaxId < readList.get(i).getId()) {
                            dataMaxId = readList.get(i).getId();
                        }
                    }
                }
                // The new cursor is the highest id merged in this batch, or 0 if none was merged.
                // Example: with maxDataId 10 and rows 11, 12 and 13, it becomes 13, and the next
                // type 2 query asks for id > '13'.
                Bean_PileData.getInstance().maxDataId = dataMaxId;
                JZPileInfo.getInstance().setJsonPileInfo(new Gson().toJson(Bean_PileData.getInstance()));
                // The data count saved for the pile is the size of the merged list, not the batch
                // size.
                JZPileInfo.getInstance().setDataNum("" + Bean_PileData.getInstance().CollectDataList.size());
                JZDaoUtils.getSingleTon().insertPileInfo(JZPileInfo.getInstance());
                if (flag) {
                    if (mOnNetDataListener != null) { //返回
                        mOnNetDataListener.Next(false);
                    }
                }
            }
            // The chain moves on to the test log (type 3) even when this batch brought no new
            // rows.
            if (!TestTime.isEmpty()) {
                shishiType = 3;
                getPileShiShiData();
            }
        } else {
            if (mnType == BT_GET_DATA_SHISHI) {  //实时数据
                if (mOnNetDataListener != null) {
                    Log.e(tag, "error2");
                    mOnNetDataListener.Error();
                }
            } else {
                if (mOnNetDataListener != null) {
                    Log.e(tag, "Complete2");
                    mOnNetDataListener.Complete();
                }
            }
        }
    }

    /**
     * Linear scan that returns the index of the first stored entry with the same record time, or
     * -1 if there is none. The caller uses it to overwrite a sample instead of duplicating it.
     */
    private int panduanRefresh(List<Bean_Collect_DataInfo> collectDataList, Bean_Collect_DataInfo info) {
        for (int i = 0; i < collectDataList.size(); i++) {
            if (collectDataList.get(i).getRecordTime() == info.getRecordTime()) {
                return i;
            }
        }
        return -1;
    }

    //日志记录
    private void setCollectLog() {
        // Rows of the log table. Columns: 0 id, 1 start time, 2 title, 3 time, 4 message, 5
        // intervention. Unlike collected data, log entries are appended without a record-time
        // check, so only the id filter keeps them from repeating.
        mQueryResultsList = ClasNetOp.mQueryResults;
        if (mQueryResultsList != null) {
            List<Bean_Collect_TestLog> readList = new ArrayList<>();
            for (int i = 0; i < mQueryResultsList.size(); ++i) {
                if (mnType == BT_GET_DATA_STOP || !flag) {
                    return;
                }
                List<byte[]> data = mQueryResultsList.get(i).mResult;
                if (data != null) {
                    Bean_Collect_TestLog readdata = new Bean_Collect_TestLog();
                    readdata.setId(Integer.parseInt(Util_BytesTransUtil.getInstance().getString(data.get(0))));
                    readdata.setStartTime(Long.parseLong(Util_BytesTransUtil.getInstance().getString(data.get(1))));
                    readdata.setTitle(Util_BytesTransUtil.getInstance().getString(data.get(2)));
                    readdata.setTime(Util_BytesTransUtil.getInstance().getString(data.get(3)));
                    readdata.setMessage(Util_BytesTransUtil.getInstance().getString(data.get(4)));
                    readdata.setHumanIntervention(Util_BytesTransUtil.getInstance().getString(data.get(5)));
                    readList.add(readdata);
                }
            }
            if (mQueryResultsList.size() > 0) {
                long dataMaxId = 0;
                for (int i = 0; i < readList.size(); i++) {
                    if (readList.get(i).getId() > Bean_PileData.getInstance().maxLogId) {
                        Bean_PileData.getInstance().CollectLogList.add(readList.get(i));
                        if (dataMaxId < readList.get(i).getId()) {
                            dataMaxId = readList.get(i).getId();
                        }
                    }
                }
                // Same cursor rule as for collected data: the highest id appended in this batch,
                // or 0 if none was appended.
                Bean_PileData.getInstance().maxLogId = dataMaxId;
                JZPileInfo.getInstance().setJsonPileInfo(new Gson().toJson(Bean_PileData.getInstance()));
                JZDaoUtils.getSingleTon().insertPileInfo(JZPileInfo.getInstance());
                if (flag) {
                    if (mOnNetDataListener != null) { //返回
                        mOnNetDataListener.Next(false);
                    }
                }
            }
            // The chain moves on to the error log (type 4).
            if (!TestTime.isEmpty()) {
                shishiType = 4;
                getPileShiShiData();
            }
        } else {
            if (mnType == BT_GET_DATA_SHISHI) {  //实时数据
                if (mOnNetDataListener != null) {
                    Log.e(tag, "error3");
                    mOnNetDataListener.Error();
                }
            } else {
                if (mOnNetDataListener != null) {
                    Log.e(tag, "Complete3");
                    mOnNetDataListener.Complete();
                }
            }
        }
    }

    private void setCollectErr() {
        // Rows of the error table. Columns: 0 id, 1 start time, 2 error id, 3 error text, 4 error
        // time. This is the last step of the real-time chain; afterwards control returns to
        // getNetData, which sleeps one second and restarts at type 1.
        mQueryResultsList = ClasNetOp.mQueryResults;
        if (mQueryResultsList != null) {
            List<Bean_Collect_ErroLog> readList = new ArrayList<>();
            for (int i = 0; i < mQueryResultsList.size(); ++i) {
                if (mnType == BT_GET_DATA_STOP || !flag) {
                    return;
                }
                List<byte[]> data = mQueryResultsList.get(i).mResult;
                if (data != null) {
                    Bean_Collect_ErroLog readdata = new Bean_Collect_ErroLog();
                    readdata.setId(Integer.parseInt(Util_BytesTransUtil.getInstance().getString(data.get(0))));
                    readdata.setStartTime(Long.parseLong(Util_BytesTransUtil.getInstance().getString(data.get(1))));
                    readdata.setErroId(Integer.parseInt(Util_BytesTransUtil.getInstance().getString(data.get(2))));
                    readdata.setErroInfo(Util_BytesTransUtil.getInstance().getString(data.get(3)));
                    readdata.setErroTime(Util_BytesTransUtil.getInstance().getString(data.get(4)));
                    readList.add(readdata);
                }
            }
            if (mQueryResultsList.size() > 0) {
                long dataMaxId = 0;
                for (int i = 0; i < readList.size(); i++) {
                    if (readList.get(i).getId() > Bean_PileData.getInstance().maxErrId) {
                        Bean_PileData.getInstance().CollectErroList.add(readList.get(i));
                        if (dataMaxId < readList.get(i).getId()) {
                            dataMaxId = readList.get(i).getId();
                        }
                    }
                }
                // Same cursor rule: the highest id appended in this batch, or 0 if none was
                // appended.
                Bean_PileData.getInstance().maxErrId = dataMaxId;
                JZPileInfo.getInstance().setJsonPileInfo(new Gson().toJson(Bean_PileData.getInstance()));
                JZDaoUtils.getSingleTon().insertPileInfo(JZPileInfo.getInstance());
                if (flag) {
                    if (mOnNetDataListener != null) { //返回
                        mOnNetDataListener.Next(false);
                    }
                }
            }
        } else {
            if (mnType == BT_GET_DATA_SHISHI) {  //实时数据
                if (mOnNetDataListener != null) {
                    Log.e(tag, "error4");
                    mOnNetDataListener.Error();
                }
            } else {
                if (mOnNetDataListener != null) {
                    Log.e(tag, "Complete4");
                    mOnNetDataListener.Complete();
                }
            }
        }
    }

    private void setData() {
        mQueryResultsList = ClasNetOp.mQueryResults;
        if (mQueryResultsList != null && mQueryResultsList.size() > 0) {
            // The cursor advances to the id of the last row before any filtering or stop check.
            // Rows that are skipped below are therefore never requested again.
            id = Integer.parseInt(Util_BytesTransUtil.getInstance().getString(mQueryResultsList.get(mQueryResultsList.size() - 1).mResult.get(0)));
            for (int i = 0; i < mQueryResultsList.size(); ++i) {
                if (mnType == BT_GET_DATA_STOP || !flag) {
                    return;
                }
                List<byte[]> data = mQueryResultsList.get(i).mResult;
                if (data == null) {
                    continue;
                }
                // Column 4 decides whether a row is stored. A value with a decimal point is
                // skipped, and otherwise only an exact 0 is kept. Example: 0 is stored, while 1
                // and 0.5 are skipped.
                String isEnd = Util_BytesTransUtil.getInstance().getString(data.get(4));//数字
                //如果包含小数点说明是新版本数据，为0说明这个是老版数据
                if (isEnd.contains(".")) {
                    continue;
                } else {//老版本才执行
                    if (!isEnd.equals("0")) {
                        continue;
                    }
                }
                if (data != null) {
                    JZPileInfo.getInstance().setId(Util_BytesTransUtil.getInstance().getLong(data.get(0)));
                    JZPileInfo.getInstance().setProjectName(Util_BytesTransUtil.getInstance().getString(data.get(1)).trim());
                    JZPileInfo.getInstance().setPileName(Util_BytesTransUtil.getInstance().getString(data.get(2)).trim());
                    JZPileInfo.getInstance().setDevNo(Util_BytesTransUtil.getInstance().getString(data.get(3)).trim());
                    JZPileInfo.getInstance().setTestStatus(Integer.valueOf(Util_BytesTransUtil.getInstance().getString(data.get(4)).trim()));

                    JZPileInfo.getInstance().setSerialNumber(Util_BytesTransUtil.getInstance().getString(data.get(5)).trim());
                    JZPileInfo.getInstance().setMaxHeZai(Util_BytesTransUtil.getInstance().getString(data.get(6)).trim());
                    JZPileInfo.getInstance().setDataNum(Util_BytesTransUtil.getInstance().getString(data.get(7)).trim());
                    JZPileInfo.getInstance().setTestType(Util_BytesTransUtil.getInstance().getString(data.get(8)).trim());
                    JZPileInfo.getInstance().setJsonPileInfo(Util_BytesTransUtil.getInstance().getString(data.get(9)).trim());
                    JZPileInfo.getInstance().setJsonCGQ(Util_BytesTransUtil.getInstance().getString(data.get(10)).trim());
                    JZPileInfo.getInstance().setJsonZhuJiInfo(Util_BytesTransUtil.getInstance().getString(data.get(11)).trim());
                    JZPileInfo.getInstance().setTestTime(Util_BytesTransUtil.getInstance().getString(data.get(12)).trim());
                    // Each kept row overwrites the same JZPileInfo singleton, is parsed into
                    // Bean_PileData, and is then saved locally before the next row replaces it.
                    JZPileInfo.getInstance().setBSelect(false);
                    //处理数据
                    Bean_ParseData.getInstance().parse(JZPileInfo.getInstance()); //在解析处理
                    JZDaoUtils.getSingleTon().insertPileInfo(JZPileInfo.getInstance());
                }
            }
            if (flag) {
                if (mOnNetDataListener != null) { //返回
                    // Details mode stops after one batch. List mode reports NextList(false,
                    // false), waits one second and requests the next page.
                    if (mnType == BT_GET_DATA_DETAILS) {
                        mOnNetDataListener.Next(false);
                    } else {
                        mOnNetDataListener.NextList(false, false);  //都会回调两次，第一次不知道是否查询到数据，第二次知道查询结果
                        Util_ThreadSleep.getInstance().SetSleepTime(1000);
                        getPileListData();
                    }
                }
            }
        } else {
            // No rows. Real-time mode reports Error, details mode reports Complete, and list mode
            // reports NextList(false, true) to say that every page has been read.
            if (mnType == BT_GET_DATA_SHISHI) {  //实时数据
                if (mOnNetDataListener != null) {
                    Log.e(tag, "error5");
                    mOnNetDataListener.Error();
                }
            } else {
                if (mOnNetDataListener != null) {
                    if (mnType == BT_GET_DATA_DETAILS) {
                        mOnNetDataListener.Complete();
                    } else {
                        mOnNetDataListener.NextList(false, true);//都会回调两次，第一次不知道是否查询到数据，第二次知道查询结果
                    }
                    Log.e(tag, "Complete5");
                }
            }
        }
    }

    /**
     * Drains bytes already waiting on the Bluetooth input before a write. It adds up available()
     * over three polls 100 ms apart, so 5 waiting bytes seen three times ask ReadData for up to
     * 15. The read returns what is actually there, and the bytes are discarded.
     */
    private void clearCacheData() {
        int availableNum = 0;
        for (int i = 0; i < 3; i++) {
            try {
                if (mBluetoothSocket != null) {
                    availableNum = availableNum + mBluetoothSocket.getInputStream().available();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Util_ThreadSleep.getInstance().SetSleepTime(100);
        }
        if (availableNum > 0) {
            if (mBluetoothSocket != null) {
                byte[] dataBytes = new byte[availableNum];
                ReadData(dataBytes, 0, availableNum);
            }
        }
    }

    /**
     * Returns -1 when there is no connected socket, when nothing arrives within ten 100 ms polls,
     * when the read yields no bytes, or on IOException. Otherwise it returns the number of bytes
     * placed into pBytes starting at offset, which may be fewer than count.
     */
    public int ReadData(byte[] pBytes, int offset, int count) {
        if (mBluetoothSocket == null || !mBluetoothSocket.isConnected()) {
            return -1;
        }
        try {
            mInputStream = mBluetoothSocket.getInputStream();
            // 最多等待约 1 秒直到有数据可读
            int waitCount;
            for (waitCount = 0; mInputStream.available() == 0 && waitCount < 10; waitCount++) {
                Util_ThreadSleep.getInstance().SetSleepTime(100);
            }
            if (waitCount >= 10) {
                return -1;
            }
            if (mInputStream != null) {
                int len = mInputStream.read(pBytes, offset, count);
                if (len > 0) {
                    return len;
                }
            }
            return -1;
        } catch (IOException e1) {
            // 读取失败时返回 -1
        }
        return -1;
    }

    /**
     * Stale input is cleared first, so a reply read afterwards belongs to this command. A missing
     * socket makes this a no-op, and write errors are dropped without telling the caller.
     */
    public void writeData(byte[] buffer) {
        clearCacheData();
        if (mBluetoothSocket == null) {
            return;
        }
        try {
            mOutputStream = mBluetoothSocket.getOutputStream();
            if (mOutputStream != null) {
                mOutputStream.write(buffer);
                mOutputStream.flush();
            }
        } catch (IOException e) {
            // 写入失败时忽略
        }
    }

    /**
     * Adds the unsigned value of every byte except index 13, then the array length, halves the
     * total with integer division and keeps the low 8 bits. Example: {0x01, 0xFF} gives 1 + 255 +
     * 2 = 258, then 129, returned as byte 0x81. Arrays shorter than 14 bytes skip nothing.
     */
    public byte getCRC(byte[] dataBytes) {
        int CRCSumInt = 0;
        for (int i = 0; i < dataBytes.length; ++i) {
            if (i == 13) {
                continue;
            }
            if (dataBytes[i] < 0) {
                CRCSumInt = CRCSumInt + 256 + dataBytes[i];
            } else {
                CRCSumInt = CRCSumInt + dataBytes[i];
            }
        }
        int bytesCountInt = dataBytes.length;
        CRCSumInt = CRCSumInt + bytesCountInt;
        CRCSumInt = (CRCSumInt) / 2;
        return (byte) (CRCSumInt);
    }

    /**
     * Drops the first 17 bytes and converts the rest to text. An array shorter than 17 bytes
     * throws NegativeArraySizeException.
     */
    private String getStringData(byte[] bytes) {
        byte[] dataBytes = new byte[bytes.length - 17];
        System.arraycopy(bytes, 17, dataBytes, 0, dataBytes.length);
        return Util_BytesTransUtil.getInstance().getString(dataBytes);
    }

    /**
     * Logs the buffer as lowercase two-digit hex with a space after each byte, and negative bytes
     * print unsigned. Example: {0x0A, -1} logs title=0a ff.
     */
    private void logCommand(byte[] buffer, String title) {
        if (buffer == null) {
            return;
        }
        String strPrint = "";
        for (int i = 0; i < buffer.length; ++i) {
            strPrint = strPrint + String.format("%02x ", buffer[i]);
        }
        Log.i("Robin-HcDataPlatform", title + "=" + strPrint);
    }
}
