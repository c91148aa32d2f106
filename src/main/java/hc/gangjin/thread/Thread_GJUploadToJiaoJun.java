/*
 * Uploads each selected rebar-member test record in the list, one at a time, to a remote service
 * and reports each outcome through UploadCallBack. run clears the shared stop flag and calls
 * UpLoadGJ, which calls uploadGJOp for each selected GangJinGJInfo. uploadGJOp decodes the
 * record's raw test bytes by data type into point lists, builds a BeanUploadData with summary
 * fields and per-point details, serializes it with Gson and sends it through one of two
 * Util_NetWorks endpoints. The network observer stores the outcome in m_bUploadResult and calls
 * notifyWait, while the worker blocks in setWait for up to 20 seconds, so records go out strictly
 * in sequence. A successful record is unselected, given upload status 2 and saved through
 * DaoUtils; the first failure ends the loop, and the static bUploadThreadFinish flag ends it early
 * when set by closeUploadThread or a failed task query.
 */
package hc.gangjin.thread;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.Bean_UpLoad_JiaoJunResult;
import hc.acommon.bean.ServerInfo;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.gangjin.bean.Bean_GangJinYunRenWu;
import hc.gangjin.bean.Bean_JiaoJun_GYUploadData;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;
import hc.huitan.upload.UploadCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 逐条上传选中的钢筋构件检测数据，每条等待接口回调结果
 */
public class Thread_GJUploadToJiaoJun extends Thread{

     /**
      * Outcome of the current record's upload. The network observer writes it before notifyWait,
      * and UpLoadGJ reads it after setWait returns; it stays false if no answer comes within the
      * wait.
      */
     private boolean m_bUploadResult = false;
     /**
      * Set under the lock by notifyWait, so setWait skips waiting when the answer arrived before
      * the worker began to wait; setWait clears it after each wait.
      */
     private boolean m_bNotified = false;

     /**
      * Static, so it is shared by every instance of this class: closeUploadThread on any instance
      * stops the loop and the waits of all of them, and run clears it again on start.
      */
     private static volatile boolean bUploadThreadFinish = false;

     private Context context;

     /**
      * Raw test bytes of the record being encoded; uploadGJOp slices them into groups of
      * mnDataLength values.
      */
     private byte[] mAllbData = null;
     // 当前的数据长度
     private int mnDataLength = 0;
     /**
      * Group being filled while slicing. A new array is made at each group start, so arrays
      * already added to the lists are not overwritten.
      */
     private short[] msData = null;
     /**
      * Decoded point groups, cleared for each record. For grid data (type 17), mXListData holds
      * groups whose third byte is 1 and mYListData holds the rest; for other types only mXListData
      * is filled.
      */
     private ArrayList<short[]> mXListData = new ArrayList<>();
     private ArrayList<short[]> mYListData = new ArrayList<>();

     private List<Bean_JiaoJun_GYUploadData> listData = new ArrayList<>();
     private List<GangJinGJInfo> upLoadDatalist;
     private DaoUtils m_HtDaoUtils;
     private ServerInfo serverInfo;
     private String mStartTime;
     private String mEndTime;
     private String proCode;
     private int uploadType;
     private int uploadService;

     private int houdu = 0;
     /**
      * jgjAvg holds the averaged thickness of the current three-point JGJ group. It is computed at
      * the group's first index and reused for the group's other two indexes when the pass flag is
      * set.
      */
     private int jgjAvg = 0;

    /**
     * Averages of the first and second bytes of the same JGJ group, reset and recomputed together
     * with jgjAvg.
     */
    int contAvg = 0;
    int contAvgs = 0;

     /**
      * The list is iterated in place, and its items' bSelect and upload status change as they
      * succeed; serverInfo supplies the tester name.
      */
     public Thread_GJUploadToJiaoJun(Context c, List<GangJinGJInfo> list, ServerInfo ty) {
          context = c;
          upLoadDatalist = list;
          serverInfo = ty;
          m_HtDaoUtils = DaoUtils.getSingleTon();
     }

