/*
 * Forwards JSON messages received over Bluetooth to a web service in three steps: a start message,
 * one call per data record, and an end message. Each method parses btData into its bean and
 * returns "3" if parsing fails. Otherwise it builds a request map through
 * Bean_GDSH_DYBUploadPaseData and calls Upload_WebService.callWebBack with the bean's endpoint,
 * namespace and an operation name. The callback stores "2" for result 0 and "3" for any other
 * result in the shared mStrFailMsg, which the method then returns; a listener, when one is given,
 * hears the start and data stages.
 */
package hc.diyingbian.bean;

import hc.acommon.bluetooth.BlueService;
import hc.acommon.uploadwebservice.Upload_WebService;
import hc.acommon.utils.Util_JSON;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 上传
 * 底印板所有上传方法
 */
public class Bean_GDSH_DYBUploadMethod {
    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares one
     * mStrFailMsg.
     */
    private static Bean_GDSH_DYBUploadMethod mInstance = null;
    public static Bean_GDSH_DYBUploadMethod getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_GDSH_DYBUploadMethod();
        }
        return mInstance;
    }

    /**
     * Reset to "" at the start of each method; "2" marks a callback result of 0, and "3" marks a
     * parse failure or any nonzero result.
     */
    String mStrFailMsg = "";
    //底印板上传数据
    public String dybUploadDataToGDSH(final BlueService.Lns_ReadBTDataListener readBTDataListener,String btData) {
        mStrFailMsg = "";
        Bean_GDSH_DYBUploadData bean_gdsh_dybUploadData = null;
        try {
            // A malformed btData throws JSONException, which is caught and printed, leaving the
            // bean null for the check below.
            bean_gdsh_dybUploadData = (Bean_GDSH_DYBUploadData) Util_JSON.toBean(new JSONObject(btData), Bean_GDSH_DYBUploadData.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (bean_gdsh_dybUploadData == null) {
            mStrFailMsg = "3";
            return mStrFailMsg;
        }
        if (readBTDataListener != null) {

            // Stage 1 passes the parsed record before the upload; the callback later reports stage
            // 2 or 3 with a null payload.
            readBTDataListener.readBTDYBData((byte) 0, 1, bean_gdsh_dybUploadData);

        }
        HashMap<String, String> lowChannelMap = Bean_GDSH_DYBUploadPaseData.getInstance().getLowDataMap(bean_gdsh_dybUploadData);
        // The returned string is whatever mStrFailMsg holds when callWebBack returns: "2" or "3"
        // if the callback has already run by then, otherwise still "".
        Upload_WebService.callWebBack(bean_gdsh_dybUploadData.getStrServerUrl(),
                bean_gdsh_dybUploadData.getStrNameSpace(),
                "sendOnePasswayLowChannelMsg",
                lowChannelMap,
                new Upload_WebService.WebServiceCallBack() {
                    @Override
                    public void CallBack(int nCallBackId) {
                        if (nCallBackId == 0) {
                            mStrFailMsg = "2";
                            if (readBTDataListener != null) {
                                readBTDataListener.readBTDYBData((byte) 0, 2, null);
                            }
                        } else {
                            mStrFailMsg = "3";
                            if (readBTDataListener != null) {
                                readBTDataListener.readBTDYBData((byte) 0, 3, null);
                            }
                        }

                    }
                });
        return mStrFailMsg;
    }

    //底印板上传测试开始指令
    public String dybSendStartToGDSH(final BlueService.Lns_ReadBTDataListener readBTDataListener,String btData) {
        mStrFailMsg = "";
        Bean_GDSH_DYBUploadStart bean_gdsh_dybUploadStart = null;
        try {
            bean_gdsh_dybUploadStart = (Bean_GDSH_DYBUploadStart) Util_JSON.toBean(new JSONObject(btData), Bean_GDSH_DYBUploadStart.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bean_gdsh_dybUploadStart == null) {
            mStrFailMsg = "3";
            return mStrFailMsg;
        }
        if (readBTDataListener != null) {

            // Only stage 0 reaches the listener here; the sendLowStartMsg result is stored in
            // mStrFailMsg but not passed to the listener.
            readBTDataListener.readBTDYBData((byte) 0, 0, bean_gdsh_dybUploadStart);

        }
        HashMap<String, String> lowStartMap = Bean_GDSH_DYBUploadPaseData.getInstance().getLowStartMap(bean_gdsh_dybUploadStart);
        Upload_WebService.callWebBack(bean_gdsh_dybUploadStart.getStrServerUrl(),
                bean_gdsh_dybUploadStart.getStrNameSpace(),
                "sendLowStartMsg",
                lowStartMap,
                new Upload_WebService.WebServiceCallBack() {
                    @Override
                    public void CallBack(int nCallBackId) {
                        if (nCallBackId == 0) {
                            mStrFailMsg = "2";
                        } else {
                            mStrFailMsg = "3";
                        }

                    }
                });
        return mStrFailMsg;
    }

    //底印板上传测试结束指令
    public String dybSendEndToGDSH(final String btData) {
        mStrFailMsg = "";
        Bean_GDSH_DYBUploadEnd bean_gdsh_dybUploadEnd = null;
        try {
            bean_gdsh_dybUploadEnd = (Bean_GDSH_DYBUploadEnd) Util_JSON.toBean(new JSONObject(btData), Bean_GDSH_DYBUploadEnd.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bean_gdsh_dybUploadEnd == null) {
            // As in the other two methods, a parse failure returns "3" and no listener is told.
            mStrFailMsg = "3";
            return mStrFailMsg;
        }
        HashMap<String, String> lowEndMap = Bean_GDSH_DYBUploadPaseData.getInstance().getLowEndMap(bean_gdsh_dybUploadEnd);
        Upload_WebService.callWebBack(bean_gdsh_dybUploadEnd.getStrServerUrl(),
                bean_gdsh_dybUploadEnd.getStrNameSpace(),
                "sendLowEndMsg",
                lowEndMap,
                new Upload_WebService.WebServiceCallBack() {
                    @Override
                    public void CallBack(int nCallBackId) {
                        if (nCallBackId == 0) {
                            mStrFailMsg = "2";
                        } else {
                            mStrFailMsg = "3";
                        }
                    }
                });
        return mStrFailMsg;
    }

    private void setWait() {
        synchronized (this) {
            try {
                this.wait(300 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void notifyWait() {
        synchronized (this) {
            this.notify();
        }
    }



}
