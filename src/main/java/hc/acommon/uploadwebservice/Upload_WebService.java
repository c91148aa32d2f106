/*
 * Wraps blocking SOAP calls made with ksoap2. Each static method copies a parameter map into a
 * SoapObject request, sends it through HttpTransportSE, and reduces the reply to a status handed
 * to a callback on the calling thread. The int-based callbacks get 2 for success and 3 for
 * failure, except callWebBack, which forwards the integer the server returns; getXJSZUpLoad
 * reports a boolean instead. Replies are read in one of three ways: a text split on "return=",
 * Gson decoding of the first reply property into a bean, or that first property passed on as a raw
 * string. The only shared state is one lazily created Gson instance.
 */
package hc.acommon.uploadwebservice;

import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.utils.Util_Str;
import hc.huitan.bean.Bean_GXJG_HTUploadGJResult;
import hc.huitan.bean.Bean_XJSZHTShiYanShiList;
import hc.huitan.bean.Bean_XJSZHTShiYanTaskList;
import hc.huitan.upload.UploadCallBack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.protocol.HTTP;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 类说明：上传使用的云服务接口
 */
public class Upload_WebService {

    /**
     * Receives one status. From the GXJG upload methods it is 2 or 3. From callWebBack it is
     * whatever integer followed "return=" in the reply, with 3 as the fallback when none can be
     * read.
     */
    public interface WebServiceCallBack {
        void CallBack(int Value);
    }

    /**
     * Delivers the decoded laboratory list with status 2. It delivers null with status 3 when the
     * call, the decoding or the result check fails, so callers can test the code before touching
     * data.
     */
    public interface WebServiceCallBackAndRes {
        void CallBack(int Value, Bean_XJSZHTShiYanShiList data);
    }

    /**
     * Same contract as WebServiceCallBackAndRes, but it carries the task list decoded by
     * getXJSZShiYanTaskList. data is null whenever code is 3.
     */
    public interface WebServiceGetTaskCall {
        void CallBack(int code, Bean_XJSZHTShiYanTaskList data);
    }

    /**
     * Used by the login, data-exchange and picture methods. With 2 the string is the first
     * property of the reply body, unparsed. With 3 it is null.
     */
    public interface WebServiceGetStringCall {
        void CallBack(int code, String data);
    }

    /**
     * 联网上传使用的命名空间
     */
    public static final String NAMESPACE_ZHAOQING = "http://ws.inspection.example";

    /**
     * 三河联网上传使用的命名空间
     */
    public static final String NAMESPACE_SANHE = "http://ws.inspection.example";

    /**
     * Every method takes its endpoint and namespace as arguments rather than reading these fields,
     * so the caller is the one who pairs a URL with the matching namespace.
     */
    public static final String WEB_SERVER_URL_ZHAOQING = "http://zhaoqing.example:10002/zjjc/services/webCallService";
    public static final String WEB_SERVER_URL_SANHE = "http://203.0.113.10:8020/sanhe/services/webCallService";

    public static final String WEB_SERVER_URL_SHENZHEN = "http://shenzhen.example:8800/jcejgdataservice/jcejgDataService/webCallService";
    /**
     * Created by whichever decoding method runs first and then reused by all later calls. Only
     * callGXJGDataWebBack, callGXJGImageWebBack and the two XJSZ list methods touch it.
     */
    private static Gson mGson;

