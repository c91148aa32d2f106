/*
 * Turns the raw test byte stream held by the GangJinGJInfo singleton into lists of records for the
 * Act_GJGouJianInfo view, and can rebuild a byte stream from those lists. initDrawData picks the
 * path by device type. A type string containing "GY91" goes to getBleData, which cuts the stream
 * into three channel lists. Any other goes to getBtData, which cuts it by data type code and
 * computes value statistics, spacing averages and a scaled peak signal. Results go back to
 * GangJinGJInfo, to the static Bean_GangJinAnalyzePara.fMaxBxSignal and to the view. The lists,
 * mnDataType and mnDataLength are shared state, so the draw, list-switch and getTestListData calls
 * depend on a prior initDrawData, and mTongDao should be set before it.
 */
package hc.gangjin.presenter;

import hc.acommon.base.Base_Application;
import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Utils_Data;
import hc.gangjin.activity.Act_GJGouJianInfo;
import hc.gangjin.bean.Bean_GangJinAnalyzePara;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;

import java.util.ArrayList;

/**
 * Presenter bound to Act_GJGouJianInfo; every parse reads its test data from the GangJinGJInfo
 * singleton and reports through getView(), so no method takes the data as a parameter.
 */
public class Per_Act_GJGouJianInfo extends Base_Presenter<Act_GJGouJianInfo> {

    /**
     * Records kept by getBtData: byte 2 equal to 1 for type 17, non-zero byte 0 for types 19, 27
     * to 30 and 32, and every complete record for the other types. Each element holds one record's
     * bytes sign-extended to short.
     */
    private ArrayList<short[]> mXListData = new ArrayList<short[]>();
    /**
     * Type 17 records whose byte 2 is not 1; only that branch adds to it, so it stays empty for
     * every other type.
     */
    private ArrayList<short[]> mYListData = new ArrayList<short[]>();
    /**
     * Every complete 2-byte record for types 19, 27 to 30 and 32, including those left out of
     * mXListData, with bytes as read; the peak signal is taken from index 1 of these.
     */
    private ArrayList<short[]> mBxAllListData = new ArrayList<short[]>();

    /**
     * Gap between the last two kept records; after parsing only the sums built from it in mAvgGapX
     * and mAvgGapY matter.
     */
    private int mGapX, mGapY;
    /**
     * Sum of gaps while parsing, then their rounded mean; computed only for type 17 (both axes)
     * and types 19, 27 to 30 and 32 (X only), and zeroed for the rest.
     */
    public int mAvgGapX, mAvgGapY;

    /**
     * Record being filled for mBxAllListData; a fresh array is made at each record start so
     * entries already in the list are not overwritten.
     */
    private short msBxAllData[] = null;

    /**
     * Format code of the loaded stream; both parse methods overwrite it from GangJinGJInfo, and
     * getTestListData switches on the value left by the last parse.
     */
    private int mnDataType = 16;
    /**
     * Bytes per GY91 record: 3 for type 0 (two data bytes and one extra byte), 4 for type 1.
     */
    private int arrLength;
    /**
     * Raw stream from GangJinGJInfo.getBTestData; getTestListData fetches it again for types 19,
     * 27 to 30 and 32.
     */
    private byte mAllbData[] = null;
    /**
     * Last array built by getTestListData; returned as is when the type matches none of its cases.
     */
    private byte[] selfAllData = null;
    /**
     * Record length in bytes for the current type; every modulo split uses it, and the GY91 path
     * uses 2 as the stride of the data run.
     */
    private int mnDataLength = 0;
    private short msData[] = null;

    /**
     * Running sum of the per-record value while parsing, later replaced by its rounded mean.
     */
    private int mnhouDuAvgX = 0;
    private int mnhouDuAvgY = 0;
    /**
     * 1000 is above any unsigned byte, so type 17 uses it as a "no record yet" marker, resetting
     * it before parsing and reporting a leftover 1000 as 0.
     */
    private int nXHouDuMin = 1000;
    private int nYHouDuMin = 1000;
    private int nXHouDuMax = 0;
    private int nYHouDuMax = 0;

    /**
     * Comma-terminated list of the last byte index of each kept record for types 19, 27 to 30 and
     * 32, e.g. "3,7,"; getBtData only appends to it.
     */
    public String mBxIndex = "";

