/*
 * Turns the raw test bytes held by the GangJinGJInfo singleton into fixed-length records, sorts
 * them into X, Y and raw lists, and derives average spacing plus the average, minimum and maximum
 * of a per-record thickness byte. initDrawData picks the record length and parsing rules from the
 * data type, writes the derived values back into GangJinGJInfo, and pushes the X list to the
 * registered OnDataListener. changeXOrYList and initZViewDraw later hand the same list objects to
 * that listener again. getTestListData reverses the parse, packing the record arrays, including
 * any changes made to them, back into bytes. addCallBack has to run before any method that
 * notifies the listener.
 */
package hc.gangjin.presenter;

import hc.acommon.base.Base_Application;
import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Utils_Data;
import hc.gangjin.activity.Act_GJGouJianInfo;
import hc.gangjin.bean.Bean_GangJinAnalyzePara;
import hc.gangjin.bean.GangJinGJInfo;

import java.util.ArrayList;

public class Per_GJTest extends Base_Presenter<Act_GJGouJianInfo> {
    /**
     * Main-axis records. Each byte was widened to short with sign extension, which is why every
     * read masks with 0xff.
     */
    private ArrayList<short[]> mXListData = new ArrayList<>();
    /**
     * Records whose axis byte is not 1. Only type 17 fills this list.
     */
    private ArrayList<short[]> mYListData = new ArrayList<>();
    /**
     * Every complete 2-byte record of types 19, 27-30 and 32, kept with its raw bytes. This
     * includes zero-amplitude records that mXListData skips.
     */
    private ArrayList<short[]> mBxAllListData = new ArrayList<>();
    /**
     * Scratch array for the raw copy of the current record. It is separate from msData because
     * msData[1] gets overwritten.
     */
    private short[] msBxAllData = null;
    // gap
    private int mGapX, mGapY;
    /**
     * Running sums of consecutive gaps during parsing, divided only at the end. Only type 17 and
     * the 2-byte types compute them.
     */
    public int mAvgGapX, mAvgGapY;
    //数据类型
    private int mnDataType = 16;
    /**
     * Raw test bytes as read from GangJinGJInfo.
     */
    private byte[] mAllbData = null;
    /**
     * Output buffer of getTestListData.
     */
    private byte[] selfAllData = null;
    // 数据长度
    private int mnDataLength = 0;

    /**
     * Record currently being filled. A new array is started at each record boundary, so every list
     * entry is a distinct array.
     */
    private short[] msData = null;
    // 厚度平均值
    private int mnhouDuAvgX = 0, mnhouDuAvgY = 0;

    // 初始最大最小
    private int nXHouDuMin = 1000, nYHouDuMin = 1000, nXHouDuMax = 0, nYHouDuMax = 0;

    // 是否为x的屏幕
    private boolean isX = true;
    /**
     * Stored and returned only; nothing in this class reads it.
     */
    private boolean isSave = false;

    /**
     * The Boolean is auto-unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setSave(Boolean show) {
        this.isSave = show;
    }

    public boolean getSave() {
        return this.isSave;
    }

    /**
     * Only the lists are emptied. Averages, gaps and min/max keep their values until initDrawData
     * resets them.
     */
    public void clearListData() {
        mXListData.clear();
        mYListData.clear();
        mBxAllListData.clear();
    }