     /**
      * Sets the shared stop flag, so the loop skips the remaining records and setWait no longer
      * blocks; it also clears ClasNetOp.m_bRun. A request already waiting is not woken and returns
      * on its callback or at the 20-second timeout.
      */
     public void closeUploadThread() {
          bUploadThreadFinish = true;
          ClasNetOp.m_bRun = false;
     }

    private UploadCallBack mUploadCallBackListener;

    public void setUploadType(int type){
         uploadType  =type;
    }

    /**
     * Start and end strings passed unchanged to the task-list query in getRenWuList.
     */
    public void setTime(String start,String end){
         mStartTime = start;
         mEndTime = end;
    }

     @Override
     public void run() {
          // Any exception thrown while encoding or sending ends the whole run and is reported as
          // one failed result.
          super.run();
          try {
               bUploadThreadFinish = false;
              UpLoadGJ();
          } catch (Exception e){
              e.printStackTrace();
              if (mUploadCallBackListener != null) {
                  mUploadCallBackListener.uploadResult(false);
              }
          }
     }



    /**
     * 0 selects uploadJiaoJun, and any other value selects uploadJiaoJunYD; the field is 0 when
     * never set.
     */
    public void setUploadServer(int type){
         uploadService = type;
    }

    /**
     * Queries the task list for the range given to setTime, then blocks in setWait until the
     * observer answers or 20 seconds pass. Code 200 hands the data to ChaXunCallBack and code
     * 217104 hands it null; any other reply or an error sets the stop flag and reports a failed
     * upload.
     */
    private void getRenWuList(){
         if(bUploadThreadFinish){
             return;
         }
        Util_NetWorks.getGYYDRenWuList(mStartTime, mEndTime, "1","钢筋保护层", "1",new Observer<Bean_GangJinYunRenWu>() {

                 @Override
                 public void onSubscribe(Disposable d) {
                 }

                 @Override
                 public void onNext(Bean_GangJinYunRenWu wu) {
                     Log.e("Robin接口数据", new Gson().toJson(wu));
                     // If the thread was stopped meanwhile, the reply is dropped, but the waiting
                     // thread is still released.
                     if(bUploadThreadFinish){
                         notifyWait();
                         return;
                     }
                     if(wu!=null&&wu.getCode()==200){
                         if(mChaXunCallBackListener!=null){
                             mChaXunCallBackListener.renwuList(wu.getData());
                         }
                     } else if (wu != null && wu.getCode() == 217104) {
                        if(mChaXunCallBackListener!=null){
                            mChaXunCallBackListener.renwuList(null);
                        }
                     } else{
                         m_bUploadResult = false;
                         bUploadThreadFinish = true;
                         if (mUploadCallBackListener != null) {
                             mUploadCallBackListener.uploadResult(false);
                         }
                     }
                     notifyWait();
                 }

                 @Override
                 public void onError(Throwable e) {
                     Log.e("Robin接口数据", "" + e.getMessage());
                     if(bUploadThreadFinish){
                         notifyWait();
                         return;
                     }
                     m_bUploadResult = false;
                     bUploadThreadFinish = true;
                     if (mUploadCallBackListener != null) {
                         mUploadCallBackListener.uploadResult(false);
                     }
                     notifyWait();

                 }

                 @Override
                 public void onComplete() {
                 }
             });
         setWait();
    }