    /**
     * 检测联网上传请求
     *
     * @param serverUrl  上传路径
     * @param namespace  命名空间
     * @param methodName 方法名
     * @param urlMap     参数集
     * @param callBack   回调
     */
    public static void callWebBack(String serverUrl, String namespace,
                                   String methodName, HashMap<String, String> urlMap,
                                   WebServiceCallBack callBack) {
        HttpTransportSE ht = new HttpTransportSE(serverUrl);
        SoapObject soap = new SoapObject(namespace, methodName);
        // A null map sends the method with no parameters. Otherwise each entry becomes one string
        // property, in HashMap iteration order, which is unspecified, so the server must not
        // depend on parameter order.
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
                // Each key and value goes to logcat under the tag "fei", so every parameter passed
                // to this method appears in the device log.
                Log.i("fei", "entry.getKey():" + entry.getKey());
                Log.i("fei", "entry.getValue():" + entry.getValue());
            }
        }

        // Built from a raw int version rather than a SoapEnvelope constant, and with dotNet off.
        // It is the only method here that leaves dotNet false, so its parameters are serialized
        // differently from all the others.
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(
                110);
        soapSerializationEnvelope.dotNet = false;
        // Debug mode makes ksoap2 keep the raw request and response text on the transport. This is
        // the only method that enables it.
        ht.debug = true;
        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);

        SoapObject sb = null;
        try {
            // The SOAP action is null here, whereas the GXJG, XJSZ and ZHXHT methods pass
            // namespace + methodName.
            ht.call(null, soapSerializationEnvelope);
            // The whole bodyIn object is kept, not the single response value, because the result
            // is later cut out of its text form.
            if (soapSerializationEnvelope.getResponse() != null) {
                Log.i("fei", "bodyIn:" + soapSerializationEnvelope.bodyIn);
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            // Any Exception, such as a connection or parse failure, is only printed. sb stays null
            // and the branch below reports 3.
            e.printStackTrace();
        } catch (Error e) {
            // An Error still notifies the caller with 3 before being rethrown, so the callback
            // fires once on this path as well as on the normal ones.
            callBack.CallBack(3);
            throw e;
        }
        if (sb == null) {
            callBack.CallBack(3);
        } else {
            // 返回内容形如 "...return=值;..."，取出其中的整数结果
            String res = sb.toString();
            // Worked example: a reply text such as "Response{return=2; }" splits into a second
            // piece "2; }". Cutting that at ";" leaves "2", so the callback receives 2.
            String result[] = res.split("return=");
            // 3 is the fallback in two cases. If the text has no "return=", result has a single
            // element and result[1] throws. If the piece is not an integer, parseInt throws. Both
            // are RuntimeExceptions caught below.
            int i = 3;
            try {
                String xsyz[] = result[1].split(";");
                i = Integer.parseInt(xsyz[0]);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // The parsed value is forwarded without any range check, so values other than 2 and 3
            // reach the callback as the server sent them.
            callBack.CallBack(i);
        }

    }

    /**
     * 联网上传检测数据
     *
     * @param serverUrl              上传路径
     * @param namespace              命名空间
     * @param methodName             方法名
     * @param propertyValColumnNames 参数
     * @param data                   参数值
     * @param callBack               请求回调
     */
    public static void callGXJGDataWebBack(String serverUrl, String namespace, String methodName,
                                           String propertyValColumnNames, String data, WebServiceCallBack callBack) {

        // Sends exactly one property. Its name is propertyValColumnNames and its value is the
        // whole data string, so any structure inside data is the server's to interpret.
        SoapObject soap = new SoapObject(namespace, methodName);
        soap.addProperty(propertyValColumnNames, data);
        // SOAP 1.2 with dotNet on is the setup shared by the GXJG and XJSZ methods. The SanHe,
        // ZHXHT and GuangShou methods use VER11 instead.
        int version = SoapEnvelope.VER12;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);
        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            // The SOAP action is namespace and methodName joined with no separator added, so the
            // exact action string depends on how the namespace passed in ends.
            ht.call((namespace + methodName), soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            callBack.CallBack(3);
            throw e;
        }
        if (sb == null) {
            callBack.CallBack(3);
        } else {
            // Only the first property of the reply body is read, and its text is decoded as JSON
            // for Bean_GXJG_HTUploadGJResult.
            String resultVale = sb.getProperty(0).toString();
            if (mGson == null) mGson = new Gson();
            // Gson returns null for an empty string, which leads to 3 below. A JsonSyntaxException
            // from malformed text is not caught here and reaches the caller without a callback.
            Bean_GXJG_HTUploadGJResult result = mGson.fromJson(resultVale, Bean_GXJG_HTUploadGJResult.class);
            // Success requires both a decoded bean and a true isIsSucc(). Any other outcome maps
            // to 3, so a reply that arrives but reports failure looks the same to the caller as no
            // reply.
            if (result != null && result.isIsSucc())
                callBack.CallBack(2);
            else
                callBack.CallBack(3);
        }
    }

    /**
     * 联网上传检测数据的图片
     *
     * @param serverUrl
     * @param namespace
     * @param methodName
     * @param urlMap
     * @param callBack
     */
    public static void callGXJGImageWebBack(String serverUrl, String namespace,
                                            String methodName, HashMap<String, String> urlMap,
                                            WebServiceCallBack callBack) {

        SoapObject soap = new SoapObject(namespace, methodName);
        // Builds the request like callWebBack's map loop but without logging. It then follows
        // callGXJGDataWebBack step for step: SOAP 1.2, dotNet, action namespace + methodName, and
        // the isIsSucc check.
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }
        int version = SoapEnvelope.VER12;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);

        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            ht.call(namespace + methodName, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            // As in the other methods, a caught Exception only leaves sb null, and the check below
            // turns that into status 3.
            e.printStackTrace();
        } catch (Error e) {
            callBack.CallBack(3);
            throw e;
        }
        if (sb == null) {
            callBack.CallBack(3);
        } else {
            // The reply is decoded into the same result bean as the data upload, so image and data
            // uploads share one success test.
            String resultVale = sb.getProperty(0).toString();
            if (mGson == null) mGson = new Gson();
            Bean_GXJG_HTUploadGJResult result = mGson.fromJson(resultVale, Bean_GXJG_HTUploadGJResult.class);
            if (result != null && result.isIsSucc())
                callBack.CallBack(2);
            else
                callBack.CallBack(3);
        }
    }

    /**
     * 获取试验室信息
     *
     * @param serverUrl  请求路径
     * @param namespace  命名空间
     * @param methodName 方法名
     * @param urlMap     请求参数
     * @param callBack   返回结果
     */
    public static void getXJSZShiYanShiList(String serverUrl, String namespace,
                                            String methodName, HashMap<String, String> urlMap,
                                            WebServiceCallBackAndRes callBack) {
        // The map handling matches the upload methods: a null urlMap sends no parameters, and
        // otherwise each entry becomes one string property.
        SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }
        int version = SoapEnvelope.VER12;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);

        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            ht.call(namespace + methodName, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            // On the Error path the caller gets null data with 3, keeping to the rule that data is
            // present only with 2.
            callBack.CallBack(3, null);
            throw e;
        }
        if (sb == null) {
            callBack.CallBack(3, null);
        } else {
            // The first reply property carries the JSON for the laboratory list.
            String json = sb.getProperty(0).toString();
            if (mGson == null) mGson = new Gson();
            // A JsonSyntaxException from malformed JSON is not caught here. An empty string gives
            // null, which is reported as 3.
            Bean_XJSZHTShiYanShiList data = mGson.fromJson(json, Bean_XJSZHTShiYanShiList.class);
            if (data == null) {
                callBack.CallBack(3, null);
            } else if (data.getResult() != null) {
                callBack.CallBack(2, data);
            } else {
                callBack.CallBack(3, null);
            }
        }
    }

    /**
     * 获取对应实验室的工程信息
     *
     * @param serverUrl  请求路径
     * @param namespace  命名空间
     * @param methodName 方法名称
     * @param urlMap     请求参数
     * @param callBack   返回结果
     */
    public static void getXJSZShiYanTaskList(String serverUrl, String namespace,
                                             String methodName, HashMap<String, String> urlMap,
                                             WebServiceGetTaskCall callBack) {
        // Request building, transport and decoding mirror getXJSZShiYanShiList line for line. Only
        // the bean class and the callback type differ.
        SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }
        int version = SoapEnvelope.VER12;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);

        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            ht.call(namespace + methodName, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            callBack.CallBack(3, null);
            throw e;
        }
        if (sb == null) {
            callBack.CallBack(3, null);
        } else {
            String json = sb.getProperty(0).toString();
            if (mGson == null) mGson = new Gson();
            Bean_XJSZHTShiYanTaskList data = mGson.fromJson(json, Bean_XJSZHTShiYanTaskList.class);
            if (data == null) {
                callBack.CallBack(3, null);
            } else if (data.getResult() != null) {
                callBack.CallBack(2, data);
            } else {
                callBack.CallBack(3, null);
            }
        }
    }

    /**
     * 电子围栏数据上传
     *
     * @param serverUrl  请求路径
     * @param namespace  命名空间
     * @param methodName 方法名称
     * @param urlMap     请求参数集
     * @param count      Cqcount 参数值
     * @param arrMap     数组参数集
     * @param callBack   返回结果集
     */
    public static void getXJSZUpLoad(String serverUrl, String namespace,
                                     String methodName, HashMap<String, String> urlMap, int count,
                                     HashMap<String, String[]> arrMap,
                                     UploadCallBack callBack) {
        final SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }
        // Cqcount is always added, after the urlMap entries, as an int property. ksoap2 appends
        // properties, so a "Cqcount" key in urlMap would be sent as well.
        soap.addProperty("Cqcount", count);
        if (arrMap != null) {
            Iterator<Map.Entry<String, String[]>> it = arrMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String[]> entry = it.next();
                // Each array becomes a nested SoapObject that reuses the request's namespace and
                // method name and holds one "string" property per element, in array order. For
                // example, {"a","b"} gives a nested object with two string children, "a" then "b".
                String[] Dot = entry.getValue();
                SoapObject AS = new SoapObject(namespace, methodName);
                for (int i = 0; i < Dot.length; i++) {
                    AS.addProperty("string", Dot[i]);
                }
                // The nested object is added under the map key, so each arrMap key becomes one
                // array-valued parameter.
                soap.addProperty(entry.getKey(), AS);
            }
        }
        // Logs the complete request text, including every array element, before sending.
        Log.i("fei", "发送数据：" + soap.toString());

        int version = SoapEnvelope.VER12;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);

        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            ht.call(namespace + methodName, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            // UploadCallBack takes a boolean, so the failure code used elsewhere becomes false
            // here. This holds both for an Error, which is then rethrown, and for a missing reply.
            callBack.uploadResult(false);
            throw e;
        }
        if (sb == null) {
            callBack.uploadResult(false);
        } else {
            // The first reply property is read as a numeric result code and logged before it is
            // tested.
            String data = sb.getProperty(0).toString();
            Log.i("fei", "上传结果返回：" + data);
            // Util_Str.isNumeric gates the parse. A numeric reply of 0 or more reports true, so
            // "5" parses to 5 and gives true. A negative number or non-numeric text reports false.
            if (Util_Str.isNumeric(data)) {
                if (Integer.parseInt(data) >= 0) {
                    callBack.uploadResult(true);
                } else {
                    callBack.uploadResult(false);
                }
            } else {
                callBack.uploadResult(false);
            }
        }
    }

    /**
     * 三河项目登陆验证
     *
     * @param serverUrl
     * @param namespace
     * @param methodName
     * @param urlMap
     * @param callBack
     */
    public static void getSanHeCheckLogin(String serverUrl, String namespace,
                                          String methodName, HashMap<String, String> urlMap,
                                          final WebServiceGetStringCall callBack) {
        SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }
        // SOAP 1.1 with dotNet on. This method and the other string-returning methods do no JSON
        // decoding and hand the raw reply to the caller.
        int version = SoapEnvelope.VER11;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);

        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            String serviceName = namespace + methodName;
            // The SOAP action is null here, unlike getZHXHTCheckLogin, which sends namespace +
            // methodName with otherwise the same setup.
            ht.call(null, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            // On this and the missing-reply path, a null callBack is tolerated and the
            // notification is simply skipped.
            if (callBack != null) callBack.CallBack(3, null);
            throw e;
        }
        if (sb == null) {
            if (callBack != null) callBack.CallBack(3, null);
        } else {
            // The first reply property is turned into text and returned unparsed. Any success or
            // error marker the server puts inside it is left for the caller to read.
            String data = sb.getProperty(0).toString();
            Log.i("fei", "返回的值1-：" + data);
            if (data == null) {
                callBack.CallBack(3, null);
            } else {
                callBack.CallBack(2, data);
            }
        }
    }

    /**
     * 三河项目获得互通数据
     *
     * @param serverUrl
     * @param namespace
     * @param methodName
     * @param urlMap
     * @param callBack
     */
    public static void getSanHeGetHtData(String serverUrl, String namespace,
                                         String methodName, HashMap<String, String> urlMap,
                                         final WebServiceGetStringCall callBack) {
        // Identical to getSanHeCheckLogin in request shape, transport settings and reply handling.
        // Only the caller-supplied method name and parameters and the log label differ.
        SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }

        int version = SoapEnvelope.VER11;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);

        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            String serviceName = namespace + methodName;
            // The SOAP action is null, as in the other SanHe methods.
            ht.call(null, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            if (callBack != null) callBack.CallBack(3, null);
            throw e;
        }
        if (sb == null) {
            if (callBack != null) callBack.CallBack(3, null);
        } else {
            // Status 2 only means a reply arrived. Whether the data was found or accepted is
            // inside the returned string.
            String data = sb.getProperty(0).toString();
            Log.i("fei", "返回的值2-：" + data);
            if (data == null) {
                callBack.CallBack(3, null);
            } else {
                callBack.CallBack(2, data);
            }
        }
    }

    /**
     * 三河项目上传互通数据
     *
     * @param serverUrl
     * @param namespace
     * @param methodName
     * @param urlMap
     * @param callBack
     */
    public static void getSanHeUpLoadHtData(String serverUrl, String namespace,
                                            String methodName, HashMap<String, String> urlMap,
                                            final WebServiceGetStringCall callBack) {
        // Same request building as the other SanHe methods. The difference is the log of the
        // outgoing body before the call.
        SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }

        int version = SoapEnvelope.VER11;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);
        // bodyOut is the request object just set by setOutputSoapObject, so this logs the outgoing
        // parameters before anything is sent.
        Log.i("fei", soapSerializationEnvelope.bodyOut.toString());
        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            String serviceName = namespace + methodName;
            ht.call(null, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            if (callBack != null) callBack.CallBack(3, null);
            throw e;
        }
        if (sb == null) {
            if (callBack != null) callBack.CallBack(3, null);
        } else {
            // Here too, 2 means only that some reply came back. Whether the upload was accepted
            // has to be read from the returned string.
            String data = sb.getProperty(0).toString();
            Log.i("fei", "返回的值3-：" + data);
            if (data == null) {
                callBack.CallBack(3, null);
            } else {
                callBack.CallBack(2, data);
            }
        }
    }

    /**
     * 三河项目上传图片
     *
     * @param serverUrl
     * @param namespace
     * @param methodName
     * @param urlMap
     * @param callBack
     */
    public static void getSanHeUpLoadPic(String serverUrl, String namespace,
                                         String methodName, HashMap<String, String> urlMap,
                                         final WebServiceGetStringCall callBack) {
        // Built like the other SanHe calls. Because urlMap holds only strings, any picture content
        // must already be encoded as a string value by the caller.
        final SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }

        int version = SoapEnvelope.VER11;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);

        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            String serviceName = namespace + methodName;
            // The SOAP action is null, as in the other SanHe methods.
            ht.call(null, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            if (callBack != null) callBack.CallBack(3, null);
            throw e;
        }
        if (sb == null) {
            if (callBack != null) callBack.CallBack(3, null);
        } else {
            // The raw first property is returned with 2. An accepted upload and a server-side
            // rejection both take this branch.
            String data = sb.getProperty(0).toString();
            Log.i("fei", "返回的值4-：" + data);
            if (data == null) {
                callBack.CallBack(3, null);
            } else {
                callBack.CallBack(2, data);
            }
        }
    }

    /**
     * 登陆验证
     *
     * @param serverUrl
     * @param namespace
     * @param methodName
     * @param urlMap
     * @param callBack
     */
    public static void getZHXHTCheckLogin(String serverUrl, String namespace,
                                          String methodName, HashMap<String, String> urlMap,
                                          final WebServiceGetStringCall callBack) {
        // Same as getSanHeCheckLogin except for the SOAP action, which here is namespace +
        // methodName. It also logs under the same label, so log lines alone don't tell the two
        // logins apart.
        SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }
        int version = SoapEnvelope.VER11;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);
        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            // The SOAP action is the namespace and methodName concatenated, as in the GXJG and
            // XJSZ methods.
            ht.call(namespace + methodName, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            if (callBack != null) callBack.CallBack(3, null);
            throw e;
        }
        if (sb == null) {
            if (callBack != null) callBack.CallBack(3, null);
        } else {
            // The first reply property is passed through as text, with 2 whenever a reply body
            // arrived.
            String data = sb.getProperty(0).toString();
            Log.i("fei", "返回的值1-：" + data);
            if (data == null) {
                callBack.CallBack(3, null);
            } else {
                callBack.CallBack(2, data);
            }
        }
    }

    /**
     * 上传图片和数据
     *
     * @param serverUrl
     * @param namespace
     * @param methodName
     * @param urlMap
     * @param callBack
     */
    public static void getGuangShouUpLoadPicAndData(String serverUrl, String namespace,
                                                    String methodName, HashMap<String, String> urlMap,
                                                    final WebServiceGetStringCall callBack) {
        // Follows the SanHe pattern, including the null SOAP action and SOAP 1.1. Data and picture
        // values both travel as plain string entries of urlMap.
        SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }

        int version = SoapEnvelope.VER11;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);

        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            String serviceName = namespace + methodName;
            ht.call(null, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            if (callBack != null) callBack.CallBack(3, null);
            throw e;
        }
        if (sb == null) {
            if (callBack != null) callBack.CallBack(3, null);
        } else {
            // Shares its log label with getSanHeUpLoadPic and getZHXHTUpLoadPic, so the tag and
            // label do not identify which upload produced a line.
            String data = sb.getProperty(0).toString();
            Log.i("fei", "返回的值4-：" + data);
            if (data == null) {
                callBack.CallBack(3, null);
            } else {
                callBack.CallBack(2, data);
            }
        }
    }

    /**
     * 上传图片
     *
     * @param serverUrl
     * @param namespace
     * @param methodName
     * @param urlMap
     * @param callBack
     */
    public static void getZHXHTUpLoadPic(String serverUrl, String namespace,
                                         String methodName, HashMap<String, String> urlMap,
                                         final WebServiceGetStringCall callBack) {
        // Matches getGuangShouUpLoadPicAndData except for the SOAP action, which here is namespace
        // + methodName.
        SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }

        int version = SoapEnvelope.VER11;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);

        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            ht.call(namespace + methodName, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            if (callBack != null) callBack.CallBack(3, null);
            throw e;
        }
        if (sb == null) {
            if (callBack != null) callBack.CallBack(3, null);
        } else {
            // The reply is handed on as raw text. Judging whether the picture was stored is left
            // to the caller.
            String data = sb.getProperty(0).toString();
            Log.i("fei", "返回的值4-：" + data);
            if (data == null) {
                callBack.CallBack(3, null);
            } else {
                callBack.CallBack(2, data);
            }
        }
    }

    /**
     * 上传互通数据
     *
     * @param serverUrl
     * @param namespace
     * @param methodName
     * @param urlMap
     * @param callBack
     */
    public static void getZHXHTUpLoadHtData(String serverUrl, String namespace,
                                            String methodName, HashMap<String, String> urlMap,
                                            final WebServiceGetStringCall callBack) {
        // Counterpart of getSanHeUpLoadHtData that sends namespace + methodName as the SOAP
        // action. Like it, it logs bodyOut before calling.
        SoapObject soap = new SoapObject(namespace, methodName);
        if (urlMap != null) {
            Iterator<Map.Entry<String, String>> it = urlMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                soap.addProperty(entry.getKey(), entry.getValue());
            }
        }

        int version = SoapEnvelope.VER11;
        SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(version);
        soapSerializationEnvelope.dotNet = true;

        soapSerializationEnvelope.encodingStyle = HTTP.UTF_8;
        soapSerializationEnvelope.setOutputSoapObject(soap);
        Log.i("fei", soapSerializationEnvelope.bodyOut.toString());
        SoapObject sb = null;
        try {
            HttpTransportSE ht = new HttpTransportSE(serverUrl);
            ht.debug = false;
            // The call blocks until the server answers or the transport fails, so the callback
            // below runs on the same thread that called this method.
            ht.call(namespace + methodName, soapSerializationEnvelope);
            if (soapSerializationEnvelope.getResponse() != null) {
                sb = (SoapObject) soapSerializationEnvelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            if (callBack != null) callBack.CallBack(3, null);
            throw e;
        }
        if (sb == null) {
            if (callBack != null) callBack.CallBack(3, null);
        } else {
            String data = sb.getProperty(0).toString();
            Log.i("fei", "返回的值3-：" + data);
            if (data == null) {
                callBack.CallBack(3, null);
            } else {
                // As in every string-returning method, any reply body yields 2 with its first
                // property as text, and no reply yields 3 with null.
                callBack.CallBack(2, data);
            }
        }
    }

}
