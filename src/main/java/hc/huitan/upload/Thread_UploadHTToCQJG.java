/*
 * Uploads the selected HuiTanGJInfo records to a remote service on a background thread. run first
 * asks for a token, sending a fresh AES key and iv under RSA, and then, for each selected record,
 * sends an AES-encrypted JSON payload built from the record's parsed readings, followed by up to
 * two photos tied to the ID the server returns. Every request goes out with an rxjava Observer,
 * and the thread blocks in setWait until that observer calls notifyWait or 20 seconds pass. A
 * static volatile stop flag, set by closeUploadThread or by any failed response, makes the
 * remaining steps skip. Results reach the caller through UploadCallBack.uploadResult, and records
 * that succeed are saved through DaoUtils with status 2.
 */
package hc.huitan.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_Aes;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Log;
import hc.acommon.utils.Util_MD5;
import hc.acommon.utils.Util_Str;
import hc.huitan.bean.Bean_ChongQingJGResult;
import hc.huitan.bean.Bean_ChongQingJGUpData;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.dialog.Dlg_HTUploadPrgress;
import hc.huitan.math.Math_HTCalculate;
import hc.huitan.util.Util_Rsa;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Thread_UploadHTToCQJG extends Thread
{

    private Context m_Context;


    /**
     * Outcome of the most recent request. An observer callback writes it, and UpLoadGJ reads it
     * after setWait returns to decide whether to send photos and whether to mark the record as
     * uploaded.
     */
    private boolean m_bUploadResult = false;
    /**
     * Held by reference, so the bSelect and status changes UpLoadGJ makes land in the caller's
     * objects.
     */
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
    private DaoUtils m_HtDaoUtils;
    private UploadCallBack mUploadCallBackListener;

    /**
     * Set by getToken from the decrypted json field of a successful reply, and sent unencrypted in
     * every later request envelope.
     */
    private String Token = "";

    /**
     * Session AES key, 32 hex characters, made fresh in getToken. Every encrypt and decrypt in
     * this class uses it with iv, so getToken must run before any upload.
     */
    private String key;
    /**
     * First 16 hex characters of a second random UUID, created in getToken together with key.
     */
    private String iv;

    private ServerInfo m_ServerInfo;

    /**
     * Record ID decrypted from the reply to the data upload. sendPicData puts it in the photo
     * payload so each picture attaches to the record just sent.
     */
    private String upLoadID = "";

    public Thread_UploadHTToCQJG(Context context, ServerInfo serverInfo, ArrayList<HuiTanGJInfo> upLoadDatalist)
    {
        m_Context = context;
        m_UpLoadDatalist = upLoadDatalist;
        m_HtDaoUtils = DaoUtils.getSingleTon();
        m_ServerInfo = serverInfo;
    }

    /**
     * 上传的回调
     *
     * @param callBack
     */
    public void setUploadCallBack(UploadCallBack callBack)
    {
        mUploadCallBackListener = callBack;
    }

    /**
     * 关闭上传的线程
     */
    public void closeUploadThread()
    {
        // The flag is static, so this stops every instance of this thread, not only the one it is
        // called on.
        bUploadThreadFinish = true;
        //防止是在收发数据，造成上传的线程退出的失败
        ClasNetOp.m_bRun = false;

    }

    /**
     * Static and volatile so that closeUploadThread, the observer callbacks and the upload thread
     * all see one value. getToken, UpLoadGJ, sendJSData, sendPicData and setWait check it before
     * each step.
     */
    private static volatile boolean bUploadThreadFinish = false;

    @Override
    public void run()
    {
        super.run();
        try
        {
            // Cleared at the start because the flag is static: an earlier failure or
            // closeUploadThread would otherwise leave it true and every step of this run would
            // skip.
            bUploadThreadFinish = false;

            //获取token
            getToken();

            //先将数据封装成字符串进行上传
            UpLoadGJ();

        } catch (Exception e)
        {
            // Any exception thrown here, for example an index out of range while building a
            // payload, ends the whole run and is reported as one failure.
            e.printStackTrace();
            if (mUploadCallBackListener != null)
            {
                mUploadCallBackListener.uploadResult(false);
            }
        }

    }

    /**
     * 上传所有 选中的工程
     */
    private void UpLoadGJ()
    {

        // Each selected record goes through data upload, then photo 1, then photo 2, then a status
        // update and one callback. The next record starts only after the previous one's requests
        // have returned or timed out.
        for (int i = 0; i < m_UpLoadDatalist.size(); i++)
        {
            HuiTanGJInfo huiTanGJInfo = m_UpLoadDatalist.get(i);
            if (!huiTanGJInfo.bSelect)
            {
                continue;
            }
            // A stopped run keeps looping but does nothing, so no callback fires for the remaining
            // records. If getToken failed, every record is skipped this way.
            if (bUploadThreadFinish) continue;

            //数据上传
            Dlg_HTUploadPrgress.resultType = 0;

            // Cleared first, so a data request that times out in setWait without a callback counts
            // as a failure for this record.
            m_bUploadResult = false;
            sendJSData(huiTanGJInfo);

            //图片上传
            String strPicAdress1 = huiTanGJInfo.getStrPicAdress1();
            // Only a path containing "/" is treated as a photo file. Empty values, and values
            // without a separator, send no picture.
            if (!Util_Str.isEmpty(strPicAdress1) && strPicAdress1.contains("/"))
            {
                // Photos go out only when the data upload succeeded in this pass and the record
                // was not reported as already uploaded.
                if (Dlg_HTUploadPrgress.resultType != 1 && m_bUploadResult)
                {
                    sendPicData(strPicAdress1);
                }
            }
            String strPicAdress2 = huiTanGJInfo.getStrPicAdress2();
            if (!Util_Str.isEmpty(strPicAdress2) && strPicAdress2.contains("/"))
            {
                if (Dlg_HTUploadPrgress.resultType != 1 && m_bUploadResult)
                {
                    sendPicData(strPicAdress2);
                }
            }

            // Unlike the check at the top, this ends the loop. A failed step has already sent its
            // own false callback, so the record gets no second one and its status is not saved.
            if (bUploadThreadFinish) return;

            huiTanGJInfo.bSelect = true;
            //将上传状态记录
            if (m_bUploadResult)
            {
                // Status 2 is written only after the data and any photos succeeded, and the record
                // is saved back through DaoUtils right away.
                huiTanGJInfo.setNUpLoadStatu(2);
                m_HtDaoUtils.updateHTGjInfo(huiTanGJInfo);
            }

            //将上传结果回调
            if (mUploadCallBackListener != null)
            {
                // Reached only when the run was not stopped, and in that case m_bUploadResult is
                // true.
                mUploadCallBackListener.uploadResult(m_bUploadResult);
            }
        }
    }

    private void sendPicData(String strPicAdress)
    {
        // Checked again here because a failure on the first photo stops the run before the second
        // one is tried.
        if (bUploadThreadFinish) return;
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // A sample size of 4 makes BitmapFactory decode a quarter of the width and height, roughly
        // one sixteenth of the pixels, which keeps the Base64 text smaller.
        options.inSampleSize = 4;
        // decodeFile returns null for a file it cannot decode. Such a picture is skipped.
        bitmap = BitmapFactory.decodeFile(strPicAdress, options);
        if (bitmap == null) return;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // PNG is lossless, so the quality argument of 100 has no effect. The bytes are PNG
        // whatever the source file format was.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

        byte[] bitmapByte = bos.toByteArray();

        // NO_WRAP leaves out line breaks, so the Base64 text can sit inside a JSON string without
        // escaping.
        String base64Pic = Base64.encodeToString(bitmapByte, Base64.NO_WRAP);
        // The last path segment becomes the file name, for example a/b/c.jpg gives c.jpg.
        String[] split = strPicAdress.split("/");
        Log.i("fei", "照片名称：" + split[split.length - 1]);

        // 加密图片数据及名称
        String encrypt = Util_Aes.encrypt("{\"ID\":\"" + upLoadID + "\",\"base64String\":\"" + base64Pic + "\",\"fileName\":\"" + split[split.length - 1] + "\"}", key, iv);

        // Same envelope as the data upload: ns, cls and f encrypted with the session key and iv,
        // the token in plain text, an empty sign, and the encrypted body in ps. Only the f value
        // differs.
        String strPic = "{\"ns\":\"" + Util_Aes.encrypt("Everyone", key, iv)
                + "\",\"cls\":\"" + Util_Aes.encrypt("everyone_jg_group_base", key, iv)
                + "\",\"f\":\"" + Util_Aes.encrypt("doAddSpringBackOSS", key, iv)
                + "\",\"token\":\"" + Token
                + "\",\"sign\":\"" + "" + "\",\"ps\":\"" + encrypt + "\"}";

        // The observer reports back through m_bUploadResult and notifyWait, and the call to
        // setWait below holds this thread until then.
        Util_NetWorks.upLoadCQJGHTDataAndPic(strPic, new Observer<Bean_ChongQingJGResult>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(Bean_ChongQingJGResult result)
            {
                if (result != null)
                {
                    // Only "ok" counts as success. Any other result string, or a null result,
                    // stops the run and reports false right away.
                    if (result.getResult().equals("ok"))
                    {
                        //成功
                        String decrypt = Util_Aes.decrypt(result.getMsg(), key, iv);
                        Log.i("fei", decrypt);
                        // This stays true from the data upload when the photo succeeds, so
                        // UpLoadGJ still marks the record as uploaded.
                        m_bUploadResult = true;
                    } else
                    {
                        //失败
                        Log.i("feiERR", Util_Aes.decrypt(result.getMsg(), key, iv));

                        m_bUploadResult = false;
                        //关闭上传的线程
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null)
                        {
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                } else
                {
                    //失败
                    m_bUploadResult = false;
                    //关闭上传的线程
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null)
                    {
                        mUploadCallBackListener.uploadResult(false);
                    }
                }

                // Called on every path of onNext, success or failure, so setWait does not sit out
                // its full 20 seconds.
                notifyWait();
            }

            @Override
            public void onError(Throwable e)
            {

                // A transport error is treated like a rejected reply: stop the run, report false,
                // and wake the waiting thread.
                m_bUploadResult = false;
                //关闭上传的线程
                bUploadThreadFinish = true;
                if (mUploadCallBackListener != null)
                {
                    mUploadCallBackListener.uploadResult(false);
                }
                notifyWait();
            }

            @Override
            public void onComplete()
            {

            }
        });

        // Blocks until a callback has run, or up to 20 seconds. A timeout leaves m_bUploadResult
        // at the value it had before this photo.
        setWait();

    }

    private void sendJSData(HuiTanGJInfo huiTanGJInfo)
    {
        // When the stop flag is set, nothing is sent and m_bUploadResult stays false from
        // UpLoadGJ.
        if (bUploadThreadFinish)
        {
            return;
        }
        // The payload is built on this thread before the request goes out. Any exception it throws
        // ends the run in run's catch.
        String eploadData =
                getEploadData(huiTanGJInfo);

        Util_NetWorks.upLoadCQJGHTDataAndPic(eploadData, new Observer<Bean_ChongQingJGResult>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
            }

            @Override
            public void onNext(Bean_ChongQingJGResult result)
            {
                if (result != null)
                {
                    if (result.getResult().equals("ok"))
                    {
                        String decrypt = Util_Aes.decrypt(result.getMsg(), key, iv);
                        // The reply is still "ok" when the data is already on the server. The
                        // message text is checked for that phrase, and the record then counts as a
                        // success without sending photos.
                        if (decrypt.contains("已上传"))
                        {
                            //数据已存在,不再继续上传图片
                            Dlg_HTUploadPrgress.resultType = 1;
                        }
                        // The ID is taken from every "ok" reply, including the already-uploaded
                        // case, and photos read it later.
                        upLoadID = Util_Aes.decrypt(result.getJson(), key, iv);
                        //成功
                        Log.i("fei", decrypt + "   返回的ID：" + upLoadID);
                        m_bUploadResult = true;
                    } else
                    {
                        //失败
                        Log.i("feiERR", Util_Aes.decrypt(result.getMsg(), key, iv));

                        // A failure here stops the run before photos are tried, because UpLoadGJ
                        // requires m_bUploadResult to be true for them.
                        m_bUploadResult = false;
                        //关闭上传的线程
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null)
                        {
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }
                } else
                {
                    //失败
                    m_bUploadResult = false;
                    //关闭上传的线程
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null)
                    {
                        mUploadCallBackListener.uploadResult(false);
                    }
                }

                // Called on each onNext path, so setWait in this method returns as soon as the
                // reply has been handled.
                notifyWait();
            }

            @Override
            public void onError(Throwable e)
            {

                m_bUploadResult = false;
                //关闭上传的线程
                bUploadThreadFinish = true;
                if (mUploadCallBackListener != null)
                {
                    mUploadCallBackListener.uploadResult(false);
                }
                notifyWait();
            }

            @Override
            public void onComplete()
            {

            }
        });

        // Waits for the reply, so upLoadID and resultType are set before UpLoadGJ looks at them.
        setWait();
    }

    /**
     * 将获取到的数据 进行参数拼装 以便 上传
     *
     * @param huiTanGJInfo huiTanGJInfo
     */
    private String getEploadData(HuiTanGJInfo huiTanGJInfo)
    {

        // These three values depend on the session key and iv, so the same name encrypts to
        // different text in each run.
        String ns = Util_Aes.encrypt("Everyone", key, iv);
        String cls = Util_Aes.encrypt("everyone_jg_group_base", key, iv);
        String f = Util_Aes.encrypt("InsertHtInfo", key, iv);


        //找到需要的回弹数据
        byte bValidCeQu = huiTanGJInfo.getBValidCeQu();
        // Copies the valid-area count and the carbonation bytes into the shared HuiTanGJInfo
        // instance before the two parse calls below, in that order. The parse calls fill the
        // singleton lists read later in this method.
        HuiTanGJInfo.getInstance().setBValidCeQu(bValidCeQu);
        //解析回弹
        Bean_HuiTanInfo.getInstance().paseHuiTanData(huiTanGJInfo.getBArrHuiTanData());
        // htDataList and taHuaDataList belong to shared singletons, so they hold the last record
        // parsed and must be read before any other record is parsed.
        List<Bean_HuiTanInfo> htDataList = Bean_HuiTanInfo.getInstance().getHTDataList();
        //解析碳化
        HuiTanGJInfo.getInstance().setBArrTanHuaData(huiTanGJInfo.getBArrTanHuaData());
        //解析碳化 并在解析的时获取 碳化最大 最小 平均值
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(huiTanGJInfo.getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> taHuaDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        //获取测试设备名称
        String strDeviceName = huiTanGJInfo.getStrDeviceName();
        //获取类型
        byte bLeiXing = huiTanGJInfo.getBLeiXing();

        Bean_ChongQingJGUpData ud = new Bean_ChongQingJGUpData();
        // The key joins project name, item number, device number and test time with "|", so the
        // same test always produces the same key.
        ud.nidx = huiTanGJInfo.getStrProjName() + "|" + huiTanGJInfo.getStrGjNo() + "|" +
                huiTanGJInfo.getStrDevNo() + "|" + huiTanGJInfo.getStrTestTime();
        Log.i("fei", "数据序号：" + ud.nidx);
        ud.strDevNO = huiTanGJInfo.getStrDevNo();
        ud.strTaskNO = "";
        ud.WT_NO = huiTanGJInfo.getStrWeiTuoNO();
        ud.GJName = huiTanGJInfo.getStrGjNo();
        //完成测区 ，有效测区
        int validCeQu = bValidCeQu - 1;
        // Requires bValidCeQu of at least 1, otherwise the index is -1. If reading 16 of the last
        // valid area is filled, that area counts as finished. For example, with bValidCeQu 10,
        // area index 9 sends "10" when full and "9" otherwise.
        if (htDataList.get(validCeQu).bArrHuiTan[15] != -1)
        {
            ud.Finish_CeQu = "" + bValidCeQu;
        } else
        {
            ud.Finish_CeQu = "" + validCeQu;
        }
        ud.GJValid_CeQu = "" + bValidCeQu;

        byte bQuXian = huiTanGJInfo.getBQuXian();
        // The device name picks which strength and curve tables the stored indexes refer to. When
        // no judgeDevType entry matches, Con_ID and Curve are not set here.
        if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0]))
        {
            //设计强度
            ud.Con_ID = Const_HTTestPara.HT_QD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()];
            //曲线
            ud.Curve = Const_HTTestPara.HT_GY_QUXIAN[bQuXian];
        }
        else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[1]) || strDeviceName.contains(Const_HTTestPara.judgeDevType[2]))
        {
            //设计强度
            ud.Con_ID = Const_HTTestPara.HT_GQD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()];
            //曲线
            if (strDeviceName.contains(Const_HTTestPara.judgeDevType[1]))
            {
                ud.Curve = Const_HTTestPara.HT_GY_QUXIAN_450[bQuXian];
            } else
            {
                ud.Curve = Const_HTTestPara.HT_GY_QUXIAN_550[bQuXian];
            }
        }
        else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[3]))
        {
            //设计强度
            ud.Con_ID = Const_HTTestPara.HT_SHAJIANG_LEVEL[huiTanGJInfo.getBSheJiQiangDu()];
            //曲线
            ud.Curve = Const_HTTestPara.HT_GY_QUXIAN_75[bQuXian];
        }
        else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[4]))
        {
            //曲线
            ud.Curve = Const_HTTestPara.HT_GY_QUXIAN_20[bQuXian];
            // For judgeDevType[4] only, bLeiXing chooses between the two strength tables, with 0
            // selecting HT_SHAOZHUAN_LEVEL.
            if (bLeiXing == 0)
            {
                //设计强度
                ud.Con_ID = Const_HTTestPara.HT_SHAOZHUAN_LEVEL[huiTanGJInfo.getBSheJiQiangDu()];
            } else
            {
                //设计强度
                ud.Con_ID = Const_HTTestPara.HT_DUOZHUAN_LEVEL[huiTanGJInfo.getBSheJiQiangDu()];
            }
        }


        ud.CeQu = "" + huiTanGJInfo.getBCeQuNum();

        // The stored bytes are used directly as indexes into the constant tables, so an index
        // outside a table throws and ends the run.
        ud.PoureFacet = Const_HTTestPara.HT_CEMIAN[huiTanGJInfo.getBCeMian()];
        if (huiTanGJInfo.getBBengSong() == 0)
        {
            ud.IsPump = "非泵";
        } else
        {
            ud.IsPump = "泵送";
        }


        // Curves 19 and 32 on judgeDevType[0] devices use the HT_JIAODU_GUIZHOU angle table. Every
        // other case uses HT_JIAODU.
        if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0]) && (huiTanGJInfo.getBQuXian() == 19 || huiTanGJInfo.getBQuXian() == 32))
        {
            ud.Angle = Const_HTTestPara.HT_JIAODU_GUIZHOU[huiTanGJInfo.getBJiaoDu()];
        } else
        {
            ud.Angle = Const_HTTestPara.HT_JIAODU[huiTanGJInfo.getBJiaoDu()];
        }
        ud.Measure_Mode = "回弹";
        String strTestTime = huiTanGJInfo.getStrTestTime();
        // A value shorter than 12 characters is taken as date-only and gets " 00:00:00" appended,
        // so a 10-character date becomes a full timestamp. Longer values are sent unchanged.
        ud.Measure_Date = strTestTime.length() < 12 ? strTestTime + " 00:00:00" : strTestTime;
        String strJZTime = huiTanGJInfo.getStrJZTime();
        ud.Poure_Date = strJZTime.length() < 12 ? strJZTime + " 00:00:00" : strJZTime;
        ud.Send_flag = "未发送";

        // The GJType table is used only for the first three device types. Others send an empty
        // string.
        if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0]) || strDeviceName.contains(Const_HTTestPara.judgeDevType[1]) ||
                strDeviceName.contains(Const_HTTestPara.judgeDevType[2]))
        {
            ud.GJType = Const_HTTestPara.HT_GJTYPE[bLeiXing];
        } else
        {
            ud.GJType = "";

        }


        //强度最小
        float fqdMin = huiTanGJInfo.getFQDMin();
        // -1000.0F marks a missing value and is sent as "--". Any other value is compared with the
        // limits returned by getTuiDingQDJiZhi for this curve and type, where index 0 is the lower
        // limit and index 1 the upper.
        if (fqdMin != -1000.0F)
        {
            // Below the lower limit the value is sent as "<" plus the limit, above the upper limit
            // as ">" plus the limit, and in range it goes through Carry with 1 and df1 formatting.
            if (fqdMin < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[0])
            {
                //小于推定极值
                ud.QDMin = "<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[0];
            } else if (fqdMin > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[1])
            {
                ud.QDMin = ">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[1];
            } else
            {
                fqdMin = (float) Math_HTCalculate.getInstance().Carry(fqdMin, 1);
                ud.QDMin = "" + Util_Format.df1.format(fqdMin);
            }
        } else
        {
            ud.QDMin = "--";
        }


        //强度平均


        float fqdPingJun = huiTanGJInfo.getFQDPingJun();
        // The average is not limited or rounded through Carry. It is only formatted, using df2 for
        // curve 2 on judgeDevType[3] devices and df1 otherwise.
        if (fqdPingJun != -1000.0F)
        {
            // Reads the device name from huiTanGJInfo.
            if (strDeviceName.contains(Const_HTTestPara.judgeDevType[3])
                    && bQuXian == 2)
            {
                ud.QDAvg = Util_Format.df2.format(fqdPingJun) + "";
            } else
            {
                ud.QDAvg = Util_Format.df1.format(fqdPingJun) + "";
            }
        } else
        {
            ud.QDAvg = "--";
        }


        //强度推定
        float fqdTsDing = huiTanGJInfo.getFQDTsDing();
        if (fqdTsDing != -1000.0F)
        {
            // The estimated strength follows the same limit rules as the minimum, with one
            // difference: on judgeDevType[0] curve 37, a value at or above the upper limit is sent
            // as "≥" plus the limit, while other curves send an exact upper-limit value as a
            // number.
            if (fqdTsDing < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[0])
            {
                //小于推定极值
                ud.QDTuiDing = "<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[0];
            } else if (fqdTsDing > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[1])
            {//大于推定极值
                if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0]) &&
                        bQuXian == 37)
                {
                    ud.QDTuiDing = "≥" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[1];
                } else
                {
                    ud.QDTuiDing = ">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[1];
                }
            } else if (fqdTsDing == Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[1])
            {
                if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0]) &&
                        bQuXian == 37)
                {
                    ud.QDTuiDing = "≥" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[1];
                } else
                {
                    fqdTsDing = (float) Math_HTCalculate.getInstance().Carry(fqdTsDing, 1);
                    ud.QDTuiDing = "" + Util_Format.df1.format(fqdTsDing);
                }
            } else
            {
                fqdTsDing = (float) Math_HTCalculate.getInstance().Carry(fqdTsDing, 1);
                //默认一位小数
                ud.QDTuiDing = "" + Util_Format.df1.format(fqdTsDing);
            }

        } else
        {
            ud.QDTuiDing = "--";
        }

        //强度标准差
        float fqdBiaoCha = huiTanGJInfo.getFQDBiaoCha();
        // The deviation is always formatted with df2, with no limit check.
        if (fqdBiaoCha != -1000.0F)
        {
            ud.QDBiaoCha = Util_Format.df2.format(fqdBiaoCha) + "";
        } else
        {
            ud.QDBiaoCha = "--";
        }


        //碳化有效测区
        float fTanHuaMin, fTanHuaMax, fTanHuaSum;
        // Start values lie outside any valid average, so the first valid area replaces both. If no
        // area is valid, the average, spread, maximum and minimum are sent as empty values.
        fTanHuaMin = 1000;
        fTanHuaMax = -1000;
        fTanHuaSum = 0;
        byte bTanHuaValidCeQu = 0;
        for (Bean_HuiTanTanHuaInfo tanhua : taHuaDataList)
        {
            // Only areas with a non-negative average count. For example, averages 1.0, 2.5 and -1
            // give count 2, sum 3.5, average 1.75, max 2.5, min 1.0, and THBiaoCha 1.5, because
            // that field is computed as max minus min.
            if (tanhua.fTanHuaAvg >= 0)//过滤掉无效数据
            {
                bTanHuaValidCeQu++;

                //碳化总和
                fTanHuaSum += tanhua.fTanHuaAvg;

                //碳化值 最大
                if (fTanHuaMax < tanhua.fTanHuaAvg)
                {
                    fTanHuaMax = tanhua.fTanHuaAvg;
                }
                //碳化值 最小
                if (fTanHuaMin > tanhua.fTanHuaAvg)
                {
                    fTanHuaMin = tanhua.fTanHuaAvg;
                }
            }
        }

        //有效碳化测区
        ud.THValid_CeQu = "" + bTanHuaValidCeQu;

        //碳化平均值
        ud.THAvg = bTanHuaValidCeQu > 0 ? "" + (fTanHuaSum / bTanHuaValidCeQu) : "";
        //碳化标准差
        ud.THBiaoCha = bTanHuaValidCeQu > 0 ? "" + (fTanHuaMax - fTanHuaMin) : "";
        //碳化最大值
        ud.THMax = bTanHuaValidCeQu > 0 ? "" + fTanHuaMax : "";
        //碳化最小值
        ud.THMin = bTanHuaValidCeQu > 0 ? "" + fTanHuaMin : "";

        // Sent as stored, separately from the average computed above.
        ud.THCeQu = "" + huiTanGJInfo.getFTanHuaAvg();
        // Records the device's local clock at the time the payload is built.
        ud.UploadTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        //添加单位编号
        ud.strDevID = m_ServerInfo.getStrDanWeiNO();

        //设置经度
        if (huiTanGJInfo.getDJingDu() != -1)
        {
            // -1 marks a missing position and is sent as an empty string. Latitude below follows
            // the same rule.
            ud.Longitude = "" + huiTanGJInfo.getDJingDu();
        } else
        {
            ud.Longitude = "";
        }
        //设置纬度
        if (huiTanGJInfo.getDWeiDu() != -1)
        {
            ud.Latitude = "" + huiTanGJInfo.getDWeiDu();
        } else
        {
            ud.Latitude = "";
        }

        // The detail list is filled fresh below with one entry per rebound area, in htDataList
        // order.
        ud.HtInfoDetail.clear();


        //测区 详细信息
        for (int i = 0; i < htDataList.size(); i++)
        {
            // Index i is also used on taHuaDataList and on the first 16 entries of bArrHuiTan, so
            // each record needs at least as many carbonation areas as rebound areas and 16
            // readings per area, or get throws and ends the run.
            Bean_ChongQingJGUpData.CeQuInfo info = new Bean_ChongQingJGUpData.CeQuInfo();
            info.CeQuNo = (i + 1) + "";
            //碳化
            info.CeQuTanHua1 = "" + taHuaDataList.get(i).fArrData[0];
            info.CeQuTanHua2 = "" + taHuaDataList.get(i).fArrData[1];
            info.CeQuTanHua3 = "" + taHuaDataList.get(i).fArrData[2];
            info.CeQuAvgTanHua = "" + taHuaDataList.get(i).fTanHuaAvg;
            //回弹点
            byte bTempMaxTanHua = -126;
            byte bTempMinTanHua = 126;
            byte bTempValidHuiTanCeQu = 0;
            //回弹点最大、最小及有效个数
            for (int j = 0; j < htDataList.get(i).bArrHuiTan.length; j++)
            {
                // Readings of zero or below are left out. For example, 30, 32, 0 and -1 give max
                // 32, min 30 and count 2.
                if (htDataList.get(i).bArrHuiTan[j] > 0)
                {
                    if (bTempMaxTanHua < htDataList.get(i).bArrHuiTan[j])
                    {
                        bTempMaxTanHua = htDataList.get(i).bArrHuiTan[j];
                    }
                    if (bTempMinTanHua > htDataList.get(i).bArrHuiTan[j])
                    {
                        bTempMinTanHua = htDataList.get(i).bArrHuiTan[j];
                    }
                    bTempValidHuiTanCeQu++;
                }
            }
            //回弹点
            info.CeQuDot1 = htDataList.get(i).bArrHuiTan[0] + "";
            info.CeQuDot2 = htDataList.get(i).bArrHuiTan[1] + "";
            info.CeQuDot3 = htDataList.get(i).bArrHuiTan[2] + "";
            info.CeQuDot4 = htDataList.get(i).bArrHuiTan[3] + "";
            info.CeQuDot5 = htDataList.get(i).bArrHuiTan[4] + "";
            info.CeQuDot6 = htDataList.get(i).bArrHuiTan[5] + "";
            info.CeQuDot7 = htDataList.get(i).bArrHuiTan[6] + "";
            info.CeQuDot8 = htDataList.get(i).bArrHuiTan[7] + "";
            info.CeQuDot9 = htDataList.get(i).bArrHuiTan[8] + "";
            info.CeQuDot10 = htDataList.get(i).bArrHuiTan[9] + "";
            info.CeQuDot11 = htDataList.get(i).bArrHuiTan[10] + "";
            info.CeQuDot12 = htDataList.get(i).bArrHuiTan[11] + "";
            info.CeQuDot13 = htDataList.get(i).bArrHuiTan[12] + "";
            info.CeQuDot14 = htDataList.get(i).bArrHuiTan[13] + "";
            info.CeQuDot15 = htDataList.get(i).bArrHuiTan[14] + "";
            info.CeQuDot16 = htDataList.get(i).bArrHuiTan[15] + "";

            info.CeQuHTMax = bTempMaxTanHua + "";
            info.CeQuHTMin = bTempMinTanHua + "";
            info.CeQuHTCount = bTempValidHuiTanCeQu + "";
            //强度值
            float fqd = htDataList.get(i).fCeQuQiangDu;
            // Besides the -1000.0F marker, values of 1000 or more are also treated as missing and
            // sent as "--".
            if (fqd != -1000.0F && fqd < 1000)
            {
                // Limit handling matches the record-level minimum. In-range values skip Carry and
                // use df2 for judgeDevType[3] curve 2 and for judgeDevType[0] curves 26 and 27,
                // and df1 otherwise.
                if (fqd < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[0])
                {
                    //小于推定极值
                    info.CeQuQd = "<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[0];
                } else if (fqd > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[1])
                {//大于推定极值
                    info.CeQuQd = ">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian, bLeiXing)[1];
                } else
                {
                    String refBiBiao = "0";
                    //根据曲线类型来动态调整小数位数
                    if (strDeviceName.contains(Const_HTTestPara.judgeDevType[3]) && bQuXian == 2)
                    {
                        refBiBiao = Util_Format.df2.format(fqd);
                    } else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0])
                            && (bQuXian == 26 || bQuXian == 27))
                    {
                        refBiBiao = Util_Format.df2.format(fqd);
                    } else
                    {
                        refBiBiao = Util_Format.df1.format(fqd);

                    }
                    //其余的都是1位小数
                    info.CeQuQd = refBiBiao;

                }
            } else
            {
                info.CeQuQd = "--";
            }
            //平均值
            info.CeQuAvgQd = htDataList.get(i).fHTAvg + "";
            // The raw fHTAvg float is added without formatting, after the per-area strength text.
            ud.HtInfoDetail.add(info);
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

        // Pretty printing puts newlines in the JSON, and the escaping below turns them into \n.
        // Backslashes are escaped first, so the backslashes added before quotes are not doubled.
        String processedBigJson = gson.toJson(ud);
        // The whole record is sent as one string value, with backslashes, double quotes and
        // newlines escaped. For example, {"a":"b"} becomes {"obJson":"{\"a\":\"b\"}"}.
        String LstObJson = "{\"obJson\":\"" +
                processedBigJson.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}";

        Util_Log.i("fei", "所有的数据：" + LstObJson);


        // The whole wrapped record is encrypted with the session key and iv, and the encrypted
        // text becomes the ps field of the envelope.
        String encrypt = Util_Aes.encrypt(LstObJson, key, iv);


        // The token is inserted unencrypted, and sign is always an empty string.
        String strParms = "{\"ns\":\"" + ns + "\",\"cls\":\"" + cls + "\",\"f\":\""
                + f + "\",\"token\":\"" + Token + "\",\"sign\":\"" + "" + "\",\"ps\":\"" + encrypt + "\"}";
        return strParms;
    }

    /**
     * Static, so it is shared by all instances and used by getToken to encrypt the session key and
     * iv. genKeyPair can overwrite it.
     */
    private static String publickey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsS4mW5hZSzlkB4ePgSvWU/zd+0MVKpruUcgZ9dDdd9Qsqo+i7Ft/QovNLCDZswRVMzA/qv3cZTCc1+Lr0zbRigXYTbmWZ4KH9lhn7XMYxawA4YOzOSbIkH4QPIIpSsDvfKIPCZCxjjBGZ7rnS3ffVQ8y/lFOMz7MM0mjHoP+y5QIDAQAB";

    /**
     * 生成RSA公匙和私匙，并用新的公匙替换当前公匙
     */
    public static void genKeyPair()
    {
        try
        {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");// KeyPairGenerator类用于生成公匙和私匙对，基于RSA算法生成对象
            keyPairGenerator.initialize(1024, new SecureRandom());// 初始化密匙对生成器
            KeyPair keyPair = keyPairGenerator.generateKeyPair();// 生成一个密匙对，保存在keyPair中
            RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();// 得到私匙
            RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();// 得到公匙
            // Only the Base64 form of the new public key is stored, in the static publickey, and
            // later getToken calls use it. On an exception the old value stays.
            publickey = new String(Base64.encode(publicKey.getEncoded(), Base64.NO_WRAP));// 得到公匙字符串

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取token
     */
    private void getToken()
    {
        // When the stop flag is already set, no token is fetched, and UpLoadGJ then skips every
        // record.
        if (bUploadThreadFinish)
        {
            return;
        }
        String strUserName = m_ServerInfo.getStrUserName();
        String strPwd = m_ServerInfo.getStrPwd();

        // A new random key and iv are made for every run, so responses from one run cannot be
        // decrypted with another run's values.
        key = UUID.randomUUID().toString().replace("-", "");

        iv = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

        // The password is sent as its MD5 hex string with any "-" removed and lowercased, then
        // AES-encrypted. The username is only lowercased and encrypted.
        String s = Util_MD5.md5(strPwd).replace("-", "");


        String s1 = Util_Aes.encrypt(strUserName.toLowerCase(), key, iv);


        String s2 = Util_Aes.encrypt(s.toLowerCase(), key, iv);

        // key and iv travel RSA-encrypted with publickey, so only the holder of the matching
        // private key can read them. Everything else in the request and reply uses them.
        Util_NetWorks.getTokenHTCQJG("{" +
                "\"username\":\"" + s1 + "\"," +
                "\"pwdmd5\":\"" + s2 + "\"," +
                "\"key\":\"" + Util_Rsa.rsaEncrypt(key, publickey) + "\"," +
                "\"iv\":\"" + Util_Rsa.rsaEncrypt(iv, publickey) + "\"" +
                "}", new Observer<Bean_ChongQingJGResult>()
        {

            @Override
            public void onSubscribe(Disposable d)
            {
                Log.i("fei11", "onSubscribe");
            }

            @Override
            public void onNext(Bean_ChongQingJGResult result)
            {

                Log.i("fei11", "onNext");
                if (result != null)
                {
                    if (result.getResult().equals("ok"))
                    {
                        //成功
                        String decrypt = Util_Aes.decrypt(result.getMsg(), key, iv);
                        Log.i("fei11", decrypt);
                        // The token is decrypted with the same key and iv it was requested with,
                        // and later envelopes send it as plain text.
                        Token = Util_Aes.decrypt(result.getJson(), key, iv);
                        m_bUploadResult = true;
                    } else
                    {
                        //失败
                        m_bUploadResult = false;
                        //关闭上传的线程
                        bUploadThreadFinish = true;
                        if (mUploadCallBackListener != null)
                        {
                            mUploadCallBackListener.uploadResult(false);
                        }
                    }

                } else
                {
                    //失败
                    m_bUploadResult = false;
                    //关闭上传的线程
                    bUploadThreadFinish = true;
                    if (mUploadCallBackListener != null)
                    {
                        mUploadCallBackListener.uploadResult(false);
                    }
                }

                // Called after both success and failure so the thread blocked in setWait below can
                // go on to UpLoadGJ.
                notifyWait();
            }

            @Override
            public void onError(Throwable e)
            {
                Log.i("fei11", "onError");

                m_bUploadResult = false;
                //关闭上传的线程
                bUploadThreadFinish = true;
                if (mUploadCallBackListener != null)
                {
                    mUploadCallBackListener.uploadResult(false);
                }


                notifyWait();
            }

            @Override
            public void onComplete()
            {
                Log.i("fei11", "onComplete");

            }
        });

        setWait();

    }

    private boolean m_bNotified = false; //set by notifyWait, read and cleared by setWait under this monitor
    /**
     * Setting the flag before notify covers a callback that runs before setWait starts waiting.
     * setWait then sees the flag and does not block.
     */
    private void notifyWait()
    {
        synchronized (this)
        {
            m_bNotified = true;
            notify();
        }
    }

    /**
     * Pairs with notifyWait on this object's monitor. It returns at once when the stop flag is
     * set, and otherwise blocks until notified or for up to 20000 ms.
     */
    private void setWait()
    {
        //请求的等待
        if (!bUploadThreadFinish)
        {
            synchronized (this)
            {
                try
                {
                    // Checked under the same lock notifyWait takes, so a notification that arrived
                    // earlier is not lost and causes no wait.
                    if (!m_bNotified)
                        wait(20000);
                    // Cleared after each wait so the next request's setWait blocks again. A
                    // timeout passes through here too, with no result recorded.
                    m_bNotified = false;
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