     /**
      * Uploads only items with bSelect set, in list order; uploadGJOp returns only after the reply
      * or the timeout. Example: with three selected items where the second fails, the first is
      * saved with status 2 and reported true, the second is reported false, and the third stays
      * selected and unsent.
      */
     private void UpLoadGJ(){
          m_bUploadResult =false;

          // With an empty list the loop body never runs, so no upload and no callback happen.
          if(upLoadDatalist.size()==0){
              m_bUploadResult =false;
          }

          for (int i=0;i<upLoadDatalist.size();i++) {
               GangJinGJInfo info = upLoadDatalist.get(i);
               if (info.bSelect) {
                    if (!bUploadThreadFinish) {
                         uploadGJOp(info);
                         // If the run was stopped during the wait, this record is neither saved
                         // nor reported, and the check above skips all later records.
                         if (bUploadThreadFinish) {
                              continue;
                         }

                         info.bSelect = true;

                         // A false result covers a failure reply, a network error and a wait that
                         // timed out, because uploadGJOp clears the flag before sending.
                         if (!m_bUploadResult) {
                             if (mUploadCallBackListener != null) {
                                 mUploadCallBackListener.uploadResult(false);
                             }
                              return;
                         } else {
                              // Unselecting the item means a later run over the same list skips
                              // it; the status and selection are persisted through DaoUtils.
                              info.bSelect = false;
                              info.setNUpLoadStatu(2);
                              m_HtDaoUtils.updateGjGouJian(info);
                              if (mUploadCallBackListener != null) {
                                  mUploadCallBackListener.uploadResult(m_bUploadResult);
                              }
                         }
                    }

               }
          }
     }

     /**
      * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone to epoch milliseconds and keeps the
      * first ten digits, which is whole seconds for a 13-digit value: 1234567890123 becomes
      * "1234567890". Returns null when the text does not parse.
      */
     public static String getTime(String str) {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          String re_time = null;
          Date d;
          try {
               d=sdf.parse(str);
               long l=d.getTime();
               String str1=String.valueOf(l);
               re_time=str1.substring(0,10);
          } catch (ParseException e) {
          }
          return re_time;
     }