    /**
     * Parses each type in one pass over mAllbData. Each branch ends by publishing its results to
     * GangJinGJInfo and refreshing the listener with the X list.
     */
    public void initDrawData() {
        mnDataType = GangJinGJInfo.getInstance().getNDataType();
        // Types not listed here, including 0, keep the previous mnDataLength. None of the parsing
        // branches below handles them.
        switch (mnDataType) {
            case 16:
            case 17:
            case 18:
            case 20:
            case 23:
            case 24:
            case 25:
            case 26:
                // 取0-3共4个字节
                mnDataLength = 4;
                break;
            case 19:
            case 27:
            case 28:
            case 29:
            case 30:
            case 32:
                // 取0-1共2个字节
                mnDataLength = 2;
                break;
            case 22:
                // 每条数据3个字节
                mnDataLength = 3;
                break;
            default:
                break;
        }

        mAllbData = GangJinGJInfo.getInstance().getBTestData();

        // 先排除无类型的
        if (mnDataType != 0) {
            // Type 0 skips everything below, so lists, GangJinGJInfo values and deviation bytes
            // from the previous call stay as they were.
            if (mXListData != null)
                mXListData.clear();
            if (mYListData != null)
                mYListData.clear();
            if (mBxAllListData != null)
                mBxAllListData.clear();
            // Gap sums restart at zero because both loops below accumulate into them.
            mGapX = 0;
            mAvgGapX = 0;
            mGapY = 0;
            mAvgGapY = 0;
            // 厚度平均值
            mnhouDuAvgX = 0;
            mnhouDuAvgY = 0;

            // Type 22: 3-byte records, with index 2 as the value. Every completed run of three
            // records forms one group whose average skips zeros.
            if (mnDataType == 22) {
                // A trailing partial record, left when the length is not a multiple of 3, is
                // filled but never added.
                for (int i = 0; i < mAllbData.length; i++) {
                    if (i % mnDataLength == 0) {
                        msData = new short[mnDataLength];
                    }
                    // Byte-to-short sign-extends, e.g. 0xC8 is stored as -56. Reads use & 0xff to
                    // get 200 back.
                    msData[i % msData.length] = mAllbData[i];
                    if (i % msData.length == msData.length - 1) {// 一条数据完成才可以取一次x
                        mXListData.add(msData);

                        // 每三条数据计算一次平均厚度
                        if (mXListData.size() % 3 == 0) {
                            // 因為判斷厚度值時,如果三軸數據出現有0值的話,
                            // 會把0值也計算進去,這樣就造成個別厚度值過大或過小
                            int toatlXHouDu = 0;
                            int xhoudulength = 0;
                            int tempX;
                            // Looks back at the last three records. Values 10, 0, 14 give total 24
                            // over count 2, so the group average is 12.
                            for (int j = 1; j <= 3; j++) {
                                tempX = mXListData.get(mXListData.size() - j)[2] & 0xff;
                                if (tempX != 0) {
                                    toatlXHouDu += tempX;
                                    xhoudulength += 1;
                                }
                            }
                            // If all three are zero this is 0/0.0, which is NaN. Math.round(NaN)
                            // returns 0, so that group counts as 0.
                            int average_houdu = (int) Math.round((toatlXHouDu * 1.0) / xhoudulength);
                            mnhouDuAvgX += average_houdu;
                            // The first completed group seeds min and max, so values left from an
                            // earlier call are overwritten.
                            if (mXListData.size() == 3) {
                                nXHouDuMax = nXHouDuMin = average_houdu;
                            } else {
                                if (nXHouDuMax < average_houdu)
                                    nXHouDuMax = average_houdu;
                                if (nXHouDuMin > average_houdu)
                                    nXHouDuMin = average_houdu;
                            }
                        }
                    }
                }
                // mnhouDuAvgX holds the sum of group averages here. Integer division counts only
                // whole groups, so 7 records make 2 groups.
                if (mXListData.size() / 3 > 1) {
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / (mXListData.size() / 3));
                } else if (mXListData.size() / 3 == 1) {
                    // With one group the sum already equals that group's average.
                    nXHouDuMin = nXHouDuMax = mnhouDuAvgX;
                } else {
                    // Fewer than three records means no group was formed.
                    nXHouDuMin = nXHouDuMax = mnhouDuAvgX = 0;
                }

                // gjInfo
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);

                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);