    /**
     * Records of GY91 channels 1 to 3, filled by getBleData; getTongDataData picks one of them by
     * mTongDao.
     */
    private ArrayList<byte[]> mList1Data = new ArrayList<>();
    private ArrayList<byte[]> mList2Data = new ArrayList<>();
    private ArrayList<byte[]> mList3Data = new ArrayList<>();
    /**
     * Selected GY91 channel, 0 to 2; getBleData reads it for the peak signal and for the list it
     * sends to the view, so set it before initDrawData.
     */
    public int mTongDao = 0;
    public int mModel = 0;

    public Per_Act_GJGouJianInfo()
    {
		super();
    }
    public int getmTongDao() {
        return mTongDao;
    }

    public void setmTongDao(int mTongDao) {
        this.mTongDao = mTongDao;
    }

    public int getmModel() {
        return mModel;
    }

    public void setmModel(int mModel) {
        this.mModel = mModel;
    }

    public void initDrawData() {
        if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY91")) {
            getBleData();
        } else {
            getBtData();
        }
    }


    /**
     * Splits the GY91 stream into three channel blocks, one after another. For type 0 a block is
     * 2·n data bytes then n extra bytes; for type 1 it is 2·n data bytes then two runs of n extra
     * bytes, n being that channel's saved dot count. Each record joins one 2-byte dot with the
     * extra bytes at the same dot index.
     */
    private void getBleData() {
        mnDataType = GangJinGJInfo.getInstance().getNDataType();
        // Type 1 gets its arrLength inside its parsing case below, so only mnDataLength is set for
        // it here.
        switch (mnDataType) {
            case 0:
                arrLength = 3;
                mnDataLength = 2;
                break;
            case 1:
                mnDataLength = 2;
                break;
            case 2:
                arrLength = 4;
                mnDataLength = 2;
                break;
        }

        mAllbData = GangJinGJInfo.getInstance().getBTestData();

        if (mList1Data != null) {
            mList1Data.clear();

        }
        if (mList2Data != null) {
            mList2Data.clear();
        }
        if (mList3Data != null) {
            mList3Data.clear();
        }

        // The gap and average fields are zeroed although this path never computes them, so no
        // values from an earlier non-GY91 parse remain.
        mGapX = 0;
        mAvgGapX = 0;
        mGapY = 0;
        mAvgGapY = 0;

        mnhouDuAvgX = 0;
        mnhouDuAvgY = 0;

        short nDotCnt1 = GangJinGJInfo.getInstance().getISaveDotCntCh1();
        short nDotCnt2 = GangJinGJInfo.getInstance().getISaveDotCntCh2();
        short nDotCnt3 = GangJinGJInfo.getInstance().getISaveDotCntCh3();

        // Each dot takes two data bytes, so boDataCountN is the length of channel N's data run.
        int boDataCount1 = nDotCnt1 * 2;
        int boDataCount2 = nDotCnt2 * 2;
        int boDataCount3 = nDotCnt3 * 2;
        switch (mnDataType) {
            case 0:
                // Type 0 offsets: channel 1 data at 0 and its extra bytes at 2·n1, channel 2 from
                // 3·n1, channel 3 from 3·n1 + 3·n2. With n1 = 2, data1 is bytes 0 to 3 and per1
                // bytes 4 and 5.
                byte[] data1 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, 0, boDataCount1);
                byte[] per1 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1, nDotCnt1);
                // A record is built at each odd index i so it can take bytes i-1 and i as the
                // dot's data; i/2 is the dot number, giving per index 0 at i = 1 and 1 at i = 3.
                for (int i = 0; i < boDataCount1; i++) {
                    if (i % mnDataLength != 0) {
                        byte[] bb = new byte[arrLength];
                        bb[0] = data1[i - 1];
                        bb[1] = data1[i];
                        bb[2] = per1[i / mnDataLength];
                        mList1Data.add(bb);
                    }
                }

                byte[] data2 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1 + nDotCnt1, boDataCount2);
                byte[] per2 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1 + nDotCnt1 + boDataCount2, nDotCnt2);
                for (int i = 0; i < boDataCount2; i++) {
                    if (i % mnDataLength != 0) {
                        byte[] bb = new byte[arrLength];
                        bb[0] = data2[i - 1];
                        bb[1] = data2[i];
                        bb[2] = per2[i / mnDataLength];
                        mList2Data.add(bb);
                    }
                }

                byte[] data3 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1 + nDotCnt1 + boDataCount2 + nDotCnt2, boDataCount3);
                byte[] per3 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1 + nDotCnt1 + boDataCount2 + nDotCnt2 + boDataCount3, nDotCnt3);
                for (int i = 0; i < boDataCount3; i++) {
                    if (i % mnDataLength != 0) {
                        byte[] bb = new byte[arrLength];
                        bb[0] = data3[i - 1];
                        bb[1] = data3[i];
                        bb[2] = per3[i / mnDataLength];
                        mList3Data.add(bb);
                    }
                }
                // Peak of unsigned byte 2 over the selected channel only, divided by 0.8 so the
                // peak sits at 80% of the result; a peak of 200 gives 250. The field is static, so
                // this replaces whatever another parse stored.
                Bean_GangJinAnalyzePara.fMaxBxSignal = 0;
                ArrayList<byte[]> m1Bxdata = getTongDataData();
                for (int i = 0; i < m1Bxdata.size(); i++) {
                    if (Bean_GangJinAnalyzePara.fMaxBxSignal <= (short) (m1Bxdata.get(i)[2] & 0xff)) {
                        Bean_GangJinAnalyzePara.fMaxBxSignal = (short) (m1Bxdata.get(i)[2] & 0xff);
                    }
                }
                Bean_GangJinAnalyzePara.fMaxBxSignal = Bean_GangJinAnalyzePara.fMaxBxSignal / 0.8f;
                break;
            case 1:
                // Type 1 blocks are 4·n bytes: 2·n data bytes, then n bytes for per41 and n for
                // per51. Channel 2 therefore starts at 4·n1 (written boDataCount1 + boDataCount1)
                // and channel 3 at 4·n1 + 4·n2.
                byte[] data41 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, 0, boDataCount1);
                byte[] per41 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1, nDotCnt1);
                byte[] per51 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1 + nDotCnt1, nDotCnt1);

                // Records here hold four bytes: the two data bytes and one byte from each extra
                // run at the same dot index.
                arrLength = 4;
                for (int i = 0; i < boDataCount1; i++) {
                    if (i % mnDataLength != 0) {
                        byte[] bb = new byte[arrLength];
                        bb[0] = data41[i - 1];
                        bb[1] = data41[i];
                        bb[2] = per41[i / mnDataLength];
                        bb[3] = per51[i / mnDataLength];
                        mList1Data.add(bb);
                    }
                }

                byte[] data42 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1  + boDataCount1, boDataCount2);
                byte[] per42 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1  + boDataCount1 + boDataCount2, nDotCnt2);
                byte[] per52 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1 + boDataCount1 + boDataCount2 + nDotCnt2, nDotCnt2);

                for (int i = 0; i < boDataCount2; i++) {
                    if (i % mnDataLength != 0) {
                        byte[] bb = new byte[arrLength];
                        bb[0] = data42[i - 1];
                        bb[1] = data42[i];
                        bb[2] = per42[i / mnDataLength];
                        bb[3] = per52[i / mnDataLength];
                        mList2Data.add(bb);
                    }
                }

                byte[] data43 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1 + boDataCount1 + boDataCount2 + boDataCount2, boDataCount3);
                byte[] per43 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1 + boDataCount1 + boDataCount2 + boDataCount2 + boDataCount3, nDotCnt3);
                byte[] per53 = Util_BytesTransUtil.getInstance().GetPartByte(mAllbData, boDataCount1 + boDataCount1 + boDataCount2 + boDataCount2 + boDataCount3 + nDotCnt3, nDotCnt3);

                for (int i = 0; i < boDataCount3; i++) {
                    if (i % mnDataLength != 0) {
                        byte[] bb = new byte[arrLength];
                        bb[0] = data43[i - 1];
                        bb[1] = data43[i];
                        bb[2] = per43[i / mnDataLength];
                        bb[3] = per53[i / mnDataLength];
                        mList3Data.add(bb);
                    }
                }
                Bean_GangJinAnalyzePara.fMaxBxSignal = 0;
                ArrayList<byte[]> m1Bxdata1 = getTongDataData();
                for (int i = 0; i < m1Bxdata1.size(); i++) {
                    if (Bean_GangJinAnalyzePara.fMaxBxSignal <= (short) (m1Bxdata1.get(i)[2] & 0xff)) {
                        Bean_GangJinAnalyzePara.fMaxBxSignal = (short) (m1Bxdata1.get(i)[2] & 0xff);
                    }
                }

                Bean_GangJinAnalyzePara.fMaxBxSignal = Bean_GangJinAnalyzePara.fMaxBxSignal / 0.8f;

                // Type 1 pushes the channel list to the view here and once more after the
                // deviation step below.
                getView().refreshInfoList91(getTongDataData(), Base_Application.getInstance().isCanGJChangData);

                break;
        }

        // Deviation limits come from fixed table rows picked by GJ type: type 0 uses row 2, type 1
        // row 0, and any other type keeps the stored limits.
        if (GangJinGJInfo.getInstance().getNGJType() == 0) {
            GangJinGJInfo.getInstance().setNDeviationP(Const_GangJin_TestPara.GJ_DEVIATION[2][0]);
            GangJinGJInfo.getInstance().setNDeviationN(Const_GangJin_TestPara.GJ_DEVIATION[2][1]);
        } else if (GangJinGJInfo.getInstance().getNGJType() == 1) {
            GangJinGJInfo.getInstance().setNDeviationP(Const_GangJin_TestPara.GJ_DEVIATION[0][0]);
            GangJinGJInfo.getInstance().setNDeviationN(Const_GangJin_TestPara.GJ_DEVIATION[0][1]);
        }
        // Sends the list mTongDao selects, with Base_Application's isCanGJChangData flag passed
        // through unchanged.
        getView().refreshInfoList91(getTongDataData(), Base_Application.getInstance().isCanGJChangData);

    }

    /**
     * Maps mTongDao 0, 1 and 2 to channel lists 1, 2 and 3; any other value falls back to channel
     * 1. The field itself is returned, not a copy.
     */
    public ArrayList<byte[]> getTongDataData() {
        if (mTongDao == 0) {
            return mList1Data;
        } else if (mTongDao == 1) {
            return mList2Data;
        } else if (mTongDao == 2) {
            return mList3Data;
        }
        return mList1Data;
    }

    /**
     * Parses the non-GY91 stream into short records by type code, computes value and spacing
     * statistics per branch, writes them to GangJinGJInfo, corrects the deviation limits and shows
     * mXListData.
     */
    private void getBtData() {//非GY91

        mnDataType = GangJinGJInfo.getInstance().getNDataType();

        // Record length per type code: 4 bytes for 16 to 18, 20 and 23 to 26, 2 bytes for 19, 27
        // to 30 and 32, 3 bytes for 22. A code outside these keeps the previous mnDataLength.
        switch (mnDataType) {

            case 16:
            case 17:
            case 18:
            case 20:
            case 23:
            case 24:
            case 25:
            case 26:
                mnDataLength = 4;
                break;
            case 19:
            case 27:
            case 28:
            case 29:
            case 30:
            case 32:
                mnDataLength = 2;
                break;
            case 22:
                mnDataLength = 3;
                break;
        }
        mAllbData = GangJinGJInfo.getInstance().getBTestData();
        // Type 0 skips parsing and the deviation check; any other type clears the lists first so a
        // reparse does not append to old records.
        if (mnDataType != 0) {
            if (mXListData != null) {
                mXListData.clear();
            }
            if (mYListData != null) {
                mYListData.clear();
            }
            if (mBxAllListData != null) {
                mBxAllListData.clear();
            }

            mGapX = 0;
            mAvgGapX = 0;
            mGapY = 0;
            mAvgGapY = 0;

            mnhouDuAvgX = 0;
            mnhouDuAvgY = 0;
            // 4-byte records with the value at byte 3; its unsigned mean, minimum and maximum are
            // written to GangJinGJInfo.
            if (mnDataType == 16 || mnDataType == 20 || mnDataType == 23 || mnDataType == 24 || mnDataType == 25 || mnDataType == 26) {

                // A trailing run shorter than a record is read into msData but never added, since
                // records are added only when their last slot is filled.
                for (int i = 0; i < mAllbData.length; i++) {
                    if ((i % mnDataLength) == 0) {
                        msData = new short[mnDataLength];
                    }
                    // Bytes are sign-extended into short, so readers mask with 0xff: a raw 0xC8 is
                    // stored as -56 and read back as 200.
                    msData[i % msData.length] = (short) mAllbData[i];
                    if (i % msData.length == msData.length - 1) {
                        mXListData.add(msData);
                        // The first record seeds both minimum and maximum, so the starting values
                        // of those fields do not matter on this path.
                        int per = mXListData.get(mXListData.size() - 1)[3] & 0xff;
                        mnhouDuAvgX = mnhouDuAvgX + per;
                        if (mXListData.size() == 1) {
                            nXHouDuMax = per;
                            nXHouDuMin = per;
                        } else {
                            if (nXHouDuMax < per) {
                                nXHouDuMax = per;
                            }
                            if (nXHouDuMin > per) {
                                nXHouDuMin = per;
                            }
                        }
                    }
                }

                // Mean rounded half up: values 10 and 13 sum to 23 and give 12. With one record
                // the sum already is its value; with none all three results are 0.
                if (mXListData.size() > 1) {
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / (mXListData.size()));
                } else if (mXListData.size() == 1) {
                    nXHouDuMax = mnhouDuAvgX;
                    nXHouDuMin = mnhouDuAvgX;
                } else {
                    mnhouDuAvgX = 0;
                    nXHouDuMin = 0;
                    nXHouDuMax = 0;
                }

                // Each value is an unsigned byte or a mean of them, so it fits in short.
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);

                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                getView().refreshInfoList(mXListData, GangJinGJInfo.getInstance().getNDataType(), Base_Application.getInstance().isCanGJChangData, true);

            } else if (mnDataType == 17) {

               // Type 17 mixes two axes in one stream, so it resets both min/max pairs to
               // sentinels and updates them only by comparison.
               nXHouDuMin = 1000;
               nYHouDuMin = 1000;
               nXHouDuMax = 0;
               nYHouDuMax = 0;

                for (int i = 0; i < mAllbData.length; i++) {
                    // Uses 4 directly, which equals mnDataLength for type 17.
                    if ((i % 4) == 0) {
                        msData = new short[mnDataLength];
                    }
                    msData[i % msData.length] = (short) mAllbData[i];
                    if (i % msData.length == msData.length - 1) {
                        // Byte 2 equal to 1 routes the record to the X list; any other value sends
                        // it to Y.
                        if (msData[2] == 1) {
                            mXListData.add(msData);

                            if (mXListData.size() > 0) {

                                mnhouDuAvgX = mnhouDuAvgX + (mXListData.get(mXListData.size() - 1)[3] & 0xff);
                                if ((mXListData.get(mXListData.size() - 1)[3] & 0xff) < nXHouDuMin) {
                                    nXHouDuMin = (mXListData.get(mXListData.size() - 1)[3] & 0xff);
                                }
                                if ((mXListData.get(mXListData.size() - 1)[3] & 0xff) > nXHouDuMax) {
                                    nXHouDuMax = (mXListData.get(mXListData.size() - 1)[3] & 0xff);
                                }
                            }

                            if (mXListData.size() > 1) {
                                // Position is bytes 0 and 1 read as an unsigned big-endian 16-bit
                                // value, the masks undoing the sign extension: bytes 0x01 and 0x2C
                                // give 300. A gap is negative when positions decrease.
                                mGapX = (((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xff00) + (mXListData.get(mXListData.size() - 1)[1] & 0xff)) - (((mXListData.get(mXListData.size() - 2)[0] << 8) & 0xff00) + (mXListData.get(mXListData.size() - 2)[1] & 0xff));//后面的X减前面的X=X的间距
                                mAvgGapX = mAvgGapX + mGapX;
                            }

                        } else {

                            mYListData.add(msData);

                            if (mYListData.size() > 0) {

                                mnhouDuAvgY = mnhouDuAvgY + (mYListData.get(mYListData.size() - 1)[3] & 0xff);
                                if ((mYListData.get(mYListData.size() - 1)[3] & 0xff) < nYHouDuMin) {
                                    nYHouDuMin = (mYListData.get(mYListData.size() - 1)[3] & 0xff);
                                }
                                if ((mYListData.get(mYListData.size() - 1)[3] & 0xff) > nYHouDuMax) {
                                    nYHouDuMax = (mYListData.get(mYListData.size() - 1)[3] & 0xff);
                                }
                            }

                            if (mYListData.size() > 1) {
                                mGapY = (((mYListData.get(mYListData.size() - 1)[0] << 8) & 0xff00) + (mYListData.get(mYListData.size() - 1)[1] & 0xff)) - (((mYListData.get(mYListData.size() - 2)[0] << 8) & 0xff00) + (mYListData.get(mYListData.size() - 2)[1] & 0xff));//后面的Y减前面的Y=Y的间距
                                mAvgGapY = mAvgGapY + mGapY;
                            }
                        }

                    }
                }

                // The mean gap divides by the number of gaps, one less than the records: positions
                // 100, 130 and 170 give gaps 30 and 40 and a mean of 35. A lone record has no gap,
                // so twice its position is used.
                if (mXListData.size() > 1) {
                    mAvgGapX = (int) Math.round(mAvgGapX * 1.0 / (mXListData.size() - 1));
                } else if (mXListData.size() == 1) {
                    mAvgGapX = 2 * (((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xff00) + (mXListData.get(mXListData.size() - 1)[1] & 0xff));
                } else {
                    mAvgGapX = 0;
                }

                if (mYListData.size() > 1) {
                    mAvgGapY = (int) Math.round(mAvgGapY * 1.0 / (mYListData.size() - 1));
                }
                else if(mYListData.size()==1) {
                    mAvgGapY = 2 * (((mYListData.get(mYListData.size() - 1)[0] << 8) & 0xff00) + (mYListData.get(mYListData.size() - 1)[1] & 0xff));
                }else {
                    mAvgGapY = 0;
                }

                // Math.round on a float: a sum of 25 over 2 records gives 12.5, rounded to 13.
                if (mXListData.size() > 0) {
                    mnhouDuAvgX = Math.round((float) mnhouDuAvgX / mXListData.size());
                }

                if (mYListData.size() > 0) {
                    mnhouDuAvgY = Math.round((float) mnhouDuAvgY / mYListData.size());
                }

                // A minimum still at 1000 means that axis had no records, so 0 is reported.
                if (nXHouDuMin == 1000) {
                    nXHouDuMin = 0;
                }

                if (nYHouDuMin == 1000) {
                    nYHouDuMin = 0;
                }

                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                GangJinGJInfo.getInstance().setNHouDuAvgY((short) mnhouDuAvgY);

                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);

                GangJinGJInfo.getInstance().setNYHouDuMin((short) nYHouDuMin);
                GangJinGJInfo.getInstance().setNYHouDuMax((short) nYHouDuMax);

                getView().refreshInfoList(mXListData, GangJinGJInfo.getInstance().getNDataType(), Base_Application.getInstance().isCanGJChangData, true);

            } else if (mnDataType == 18) {

                // Same handling as the type 16 group: 4-byte records with the value at byte 3.
                for (int i = 0; i < mAllbData.length; i++) {

                    if ((i % mnDataLength) == 0) {
                        msData = new short[mnDataLength];
                    }

                    msData[i % msData.length] = (short) mAllbData[i];
                    if (i % msData.length == msData.length - 1) {
                        mXListData.add(msData);
                        int per = mXListData.get(mXListData.size() - 1)[3] & 0xff;
                        mnhouDuAvgX = mnhouDuAvgX + per;
                        if (mXListData.size() == 1) {
                            nXHouDuMax = per;
                            nXHouDuMin = per;
                        } else {
                            if (nXHouDuMax < per) {
                                nXHouDuMax = per;
                            }
                            if (nXHouDuMin > per) {
                                nXHouDuMin = per;
                            }
                        }
                    }
                }

                if (mXListData.size() > 1) {
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / (mXListData.size()));
                } else if (mXListData.size() == 1) {
                    nXHouDuMax = mnhouDuAvgX;
                    nXHouDuMin = mnhouDuAvgX;
                } else {
                    mnhouDuAvgX = 0;
                    nXHouDuMin = 0;
                    nXHouDuMax = 0;
                }

                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);

                getView().refreshInfoList(mXListData, GangJinGJInfo.getInstance().getNDataType(), Base_Application.getInstance().isCanGJChangData, true);

            } else if (mnDataType == 19 || mnDataType == 27 || mnDataType == 28 || mnDataType == 29 || mnDataType == 30|| mnDataType == 32) {

                // 2-byte records. Every record goes to mBxAllListData, while only those with a
                // non-zero byte 0 go to mXListData, with byte 0 as the value.
                for (int i = 0; i < mAllbData.length; i++) {
                    if ((i % mnDataLength) == 0) {
                        msData = new short[mnDataLength];
                        msBxAllData = new short[mnDataLength];
                    }

                    msData[i % msData.length] = (short) mAllbData[i];

                    if (i % msData.length == msData.length - 1) {
                        if ((msData[0] & 0xff) > 0) {
                            // Byte 1 of a kept record is replaced by i+1, the stream offset just
                            // past the record: the record at bytes 2 and 3 stores 4.
                            // mBxAllListData uses separate arrays and keeps the original byte 1.
                            msData[1] = (short) (i+1);
                            mXListData.add(msData);
                            // Appends i, the record's last byte index, not the i+1 stored above.
                            mBxIndex = mBxIndex + i+",";
                            if (mXListData.size() > 1) {
                                // The gap is the distance in bytes between successive kept
                                // records, taken from each stored offset read as unsigned 16 bits.
                                // Offsets 6 and 12 give a gap of 6.
                                mGapX = (mXListData.get(mXListData.size() - 1)[1] & 0xffff) - (mXListData.get(mXListData.size() - 2)[1] & 0xffff);//后面的X减前面的X=X的间距
                                mAvgGapX = mAvgGapX + mGapX;
                            }

                            int per = this.msData[0] & 0xff;
                            mnhouDuAvgX = mnhouDuAvgX + per;
                            if (mXListData.size() == 1) {
                                nXHouDuMax = per;
                                nXHouDuMin = per;
                            } else {
                                if (nXHouDuMax < per) {
                                    nXHouDuMax = per;
                                }
                                if (nXHouDuMin > per) {
                                    nXHouDuMin = per;
                                }
                            }
                        }
                    }
                    // Every record, kept or not, is copied here as read.
                    msBxAllData[i % msBxAllData.length] = (short) mAllbData[i];

                    if (i % msBxAllData.length == msBxAllData.length - 1) {
                        mBxAllListData.add(msBxAllData);
                    }

                }

                // Mean gap over n-1 gaps and mean value over n records. One kept record uses its
                // stored offset as the gap; none leaves every result at 0.
                if (mXListData.size() > 1) {
                    mAvgGapX = (int) Math.round(mAvgGapX * 1.0 / (mXListData.size() - 1));
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / (mXListData.size()));
                } else if(mXListData.size() == 1){
                    mAvgGapX = (mXListData.get(mXListData.size() - 1)[1] & 0xffff);
                    nXHouDuMax = mnhouDuAvgX;
                    nXHouDuMin = mnhouDuAvgX;
                } else {
                    mAvgGapX = 0;
                    mnhouDuAvgX = 0;
                    nXHouDuMin = 0;
                    nXHouDuMax = 0;
                }

                // Peak of unsigned byte 1 over all records, including those not kept, scaled by
                // 1/0.8 as on the GY91 path.
                Bean_GangJinAnalyzePara.fMaxBxSignal = 0;
                for (int i = 0; i < mBxAllListData.size(); i++) {
                    if (Bean_GangJinAnalyzePara.fMaxBxSignal <= (short) (mBxAllListData.get(i)[1] & 0xff)) {
                        Bean_GangJinAnalyzePara.fMaxBxSignal = (short) (mBxAllListData.get(i)[1] & 0xff);
                    }
                }

                Bean_GangJinAnalyzePara.fMaxBxSignal = Bean_GangJinAnalyzePara.fMaxBxSignal / 0.8f;


                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);

                getView().refreshInfoList(mXListData, GangJinGJInfo.getInstance().getNDataType(), Base_Application.getInstance().isCanGJChangData, true);

            } else if (mnDataType == 22) {

                // 3-byte records, each added to mXListData once its last byte is read.
                for (int i = 0; i < mAllbData.length; i++) {

                    if ((i % mnDataLength) == 0) {
                        msData = new short[mnDataLength];
                    }

                    msData[i % mnDataLength] = (short) mAllbData[i];
                    if (i % mnDataLength == mnDataLength - 1) {
                        mXListData.add(msData);
                        // every three records: average of the non-zero values at index 2
                        if (mXListData.size() % 3 == 0) {
                            int Sum_3_show = 0;
                            int n_3_shownum = 0;
                            for (int j = 1; j <= 3; j++) {
                                int per = mXListData.get(mXListData.size() - j)[2] & 0xff;
                                if (per != 0) {
                                    n_3_shownum++;
                                    Sum_3_show = Sum_3_show + per;
                                }
                            }
                            // Zeros are left out of the group mean: 40, 0 and 44 give 84 / 2 = 42.
                            // If all three are 0 the division is 0.0/0, which is NaN, and
                            // Math.round returns 0 for NaN, so the group value is 0.
                            int n_Per_last = (int) Math.round(Sum_3_show * 1.0 / (n_3_shownum));
                            mnhouDuAvgX = mnhouDuAvgX + n_Per_last;
                            // The first full group seeds minimum and maximum; later groups only
                            // compare.
                            if (mXListData.size() == 3) {
                                nXHouDuMax = n_Per_last;
                                nXHouDuMin = n_Per_last;
                            } else {
                                if (nXHouDuMax < n_Per_last) {
                                    nXHouDuMax = n_Per_last;
                                }
                                if (nXHouDuMin > n_Per_last) {
                                    nXHouDuMin = n_Per_last;
                                }
                            }
                        }
                    }
                }

                // Divides by the number of complete groups; records after the last full group stay
                // in the list but are never counted. Seven records give two groups.
                if (mXListData.size() / 3 > 1) {
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / (mXListData.size() / 3));
                } else if (mXListData.size() / 3 == 1) {
                    nXHouDuMax = mnhouDuAvgX;
                    nXHouDuMin = mnhouDuAvgX;
                } else {
                    mnhouDuAvgX = 0;
                    nXHouDuMin = 0;
                    nXHouDuMax = 0;
                }
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);

                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                getView().refreshInfoList(mXListData, GangJinGJInfo.getInstance().getNDataType(), Base_Application.getInstance().isCanGJChangData, true);

            }

            // Stored deviation bytes outside 0 to 10 are replaced by a Utils_Data default for the
            // GJ type; the call with true feeds setNDeviationP and the one with false
            // setNDeviationN. Java bytes are signed, so raw 128 to 255 read as negative and get
            // replaced.
            byte nP = GangJinGJInfo.getInstance().getNDeviationP();
            GangJinGJInfo.getInstance().setNDeviationP(nP < 0 || nP > 10
                    ? Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().getNGJType()) : nP);

            byte nN = GangJinGJInfo.getInstance().getNDeviationN();
            GangJinGJInfo.getInstance().setNDeviationN(nN < 0 || nN > 10
                    ? Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().getNGJType()) : nN);
        }

    }

    /**
     * Hands the view the X, Y and all-record lists and the type code, all from the last getBtData
     * run and passed as the fields themselves.
     */
    public void initZViewDraw(){

        getView().initZViewDraw(mXListData,mYListData,mBxAllListData,mnDataType);

    }

    /**
     * Always draws channel 1 with fixed arguments 0 and 0, whatever mTongDao selects.
     */
    public void init91ZViewDraw(){

        getView().init91ZViewDraw(mList1Data,0,0);

    }

    /**
     * The boolean passed to the view matches isX; the Y list is non-empty only after a type 17
     * parse.
     */
    public void changeXOrYList(boolean isX){

        if(isX){
            getView().refreshInfoList(mXListData, GangJinGJInfo.getInstance().getNDataType(), Base_Application.getInstance().isCanGJChangData, true);
        }else{
            getView().refreshInfoList(mYListData, GangJinGJInfo.getInstance().getNDataType(), Base_Application.getInstance().isCanGJChangData, false);
        }
    }

    /**
     * Rebuilds a byte stream from the current lists, so changes made to their records after
     * parsing appear in the result. Casting each short back to byte restores the original byte,
     * since the values came from sign-extended bytes.
     */
    public byte[] getTestListData() {

        // Types with no case here, including GY91 types 0 and 1, return the previous selfAllData,
        // which is null before the first build.
        switch (mnDataType) {

            case 16:
            case 20:
            case 23:
            case 24:
            case 25:
            case 26:
            case 22:
            case 18:
                // One record per mnDataLength bytes in list order; a trailing partial record of
                // the raw stream is not included.
                selfAllData = new byte[mXListData.size() * mnDataLength];
                for (int i = 0; i < mXListData.size(); i++) {

                    for (int j = 0; j < mnDataLength; j++) {
                        selfAllData[i * mnDataLength + j] = (byte) mXListData.get(i)[j];
                    }
                }
                break;
            // Output is all X records followed by all Y records, not the raw interleaving: raw X,
            // Y, X comes back as X, X, Y.
            case 17:
                selfAllData = new byte[mnDataLength * (mXListData.size() + mYListData.size())];

                for (int i = 0; i < mXListData.size(); i++) {

                    for (int j = 0; j < mnDataLength; j++) {
                        selfAllData[i * mnDataLength + j] = (byte) mXListData.get(i)[j];
                    }
                }
                int index  = mXListData.size() * mnDataLength;
                for (int i = 0; i < mYListData.size(); i++) {

                    for (int j = 0; j < mnDataLength; j++) {
                        selfAllData[i * mnDataLength + j + index] = (byte) mYListData.get(i)[j];
                    }
                }
                break;
            case 19:
            case 27:
            case 28:
            case 29:
            case 30:
            case 32:
                // These types start from the raw stream because mXListData holds only kept records
                // and their byte 1 now holds an offset; only byte 0 is written back.
                mAllbData = GangJinGJInfo.getInstance().getBTestData();
                int index1 = 0;
                for (int i = 0; i < mAllbData.length; i++) {
                    if ((i%mnDataLength ==0)&&((mAllbData[i] & 0xff) > 0)) {
                        // Walks the raw records in order and writes byte 0 of the k-th record
                        // whose byte 0 is non-zero from the k-th entry of mXListData. Edits made
                        // to that list reach the returned bytes only while both keep the same
                        // order.
                        mAllbData[i] = (byte) mXListData.get(index1)[0];
                        index1++;
                    }
                }
                // Returns the same array obtained from getBTestData, with the byte 0 writes
                // applied to it.
                selfAllData = mAllbData;
                break;
        }

        return selfAllData;

    }



}