     /**
      * Builds one upload record from info, sends it and blocks until the reply or the timeout,
      * leaving the outcome in m_bUploadResult for UpLoadGJ. The data type byte decides how the raw
      * bytes are grouped, which pass-rate formula applies and where the diameter comes from.
      */
     public void uploadGJOp(final GangJinGJInfo info){
          List<Bean_JiaoJun_GYUploadData.BeanUploadData> dataList = new Bean_JiaoJun_GYUploadData().getUploadData();
          Bean_JiaoJun_GYUploadData.BeanUploadData bean = new Bean_JiaoJun_GYUploadData.BeanUploadData();
          listData.clear();
          final byte nDataType = info.getNDataType();
          final byte nZhiJing1 = info.getNZhiJing1();
          final byte nZhiJing2 = info.getNZhiJing2();
          final int iZhiJing3 = info.getIZhiJing3();
          final short nxShejiGap = info.getNXShejiGap();
          final short nyShejiGap = info.getNYShejiGap();
          int productType;
         // The product type comes from the connected device's name. Types 21 and 31 make several
         // diameters be read through the GY21_ZHIJING table, while 71 sends the raw byte.
         if (BlueServiceManager.bindService.getDevName().contains("GY21")) {
             productType = 21;
         } else if (BlueServiceManager.bindService.getDevName().contains("GY31")) {
             productType = 31;
         } else {
             productType = 71;
         }
          final int  type = productType;
          final String strDataType;
          // The type byte sets the label sent as the test type; every value not listed here,
          // including 20 and 23 to 32, gets the last label.
          if(nDataType == 16) {
              strDataType = "厚度检测";
          }else if(nDataType == 17) {
              strDataType = "网格检测";
          }else if(nDataType == 18) {
              strDataType = "剖面检测";
          }else if(nDataType == 19) {
              strDataType = "波形扫描";
          }else if(nDataType == 22) {
              strDataType = "JGJ检测";
          } else {
              strDataType = "复杂工况检测";
          }

          bean.setPoint(info.getStrGjNo());
          bean.setType(strDataType);
          // The test id joins the member number and device number with a dash, so "A1" and "D7"
          // give "A1-D7".
          bean.setTestId(info.getStrGjNo() + "-" + info.getStrDevNo());
          bean.setTargetType(Const_GangJin_TestPara.GJ_TYPE[info.getNGJType()]);
          bean.setQualifiedCount("" + info.getNHeGeHouDuCnt());
          bean.setCurvedDiameter("0");

          mAllbData = info.getBTestData();
          this.mXListData.clear();
          this.mYListData.clear();
          // These types are cut into four-byte groups: bytes 0 and 1 form the position and byte 3
          // the thickness. A group is added only at its last index, so a trailing partial group is
          // dropped; for example, 10 bytes give two groups.
          if (nDataType == 16 || nDataType == 20
                  ||nDataType == 23
                  ||nDataType == 24
                  ||nDataType == 25
                  ||nDataType == 26||nDataType == 18) {
               mnDataLength = 4;
               for (int i = 0; i < mAllbData.length; i++) {
                    if (i % mnDataLength == 0) {
                         msData = new short[mnDataLength];
                    }
                    // Each byte is widened to short with its sign, so later reads mask with 0xFF
                    // to get 0 to 255 back; byte 0xC8 is stored as -56 and read as 200.
                    msData[i % mnDataLength] = (short) mAllbData[i];

                    if (i % mnDataLength == mnDataLength - 1) {
                         mXListData.add(msData);
                    }
               }

          }else if (nDataType == 22) {
             // JGJ data uses three-byte groups: byte 2 is averaged as thickness, and bytes 0 and 1
             // are averaged separately.
             mnDataLength = 3;
             for (int i = 0; i < mAllbData.length; i++) {
                 if (i % mnDataLength == 0) {
                     msData = new short[mnDataLength];
                 }
                 msData[i % mnDataLength] = (short) mAllbData[i];

                 if (i % mnDataLength == mnDataLength - 1) {
                     mXListData.add(msData);
                 }
             }
          } else if (nDataType == 17) {
              // Grid data uses four-byte groups, sent to the X (横向) list when byte 2 is 1 and to
              // the Y (纵向) list otherwise.
              mnDataLength = 4;
              for (int i = 0; i < mAllbData.length; i++) {
                  if (i % 4 == 0) {
                      msData = new short[mnDataLength];
                  }
                  msData[i % msData.length] = (short) mAllbData[i];

                  if (i % msData.length == msData.length - 1) {
                      if (msData[2] == 1) {
                          mXListData.add(msData);
                      } else {
                          mYListData.add(msData);
                      }
                  }
              }
          } else if (nDataType == 19 || nDataType == 27
                  || nDataType == 28
                  || nDataType == 29
                  || nDataType == 30
                  || nDataType == 32) {
              // These types use two-byte groups and keep only those whose first byte, read as
              // unsigned, is above 0. If groups at bytes 0-1 and 4-5 are kept, their stored
              // positions are 2 and 6, so the later distance between them is 4.
              mnDataLength = 2;
              for (int i = 0; i < mAllbData.length; i++) {
                  if (i % mnDataLength == 0) {
                      msData = new short[mnDataLength];
                  }
                  msData[i % msData.length] = (short) mAllbData[i];

                  if (i % msData.length == msData.length - 1) {
                      int value = msData[0] & 0x00ff;
                      if (value > 0) {
                          // 第二个字节改存该点在数据中的位置
                          msData[1] = (short) (i+1);
                          mXListData.add(msData);
                      }
                  }
              }
          }
          if(nDataType == 17) {
              // For grid data, the zone count covers the points of both directions together.
              bean.setZoneCount("" + ( mXListData.size()+mYListData.size()));
              if(info.getNGangJingNumber() == 0) {
                  bean.setPassRate("0");
              }else {
                  // The division is done in floating point before Math.round. For example, 7
                  // qualified out of 9 gives 77.8, sent as 78.
                  double rate = (info.getNHeGeHouDuCnt()*100.0)/(info.getNGangJingNumber());
                  bean.setPassRate("" + Math.round(rate));
              }
          }else {
              bean.setZoneCount("" + mXListData.size());
              if(nDataType == 22) {
                  // Qualified count over the number of three-point groups, with integer division
                  // that truncates: 2 qualified and 9 saved dots give 200/3 = 66. "0" is sent when
                  // either divisor would be 0.
                  if(info.getNGangJingNumber() == 0 || info.getNSaveDotCnt() / 3 == 0) {
                      bean.setPassRate("0");
                  }else {
                      bean.setPassRate("" + (info.getNHeGeHouDuCnt()*100) / (info.getNSaveDotCnt()/3));
                  }
              }else if(nDataType != 18) {
                  if(info.getNGangJingNumber() == 0) {
                      bean.setPassRate("0");
                  }else {
                      double rate = (info.getNHeGeHouDuCnt()*100.0)/(info.getNGangJingNumber());
                      bean.setPassRate("" + Math.round(rate));
                  }
              }
          }

          bean.setCheckLocation(info.getStrAddr());
          bean.setTesterId(serverInfo.getStrUserName());//检测员
          // Only the date part of the test time is used; midnight is appended so getTime's pattern
          // matches.
          bean.setCheckTime(getTime(info.getStrTestTime() + " 00:00:00"));//时间戳

          //GY21/GY31 存的是直径表中的序号
          if (nDataType == 16 || nDataType == 20
              || (nDataType >= 23 && nDataType <= 26)
                 ||nDataType == 17
                 ||nDataType == 18) {
             // For types 16 and 17, GY21/GY31 devices send only the looked-up master diameter,
             // while other devices send both raw diameters and both design spacings. Type 18
             // always uses the lookup, types 20 and 24 to 26 send the raw byte, and 23 sends the
             // int diameter field.
             switch (nDataType) {
                 case 10:
                 case 13:
                 case 14:
                 case 16:
                 case 17:
                     if (type == 21 || type == 31) {
                         bean.setMasterDiameter( "" + (int) Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1]);
                     }else {
                         Log.e("Robin钢筋","直径" + nZhiJing1);
                         bean.setMasterDiameter("" + nZhiJing1);
                         bean.setSubDiameter("" + nZhiJing2);
                         bean.setMasterSpacing("" + nxShejiGap);
                         bean.setSubSpacing("" + nyShejiGap);
                     }
                     break;
                 case 18:
                     bean.setMasterDiameter("" + (int) Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1]);
                     break;
                 case 20:
                 case 24:
                 case 25:
                 case 26:
                     bean.setMasterDiameter( "" + nZhiJing1);
                     break;
                 case 23:
                     bean.setMasterDiameter( "" + iZhiJing3);
                     break;
                 default:
                     break;
             }
          }else if(nDataType == 19) {
              bean.setMasterDiameter("" + nZhiJing1);
              bean.setSubDiameter("" + nZhiJing2);
              bean.setMasterSpacing("" + nxShejiGap);
              bean.setSubSpacing("" + nyShejiGap);
          }else if(nDataType >= 27 && nDataType <= 32) {
              bean.setMasterDiameter("" + nZhiJing1);
          }else if (nDataType == 22) {
              // JGJ follows the same device rule as types 16 and 17, but sends only the master
              // diameter.
              if (type == 21 || type == 31) {
                  bean.setMasterDiameter("" + (int) Const_GangJin_TestPara.GY21_ZHIJING[nZhiJing1]);
              } else {
                  bean.setMasterDiameter("" + nZhiJing1);
              }
          }

          Log.e("Robin钢筋","类型" + nDataType);

          bean.setDesignThickness("" + info.getNXShejiHouDu()); //钢筋设计厚度
          bean.setDeviceCode(info.getStrDevNo());
          bean.setDeviceName("GY71");

          ArrayList<Bean_JiaoJun_GYUploadData.CBListBean> detailsList = new ArrayList<>();

           // Inclusive acceptance range for thickness: design 30 with negative deviation 5 and
           // positive deviation 8 accepts 25 to 38.
           int thick_Min = info.getNXShejiHouDu() - info.getNDeviationN();
           int thick_Max = info.getNXShejiHouDu() + info.getNDeviationP();

           int thickness = 0;//厚度值

           int distance = 0;//间距
           boolean flag = false;
           String direction = "";//检测方向

           if(nDataType == 17){
               if(mXListData!=null&&mXListData.size()>0) {
                   int accmulatedistance = 0;
                   for (int i=0;i<mXListData.size();i++){
                       Bean_JiaoJun_GYUploadData.CBListBean beanDatedetail = new Bean_JiaoJun_GYUploadData.CBListBean();
                       short[] msData = mXListData.get(i);
                       // The position is big-endian from the first two bytes, so 1 and 44 give
                       // 300. Distance is the gap to the previous point in the same direction, and
                       // the first point's distance is its own position. Positions 100, 250 and
                       // 300 give distances 100, 150 and 50, and a beforedistance of 250 for the
                       // third point.
                       int retDouble = ((msData[0]<<8)&0x0000FF00)
                               +(msData[1]&0x000000FF);
                       distance = retDouble;
                       if(i != 0) {
                           distance = ((msData[0]<<8)&0x0000FF00)
                                   +(msData[1]&0x000000FF)-(((mXListData.get(i-1)[0]<<8)&0x0000FF00)
                                   +(mXListData.get(i-1)[1]&0x000000FF));
                       }
                       thickness = (msData[3]&0x000000FF);
                       flag = (thickness <= thick_Max && thickness >= thick_Min) ? true:false;
                       if((nDataType == 16 || nDataType == 20 ||
                               (nDataType >= 23 && nDataType <= 26))&&type == 21) {
                           distance = 0;
                       }
                       beanDatedetail.setSerialNumber(""+(i + 1));
                       beanDatedetail.setThickness(""+thickness);
                       beanDatedetail.setDistance(""+distance);
                       beanDatedetail.setBeforedistance(""+accmulatedistance);
                       beanDatedetail.setFlagpassrate(""+flag);
                       direction = "横向"+"";
                       beanDatedetail.setDirection(direction);
                       detailsList.add(beanDatedetail);
                       accmulatedistance +=distance;
                   }
               }

               // The Y list is numbered from 1 and accumulated from 0 on its own, independent of
               // the X list.
               if(mYListData!=null&&mYListData.size()>0) {
                   int accmulatedistance = 0;
                   for (int i=0;i<mYListData.size();i++){
                       Bean_JiaoJun_GYUploadData.CBListBean beanDatedetail = new Bean_JiaoJun_GYUploadData.CBListBean();
                       short[] msData = mYListData.get(i);
                       int retDouble = ((msData[0]<<8)&0x0000FF00)
                               +(msData[1]&0x000000FF);
                       distance = retDouble;
                       if(i != 0) {
                           distance = ((msData[0]<<8)&0x0000FF00)
                                   +(msData[1]&0x000000FF)-(((mYListData.get(i-1)[0]<<8)&0x0000FF00)
                                   +(mYListData.get(i-1)[1]&0x000000FF));
                       }
                       thickness = (msData[3]&0x000000FF);
                       flag = (thickness <= thick_Max && thickness >= thick_Min) ? true:false;
                       if((nDataType == 16 || nDataType == 20 ||
                               (nDataType >= 23 && nDataType <= 26))&&type == 21) {
                           distance = 0;
                       }
                       beanDatedetail.setSerialNumber(""+(i + 1));
                       beanDatedetail.setThickness(""+thickness);
                       beanDatedetail.setDistance(""+distance);
                       beanDatedetail.setBeforedistance(""+accmulatedistance);
                       beanDatedetail.setFlagpassrate(""+flag);
                       direction = "纵向"+"";
                       beanDatedetail.setDirection(direction);
                       detailsList.add(beanDatedetail);
                       accmulatedistance +=distance;
                   }
               }


           }else {
               if(mXListData!=null&&mXListData.size()>0) {
                   int accmulatedistance = 0;
                   for (int i=0;i<mXListData.size();i++){
                       Bean_JiaoJun_GYUploadData.CBListBean beanDatedetail = new Bean_JiaoJun_GYUploadData.CBListBean();
                       short[] msData = mXListData.get(i);

                       if(nDataType == 16 || nDataType == 20
                               ||(nDataType >= 23 && nDataType <= 26)
                               ||nDataType == 18
                       ) {
                           int retDouble = ((msData[0]<<8)&0x0000FF00)
                                   +(msData[1]&0x000000FF);
                           distance = retDouble;
                           if(i != 0) {
                               distance = ((msData[0]<<8)&0x0000FF00)
                                       +(msData[1]&0x000000FF)-(((mXListData.get(i-1)[0]<<8)&0x0000FF00)
                                       +(mXListData.get(i-1)[1]&0x000000FF));
                           }
                           thickness = (msData[3]&0x000000FF);
                           flag = (thickness <= thick_Max && thickness >= thick_Min) ? true:false;
                           // For these thickness types from GY21 devices, the distance is sent as
                           // 0.
                           if((nDataType == 16 || nDataType == 20 ||
                                   (nDataType >= 23 && nDataType <= 26))&&type == 21) {
                               distance = 0;
                           }
                       } else if(nDataType == 22) {
                           // 每3个点为一组，取厚度非零点的平均值
                           if (i % 3 == 0) {
                               contAvg = 0;
                               contAvgs = 0;
                               jgjAvg = 0;
                               int valid = 0;
                               for (int iCnt = 0; iCnt < 3; iCnt++) {
                                   if ((i+iCnt) < mXListData.size()) {
                                       int jgjValue = mXListData.get(i+iCnt)[2] & 0x000000FF;
                                       int contValue = mXListData.get(i+iCnt)[0] & 0x000000FF;
                                       int contValues = mXListData.get(i+iCnt)[1] & 0x000000FF;
                                       if (jgjValue != 0) {
                                           jgjAvg += jgjValue;
                                           contAvg += contValue;
                                           contAvgs += contValues;
                                           valid++;
                                       }
                                   }
                               }
                               jgjAvg = (int) Math.round(((double) jgjAvg) / valid);
                               contAvg = (int) Math.round(((double) contAvg) / valid);
                               contAvgs = (int) Math.round(((double) contAvgs) / valid);
                           }
                           // Every index of a group gets the group's flag, but only the group's
                           // first index is added below.
                           flag = (jgjAvg <= thick_Max && jgjAvg >= thick_Min) ? true : false;
                       } else if(nDataType == 19
                               || (nDataType >= 27 && nDataType <= 32)) {
                           // Distance is the difference of the positions stored during slicing;
                           // thickness is the first byte, read unsigned.
                           distance = msData[1];
                           if (i != 0) {
                               distance = msData[1] - mXListData.get(i - 1)[1];
                           }
                           thickness = (msData[0] & 0x000000FF);
                           flag = (thickness <= thick_Max && thickness >= thick_Min) ? true : false;
                       }

                       if(nDataType == 22) {
                           beanDatedetail.setThickness("" + jgjAvg);
                           if(i % 3 == 0) {
                               // Group serial numbers: i = 0, 3 and 6 give 1/3+1 = 1, 4/3+1 = 2
                               // and 7/3+1 = 3. JGJ details carry no distance or beforedistance.
                               beanDatedetail.setSerialNumber("" + ((i + 1) / 3 + 1));
                               beanDatedetail.setFlagpassrate("" + flag);
                               detailsList.add(beanDatedetail);
                           }
                       } else {
                           beanDatedetail.setThickness(""+thickness);
                           beanDatedetail.setSerialNumber(""+(i + 1));
                           beanDatedetail.setDistance(""+distance);
                           beanDatedetail.setBeforedistance(""+accmulatedistance);
                           beanDatedetail.setFlagpassrate(""+flag);
                           accmulatedistance +=distance;
                           detailsList.add(beanDatedetail);
                       }
                   }
               }
           }



          // Details are attached only when at least one point was decoded.
          if (!detailsList.isEmpty()) {
              bean.setDetails(detailsList);
          }

          dataList.add(bean);
          // The record goes out as a JSON array containing this bean.
          String linkedSong = new Gson().toJson(dataList);
          Log.e("Robin钢筋","数据上传" + linkedSong);
          // Cleared before sending, so a reply that does not arrive within setWait's timeout
          // counts as a failure.
          m_bUploadResult = false;
          if(uploadService==0) {
              uploadJiaoJun(linkedSong);
          }else{
              uploadJiaoJunYD(linkedSong);
          }

          setWait();
    }

     /**
      * Success requires code 1 and non-null data; both the reply path and the error path release
      * setWait.
      */
     private void uploadJiaoJunYD(String linkedSong) {
         Util_NetWorks.uploadJiaoJunYDData(linkedSong, new Observer<Bean_UpLoad_JiaoJunResult>() {
             @Override
             public void onSubscribe(Disposable d) {

             }

             @Override
             public void onNext(Bean_UpLoad_JiaoJunResult tRsp) {
                 Log.e("钢筋数据打印", "接口返回: " + new Gson().toJson(tRsp));
                 if (tRsp.getCode() == 1 && tRsp.getData() != null){
                     m_bUploadResult = true;
                 } else {
                     m_bUploadResult = false;
                 }
                 notifyWait();
             }

             @Override
             public void onError(Throwable e) {
                 m_bUploadResult = false;
                 notifyWait();
             }

             @Override
             public void onComplete() {

             }
         });
     }


    /**
     * Same success rule and release as uploadJiaoJunYD, against the endpoint used when
     * uploadService is 0.
     */
    private void uploadJiaoJun(String linkedSong){
         Util_NetWorks.uploadJiaoJunData(linkedSong, new Observer<Bean_UpLoad_JiaoJunResult>() {
             @Override
             public void onSubscribe(Disposable d) {

             }

             @Override
             public void onNext(Bean_UpLoad_JiaoJunResult tRsp) {

                 Log.e("钢筋数据打印", "接口返回: " + new Gson().toJson(tRsp));
                 if (tRsp.getCode() == 1 && tRsp.getData() != null){
                     m_bUploadResult = true;
                 } else {
                     m_bUploadResult = false;
                 }
                 notifyWait();
             }

             @Override
             public void onError(Throwable e) {
                 m_bUploadResult = false;
                 notifyWait();
             }

             @Override
             public void onComplete() {
             }
         });
     }

     /**
      * The answer is marked under the lock before notify, so a reply that comes before the worker
      * reaches wait is not lost.
      */
     private void notifyWait() {
          synchronized (this) {
               m_bNotified = true;
               notify();
          }
     }

     /**
      * Blocks for at most 20 seconds and is skipped entirely once the stop flag is set. An
      * interrupt ends the wait early, and the caller continues as on a timeout; clearing
      * m_bNotified readies the flag for the next request.
      */
     private void setWait() {
          if (!bUploadThreadFinish) {
               synchronized (this) {
                    try {
                         if (!m_bNotified)
                              this.wait(20000);
                    } catch (InterruptedException e) {
                         e.printStackTrace();
                    }
                    m_bNotified = false;
               }
          }
     }

     /**
      * uploadResult(true) is sent once per saved record, and uploadResult(false) is sent when a
      * record fails, when run catches an exception, or when the task query fails.
      */
     public void setUploadCallBack(UploadCallBack c) {
          mUploadCallBackListener = c;
     }
    private ChaXunCallBack mChaXunCallBackListener;
    public void setChaXunCallBack(ChaXunCallBack c) {
        mChaXunCallBackListener = c;
    }
    /**
     * Receives the task list from getRenWuList, or null for the 217104 reply.
     */
    public interface ChaXunCallBack{
        void renwuList(List<Bean_GangJinYunRenWu.DataBean> dataBeans);
    }

}