                mOnDataListener.refreshInfoList(mXListData,
                        GangJinGJInfo.getInstance().getNDataType(),
                        Base_Application.getInstance().isCanGJChangData,
                        true);
            } else if (mnDataType == 17) {
                // 1000 is above any unsigned byte, so the first record on each axis replaces it.
                nXHouDuMin = nYHouDuMin = 1000;
                nXHouDuMax = nYHouDuMax = 0;

                // 0-1为间距, 2为轴, 3为厚度
                for (int i = 0; i < mAllbData.length; i++) {
                    // The literal 4 equals mnDataLength for type 17.
                    if (i % 4 == 0) {
                        msData = new short[mnDataLength];
                    }
                    msData[i % msData.length] = mAllbData[i];

                    // 每取完一个数据就去存储
                    if (i % msData.length == msData.length - 1) {
                        // Axis byte 1 goes to X; any other value goes to Y.
                        if (msData[2] == 1) {
                            mXListData.add(msData);
                            // Always true right after the add.
                            if (mXListData.size() > 0) {
                                mnhouDuAvgX += (mXListData.get(mXListData.size() - 1)[3] & 0xff);
                                if ((mXListData.get(mXListData.size() - 1)[3] & 0xff) < nXHouDuMin) {
                                    nXHouDuMin = mXListData.get(mXListData.size() - 1)[3] & 0xff;
                                }
                                if ((mXListData.get(mXListData.size() - 1)[3] & 0xff) > nXHouDuMax) {
                                    nXHouDuMax = mXListData.get(mXListData.size() - 1)[3] & 0xff;
                                }
                            }
                            // Position is the big-endian 16-bit value of bytes 0 and 1. 0x01,0x2C
                            // is 300 and a previous 0x00,0xC8 is 200, giving a gap of 100. The sum
                            // telescopes to last minus first position.
                            if (mXListData.size() > 1) {
                                // gap的计算,一次累加,
                                mGapX = ((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xff00)
                                        + (mXListData.get(mXListData.size() - 1)[1] & 0xff)
                                        - ((mXListData.get(mXListData.size() - 2)[0] << 8) & 0xff00)
                                        - (mXListData.get(mXListData.size() - 2)[1] & 0xff);
                                mAvgGapX += mGapX;
                            }

                        } else {
                            mYListData.add(msData);
                            if (mYListData.size() > 0) {
                                mnhouDuAvgY += (mYListData.get(mYListData.size() - 1)[3] & 0xff);
                                if ((mYListData.get(mYListData.size() - 1)[3] & 0xff) < nYHouDuMin) {
                                    nYHouDuMin = mYListData.get(mYListData.size() - 1)[3] & 0xff;
                                }
                                if ((mYListData.get(mYListData.size() - 1)[3] & 0xff) > nYHouDuMax) {
                                    nYHouDuMax = mYListData.get(mYListData.size() - 1)[3] & 0xff;
                                }
                            }

                            if (mYListData.size() > 1) {
                                // gap的计算,一次累加,
                                mGapY = ((mYListData.get(mYListData.size() - 1)[0] << 8) & 0xff00)
                                        + (mYListData.get(mYListData.size() - 1)[1] & 0xff)
                                        - ((mYListData.get(mYListData.size() - 2)[0] << 8) & 0xff00)
                                        - (mYListData.get(mYListData.size() - 2)[1] & 0xff);
                                mAvgGapY += mGapY;
                            }
                        }
                    }
                }
                if (mXListData.size() > 1) {
                    // The n-1 gaps are divided by n-1. Positions 100, 250 and 400 give (150+150)/2
                    // = 150.
                    mAvgGapX = (int) Math.round(mAvgGapX * 1.0 / (mXListData.size() - 1));
                } else if (mXListData.size() == 1) {
                    // A lone record has no gap, so twice its position is used: position 120 gives
                    // 240.
                    mAvgGapX = ((mXListData.get(mXListData.size() - 1)[0] << 8) & 0xff00)
                            + (mXListData.get(mXListData.size() - 1)[1] & 0xff);
                    mAvgGapX *= 2;
                } else {
                    mAvgGapX = 0;
                }
                if (mYListData.size() > 1) {
                    mAvgGapY = (int) Math.round(mAvgGapY * 1.0 / (mYListData.size() - 1));
                } else if (mYListData.size() == 1) {
                    mAvgGapY = ((mYListData.get(mYListData.size() - 1)[0] << 8) & 0xff00)
                            + (mYListData.get(mYListData.size() - 1)[1] & 0xff);
                    mAvgGapY *= 2;
                } else {
                    mAvgGapY = 0;
                }
                if (mXListData.size() > 0) {
                    // Float division; Math.round(float) returns an int.
                    mnhouDuAvgX = (int) Math.round(1.0f * mnhouDuAvgX
                            / mXListData.size());
                }
                if (mYListData.size() > 0) {
                    mnhouDuAvgY = (int) Math.round(1.0f * mnhouDuAvgY
                            / mYListData.size());
                }
                // A sentinel still at 1000 means that axis got no records, so 0 is reported.
                if (nXHouDuMin == 1000) {
                    nXHouDuMin = 0;
                }
                if (nYHouDuMin == 1000) {
                    nYHouDuMin = 0;
                }

                // gjInfo
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);
                // Only type 17 writes the Y values. Other types leave the earlier Y values in
                // GangJinGJInfo.
                GangJinGJInfo.getInstance().setNHouDuAvgY((short) mnhouDuAvgY);
                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);
                GangJinGJInfo.getInstance().setNYHouDuMin((short) nYHouDuMin);
                GangJinGJInfo.getInstance().setNYHouDuMax((short) nYHouDuMax);

                mOnDataListener.refreshInfoList(mXListData,
                        GangJinGJInfo.getInstance().getNDataType(),
                        Base_Application.getInstance().isCanGJChangData,
                        true);
            } else if (mnDataType == 18) {
                // Type 18 uses 4-byte records with index 3 as the value. It is handled the same
                // way as types 16, 20 and 23-26.
                for (int i = 0; i < mAllbData.length; i++) {
                    if (i % mnDataLength == 0) {
                        msData = new short[mnDataLength];
                    }
                    msData[i % msData.length] = mAllbData[i];
                    if (i % msData.length == msData.length - 1) {// 一条数据完成才可以取一次x
                        mXListData.add(msData);

                        int tempX = mXListData.get(mXListData.size() - 1)[3] & 0xff;
                        mnhouDuAvgX += tempX;
                        // The first record seeds min and max, replacing values from earlier calls.
                        if (mXListData.size() == 1) {
                            nXHouDuMax = nXHouDuMin = tempX;
                        } else {
                            if (nXHouDuMax < tempX)
                                nXHouDuMax = tempX;
                            if (nXHouDuMin > tempX)
                                nXHouDuMin = tempX;
                        }
                    }
                }
                if (mXListData.size() > 1) {
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / mXListData.size());
                } else if (mXListData.size() == 1) {
                    // With one record the sum is that record's value, which already equals min and
                    // max.
                    nXHouDuMin = nXHouDuMax = mnhouDuAvgX;
                } else {
                    nXHouDuMin = nXHouDuMax = mnhouDuAvgX = 0;
                }

                // gjInfo
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);

                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);

                mOnDataListener.refreshInfoList(mXListData,
                        GangJinGJInfo.getInstance().getNDataType(),
                        Base_Application.getInstance().isCanGJChangData,
                        true);
            } else if (mnDataType == 19
                    || mnDataType == 27
                    || mnDataType == 28
                    || mnDataType == 29
                    || mnDataType == 30
                    || mnDataType == 32) {
                // 2-byte records: index 0 is the amplitude and index 1 is a second byte. Index 1
                // is read raw for the signal peak and replaced by a position in the X list.
                for (int i = 0; i < mAllbData.length; i++) {
                    if (i % mnDataLength == 0) {
                        msData = new short[mnDataLength];
                        msBxAllData = new short[mnDataLength];
                    }
                    msData[i % msData.length] = mAllbData[i];

                    // Only complete records with a non-zero unsigned amplitude reach the X list.
                    // Zero-amplitude records survive only in mBxAllListData.
                    if ((i % msData.length == msData.length - 1) && (msData[0] & 0xff) > 0) {
                        // 用数据的位置来定位时间
                        msData[1] = (short) (i + 1);
                        mXListData.add(msData);

                        if (mXListData.size() > 1) {
                            // gap的计算,一次累加,
                            mGapX = (mXListData.get(mXListData.size() - 1)[1] & 0xffff)
                                    - (mXListData.get(mXListData.size() - 2)[1] & 0xffff);
                            mAvgGapX += mGapX;
                        }

                        int tempX = msData[0] & 0xff;
                        mnhouDuAvgX += tempX;
                        if (mXListData.size() == 1) {
                            nXHouDuMax = nXHouDuMin = tempX;
                        } else {
                            if (nXHouDuMax < tempX)
                                nXHouDuMax = tempX;
                            if (nXHouDuMin > tempX)
                                nXHouDuMin = tempX;
                        }
                    }

                    // 把所有数据都另存一份
                    msBxAllData[i % msBxAllData.length] = mAllbData[i];
                    // Added for every complete record, whatever its amplitude.
                    if (i % msBxAllData.length == msBxAllData.length - 1) {// 一条数据完成才可以取一次x
                        mBxAllListData.add(msBxAllData);
                    }
                }

                if (mXListData.size() > 1) {
                    // Mean gap over n-1 gaps and mean amplitude over n records, both rounded.
                    mAvgGapX = (int) Math.round(mAvgGapX * 1.0 / (mXListData.size() - 1));
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / mXListData.size());
                } else if (mXListData.size() == 1) {
                    // A lone record reports its own offset as the gap.
                    mAvgGapX = mXListData.get(mXListData.size() - 1)[1] & 0xffff;
                    nXHouDuMin = nXHouDuMax = mnhouDuAvgX;
                } else {
                    mAvgGapX = mnhouDuAvgX = nXHouDuMin = nXHouDuMax = 0;
                }

                // A static field, so it is reset first. It takes the peak of the raw index-1 bytes
                // over all records, then divides by 0.8: a peak of 200 becomes 250.
                Bean_GangJinAnalyzePara.fMaxBxSignal = 0;
                for (int kk = 0; kk < mBxAllListData.size(); kk++) {
                    if (Bean_GangJinAnalyzePara.fMaxBxSignal <= (short) (mBxAllListData.get(kk)[1] & 0xff)) {
                        Bean_GangJinAnalyzePara.fMaxBxSignal = (short) (mBxAllListData.get(kk)[1] & 0xff);
                    }
                }
                Bean_GangJinAnalyzePara.fMaxBxSignal /= 0.8F;

                // gjInfo
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);

                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);

                mOnDataListener.refreshInfoList(mXListData,
                        GangJinGJInfo.getInstance().getNDataType(),
                        Base_Application.getInstance().isCanGJChangData,
                        true);
            } else if (mnDataType == 16
                    || mnDataType == 20
                    || mnDataType == 23
                    || mnDataType == 24
                    || mnDataType == 25
                    || mnDataType == 26) {
                // 4-byte records with index 3 as the value; records only go to the X list.
                for (int i = 0; i < mAllbData.length; i++) {
                    if (i % mnDataLength == 0) {
                        msData = new short[mnDataLength];
                    }
                    msData[i % msData.length] = mAllbData[i];
                    if (i % msData.length == msData.length - 1) {// 一条数据完成才可以取一次x
                        mXListData.add(msData);

                        int tempX = mXListData.get(mXListData.size() - 1)[3] & 0xff;
                        mnhouDuAvgX += tempX;
                        if (mXListData.size() == 1) {
                            nXHouDuMax = nXHouDuMin = tempX;
                        } else {
                            if (nXHouDuMax < tempX)
                                nXHouDuMax = tempX;
                            if (nXHouDuMin > tempX)
                                nXHouDuMin = tempX;
                        }
                    }
                }
                // The sum is divided by the record count. Values 30, 40 and 41 give 111/3 = 37.
                if (mXListData.size() > 1) {
                    mnhouDuAvgX = (int) Math.round(mnhouDuAvgX * 1.0 / mXListData.size());
                } else if (mXListData.size() == 1) {
                    // With one record the sum equals that record's value.
                    nXHouDuMin = nXHouDuMax = mnhouDuAvgX;
                } else {
                    nXHouDuMin = nXHouDuMax = mnhouDuAvgX = 0;
                }

                // gjInfo
                GangJinGJInfo.getInstance().setNHouDuAvgX((short) mnhouDuAvgX);

                GangJinGJInfo.getInstance().setNXHouDuMin((short) nXHouDuMin);
                GangJinGJInfo.getInstance().setNXHouDuMax((short) nXHouDuMax);

                mOnDataListener.refreshInfoList(mXListData,
                        GangJinGJInfo.getInstance().getNDataType(),
                        Base_Application.getInstance().isCanGJChangData,
                        true);
            }
            // po
            byte bPo = GangJinGJInfo.getInstance().getNDeviationP();
            // Runs for every non-zero type, including ones not parsed above. A byte outside 0..10
            // is replaced by a default from Utils_Data for the current GJ type: true asks for the
            // P value.
            if (bPo < 0 || bPo > 10) {
                bPo = Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().getNGJType());
            }
            GangJinGJInfo.getInstance().setNDeviationP(bPo);
            // ni
            byte bNi = GangJinGJInfo.getInstance().getNDeviationN();
            // Same range check as above; false asks for the N default.
            if (bNi < 0 || bNi > 10) {
                bNi = Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().getNGJType());
            }
            GangJinGJInfo.getInstance().setNDeviationN(bNi);

        }
    }

    // 视图的展示
    private OnDataListener mOnDataListener;

    /**
     * Replaces any earlier listener. initDrawData, initZViewDraw and changeXOrYList all
     * dereference it, so it must be set first.
     */
    public void addCallBack(OnDataListener onDataListener) {
        mOnDataListener = onDataListener;
    }

    /**
     * Passes the presenter's own list objects, so the view sees later clears and refills.
     */
    public void initZViewDraw() {
        mOnDataListener.initViewDraw(mXListData, mYListData, mBxAllListData, mnDataType);
    }


    /**
     * Callbacks to the view. initViewDraw receives all three lists; refreshInfoList receives one
     * axis's list, with isX telling which.
     */
    public interface OnDataListener {
        void initViewDraw(ArrayList<short[]> xListData, ArrayList<short[]> yListData,
                          ArrayList<short[]> bxAllListData,
                          int nDataType);

        void refreshInfoList(ArrayList<short[]> listData,
                             int nDataType, boolean canChangeData, boolean isX);
    }


    /**
     * Stores the chosen axis and refreshes the view with the X list or the Y list.
     */
    public void changeXOrYList(boolean isX) {
        this.isX = isX;
        if (isX) {
            mOnDataListener.refreshInfoList(mXListData,
                    GangJinGJInfo.getInstance().getNDataType(),
                    Base_Application.getInstance().isCanGJChangData, true);
        } else {
            mOnDataListener.refreshInfoList(mYListData,
                    GangJinGJInfo.getInstance().getNDataType(),
                    Base_Application.getInstance().isCanGJChangData, false);
        }
    }

    /**
     * Serializes records back into the layout that initDrawData parsed, so edits made to the
     * record arrays are carried over.
     */
    public byte[] getTestListData() {
        if (mnDataType == 16
                || mnDataType == 20
                || mnDataType == 23
                || mnDataType == 24
                || mnDataType == 25
                || mnDataType == 26
                || mnDataType == 22) {
            // (byte)(v & 0xff) keeps the low 8 bits, undoing the sign extension from parsing: -56
            // becomes 0xC8 again.
            selfAllData = new byte[mnDataLength * mXListData.size()];
            for (int i = 0; i < mXListData.size(); i++) {
                for (int j = 0; j < mnDataLength; j++) {
                    selfAllData[i * mnDataLength + j] = (byte) (mXListData.get(i)[j] & 0xff);
                }
            }
        } else if (mnDataType == 17) {
            // 数组包含X轴和Y轴的数据
            selfAllData = new byte[mnDataLength * (mXListData.size() + mYListData.size())];
            // 因爲Tx軸是優先定義,所以先取TX軸
            for (int i = 0; i < mXListData.size(); i++) {
                for (int j = 0; j < mnDataLength; j++) {
                    selfAllData[i * mnDataLength + j] = (byte) (mXListData.get(i)[j] & 0xff);
                }
            }

            // Y軸數據的偏移量
            int offs = mXListData.size() * mnDataLength;
            // Y records follow all X records, so the output is grouped by axis rather than in
            // reading order. With 3 X records of 4 bytes, Y starts at offset 12.
            for (int i = 0; i < mYListData.size(); i++) {
                for (int j = 0; j < mnDataLength; j++) {
                    selfAllData[i * mnDataLength + j + offs] = (byte) (mYListData.get(i)[j] & 0xff);
                }
            }

        } else if (mnDataType == 19
                || mnDataType == 27
                || mnDataType == 28
                || mnDataType == 29
                || mnDataType == 30
                || mnDataType == 32) {
            // 用列表中的值替换原始数据里的幅值
            mAllbData = GangJinGJInfo.getInstance().getBTestData();
            // co walks mXListData in list order. Each amplitude byte that is non-zero as an unsigned
            // byte takes the next entry's amplitude.
            int co = 0;
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % mnDataLength == 0) {
                    // Uses the same non-zero amplitude test that initDrawData used to build
                    // mXListData, so the k-th qualifying record takes the k-th list entry. Only
                    // byte 0 is replaced; index 1 keeps its raw value, not the stored offset.
                    if ((mAllbData[i] & 0xff) > 0) {
                        mAllbData[i] = (byte) (mXListData.get(co)[0] & 0xff);
                        co++;
                    }
                }
            }
            // Returns the array obtained from getBTestData itself rather than a new one.
            selfAllData = mAllbData;
        }
        return selfAllData;
    }
}
