/*
 * Draws measurement charts from lists of byte records into three off-screen bitmap layers, one for
 * axes and labels, one for data points and one for the selected-point marker, and onDraw stacks
 * them onto the view canvas. setPointsAndDrawType stores the records, and the data type read from
 * the GangJinGJInfo singleton picks which drawing routine and which click routine run. The drawing
 * routines recompute the plot margins, tick gaps, scroll origin and the first and last visible
 * record indexes into shared fields. setClickPosition and the marker routines read those fields,
 * so a selection lands in the right place only after at least one draw at the current size. Drags
 * reported by GestureDetector change the pan offsets and redraw, and they hide the marker until
 * the next programmatic selection.
 */
package hc.gangjin.zview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import hc.R;
import hc.acommon.base.Base_Application;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.gangjin.bean.Bean_GangJinAnalyzePara;
import hc.gangjin.bean.GangJinGJInfo;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * View that is its own GestureDetector listener; onTouchEvent hands every event to the detector,
 * and of the listener callbacks only onScroll changes state.
 */
@SuppressLint("HandlerLeak")
public class Zview_91ClasGraphView extends View implements GestureDetector.OnGestureListener {
	// 点击手势
	private GestureDetector mGestureDetector = null;
	private Context m_appContext = null;
	private Base_Application mBase_Application;
	/**
	 * Each record keeps an unsigned big-endian position in bytes 0 and 1; the plotted value is
	 * byte 2 or byte 3 depending on the chart. drawYingxiangtu reassigns this field to the channel
	 * lists.
	 */
	private ArrayList<byte[]> mXListData = null;// 厚度原始数据
	private ArrayList<short[]> mYListData = new ArrayList<short[]>();// 宽拓数据
	private ArrayList<short[]> mBxAllListData = null;// 板形的所有数据
	AdapterView.OnItemClickListener m_listener;
	/**
	 * Channel row that drawYingxiangtu marks with a dashed line; row 0 is at the top.
	 */
	private int mTongDao = 0;
	/**
	 * Model 2 with data type 0 selects the three-channel row chart; any other model with type 0
	 * draws the arch chart.
	 */
	private int mModel = 0;// 矫直类型
	private int mXnMaxPos;// X轴最大值
	private float mfWidth = 0;
	private float mfHeight = 0;
	private float mfLeft = 0;
	private float mfTop = 0;
	private float mfRight = 0;
	private float mfBottom = 0;
	/**
	 * In most charts mfXGapB is the spacing of major x ticks, one tenth of the plot width, and
	 * mfXGapS is a fifth of that; the y pair splits the plot height the same way.
	 */
	private float mfXGapB = 0, mfXGapS = 0;
	private float mfYGapB = 0, mfYGapS = 0;
	private float mXRadius = 0;
	private float mYRadius;
	/**
	 * Major tick counts; more than 10 on an axis allows panning along it in onScroll, and the pan
	 * limit is set by the excess over 10.
	 */
	private int mnXCoordMax, mnYCoordMax;// X,Y坐标轴最大轴位
	/**
	 * Number of major y rows, derived from the value range in DrawYCoord and drawBxView.
	 */
	private int mnImax;
	private float smoothness = 0.36f;
	private float mfXPos = 0;
	private float mfYHoudu = 0;
	private float mfXPosBef = 0;
	private float mfYHouduBef = 0;
	private int mnYHouduVal = 0;
	private double mdGap1 = 0;
	private double mdGap2 = mfWidth;
	/**
	 * Pan offsets in pixels, held at or below 0 by onScroll and the click routines; they shift the
	 * axis origins mfXDesi and mfYDesi left or up.
	 */
	private float mfXScrollDistance;// X轴滚动距离
	private float mfYScrollDistance;// Y轴滚动距离
	private float mfEasureText = 0;// 文字宽度
	private float mfTouchX = 0;// 点击点X坐标
	private float mfTouchY = 0;// 点击点Y坐标
	/**
	 * Screen position of value zero on each axis after panning; a point's x is its scaled position
	 * plus mfXDesi.
	 */
	private float mfXDesi, mfYDesi; // 点阵原点x位置,原点y位置
	private float mfSheJiHoudu = 0;// 设计厚度线Y位置
	/**
	 * Value subtracted before scaling y when mnHouDuMin exceeds 10, so the axis starts near the
	 * data instead of at zero; set by DrawYCoord.
	 */
	private float mfYInitialCal = 0;// y轴坐标轴初始校正值
	private float mfDeviationPLine = 0;// 设计厚度正偏差
	private float mfDeviationNLine = 0;// 设计厚度负偏差
	private float mfXBefPos = 0;// 前一个点的X位置
	private float mfYBefPos = 0;// 前一个点的Y位置
	private int mYnPos = 0;
	private int mYnMaxPos = 0;
	private float mfYPos = 0;
	private int mnHouDuMin = 0;// 数据最小厚度
	private int mnHouDuMax = 0;// 数据最大厚度
	private Paint mCoordPaint, mPointPaint, mTextPaint, mRedTextPaint,
			mDotteLinePaint, mRedDotteLinePaint, mRedPointPaint;
	private DashPathEffect m_Path50, m_Path60;
	private Path mRedPath, mBxPath, mPath;
	/**
	 * The layer canvases draw into the referenced bitmaps, and onDraw rebuilds a canvas and its
	 * bitmap whenever either is null.
	 */
	private SoftReference<Bitmap> mCoordBitmap, mPointBitmap, mRedPointBitmap;// 保存上次曲线用
	private Canvas mCoordCanvas, mPointCanvas, mRedPointCanvas;
	/**
	 * Index of the selected record, or of the selected group of three for the type 22 chart; set
	 * by the click routines and overwritten with the nearest hit by the marker routines.
	 */
	private int m_nClickPosition = 0;
	private boolean mbRefreshPoint = false;
	/**
	 * Range of record indexes whose point fell inside the plot on the last draw, -1 when none; a
	 * click inside this range only moves the marker, and a click outside it re-centers the view.
	 */
	private int mnXFirstPos = -1, mnXLastPos = -1, mnYFirstPos = -1,
			mnYLastPos = -1;
	private boolean mbGridSetOn = true;
	private String strColorRed = "#FF0000", strColorYellow = "#FCC800",
			strColorGrey = "#707070", strColorGreen = "#06B416",
			strColorBxBlueLine = "#1D2088", strColorBxBlueWave = "#00A0E9",strColorJGJBlueLine="#0000FF";
	/**
	 * Set by any drag; while true, onDraw skips the marker routines, and setClickPosition clears
	 * it.
	 */
	private boolean mbScroll = false;
	private String TAG = "Robin钢筋91--绘图";
	private ArrayList<PointF> xyList;// 钢筋板型曲线
	// 钢筋91计算需要变量
	private int mnDataType = 16;// 矫直数据类型
	/**
	 * Bytes per position pair used by getTiaoXingData; set to 2 for data types 0 and 2 and
	 * otherwise left at its last value.
	 */
	private int mnDataLength = 0;// 矫直数据长度
	private byte[] mAllbData = null;// 矫直所有数据
	/**
	 * Length of each record array built by getTiaoXingData; only the first three slots are
	 * written.
	 */
	private int arrLength;
	/**
	 * Per-channel records built by getTiaoXingData and drawn as rows by drawYingxiangtu.
	 */
	private ArrayList<byte[]> mList1Data = new ArrayList<>();
	private ArrayList<byte[]> mList2Data = new ArrayList<>();
	private ArrayList<byte[]> mList3Data = new ArrayList<>();

	/**
	 * The detector and the application singleton are obtained once here; the view has no
	 * constructor without an AttributeSet.
	 */
	public Zview_91ClasGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		m_appContext = context;
		if (mGestureDetector == null) {
			mGestureDetector = new GestureDetector(context, this);
		}
		if (mBase_Application == null) {
			mBase_Application = Base_Application.getInstance();
		}
	}

	/** 刷新页面 */
	public void UpdataView() {
		// Clears the refresh flag and schedules onDraw, which re-reads the shared data and the
		// current selection.
		mbRefreshPoint = false;
		invalidate();
	}

	/** 设置矫直线坐标 反馈参数列表 矫直类型: 画图类型 */
	public void setPointsAndDrawType(ArrayList<byte[]> listdata,
			GangJinGJInfo gangJinGJInfo, int nXianNo, int nModel) {
		// The caller's list is kept by reference, so changes the caller makes to it appear on the
		// next draw.
		mXListData = listdata;// 保存厚度坐标数据
		mModel = nModel;// 矫直类型
		mTongDao = nXianNo;
		// The info object becomes the shared singleton that every drawing and click routine reads
		// for data type, device type and limits, so it must be set before getTiaoXingData runs
		// below.
		GangJinGJInfo.setInstance(gangJinGJInfo);
		// Horizontal panning resets to the left edge; the vertical offset is left as it was.
		mfXScrollDistance = 0;// 切换铜道刷新时恢复原始坐标
		// Model 2 needs the three channel lists built from the raw test buffer before
		// drawYingxiangtu can draw them.
		if (nModel == 2) {// 带钢板型
			getTiaoXingData();
		}
		invalidate();// 绘制board
	}

	// 处理需要的板形数据
	private void getTiaoXingData() {
		// This method splits the shared test buffer into three per-channel lists of {high, low,
		// value} records. Each channel holds nCnt two-byte pairs followed by nCnt one-byte values,
		// and the channels follow one another in the buffer. The lists are refilled here.
		mnDataType = GangJinGJInfo.getInstance().getNDataType();
		// Only data type 0 is parsed further down, and for that type mnDataLength is 2, so the
		// modulo in the loops never divides by zero.
		switch (mnDataType) {
		case 0:// 调型
			arrLength = 3;
			mnDataLength = 2;
			break;
		case 2:// 板形
			arrLength = 4;
			mnDataLength = 2;
			break;
		default:
			break;
		}
		mAllbData = GangJinGJInfo.getInstance().getBTestData();
		int nCnt1 = GangJinGJInfo.getInstance().getISaveDotCntCh1();
		int nCnt2 = GangJinGJInfo.getInstance().getISaveDotCntCh2();
		int nCnt3 = GangJinGJInfo.getInstance().getISaveDotCntCh3();
		// Layout example: nCnt1 = 4 puts channel 1's pairs at bytes 0 to 7 and its values at bytes
		// 8 to 11, so channel 2's pairs start at byte 12; the offsets below add up the same way.
		int nLenth1 = nCnt1 * 2;
		int nLenth2 = nCnt2 * 2;
		int nLenth3 = nCnt3 * 2;
		byte[] dataTemp1, dataTemp11, dataTemp2, dataTemp22, dataTemp3, dataTemp33;
		switch (GangJinGJInfo.getInstance().getNDataType()) {
		case 0:
			// Clearing first keeps repeated calls from appending the same records again.
			mList1Data.clear();
			mList2Data.clear();
			mList3Data.clear();
			// 按铜道取数据
			dataTemp1 = Util_BytesTransUtil.getInstance().GetPartByte(
					mAllbData, 0, nLenth1);
			dataTemp11 = Util_BytesTransUtil.getInstance().GetPartByte(
					mAllbData, nLenth1, nCnt1);
			// Odd indexes close a pair: i = 1 takes bytes 0 and 1 with value 0, and i = 3 takes
			// bytes 2 and 3 with value 1, so each channel yields nCnt records.
			for (int i = 0; i < nLenth1; i++) {
				if (i % mnDataLength == 0) {// 取余为0 跳过
				} else {
					byte[] obj = new byte[arrLength];
					obj[0] = dataTemp1[i - 1];
					obj[1] = dataTemp1[i];
					obj[2] = dataTemp11[i / mnDataLength];
					mList1Data.add(obj);
				}
			}
			dataTemp2 = Util_BytesTransUtil.getInstance().GetPartByte(
					mAllbData, nLenth1 + nCnt1, nLenth2);
			dataTemp22 = Util_BytesTransUtil.getInstance().GetPartByte(
					mAllbData, nLenth1 + nCnt1 + nLenth2, nCnt2);
			for (int i = 0; i < nLenth2; i++) {
				if (i % mnDataLength == 0) {// 取余为0 跳过
				} else {
					byte[] obj = new byte[arrLength];
					obj[0] = dataTemp2[i - 1];
					obj[1] = dataTemp2[i];
					obj[2] = dataTemp22[i / mnDataLength];
					mList2Data.add(obj);
				}
			}
			dataTemp3 = Util_BytesTransUtil.getInstance().GetPartByte(
					mAllbData, nLenth1 + nCnt1 + nLenth2 + nCnt2, nLenth3);
			dataTemp33 = Util_BytesTransUtil.getInstance().GetPartByte(
					mAllbData, nLenth1 + nCnt1 + nLenth2 + nCnt2 + nLenth3,
					nCnt3);
			for (int i = 0; i < nLenth3; i++) {
				if (i % mnDataLength == 0) {// 取余为0 跳过
				} else {
					byte[] obj = new byte[arrLength];
					obj[0] = dataTemp3[i - 1];
					obj[1] = dataTemp3[i];
					obj[2] = dataTemp33[i / mnDataLength];
					mList3Data.add(obj);
				}
			}
			break;
		default:
			break;
		}

	}

	/** 设置点击事件开始 */
	public void SetOnItemClickListener(AdapterView.OnItemClickListener listener) {
		m_listener = listener;
		invalidate();
	}

	/** 手动点击坐标 */
	public void setClickPosition(int position) {
		// Negative indexes are ignored without a redraw.
		if (position < 0) {
			return;
		}
		// Clearing the drag flag lets onDraw draw the marker again.
		mbScroll = false;// 不加速度扭动
		// The routine is chosen by the same data type that onDraw uses, so each one computes the
		// touch point in its own chart's coordinates; types with no case here only trigger a
		// redraw.
		switch (GangJinGJInfo.getInstance().getNDataType()) {
		case 16:// 厚度
			if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
				ClickGY21Hd(position);
			} else {
				ClickHd(position);
			}
			break;
		case 17:// 宽拓
			ClickWg(position);
			break;
		case 18:// 凸度
			ClickPm(position);
			break;
		case 19:// 板形
			ClickBx(position);
			break;
		case 22:// 辊型
			ClickFc(position);
			break;
		default:
			break;
		}
		invalidate();
	}

	/** 点击辊缝数据 找到最近的点 */
	private void ClickFc(int ix) {
		m_nClickPosition = ix;
		// A group already on screen just gets its marker position; otherwise the view is panned so
		// the group is centered. The visible range holds group indexes here because DrawFcView
		// stores them that way.
		if ((mnXFirstPos <= m_nClickPosition)
				&& (m_nClickPosition <= mnXLastPos)) {
			mfTouchX = m_nClickPosition * mfXGapB + mfXDesi;
			mfYHoudu = 0;
			int nCnt = 0;
			int nNum = 0;// 非零数据个数
			// A roll-gap point averages the non-zero byte-2 values of its three records, as
			// DrawFcView plots them. Index k uses records 3k to 3k + 2.
			for (int i = m_nClickPosition * 3; i < m_nClickPosition * 3 + 3; i++) {
				nCnt = mXListData.get(i)[2] & 0xff;
				mfYHoudu += nCnt;
				if (nCnt != 0) {
					nNum++;
				}
			}
			// With the offset axis, an average of 42, mfYInitialCal 35 and mfYGapS 4 put the point
			// at mfTop + 28. If all three values are zero the float division gives NaN, and
			// Math.round returns 0.
			if (mnHouDuMin > 10) {
				mfTouchY = mfTop
						+ (Math.round(mfYHoudu / nNum) - mfYInitialCal)
								* mfYGapS;
			}

			else {
				mfTouchY = mfTop
						+ (Math.round(mfYHoudu / nNum) * mfYGapS);
			}
			mbRefreshPoint = true;
		} else {
			mfTouchX = m_nClickPosition * mfXGapB;
			mfYHoudu = 0;
			int nCnt = 0;
			int nNum = 0;// 非零数据个数
			// Returns without any change when the list does not hold all three records of the
			// group.
			if (m_nClickPosition * 3 + 2 >= mXListData.size()) {
				return;
			}
			for (int i = m_nClickPosition * 3; i < m_nClickPosition * 3 + 3; i++) {
				nCnt = mXListData.get(i)[2] & 0xff;
				mfYHoudu += nCnt;
				if (nCnt != 0) {
					nNum++;
				}
			}
			if (mnHouDuMin > 10) {
				mfTouchY = mfTop
						+ (Math.round(mfYHoudu / nNum) - mfYInitialCal)
								* mfYGapS;
			}

			else {
				mfTouchY = mfTop
						+ (Math.round(mfYHoudu / nNum) * mfYGapS);
			}
			// Pans so the point lands at mid-width: with mfRight 1054, mfWidth 1100 and an
			// unpanned x of 800 the offset is -296. It is clamped to 0 at the start and to mfRight
			// - mfWidth/22 - mnXCoordMax * mfXGapB at the end, using the tick count from the last
			// draw.
			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
			if (mfXScrollDistance > 0) {
				mfXScrollDistance = 0;
			} else if (mfXScrollDistance <= mfRight - mfWidth
					/ (2 * 11.0f) - mnXCoordMax * mfXGapB) {
				mfXScrollDistance = mfRight - mfWidth / (2 * 11.0f)
						- mnXCoordMax * mfXGapB;
			}
			// The origin is rebuilt with the same half-gap offset that DrawFcCoord uses, and then
			// added to the unpanned x to give the screen x.
			mfXDesi = mfLeft + mfXGapB / 2 + mfXScrollDistance;
			mfTouchX += mfXDesi;
			mbRefreshPoint = false;
		}
	}

	/** 点击厚度数据 找到最近的点 */
	private void ClickHd(int ix) {
		m_nClickPosition = ix;// 点击的点的索引
		// Indexes past the end of the list are ignored.
		if (mXListData.size() <= m_nClickPosition) {
			return;
		}
		if ((mnXFirstPos <= m_nClickPosition)
				&& (m_nClickPosition <= mnXLastPos)) {
			// Bytes 0 and 1 form an unsigned big-endian position: 0x01 and 0x2C give 300, which
			// puts x 30 small gaps right of the origin.
			float a1 = ((float) (mXListData.get(m_nClickPosition)[0] << 8&0xff00))
					+ (mXListData.get(m_nClickPosition)[1] & 0xff);
			mfTouchX = a1 / 10 * mfXGapS + mfXDesi;

			// Byte 2 is read unsigned, as drawHdView plots it.
			if (mnHouDuMin > 10) {
				mfTouchY = mfTop
						+ ((mXListData.get(m_nClickPosition)[2] & 0xff) - mfYInitialCal)
								* mfYGapS;
			}

			else {
				mfTouchY = mfTop
						+ (mXListData.get(m_nClickPosition)[2] & 0xff)
								* mfYGapS;
			}
			mbRefreshPoint = true;
		} else {
			float a11 = ((float) (mXListData.get(m_nClickPosition)[0] << 8&0xff00))
					+ (mXListData.get(m_nClickPosition)[1] & 0xff);
			mfTouchX = a11 / 10 * mfXGapS;
			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
			if (mfXScrollDistance > 0) {
				mfXScrollDistance = 0;
			} else if (mfXScrollDistance <= mfRight - mfWidth
					/ (2 * 11.0f) - mnXCoordMax * mfXGapB) {
				mfXScrollDistance = mfRight - mfWidth / (2 * 11.0f)
						- mnXCoordMax * mfXGapB;
			}
			// drawHdView's origin has no half-gap offset, so none is added here.
			mfXDesi = mfLeft + mfXScrollDistance;
			mfTouchX += mfXDesi;

			if (mnHouDuMin > 10) {
				mfTouchY = mfTop
						+ ((mXListData.get(m_nClickPosition)[2] & 0xff) - mfYInitialCal)
								* mfYGapS;
			}

			else {
				mfTouchY = mfTop
						+ (mXListData.get(m_nClickPosition)[2] & 0xff)
								* mfYGapS;
			}

			mbRefreshPoint = false;
		}
	}

	/** 点击GY21厚度数据 找到最近的点 */
	private void ClickGY21Hd(int ix) {
		m_nClickPosition = ix;// 点击的点的索引
		if (mXListData.size() <= m_nClickPosition) {
			return;
		}
		if ((mnXFirstPos <= m_nClickPosition)
				&& (m_nClickPosition <= mnXLastPos)) {
			// Records are placed by index, one major gap apart, as drawGY21HdView lays them out.
			mfTouchX = m_nClickPosition * mfXGapB + mfXDesi;

			// Byte 3 is read as a signed byte, so stored values above 127 become negative and map
			// above the value-zero line.
			if (mnHouDuMin > 10) {
				mfTouchY = mfTop
						+ (mXListData.get(m_nClickPosition)[3] - mfYInitialCal)
								* mfYGapS;
			}

			else {
				mfTouchY = mfTop
						+ (mXListData.get(m_nClickPosition)[3])
								* mfYGapS;
			}
			mbRefreshPoint = true;
		} else {
			mfTouchX = m_nClickPosition * mfXGapB;
			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
			if (mfXScrollDistance > 0) {
				mfXScrollDistance = 0;
			} else if (mfXScrollDistance <= mfRight - mfWidth
					/ (2 * 11.0f) - mnXCoordMax * mfXGapB) {
				mfXScrollDistance = mfRight - (mfWidth / (2 * 11.0f))
						- mnXCoordMax * mfXGapB;
			}
			mfXDesi = mfLeft + mfXScrollDistance;
			mfTouchX += mfXDesi;

			if (mnHouDuMin > 10) {
				mfTouchY = mfTop
						+ (mXListData.get(m_nClickPosition)[3] - mfYInitialCal)
								* mfYGapS;
			}

			else {
				mfTouchY = mfTop
						+ (mXListData.get(m_nClickPosition)[3])
								* mfYGapS;
			}

			mbRefreshPoint = false;
		}
	}

	// 点击凸度数据 找到最近的点
	private void ClickPm(int ix) {
		m_nClickPosition = ix;// 点击的点的索引
		if (mXListData.size() <= m_nClickPosition) {
			return;
		}
		if ((mnXFirstPos <= m_nClickPosition)
				&& (m_nClickPosition <= mnXLastPos)) {
			// Device types containing GY71 double the position before scaling, and exactly GY31
			// does not; any other type leaves mfTouchX at its previous value.
			if (GangJinGJInfo.getInstance().getStrDeviceType()
					.contains("GY71")) {
				mfTouchX = ((float) (mXListData.get(m_nClickPosition)[0] << 8&0xff00) + (mXListData
						.get(m_nClickPosition)[1] & 0xff)) * 2 / 10 * mfXGapS
						+ mfXDesi;
			} else if (GangJinGJInfo.getInstance().getStrDeviceType()
					.equals("GY31")) {
				mfTouchX = ((float) (mXListData.get(m_nClickPosition)[0] << 8&0xff00) + (mXListData
						.get(m_nClickPosition)[1] & 0xff)) / 10 * mfXGapS
						+ mfXDesi;
			}

			// y comes from byte 3 read signed, the same byte that DrawPmRedPoint tests against.
			if (mnHouDuMin > 10) {
				mfTouchY = mfTop
						+ (mXListData.get(m_nClickPosition)[3] - mfYInitialCal)
								* mfYGapS;
			}

			else {
				mfTouchY = mfTop
						+ (mXListData.get(m_nClickPosition)[3])
								* mfYGapS;
			}
			mbRefreshPoint = true;
		} else {
			if (GangJinGJInfo.getInstance().getStrDeviceType()
					.contains("GY71")) {
				mfTouchX = ((float) (mXListData.get(m_nClickPosition)[0] << 8&0xff00) + (mXListData
						.get(m_nClickPosition)[1] & 0xff)) * 2 / 10 * mfXGapS;
			} else if (GangJinGJInfo.getInstance().getStrDeviceType()
					.equals("GY31")) {
				mfTouchX = ((float) (mXListData.get(m_nClickPosition)[0] << 8&0xff00) + (mXListData
						.get(m_nClickPosition)[1] & 0xff)) / 10 * mfXGapS;
			}
			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
			if (mfXScrollDistance > 0) {
				mfXScrollDistance = 0;
			} else if (mfXScrollDistance <= mfRight - mfWidth
					/ (2 * 11.0f) - mnXCoordMax * mfXGapB) {
				mfXScrollDistance = mfRight - mfWidth / (2 * 11.0f)
						- mnXCoordMax * mfXGapB;
			}
			mfXDesi = mfLeft + mfXScrollDistance;
			mfTouchX += mfXDesi;

			if (mnHouDuMin > 10) {
				mfTouchY = mfTop
						+ (mXListData.get(m_nClickPosition)[3] - mfYInitialCal)
								* mfYGapS;
			}

			else {
				mfTouchY = mfTop
						+ (mXListData.get(m_nClickPosition)[3])
								* mfYGapS;
			}
			mbRefreshPoint = false;
		}
	}

	// 点击板形数据 找到最近的点
	private void ClickBx(int ix) {
		m_nClickPosition = ix;// 点击的点的索引
		if (mXListData.size() <= m_nClickPosition) {
			return;
		}
		// Byte 1 of the clicked record, halved less one, serves as the step count along x, and the
		// same byte sets the height. Byte 1 = 10 gives step 4.
		if ((mnXFirstPos <= m_nClickPosition)
				&& (m_nClickPosition <= mnXLastPos)) {
			// 离点击的点最近
			mfTouchX = mfXGapB / 50 * 2 * (mXListData.get(m_nClickPosition)[1] / 2 - 1)
					+ mfXDesi;
			// Height example: byte 1 = 150 puts y halfway up, since 150/300 of the plot height is
			// subtracted from mfBottom.
			mfTouchY = mfBottom
					- (short) (mXListData.get(m_nClickPosition)[1] & 0xff)
					* (mfBottom - mfTop) / 300;
			mbRefreshPoint = true;
		} else {
			mfTouchX = mfXGapB / 50 * 2 * (mXListData.get(m_nClickPosition)[1] / 2 - 1);
			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
			if (mfXScrollDistance > 0) {
				mfXScrollDistance = 0;
			} else if (mfXScrollDistance <= mfRight - mfWidth
					/ (2 * 11.0f) - mnXCoordMax * mfXGapB) {
				mfXScrollDistance = mfRight - mfWidth / (2 * 11.0f)
						- mnXCoordMax * mfXGapB;
			}
			mfXDesi = mfLeft + mfXScrollDistance;
			mfTouchX += mfXDesi;
			mfTouchY = mfBottom
					- (short) (mXListData.get(m_nClickPosition)[1] & 0xff)
					* (mfBottom - mfTop) / 300;
			mbRefreshPoint = false;
		}
	}

	// 点击宽拓数据 找到最近的点
	private void ClickWg(int ix) {
		// With both lists filled, indexes interleave: even ix picks X record ix/2 and odd ix picks
		// Y record ix/2, so ix = 5 selects Y record 2. With one list empty, ix indexes the other
		// list directly.
		if ((mXListData.size() != 0) && (mYListData.size() != 0)) {
			m_nClickPosition = ix / 2;
			if (ix % 2 == 0) {
				ClickWgX();
			} else {
				ClickWgY();
			}
		} else {
			m_nClickPosition = ix;
			if (mXListData.size() == 0) {
				ClickWgY();
			} else {
				ClickWgX();
			}
		}
	}

	// 点击宽拓数据Y轴 找到最近的点
	private void ClickWgY() {
		if (m_nClickPosition >= mYListData.size()) {
			return;
		}
		// Zeroing x leaves the selection carried by y alone; ClickWgX zeroes y in the same way.
		mfTouchX = 0;
		if ((mnYFirstPos <= m_nClickPosition)
				&& (m_nClickPosition <= mnYLastPos)) {

			// Y records use the same GY71 doubling and GY31 plain scaling as the X records.
			if (GangJinGJInfo.getInstance().getStrDeviceType()
					.contains("GY71")) {
				mfTouchY = ((float) (mYListData.get(m_nClickPosition)[0] << 8&0xff00) + (mYListData.get(m_nClickPosition)[1] & 0xff)) * 2 / 10
						* mfYGapS + mfYDesi;
			} else if (GangJinGJInfo.getInstance().getStrDeviceType()
					.equals("GY31")) {
				mfTouchY = ((float) (mYListData.get(m_nClickPosition)[0] << 8&0xff00) + (mYListData.get(m_nClickPosition)[1] & 0xff)) / 10
						* mfYGapS + mfYDesi;
			}
			mbRefreshPoint = true;
		} else {
			if (GangJinGJInfo.getInstance().getStrDeviceType()
					.contains("GY71")) {
				mfTouchY = ((float) (mYListData.get(m_nClickPosition)[0] << 8&0xff00) + (mYListData.get(m_nClickPosition)[1] & 0xff)) * 2 / 10
						* mfYGapS;
			} else if (GangJinGJInfo.getInstance().getStrDeviceType()
					.equals("GY31")) {
				mfTouchY = ((float) (mYListData.get(m_nClickPosition)[0] << 8&0xff00) + (mYListData.get(m_nClickPosition)[1] & 0xff)) / 10
						* mfYGapS;
			}
			// Vertical centering mirrors the horizontal case: offset = mfBottom - mfHeight/2 -
			// touch y, clamped to 0 and to mfBottom - mfHeight/12 - mnYCoordMax * mfYGapB.
			mfYScrollDistance = mfBottom - mfHeight / 2 - mfTouchY;
			if (mfYScrollDistance > 0) {
				mfYScrollDistance = 0;
			} else if (mfYScrollDistance <= mfBottom - mfHeight
					/ (1.2f * 10) - mnYCoordMax * mfYGapB) {
				mfYScrollDistance = mfBottom - mfHeight / (1.2f * 10)
						- mnYCoordMax * mfYGapB;
			}
			mfYDesi = mfTop + mfYScrollDistance;
			mfTouchY += mfYDesi;
			mbRefreshPoint = false;
		}
	}

	// 点击宽拓数据X轴 找到最近的点
	private void ClickWgX() {
		if (m_nClickPosition >= mXListData.size()) {
			return;
		}
		mfTouchY = 0;
		if ((mnXFirstPos <= m_nClickPosition)
				&& (m_nClickPosition <= mnXLastPos)) {
			if (GangJinGJInfo.getInstance().getStrDeviceType()
					.contains("GY71")) {
				mfTouchX = ((float) (mXListData.get(m_nClickPosition)[0] << 8&0xff00) + (mXListData.get(m_nClickPosition)[1] & 0xff)) * 2 / 10
						* mfXGapS + mfXDesi;
			} else if (GangJinGJInfo.getInstance().getStrDeviceType()
					.equals("GY31")) {
				mfTouchX = ((float) (mXListData.get(m_nClickPosition)[0] << 8&0xff00) + (mXListData.get(m_nClickPosition)[1] & 0xff)) / 10
						* mfXGapS + mfXDesi;
			}
			mbRefreshPoint = true;
		} else {
			if (GangJinGJInfo.getInstance().getStrDeviceType()
					.contains("GY71")) {
				mfTouchX = ((float) (mXListData.get(m_nClickPosition)[0] << 8&0xff00) + (mXListData.get(m_nClickPosition)[1] & 0xff)) * 2 / 10
						* mfXGapS;
			} else if (GangJinGJInfo.getInstance().getStrDeviceType()
					.equals("GY31")) {
				mfTouchX = ((float) (mXListData.get(m_nClickPosition)[0] << 8&0xff00) + (mXListData.get(m_nClickPosition)[1] & 0xff)) / 10
						* mfXGapS;
			}
			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
			if (mfXScrollDistance > 0) {
				mfXScrollDistance = 0;
			} else if (mfXScrollDistance <= mfRight - mfWidth
					/ (2 * 11.0f) - mnXCoordMax * mfXGapB) {
				mfXScrollDistance = mfRight - mfWidth / (2 * 11.0f)
						- mnXCoordMax * mfXGapB;
			}
			mfXDesi = mfLeft + mfXScrollDistance;
			mfTouchX += mfXDesi;
			mbRefreshPoint = false;
		}
	}

	/**
	 * Each layer bitmap is recycled, and its reference and canvas are dropped, so the next onDraw
	 * allocates fresh ones.
	 */
	@Override
	protected void onDetachedFromWindow() {
		// 回收图片
		if ((mCoordBitmap != null) && (!mCoordBitmap.get().isRecycled())) {
			mCoordBitmap.get().recycle();
			mCoordBitmap = null;
			mCoordCanvas = null;
		}
		if ((mPointBitmap != null) && (!mPointBitmap.get().isRecycled())) {
			mPointBitmap.get().recycle();
			mPointBitmap = null;
			mPointCanvas = null;
		}
		if ((mRedPointBitmap != null) && (!mRedPointBitmap.get().isRecycled())) {
			mRedPointBitmap.get().recycle();
			mRedPointBitmap = null;
			mRedPointCanvas = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);

	}

	/**
	 * The size is stored here and the layer bitmaps are dropped, so the next draw recreates them at
	 * this size. Margins and gaps are derived from it again on every draw.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mfWidth = w;
		mfHeight = h;
		mCoordBitmap = null;
		mPointBitmap = null;
		mRedPointBitmap = null;

	}

	@SuppressLint("DrawAllocation")
	@SuppressWarnings("unused")
	@Override
	protected void onDraw(Canvas canvas) {
		// Canvases and bitmaps are created only while null, using the size stored by
		// onSizeChanged. onDetachedFromWindow nulls them, so the first draw after reattaching
		// rebuilds them. onSizeChanged nulls the bitmaps, so a size change rebuilds them too.
		if (mCoordCanvas == null) {
			mCoordCanvas = new Canvas();
			mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}
		if (mCoordBitmap == null) {
			mCoordBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap(
					(int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
			mCoordCanvas.setBitmap(mCoordBitmap.get());
		}
		if (mPointCanvas == null) {
			mPointCanvas = new Canvas();
			mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}
		if (mPointBitmap == null) {
			mPointBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap(
					(int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
			mPointCanvas.setBitmap(mPointBitmap.get());
		}
		if (mRedPointCanvas == null) {
			mRedPointCanvas = new Canvas();
			mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}
		if (mRedPointBitmap == null) {
			mRedPointBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap(
					(int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
			mRedPointCanvas.setBitmap(mRedPointBitmap.get());
		}
		// Paints are made once, with stroke and text sizes taken from the height at the first
		// draw, and later size changes keep those sizes. The drawing routines change color, width
		// and text size in place, so settings made for one chart stay on the paints for the next.
		if (mCoordPaint == null) {
			mCoordPaint = new Paint();
			mCoordPaint = SetPaint(mCoordPaint, Paint.Style.STROKE, mfHeight / 600,
					mfHeight / 35);
		}
		if (mTextPaint == null) {
			mTextPaint = new Paint();
			mTextPaint = SetPaint(mTextPaint, Paint.Style.FILL, mfHeight / 600,
					mfHeight / 35);
		}
		if (mRedTextPaint == null) {
			mRedTextPaint = new Paint();
			mRedTextPaint = SetPaint(mRedTextPaint, Paint.Style.FILL, mfHeight / 600,
					mfHeight / 35);
			mRedTextPaint.setColor(Color.parseColor(strColorGreen));
		}
		if (mPointPaint == null) {
			mPointPaint = new Paint();
			mPointPaint = SetPaint(mPointPaint, Paint.Style.FILL, mfHeight / 300,
					mfHeight / 35);
		}
		if (mRedPointPaint == null) {
			mRedPointPaint = new Paint();
			mRedPointPaint = SetPaint(mRedPointPaint, Paint.Style.FILL, mfHeight / 300,
					mfHeight / 35);
			mRedPointPaint.setColor(Color.parseColor(strColorRed));
		}
		if (m_Path50 == null) {
			// Dashes of 15 pixels on and 13 off, shared by both dotted paints.
			m_Path50 = new DashPathEffect(new float[] { 15, 13 }, 0);
		}
		if (mDotteLinePaint == null) {
			mDotteLinePaint = new Paint();
			mDotteLinePaint = SetPaint(mDotteLinePaint, Paint.Style.STROKE,
					mfHeight / 1200, mfHeight / 35);
			mDotteLinePaint.setPathEffect(m_Path50);
		}
		if (mRedDotteLinePaint == null) {
			mRedDotteLinePaint = new Paint();
			mRedDotteLinePaint = SetPaint(mRedDotteLinePaint, Paint.Style.STROKE,
					mfHeight / 200, mfHeight / 35);
			mRedDotteLinePaint.setColor(Color.parseColor(strColorRed));
			mRedDotteLinePaint.setPathEffect(m_Path50);
		}
		if (mPath == null) {
			mPath = new Path();
		}
		if (mBxPath == null) {
			mBxPath = new Path();
		}
		if (mRedPath == null) {
			mRedPath = new Path();
		}
		// Each case clears all three layers first because the bitmaps persist between frames; a
		// type with no case leaves them uncleared, so the previous picture is composited again.
		switch (GangJinGJInfo.getInstance().getNDataType()) {
		// Type 0 draws the signal curve, or with model 2 the per-channel strip graph, with no
		// selection marker.
		case 0:
			mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// 绘制板形
			if (mModel == 2) {
				drawYingxiangtu();
			} else {
				drawBxView();
			}
			break;
		case 17:// 宽拓
			mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			drawWgView();
			// The marker is skipped during a drag and returns after setClickPosition clears
			// mbScroll.
			if (!mbScroll) {
				DrawWgRedPoint();
			}
			break;
		case 16:// 厚度
			mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// GY21 thickness is drawn and marked the way setClickPosition picks it (ClickGY21Hd).
			if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
				drawGY21HdView();
				if (!mbScroll) {
					DrawGY21HdRedPoint();
				}
			} else {
				drawHdView();
				if (!mbScroll) {
					DrawHdRedPoint();
				}
			}
			break;
		case 18:// 凸度
			mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			drawPmView();
			if (!mbScroll) {
				DrawPmRedPoint();
			}
			break;
		case 19:// 板形
		// Types 27 to 30 and 32 share the drawing and marker of type 19.
		case 27:
		case 28:
		case 29:
		case 30:
		case 32:
			mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			drawBxView();
			if (!mbScroll) {
				DrawBxRedPoint();
			}
			break;
		case 22:// 辊型
			mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			mRedPointCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// 绘制辊缝坐标图形
			DrawFcView();
			// 绘制辊缝点击点
			if (!mbScroll) {
				DrawFcRedPoint();
			}
			break;
		default:
			break;
		}
		// Layers are stacked axes first, then points, then the marker, so the marker is on top.
		canvas.drawBitmap(mCoordBitmap.get(), 0, 0, mCoordPaint);
		canvas.drawBitmap(mPointBitmap.get(), 0, 0, mPointPaint);
		canvas.drawBitmap(mRedPointBitmap.get(), 0, 0, mRedPointPaint);
		super.onDraw(canvas);
	}

	// 绘制厚度界面
	private void drawHdView() {
		// 画y坐标
		DrawYCoord(mbGridSetOn);
		// 画x坐标
		mXnMaxPos = 0;
		// The point radius scales with width, with getNZhiJing1() clamped to 14 to 22: at width
		// 1500 a value of 30 gives 0.5 * 22 = 11 pixels.
		if (GangJinGJInfo.getInstance().getNZhiJing1() < 14) {
			mXRadius = (mfWidth / 3000) * 14;
		} else if (GangJinGJInfo.getInstance().getNZhiJing1() > 22) {
			mXRadius = (mfWidth / 3000) * 22;
		} else {
			mXRadius = (mfWidth / 3000)
					* GangJinGJInfo.getInstance().getNZhiJing1();
		}
		mfXGapB = (mfRight - mfLeft) / 10;
		mfXGapS = mfXGapB / 5;
		// The axis length follows the last record's position; an empty list keeps mXnMaxPos at 0.
		if (mXListData.size() > 0)
			mXnMaxPos = Util_BytesTransUtil.getInstance().getShort(
					Util_BytesTransUtil.getInstance().GetPartByte(
							mXListData.get(mXListData.size() - 1), 0, 2));
		// Each major tick is labeled i * 50, so positions under 500 keep the default 10 ticks; 730
		// needs 730/50 + 1 = 15 ticks, and exactly 750 also gives 15.
		if (mXnMaxPos / 500 < 1) {
			mnXCoordMax = 10;
		} else {
			if (mXnMaxPos % 50 != 0) {
				mnXCoordMax = (mXnMaxPos / 50) + 1;
			} else {
				mnXCoordMax = mXnMaxPos / 50;
			}
		}
		Log.e("Robin钢筋91", "X轴最大间距：" + mnXCoordMax);
		mfXDesi = mfLeft + mfXScrollDistance;
		mTextPaint.setTextSize(m_appContext.getResources().getDimension(
				R.dimen.xhdpi_7dp));
		// mnXCoordMax + 1 major ticks are laid out from the panned origin, but only those between
		// mfLeft and mfRight are drawn, and the same holds for the four minor ticks in each gap.
		for (int i = 0; i < mnXCoordMax + 1; i++) {
			if ((mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight)) {
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
						+ mfXGapB * i, mfHeight / 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf((i * 50)));
				mCoordCanvas.drawText(String.valueOf((i * 50)), mfXDesi
						+ mfXGapB * i - mfEasureText / 2, mfHeight / 21,
						mTextPaint);
			}
			if (i < mnXCoordMax) {
				for (int j = 1; j < 5; j++) {
					if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft
							&& mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight)
						mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS
								* j, mfTop, mfXDesi + mfXGapB * i + mfXGapS * j,
								mfHeight / 16.2f, mCoordPaint);
				}
			}
		}
		// 画设计辊缝点阵数据
		if (mXListData == null)
			return;
		// A dashed reference line at mfTop + mfHeight/20 is drawn whenever there is at least one
		// record.
		if (mXListData.size() > 0) {
			mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_979797));
			mRedDotteLinePaint.setStrokeWidth(mfWidth / 600);
			mRedPath.reset();
			mRedPath.moveTo(mfLeft, mfTop + mfHeight / 20);
			mRedPath.lineTo(mfRight, mfTop + mfHeight / 20);
			mRedPath.close();
			mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
		}
		// The visible range is rebuilt on every draw, and the click routines compare against it to
		// choose between moving the marker and re-centering.
		mnXFirstPos = -1;
		mnXLastPos = -1;
		mfXBefPos = 0;
		mPointPaint.setTextSize(m_appContext.getResources().getDimension(
				R.dimen.xhdpi_8dp));
		mPointPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_383838));
		mPointPaint.setStrokeWidth(2);
		mRedTextPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_000000));
		mRedTextPaint.setTextSize(m_appContext.getResources().getDimension(
				R.dimen.xhdpi_8dp));
		int nCnt = 0;
		for (int i = 0; i < mXListData.size(); i++) {
			nCnt = Util_BytesTransUtil.getInstance().getShort(
					Util_BytesTransUtil.getInstance().GetPartByte(
							mXListData.get(i), 0, 2))
					/ 10;
			// Integer division drops the last digit: positions 300 and 305 both land 30 small gaps
			// from the origin.
			mfXPos = nCnt * mfXGapS + mfXDesi;
			// mfXBefPos of 0 means there is no earlier point yet, so the first point starts its
			// own spacing segment.
			if (mfXBefPos == 0) {
				mfXBefPos = mfXPos;
			}
			mnYHouduVal = mXListData.get(i)[2] & 0xff;
			if (mnHouDuMin > 10) {
				mfYHoudu = mfTop + (mnYHouduVal - mfYInitialCal) * mfYGapS;
			}

			else {
				mfYHoudu = mfTop + mnYHouduVal
						* mfYGapS;
			}
			// Points outside the plot are not drawn, but their x is clamped to the nearer edge, so
			// a spacing label between a hidden point and a visible one still lands inside the
			// plot.
			if ((mfXPos >= mfLeft) && (mfXPos <= mfRight)) {
				if (mnXFirstPos < 0) {
					mnXFirstPos = i;
				}
				mnXLastPos = i;
				mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
				mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfYHoudu
						- mXRadius, mPointPaint);
				mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos
						- 2 * mXRadius, mfYHoudu + 4 * mXRadius, mPointPaint);
			} else {
				if (mfXPos > mfRight) {
					mfXPos = mfRight;
				}
				if (mfXPos < mfLeft) {
					mfXPos = mfLeft;
				}
			}
			// When consecutive points differ in screen x, the raw position difference is printed
			// midway between them at mfTop + mfHeight/12; positions 300 and 420 give the label
			// 120.
			if (mfXBefPos != mfXPos) {
				if (i > 0) {
					mfEasureText = mTextPaint
							.measureText(String.valueOf(Util_BytesTransUtil
									.getInstance()
									.getShort(
											Util_BytesTransUtil.getInstance()
													.GetPartByte(
															mXListData
																	.get(i), 0,
															2))
									- Util_BytesTransUtil
											.getInstance()
											.getShort(
													Util_BytesTransUtil
															.getInstance()
															.GetPartByte(
																	mXListData
																			.get(i - 1),
																	0, 2))));
					mCoordCanvas
							.drawText(
									String.valueOf(Util_BytesTransUtil
											.getInstance()
											.getShort(
													Util_BytesTransUtil
															.getInstance()
															.GetPartByte(
																	mXListData
																			.get(i),
																	0, 2))
											- Util_BytesTransUtil
													.getInstance()
													.getShort(
															Util_BytesTransUtil
																	.getInstance()
																	.GetPartByte(
																			mXListData
																					.get(i - 1),
																			0, 2))),
									mfXBefPos + (mfXPos - mfXBefPos) / 2
											- mfEasureText / 2,
									mfTop + mfHeight / 12, mRedTextPaint);
				}
			} else {
				// Record 0, whose previous x equals its own, is labeled with its own position,
				// centered between mfLeft and the point, but only when it is on screen.
				if (i == 0 && mnXFirstPos == 0) {
					mfEasureText = mTextPaint.measureText(String
							.valueOf(Util_BytesTransUtil.getInstance()
									.getShort(
											Util_BytesTransUtil.getInstance()
													.GetPartByte(
															mXListData
																	.get(i), 0,
															2))));
					mCoordCanvas
							.drawText(
									String.valueOf(Util_BytesTransUtil
											.getInstance()
											.getShort(
													Util_BytesTransUtil
															.getInstance()
															.GetPartByte(
																	mXListData
																			.get(i),
																	0, 2))),
									mfLeft + (mfXPos - mfLeft) / 2
											- mfEasureText / 2,
									mfTop + mfHeight / 12, mRedTextPaint);
				}
			}
			mfXBefPos = mfXPos;
		}
	}

	/**
	 * Finds the record nearest mfTouchX and mfTouchY, as set by ClickHd, and draws it in red on
	 * the marker layer.
	 */
	private void DrawHdRedPoint() {
		int nCnt = 0;
		mdGap1 = 0;
		// The best distance starts at width plus height, more than any distance between two points
		// on screen, so the first candidate found always replaces it.
		mdGap2 = mfWidth + mfHeight;
		mnYHouduVal = 0;
		mfXPosBef = 0;
		mfYHouduBef = 0;
		if (mXListData != null) {
			mRedPointPaint.setColor(Color.parseColor(strColorRed));
			for (int i = 0; i < mXListData.size(); i++) {
				nCnt = Util_BytesTransUtil.getInstance().getShort(
						Util_BytesTransUtil.getInstance().GetPartByte(
								mXListData.get(i), 0, 2))
						/ 10;
				mfXPos = nCnt * mfXGapS + mfXDesi;
				if (mnHouDuMin > 10) {
					mfYHoudu = mfTop + ((mXListData.get(i)[2] & 0xff) - mfYInitialCal)
							* mfYGapS;
				}

				else {
					mfYHoudu = mfTop + (mXListData.get(i)[2] & 0xff)
							* mfYGapS;
				}
				// A record is a candidate when the touch is within four radii of it on both axes;
				// among candidates the smallest straight-line distance wins, and the <= lets a
				// later record win a tie.
				if (((mfXPos - mXRadius * 4) <= mfTouchX)
						&& (mfTouchX <= (mfXPos + mXRadius * 4))
						&& ((mfYHoudu - mXRadius * 4) <= mfTouchY)
						&& (mfTouchY <= (mfYHoudu + mXRadius * 4))) {
					mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2)
							+ Math.pow(((mfYHoudu) - (mfTouchY)), 2));
					if (mdGap1 <= mdGap2) {
						mdGap2 = mdGap1;
						mfXPosBef = mfXPos;
						mfYHouduBef = mfYHoudu;
						// The label shows byte 3 of the winning record as a signed value, while
						// its y comes from byte 2.
						mnYHouduVal = mXListData.get(i)[3];
						m_nClickPosition = i;
					}
				}
			}
			// Nothing is drawn when there was no candidate, because both saved coordinates stay 0.
			if ((mfXPosBef > 0) && (mfYHouduBef > 0)) {
				mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius,
						mRedPointPaint);
				mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPosBef
						+ mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
			}
		}
	}

	// 绘制GY21厚度界面
	private void drawGY21HdView() {
		// 画坐标
		DrawFcCoord();
		if (mXListData == null)
			return;
		mnXFirstPos = -1;
		mnXLastPos = -1;
		mfXGapB = (mfRight - mfLeft) / 10;
		// Equal gaps put one record on each major tick.
		mfXGapS = mfXGapB;
		for (int i = 0; i < mXListData.size(); i++) {
			mfXPos = i * mfXGapS + mfXDesi;
			if (mfXBefPos == 0) {
				mfXBefPos = mfXPos;
			}
			// Byte 3 is read signed, as ClickGY21Hd and DrawGY21HdRedPoint also read it.
			mnYHouduVal = mXListData.get(i)[3];
			if (mnHouDuMin > 10) {
				mfYHoudu = mfTop
						+ (mnYHouduVal - mfYInitialCal)
								* mfYGapS;
			}

			else {
				mfYHoudu = mfTop + mnYHouduVal
						* mfYGapS;
			}
			if ((mfXPos >= mfLeft) && (mfXPos <= mfRight)) {
				if (mnXFirstPos < 0) {
					mnXFirstPos = i;
				}
				mnXLastPos = i;
				mPointPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_383838));
				mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
				mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfYHoudu
						- mXRadius, mPointPaint);
				mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos - 2
						* mXRadius, mfYHoudu + 4 * mXRadius, mPointPaint);
			} else {
				if (mfXPos > mfRight) {
					mfXPos = mfRight;
				}
				if (mfXPos < mfLeft) {
					mfXPos = mfLeft;
				}
			}
			// The stroke set here on the marker paint stays for DrawGY21HdRedPoint, which changes
			// only its color.
			mRedPointPaint.setColor(Color.parseColor(strColorGreen));
			mRedPointPaint.setStrokeWidth(mfWidth / 600);
			mfXBefPos = mfXPos;
		}
	}

	// 厚度点击点绘制
	private void DrawGY21HdRedPoint() {
		// Same nearest-point search as DrawHdRedPoint, but with index-based x and signed byte 3
		// for y.
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mnYHouduVal = 0;
		mfXPosBef = 0;
		mfYHouduBef = 0;
		if (mXListData != null) {
			mRedPointPaint.setColor(Color.parseColor(strColorRed));
			for (int i = 0; i < mXListData.size(); i++) {
				mfXPos = i * mfXGapS + mfXDesi;
				if (mnHouDuMin > 10) {
					mfYHoudu = mfTop
							+ (mXListData.get(i)[3] - mfYInitialCal)
									* mfYGapS;
				}

				else {
					mfYHoudu = mfTop + mXListData.get(i)[3]
							* mfYGapS;
				}
				if (((mfXPos - mXRadius * 4) <= mfTouchX)
						&& (mfTouchX <= (mfXPos + mXRadius * 4))
						&& ((mfYHoudu - mXRadius * 4) <= mfTouchY)
						&& (mfTouchY <= (mfYHoudu + mXRadius * 4))) {
					mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2)
							+ Math.pow(((mfYHoudu) - (mfTouchY)), 2));
					if (mdGap1 <= mdGap2) {
						mdGap2 = mdGap1;
						mfXPosBef = mfXPos;
						mfYHouduBef = mfYHoudu;
						mnYHouduVal = mXListData.get(i)[3];
						m_nClickPosition = i;
					}
				}
			}
			if ((mfXPosBef > 0) && (mfYHouduBef > 0)) {
				mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius,
						mRedPointPaint);
				mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPosBef
						+ mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
			}
		}
	}

	// 绘制板形界面
	private void drawBxView() {
		xyList = new ArrayList<PointF>();// 带钢曲线对点
		mfLeft = (mfWidth / 12);
		mfTop = (mfHeight / 14);
		mfRight = (mfWidth - mfWidth / 24);
		mfBottom = (mfHeight - mfHeight / 8);
		// Row count from the info object's minimum and maximum: 20 and 45 give 2 * ((25 + 10)/10)
		// + 2 = 8 major rows.
		mnImax = 2
				* ((GangJinGJInfo.getInstance().getNHouDuMax() - GangJinGJInfo
						.getInstance().getNHouDuMin() + 10) / 10) + 2;
		mfYGapB = (mfBottom - mfTop) / mnImax;
		mfYGapS = mfYGapB / 5;
		mfXGapB = (mfRight - mfLeft) / 10;
		mfXGapS = mfXGapB / 5;
		mfXBefPos = 0;
		mCoordPaint.setColor(Color.BLACK);
		mCoordCanvas.drawRect(mfLeft, mfTop, mfRight, mfBottom, mCoordPaint);
		mCoordCanvas.drawLine(mfLeft, mfBottom, mfRight, mfBottom, mCoordPaint);
		if (mXListData.size() > 0)
			mXnMaxPos = Util_BytesTransUtil.getInstance().getShort(
					Util_BytesTransUtil.getInstance().GetPartByte(
							mXListData.get(mXListData.size() - 1), 0, 2));
		if (mXnMaxPos / 500 < 1) {
			mnXCoordMax = 10;
		} else {
			if (mXnMaxPos % 50 != 0) {
				mnXCoordMax = (mXnMaxPos / 50) + 1;
			} else {
				mnXCoordMax = mXnMaxPos / 50;
			}
		}
		mfXDesi = mfLeft + mfXScrollDistance;
		for (int i = 0; i < mnXCoordMax + 1; i++) {
			if ((mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight)) {
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
						+ mfXGapB * i, mfHeight / 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf((i * 50)));
				mCoordCanvas.drawText(String.valueOf((i * 50)), mfXDesi
						+ mfXGapB * i - mfEasureText / 2, mfHeight / 21,
						mTextPaint);
			}
			if (i < mnXCoordMax) {
				for (int j = 1; j < 5; j++) {
					if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft
							&& mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight)
						mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS
								* j, mfTop, mfXDesi + mfXGapB * i + mfXGapS * j,
								mfHeight / 16.2f, mCoordPaint);
				}
			}
		}
		if (xyList.size() > 0) {
			xyList.clear();
		}
		mBxPath.reset();
		mXRadius = (mfWidth / 4800)
				* GangJinGJInfo.getInstance().getNZhiJing1();
		float bx1 = 0, bx2 = 0;
		// The loop stops one short of the end, so the last record adds no arch.
		for (int i = 0; i < mXListData.size() - 1; i++) {
			float bx = Util_BytesTransUtil.getInstance().getShort(
					Util_BytesTransUtil.getInstance().GetPartByte(
							mXListData.get(i), 0, 2));
			float bx11 = Util_BytesTransUtil.getInstance().getShort(
					Util_BytesTransUtil.getInstance().GetPartByte(
							mXListData.get(i + 1), 0, 2));
			// x is position * mfXGapB / 25, so position 50 sits two major gaps from the origin.
			mfXPos = mfXGapB / 50 * 2 * bx + mfXDesi;
			float a = -(mfXPos * 2 * -0.1f);
			Log.e("Robin钢筋", "对称轴位置：" + mfXPos + "-对称轴高度："
					+ (mfBottom - (short) (mXListData.get(i)[2] & 0xff)
							* (mfBottom - mfTop)
							/ Bean_GangJinAnalyzePara.fMaxBxSignal));
			// Apex height: byte 2 read unsigned, as a fraction of
			// Bean_GangJinAnalyzePara.fMaxBxSignal, taken of the plot height and measured up from
			// mfBottom.
			mfYPos = mfBottom
					- (short) (mXListData.get(i)[2] & 0xff)
					* (mfBottom - mfTop)
					/ Bean_GangJinAnalyzePara.fMaxBxSignal;
			// The quadratic terms reduce to b4ac = -c = 0.4 * mfYPos, so the base points are
			// mfXPos ± 5 * sqrt(0.4 * mfYPos), up to float rounding. With mfYPos 250 that is
			// sqrt(100) = 10, or 50 pixels each side. Because mfYPos is a screen y, lower apexes
			// get wider bases. When mfYPos is not positive, the base points of the previous record
			// are reused.
			double c = 4 * (mfYPos) * -0.1f;
			double c1 = c + Math.pow(a, 2);
			double b4ac = Math.pow(a, 2) - 4 * -0.1f * (float) (c1 / (4 * -0.1f));
			if (b4ac > 0) {// 求轴交点
				double x1 = (-a + Math.sqrt(b4ac)) / (2 * -0.1f);
				double x2 = (-a - Math.sqrt(b4ac)) / (2 * -0.1f);
				bx1 = (float) x2;
				bx2 = (float) x1;
			}
			Log.e("Robin钢筋", "X轴交点" + bx2 + "-X轴交点2: " + bx1);
			// Each arch is a separate sub-path from the left base, through a control point at the
			// apex height, to the right base; a quadratic curve peaks halfway to its control
			// point, so the drawn top sits at half the apex offset.
			mBxPath.moveTo(bx2, mfBottom);
			mBxPath.quadTo(mfXPos, mfBottom - (short) (mXListData.get(i)[2] & 0xff)
					* (mfBottom - mfTop) / Bean_GangJinAnalyzePara.fMaxBxSignal
					, bx1, mfBottom);// 曲线
		}
		if (mXListData == null)
			return;
		// mTextPaint has FILL style, so the arches are filled; the color set here stays on the
		// paint, and later text drawn with it uses that color.
		mTextPaint.setColor(Color.parseColor(strColorBxBlueWave));
		mCoordCanvas.drawPath(mBxPath, mTextPaint);
	}

	// 绘制板形鼠标点
	private void DrawBxRedPoint() {
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mfXPosBef = 0;
		mfYHouduBef = 0;
		if (mXListData != null) {
			mXRadius = (mfWidth / 4800)
					* GangJinGJInfo.getInstance().getNZhiJing1();
			mRedPointPaint.setStrokeWidth(mXRadius);
			mRedPointPaint.setColor(Color.parseColor(strColorRed));
			for (int i = 0; i < mXListData.size(); i++) {
				// Marker x is computed from the record index, not from bytes 0 and 1 as in
				// drawBxView.
				mfXPos = mfXGapB / 50 * 2 * i + mfXDesi;
				mfYPos = mfBottom
						- (short) (mXListData.get(i)[2] & 0xff)
						* (mfBottom - mfTop)
						/ Bean_GangJinAnalyzePara.fMaxBxSignal;
				// Only horizontal distance counts, within mfWidth/60 of the touch, which is 20
				// pixels at width 1200.
				if ((mfXPos - mfWidth / 300 * 5 <= mfTouchX)
						&& (mfTouchX <= (mfXPos + mfWidth / 300 * 5))) {
					mdGap1 = Math.abs(mfXPos - mfTouchX);
					if (mdGap1 <= mdGap2) {
						mdGap2 = mdGap1;
						mfXPosBef = mfXPos;
						mfYHouduBef = mfYPos;
						m_nClickPosition = i;
					}
				}
			}
			mRedPointPaint.setColor(Color.parseColor(strColorRed));
			// The marker is a vertical line from the apex height down to the axis.
			if (mfXPosBef > 0) {
				mRedPointCanvas.drawLine(mfXPosBef, mfYHouduBef, mfXPosBef,
						mfBottom, mRedPointPaint);
			}
		}
	}

	/**
	 * Same radius clamp and tick count as drawHdView, but the axis and its ticks run along the
	 * bottom with labels above them, and the plot above holds three channel rows of bars.
	 */
	private void drawYingxiangtu() {
		mXnMaxPos = 0;
		if (GangJinGJInfo.getInstance().getNZhiJing1() < 14) {
			mXRadius = (mfWidth / 3000) * 14;
		} else if (GangJinGJInfo.getInstance().getNZhiJing1() > 22) {
			mXRadius = (mfWidth / 3000) * 22;
		} else {
			mXRadius = (mfWidth / 3000)
					* GangJinGJInfo.getInstance().getNZhiJing1();
		}
		mfXGapB = (mfRight - mfLeft) / 10;
		mfXGapS = mfXGapB / 5;
		if (mXListData.size() > 0)
			mXnMaxPos = Util_BytesTransUtil.getInstance().getShort(
					Util_BytesTransUtil.getInstance().GetPartByte(
							mXListData.get(mXListData.size() - 1), 0, 2));
		if (mXnMaxPos / 500 < 1) {
			mnXCoordMax = 10;
		} else {
			if (mXnMaxPos % 50 != 0) {
				mnXCoordMax = (mXnMaxPos / 50) + 1;
			} else {
				mnXCoordMax = mXnMaxPos / 50;
			}
		}
		mfXDesi = mfLeft + mfXScrollDistance;
		mTextPaint.setTextSize(m_appContext.getResources().getDimension(
				R.dimen.xhdpi_7dp));
		mCoordCanvas.drawLine(mfLeft, mfBottom, mfRight, mfBottom, mCoordPaint);
		for (int i = 0; i < mnXCoordMax + 1; i++) {
			if ((mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight)) {
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfBottom, mfXDesi
						+ mfXGapB * i, mfBottom - 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf((i * 50)));
				mCoordCanvas.drawText(String.valueOf((i * 50)), mfXDesi
						+ mfXGapB * i - mfEasureText / 2, mfBottom - 39,
						mTextPaint);
			}
			if (i < mnXCoordMax) {
				for (int j = 1; j < 5; j++) {
					if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft
							&& mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight)
						mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS
								* j, mfBottom, mfXDesi + mfXGapB * i + mfXGapS
								* j, mfBottom - 15, mCoordPaint);
				}
			}
		}
		if (mXListData == null)
			return;
		mnXFirstPos = -1;
		mnXLastPos = -1;
		mfXBefPos = 0;
		mPointPaint.setTextSize(m_appContext.getResources().getDimension(
				R.dimen.xhdpi_8dp));
		mPointPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_383838));
		mPointPaint.setStrokeWidth(2);
		mRedTextPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_000000));
		mRedTextPaint.setTextSize(m_appContext.getResources().getDimension(
				R.dimen.xhdpi_8dp));
		// The plot is split into three equal rows, one per channel, above a 70-pixel band over
		// mfBottom where the axis ticks and labels sit.
		float mfH = (mfBottom - 70 - mfTop) / 3;// 板型线高度
		mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_66B90B));
		mRedDotteLinePaint.setStrokeWidth(mfWidth / 600);
		mRedPath.reset();
		// The dashed line marks the middle of the selected channel's row: mTongDao 1 with a row
		// height of 100 puts it at mfTop + 150.
		mRedPath.moveTo(mfLeft, mfTop + mTongDao * mfH + mfH / 2);
		mRedPath.lineTo(mfRight, mfTop + mTongDao * mfH + mfH / 2);
		Log.e(TAG, "位置：" + mfH + "虚线位置：" + (mfTop + mTongDao * mfH + mfH / 2));
		mRedPath.close();
		mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
		int i = 0;
		// mXListData is pointed at each channel list in turn and stays on the third list after the
		// loop, so later draws and clicks read that list until setPointsAndDrawType stores a new
		// one.
		for (int m = 0; m < 3; m++) {
			if (m == 0)
				mXListData = mList1Data;
			if (m == 1)
				mXListData = mList2Data;
			if (m == 2)
				mXListData = mList3Data;
			for (i = 0; i < mXListData.size(); i++) {
				float nCnt = Util_BytesTransUtil.getInstance().getShort(
						Util_BytesTransUtil.getInstance().GetPartByte(
								mXListData.get(i), 0, 2))
						/ 10;
				// Each record becomes a bar 10 pixels wide, centered on its x and 10 pixels
				// shorter than the row.
				float mfX = nCnt * mfXGapS + mfXDesi - 5;
				float mfY = mfTop + m * mfH;
				mPointCanvas.drawRect(mfX, mfY, mfX + 10, mfY + mfH - 10,
						mPointPaint);
			}
		}
	}

	// 绘制凸度
	private void drawPmView() {
		// 画y坐标
		DrawYCoord(mbGridSetOn);
		mfXGapB = (mfRight - mfLeft) / 10;
		mfXGapS = mfXGapB / 5;
		mXnMaxPos = 0;
		if (GangJinGJInfo.getInstance().getNZhiJing1() < 14) {
			mXRadius = (mfWidth / 3000) * 14;
		} else if (GangJinGJInfo.getInstance().getNZhiJing1() > 22) {
			mXRadius = (mfWidth / 3000) * 22;
		} else {
			mXRadius = (mfWidth / 3000)
					* GangJinGJInfo.getInstance().getNZhiJing1();
		}
		if (mXListData.size() > 0)
			mXnMaxPos = Util_BytesTransUtil.getInstance().getShort(
					Util_BytesTransUtil.getInstance().GetPartByte(
							mXListData.get(mXListData.size() - 1), 0, 2));
		if (mXnMaxPos / 500 < 1) {
			mnXCoordMax = 10;
		} else {
			if (mXnMaxPos % 50 != 0) {
				mnXCoordMax = (mXnMaxPos / 50) + 1;
			} else {
				mnXCoordMax = mXnMaxPos / 50;
			}
		}
		mfXDesi = mfLeft + mfXScrollDistance;
		for (int i = 0; i < mnXCoordMax + 1; i++) {
			if ((mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight)) {
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
						+ mfXGapB * i, mfHeight / 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf((i * 50)));
				mCoordCanvas.drawText(String.valueOf((i * 50)), mfXDesi
						+ mfXGapB * i - mfEasureText / 2, mfHeight / 21,
						mTextPaint);
				// Inner major ticks get a full-height dotted grid line when the grid is on.
				if (i > 0 && i < mnXCoordMax) {
					if (mbGridSetOn) {
						mPath.reset();
						mPath.moveTo(mfXDesi + mfXGapB * i, mfTop);
						mPath.lineTo(mfXDesi + mfXGapB * i, mfBottom);
						mCoordCanvas.drawPath(mPath, mDotteLinePaint);
					}
				}
			}
			if (i < mnXCoordMax) {
				for (int j = 1; j < 5; j++) {
					if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft
							&& mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight)
						mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS
								* j, mfTop, mfXDesi + mfXGapB * i + mfXGapS * j,
								mfHeight / 16.2f, mCoordPaint);
				}
			}
		}
		if (mXListData == null)
			return;
		mnXFirstPos = -1;
		mnXLastPos = -1;
		for (int i = 0; i < mXListData.size(); i++) {
			// 刻度线位置
			mfXPos = Util_BytesTransUtil.getInstance().getShort(
					Util_BytesTransUtil.getInstance().GetPartByte(
							mXListData.get(i), 0, 2))
					/ 10 * mfXGapS + mfXDesi;
			if (mfXBefPos == 0) {
				mfXBefPos = mfXPos;
			}
			// Byte 2 is read signed for this chart.
			mnYHouduVal = mXListData.get(i)[2];
			// 最小厚度大于10时进行校正显示
			if (mnHouDuMin > 10) {
				mfYHoudu = mfTop + (mnYHouduVal - mfYInitialCal)
						* mfYGapS;
			} else {
				mfYHoudu = mfTop + (mnYHouduVal)
						* mfYGapS;
			}
			if ((mfXPos >= mfLeft) && (mfXPos <= mfRight)) {
				if (mnXFirstPos < 0) {
					mnXFirstPos = i;
				}
				mnXLastPos = i;
				mPointPaint.setColor(Color.parseColor(strColorYellow));
				mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
				// 焦点高度数值
				mPointPaint.setColor(Color.parseColor(strColorGreen));
				mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos
						+ mXRadius, mfYHoudu + mXRadius, mPointPaint);
				// 点击点大数据框
				if ((i == m_nClickPosition) && (m_nClickPosition == 0)
						&& (!mbScroll)) {
					// Reached only when index 0 is the current selection, which covers the
					// starting state where m_nClickPosition is 0.
					mRedPointPaint.setColor(Color.parseColor(strColorRed));// 点击颜色红色
					mRedPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius,
							mRedPointPaint);
					mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos
							+ mXRadius, mfYHoudu + mXRadius, mRedPointPaint);
				}
				// 辅助X轴线条
				if (mXListData.size() > 1) {
					mDotteLinePaint.setColor(Color.parseColor(strColorGreen));
					mPath.reset();
					mPath.moveTo(mfXPos, mfBottom);
					mPath.lineTo(mfXPos, mfBottom + mfBottom / 20);
					mPath.close();
					mCoordCanvas.drawPath(mPath, mDotteLinePaint);
					mDotteLinePaint.setColor(Color.WHITE);
				}
			} else {
				if (mfXPos > mfRight) {
					mfXPos = mfRight;
				}
				if (mfXPos < mfLeft) {
					mfXPos = mfLeft;
				}
			}
			// A ruler under the plot joins each point to the previous one at mfBottom +
			// mfHeight/20.
			mRedPointPaint.setColor(Color.parseColor(strColorGreen));
			mRedPointPaint.setStrokeWidth(mfWidth / 600);
			mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 20, mfXPos,
					mfBottom + mfHeight / 20, mRedPointPaint);
			// Spacing labels print twice the raw difference: positions 300 and 350 give 100.
			if (mfXBefPos != mfXPos) {
				if (i > 0) {
					mfEasureText = mTextPaint
							.measureText(String
									.valueOf((((mXListData.get(i)[0] << 8&0xff00) + (mXListData
											.get(i)[1] & 0xff))
											- ((mXListData.get(i - 1)[0] << 8&0xff00) + (mXListData
													.get(i - 1)[1] & 0xff))) * 2));
					// 当前点和前一个点坐标差值
					mCoordCanvas
							.drawText(
									String.valueOf((((mXListData.get(i)[0] << 8&0xff00) + (mXListData
											.get(i)[1] & 0xff))
											- ((mXListData.get(i - 1)[0] << 8&0xff00) + (mXListData
													.get(i - 1)[1] & 0xff))) * 2),
									mfXBefPos + (mfXPos - mfXBefPos) / 2
											- mfEasureText / 2, mfBottom
											+ mfHeight / 25, mRedTextPaint);
				}
			}
			mfXBefPos = mfXPos;
		}
		// Restores the marker stroke width after the ruler segments.
		mRedPointPaint.setStrokeWidth(mfWidth / 300);
	}

	// 绘制凸度鼠标点击点
	private void DrawPmRedPoint() {
		mnYHouduVal = 0;
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mfXPosBef = 0;
		mfYHouduBef = 0;
		if (mXListData != null) {
			for (int i = 0; i < mXListData.size(); i++) {
				if (GangJinGJInfo.getInstance().getStrDeviceType()
						.equals("GY71")) {
					mfXPos = ((float) (mXListData.get(i)[0] << 8&0xff00) + (mXListData.get(i)[1] & 0xff)) * 2 / 10
							* mfXGapS + mfXDesi;
				} else if (GangJinGJInfo.getInstance().getStrDeviceType()
						.equals("GY31")) {
					mfXPos = ((float) (mXListData.get(i)[0] << 8&0xff00) + (mXListData.get(i)[1] & 0xff)) / 10
							* mfXGapS + mfXDesi;
				}
				if (mnHouDuMin > 10) {
					mfYHoudu = mfTop + (mXListData.get(i)[3] - mfYInitialCal)
							* mfYGapS;
				}

				else {
					mfYHoudu = mfTop + mXListData.get(i)[3]
							* mfYGapS;
				}
				// Candidates lie within five radii on both axes, and the nearest by straight-line
				// distance wins, with y taken from signed byte 3.
				if (((mfXPos - mXRadius * 5) <= mfTouchX)
						&& (mfTouchX <= (mfXPos + mXRadius * 5))
						&& ((mfYHoudu - mXRadius * 5) <= mfTouchY)
						&& (mfTouchY <= (mfYHoudu + mXRadius * 5))) {
					mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2)
							+ Math.pow(((mfYHoudu) - (mfTouchY)), 2));
					if (mdGap1 <= mdGap2) {
						mdGap2 = mdGap1;
						mfXPosBef = mfXPos;
						mfYHouduBef = mfYHoudu;
						mnYHouduVal = mXListData.get(i)[3];
						m_nClickPosition = i;
					}
				}
			}
			if ((mfXPosBef > 0) && (mfYHouduBef > 0)) {
				mRedPointPaint.setColor(Color.parseColor(strColorRed));
				mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius,
						mRedPointPaint);
				mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPosBef
						+ mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
			}
		}
	}

	// 绘制宽拓界面
	private void drawWgView() {
		// This chart uses its own margins, wider on the right for the Y ruler, and fixed ten-row y
		// gaps instead of DrawYCoord.
		mfLeft = (mfWidth / 17);
		mfTop = (mfHeight / 14);
		mfRight = (mfWidth - mfWidth / 12);
		mfBottom = (mfHeight - mfHeight / 10);
		mfYGapB = (mfBottom - mfTop) / 10;
		mfYGapS = mfYGapB / 5;
		mfXGapB = (mfRight - mfLeft) / 10;
		mfXGapS = mfXGapB / 5;
		mXRadius = (mfWidth / 170);
		mCoordCanvas.drawRect(mfLeft, mfTop, mfRight, mfBottom, mCoordPaint);
		// The x axis length comes from the last X record's unsigned position.
		if (mXListData.size() > 0)
			mXnMaxPos = (mXListData.get(mXListData.size() - 1)[0] << 8&0xff00)
					+ (mXListData.get(mXListData.size() - 1)[1] & 0xff);
		if (mXnMaxPos / 500 < 1) {
			mnXCoordMax = 10;
		} else {
			if (mXnMaxPos % 50 != 0) {
				mnXCoordMax = (mXnMaxPos / 50) + 1;
			} else {
				mnXCoordMax = mXnMaxPos / 50;
			}
		}
		// mYnMaxPos is not reset here, so it keeps the largest Y position seen since the view was
		// created.
		for (int i = 0; i < mYListData.size(); i++) {
			mYnPos = (mYListData.get(i)[0] << 8&0xff00) + (mYListData.get(i)[1] & 0xff);
			if (mYnPos >= mYnMaxPos) {
				mYnMaxPos = mYnPos;
			}
		}
		if (mYnMaxPos / 500 < 1) {
			mnYCoordMax = 10;
		} else {
			if (mYnMaxPos % 50 != 0) {
				mnYCoordMax = (mYnMaxPos / 50) + 1;
			} else {
				mnYCoordMax = mYnMaxPos / 50;
			}
		}
		// Y轴坐标起始位置 mfTop + Y滚动距离
		mfYDesi = mfTop + mfYScrollDistance;
		mTextPaint.setTextSize(m_appContext.getResources().getDimension(
				R.dimen.xhdpi_6dp));
		for (int i = 0; i < mnYCoordMax + 1; i++) {
			if (mfYDesi + mfYGapB * i >= mfTop
					&& mfYDesi + mfYGapB * i <= mfBottom) {
				// Y ticks run from mfLeft to mfWidth/22 and are labeled i * 50, like the x axis.
				mCoordCanvas.drawLine(mfLeft, mfYDesi + mfYGapB * i,
						mfWidth / 22, mfYDesi + mfYGapB * i, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf((i * 50)));
				mCoordCanvas.drawText(String.valueOf((i * 50)), mfWidth / 22
						- 1.1f * mfEasureText, mfYDesi + mfYGapB * i + mfHeight
						/ 120, mTextPaint);
			}
			if (i < mnYCoordMax) {
				for (int j = 1; j < 5; j++) {
					if (mfYDesi + mfYGapB * i + mfYGapS * j >= mfTop
							&& mfYDesi + mfYGapB * i + mfYGapS * j <= mfBottom)
						mCoordCanvas.drawLine(mfLeft, mfYDesi + mfYGapB * i
								+ mfYGapS * j, mfWidth / 19, mfYDesi + mfYGapB
								* i + mfYGapS * j, mCoordPaint);
				}
			}
		}
		// X轴坐标起始位置 mfLeft + X滚动距离
		mfXDesi = mfLeft + mfXScrollDistance;
		for (int i = 0; i < mnXCoordMax + 1; i++) {
			if ((mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight)) {
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
						+ mfXGapB * i, mfHeight / 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf((i * 50)));
				mCoordCanvas.drawText(String.valueOf((i * 50)), mfXDesi
						+ mfXGapB * i - mfEasureText / 2, mfHeight / 21,
						mTextPaint);
			}
			if (i < mnXCoordMax) {
				for (int j = 1; j < 5; j++) {
					if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft
							&& mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight)
						mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS
								* j, mfTop, mfXDesi + mfXGapB * i + mfXGapS * j,
								mfHeight / 16.2f, mCoordPaint);
				}
			}
		}
		mnXFirstPos = -1;
		mnXLastPos = -1;
		// 坐标打点 X轴点
		if (mXListData != null) {
			mXRadius = (mfWidth / 4800)
					* GangJinGJInfo.getInstance().getNZhiJing1();
			mPointPaint.setStrokeWidth(mXRadius);
			mRedPointPaint.setStrokeWidth(mXRadius);
			mRedTextPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_666666));
			mRedTextPaint.setTextSize(m_appContext.getResources()
					.getDimension(R.dimen.xhdpi_7dp));
			for (int i = 0; i < mXListData.size(); i++) {
				// X points use plain scaling here, with no GY71 doubling, for every device type.
				mfXPos = ((float)((mXListData.get(i)[0] << 8 &0xff00)) + (mXListData.get(i)[1] & 0xff)) / 10
						* mfXGapS + mfXDesi;
				if (mfXBefPos == 0) {
					mfXBefPos = mfXPos;
				}
				if ((mfXPos >= mfLeft) && (mfXPos <= mfRight)) {
					if (mnXFirstPos < 0) {
						mnXFirstPos = i;
					}
					mnXLastPos = i;
					// Each visible X record is a full-height vertical line, with a dotted tick
					// below the plot when there is more than one record.
					mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfBottom,
							mPointPaint);
					if (mXListData.size() > 1) {
						mPath.reset();
						mPath.moveTo(mfXPos, mfBottom);
						mPath.lineTo(mfXPos, mfBottom + mfBottom / 18);
						mPath.close();
						mCoordCanvas.drawPath(mPath, mDotteLinePaint);
					}
				} else {
					if (mfXPos > mfRight) {
						mfXPos = mfRight;
					}
					if (mfXPos < mfLeft) {
						mfXPos = mfLeft;
					}
				}
				mRedPointPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_666666));
				mRedPointPaint.setStrokeWidth(mfWidth / 600);
				// The X ruler below the plot joins consecutive records, and the unscaled position
				// difference is printed midway.
				mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 20,
						mfXPos, mfBottom + mfHeight / 20, mRedPointPaint);
				if (mfXBefPos != mfXPos) {
					if (i > 0) {
						mfEasureText = mTextPaint
								.measureText(String
										.valueOf(((mXListData.get(i)[0] << 8&0xff00) + (mXListData
												.get(i)[1] & 0xff))
												- ((mXListData.get(i - 1)[0] << 8&0xff00) + (mXListData
														.get(i - 1)[1] & 0xff))));
						// 当前点和前一个点坐标差值
						mCoordCanvas
								.drawText(
										String.valueOf(((mXListData.get(i)[0] << 8&0xff00) + (mXListData
												.get(i)[1] & 0xff))
												- ((mXListData.get(i - 1)[0] << 8&0xff00) + (mXListData
														.get(i - 1)[1] & 0xff))),
										mfXBefPos + (mfXPos - mfXBefPos) / 2
												- mfEasureText / 2, mfBottom
												+ mfHeight / 25, mRedTextPaint);
					}
				}
				mfXBefPos = mfXPos;
			}
		}
		mnYFirstPos = -1;
		mnYLastPos = -1;
		// 坐标打点 Y轴点
		if (mYListData != null) {
			// Y records become horizontal lines across the plot, and this radius uses
			// getNZhiJing2().
			mYRadius = (mfWidth / 4800)
					* GangJinGJInfo.getInstance().getNZhiJing2();
			mPointPaint.setStrokeWidth(mYRadius);
			mRedPointPaint.setStrokeWidth(mYRadius);
			for (int i = 0; i < mYListData.size(); i++) {
				mfYPos = (float) (((mYListData.get(i)[0]<<8&0xff00)) + (mYListData.get(i)[1] & 0xff)) / 10
						* mfYGapS + mfYDesi;
				if ((mfYPos >= mfTop) && (mfYPos <= mfBottom)) {
					if (mnYFirstPos < 0) {
						mnYFirstPos = i;
					}
					mnYLastPos = i;
					mPointCanvas.drawLine(mfLeft, mfYPos, mfRight, mfYPos,
							mPointPaint);
					if (mYListData.size() > 1) {
						mPath.reset();
						mPath.moveTo(mfRight, mfYPos);
						mPath.lineTo(mfRight + mfWidth / 20, mfYPos);
						mPath.close();
						mCoordCanvas.drawPath(mPath, mDotteLinePaint);
					}
				} else {
					if (mfYPos < mfTop) {
						mfYPos = mfTop;
					}
					if (mfYPos > mfBottom) {
						mfYPos = mfBottom;
					}
				}
				mRedPointPaint.setColor(Color.parseColor(strColorGreen));
				mRedPointPaint.setStrokeWidth(mfWidth / 600);
				// The Y ruler is a vertical line at mfRight + mfWidth/20 from the previous y to
				// the current one; mfYBefPos is not reset first, so the first segment starts where
				// the last draw ended.
				mCoordCanvas.drawLine(mfRight + mfWidth / 20, mfYBefPos, mfRight
						+ mfWidth / 20, mfYPos, mRedPointPaint);
				if (mfYBefPos != mfYPos) {
					if (i > 0) {
						mfEasureText = mTextPaint
								.measureText(String
										.valueOf(((mYListData.get(i)[0]<<8&0xff00)) + (mYListData
												.get(i)[1] & 0xff)
												- (((mYListData.get(i - 1)[0]<<8&0xff00)) + (mYListData
														.get(i - 1)[1] & 0xff))));
						// 当前点和前一个点坐标差值
						mCoordCanvas.drawText(
								String.valueOf(((mYListData.get(i)[0]<<8&0xff00)) + (mYListData
										.get(i)[1] & 0xff)
										- (((mYListData.get(i - 1)[0]<<8&0xff00)) + (mYListData
												.get(i - 1)[1] & 0xff))),
								mfRight + mfWidth / 40 - mfEasureText / 2,
								mfYBefPos + (mfYPos - mfYBefPos) / 2 + mfHeight
										/ 120, mRedTextPaint);
					}
				}
				mfYBefPos = mfYPos;
			}
		}
		mRedPointPaint.setStrokeWidth(mfWidth / 300);
	}

	// 绘制宽拓鼠标点击点
	private void DrawWgRedPoint() {
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mfXPosBef = 0;
		mfYHouduBef = 0;
		if (mXListData != null) {
			mXRadius = (mfWidth / 4800)
					* GangJinGJInfo.getInstance().getNZhiJing1();
			mRedPointPaint.setStrokeWidth(mXRadius);
			mRedPointPaint.setColor(Color.parseColor(strColorRed));
			for (int i = 0; i < mXListData.size(); i++) {
				if (GangJinGJInfo.getInstance().getStrDeviceType()
						.contains("GY71")) {
					mfXPos = ((float) (mXListData.get(i)[0] << 8&0xff00) + (mXListData.get(i)[1] & 0xff)) * 2 / 10
							* mfXGapS + mfXDesi;
				} else if (GangJinGJInfo.getInstance().getStrDeviceType()
						.equals("GY31")) {
					mfXPos = ((float) (mXListData.get(i)[0] << 8&0xff00) + (mXListData.get(i)[1] & 0xff)) / 10
							* mfXGapS + mfXDesi;
				}
				// X lines are tested first, by horizontal distance within mfHeight/50 of the
				// touch.
				if ((mfXPos - mfHeight / 50 <= mfTouchX)
						&& (mfTouchX <= (mfXPos + mfHeight / 50))) {
					mdGap1 = Math.abs(mfXPos - mfTouchX);
					if (mdGap1 <= mdGap2) {
						mdGap2 = mdGap1;
						mfXPosBef = mfXPos;
						m_nClickPosition = i;
					}
				}
			}
			// An X hit sets the application's bWgClickXData flag and returns, so Y lines are not
			// tested; otherwise the Y pass runs with the same window and clears the flag on a hit.
			if (mfXPosBef > 0) {
				mBase_Application.bWgClickXData = true;
				mRedPointCanvas.drawLine(mfXPosBef, mfTop, mfXPosBef, mfBottom,
						mRedPointPaint);
				return;
			}
		}
		if (mYListData != null) {
			mYRadius = (mfWidth / 4800)
					* GangJinGJInfo.getInstance().getNZhiJing2();
			mRedPointPaint.setStrokeWidth(mYRadius);
			for (int i = 0; i < mYListData.size(); i++) {
				if (GangJinGJInfo.getInstance().getStrDeviceType()
						.contains("GY71")) {
					mfYPos = ((float) (mYListData.get(i)[0] << 8&0xff00) + (mYListData.get(i)[1] & 0xff)) * 2 / 10
							* mfYGapS + mfYDesi;
				} else if (GangJinGJInfo.getInstance().getStrDeviceType()
						.equals("GY31")) {
					mfYPos = ((float) (mYListData.get(i)[0] << 8&0xff00) + (mYListData.get(i)[1] & 0xff)) / 10
							* mfYGapS + mfYDesi;
				}
				if ((mfYPos - mfHeight / 50 <= mfTouchY)
						&& (mfTouchY <= (mfYPos + mfHeight / 50))) {
					mdGap1 = Math.abs(mfYPos - mfTouchY);
					if (mdGap1 <= mdGap2) {
						mdGap2 = mdGap1;
						mfYHouduBef = mfYPos;
						m_nClickPosition = i;
					}
				}
			}
			if (mfYHouduBef > 0) {
				mBase_Application.bWgClickXData = false;
				mRedPointCanvas.drawLine(mfRight, mfYHouduBef, mfLeft,
						mfYHouduBef, mRedPointPaint);
			}
		}
	}

	// 辊缝坐标图形
	private void DrawFcView() {
		// 画坐标
		DrawFcCoord();
		if (mXListData == null)
			return;
		mnXFirstPos = -1;
		mnXLastPos = -1;
		mfYHoudu = 0;
		int nCnt = 0;
		int nNum = 0;// 非零数据个数
		mnYHouduVal = 0;
		// Records are averaged in groups of three over their non-zero byte 2 values, so 30, 31, 32
		// gives 31; three zeros give NaN, which rounds to 0. Records after the last full group are
		// not plotted.
		for (int i = 0; i < mXListData.size(); i++) {
			nCnt = mXListData.get(i)[2] & 0xff;
			if (nCnt != 0) {
				mfYHoudu += nCnt;
				nNum++;
			}
			if ((i + 1) % 3 == 0) {// 每次取3个数，计算平均值
				mnYHouduVal = Math.round(mfYHoudu / nNum);
				if (mnHouDuMin > 10) {
					mfYHoudu = mfTop
							+ (mnYHouduVal - mfYInitialCal)
									* mfYGapS;
				}

				else {
					mfYHoudu = mfTop + mnYHouduVal
							* mfYGapS;
				}
				// Group k sits k major gaps from the half-gap origin, on the tick that DrawFcCoord
				// labels k + 1.
				mfXPos = (i / 3) * mfXGapB + mfXDesi;
				if ((mfXPos >= mfLeft) && (mfXPos <= mfRight)) {
					if (mnXFirstPos < 0) {
						mnXFirstPos = i / 3;
					}
					mnXLastPos = i / 3;
					mPointPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_383838));
					mPointCanvas
							.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
					mPointPaint.setStrokeWidth(2);
					mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfYHoudu
							- mXRadius, mPointPaint);
					mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos
							- 2 * mXRadius, mfYHoudu + 4 * mXRadius,
							mPointPaint);
				}
				// Sum and count restart for the next group; mfYHoudu serves both as the running
				// sum and as the screen y.
				mfYHoudu = 0;
				nNum = 0;
			}
		}
	}

	// 绘制辊缝点击点
	private void DrawFcRedPoint() {
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mfXPosBef = 0;
		mfYHouduBef = 0;
		mfYHoudu = 0;
		mnYHouduVal = 0;
		int nCnt = 0;
		int nNum = 0;// 非零数据个数
		if (mXListData != null) {
			for (int i = 0; i < mXListData.size(); i++) {

				// The group value here is the mean of the non-zero values, as DrawFcView plots
				// it, so 20, 0, 22 gives 21.
				if ((mXListData.get(i)[2] & 0xff) != 0) {
					nNum++;
				}
				mfYHoudu += (mXListData.get(i)[2] & 0xff);
				// nCnt holds the running average, and at a group's third record it is the value
				// shown in the label.
				nCnt = Math.round(mfYHoudu / nNum);
				if ((i + 1) % 3 == 0) {
					if (mnHouDuMin > 10) {
						mfYHoudu = mfTop
								+ (Math.round(mfYHoudu / nNum) - mfYInitialCal)
										* mfYGapS;
					}

					else {
						mfYHoudu = mfTop
								+ (Math.round(mfYHoudu / nNum) * mfYGapS);
					}
					mfXPos = (i / 3) * mfXGapB + mfXDesi;
					// The candidate window is five radii on both axes.
					if (((mfXPos - mXRadius * 5) <= mfTouchX)
							&& (mfTouchX <= (mfXPos + mXRadius * 5))
							&& ((mfYHoudu - mXRadius * 5) <= mfTouchY)
							&& (mfTouchY <= (mfYHoudu + mXRadius * 5))) {
						mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2)
								+ Math.pow(((mfYHoudu) - (mfTouchY)), 2));
						if (mdGap1 <= mdGap2) {
							mdGap2 = mdGap1;
							mfXPosBef = mfXPos;
							mfYHouduBef = mfYHoudu;
							m_nClickPosition = i / 3;
							mnYHouduVal = nCnt;
						}
					}

					// The marker is redrawn after each group once any candidate exists, so
					// repeated draws show the current best and the last one shows the overall
					// best.
					if ((mfXPosBef > 0) && (mfYHouduBef > 0)) {
						mRedPointPaint.setColor(Color.parseColor(strColorRed));
						mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef,
								mXRadius, mRedPointPaint);
						mRedPointCanvas.drawText(
								String.valueOf(mnYHouduVal), mfXPosBef
										+ mXRadius, mfYHouduBef + mXRadius,
								mRedPointPaint);
					}
					mfYHoudu = 0;
					nNum = 0;
				}

			}
		}
	}

	/**
	 * Axis routine shared by the type 22 chart and drawGY21HdView: DrawYCoord sets the margins and
	 * y scale, then the x gap, radius and tick count are set here.
	 */
	private void DrawFcCoord() {
		// 画y坐标
		DrawYCoord(mbGridSetOn);
		// 画x坐标
		mfXGapB = (mfRight - mfLeft) / 10;
		mXnMaxPos = 0;
		if (GangJinGJInfo.getInstance().getNZhiJing1() < 14) {
			mXRadius = (mfWidth / 3000) * 14;
		} else if (GangJinGJInfo.getInstance().getNZhiJing1() > 22) {
			mXRadius = (mfWidth / 3000) * 22;
		} else {
			mXRadius = (mfWidth / 3000)
					* GangJinGJInfo.getInstance().getNZhiJing1();
		}
		// One major tick per group of three records, with a minimum of 10: 45 records give 15.
		if (mXListData.size() / 3 <= 10) {
			mnXCoordMax = 10;
		} else {
			mnXCoordMax = mXListData.size() / 3;
		}
		// The half-gap offset puts the first group half a gap in from mfLeft.
		mfXDesi = mfLeft + mfXGapB / 2 + mfXScrollDistance;
		// Type 22 labels its ticks from 1; other types draw one tick per record labeled from 0,
		// using whatever mfXGapS the previous chart left.
		if (GangJinGJInfo.getInstance().getNDataType() == 22) {
			for (int i = 0; i < mnXCoordMax; i++) {
				if ((mfXDesi + mfXGapB * i >= mfLeft && mfXDesi + mfXGapB * i <= mfRight)) {
					mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
							+ mfXGapB * i, mfHeight / 19, mCoordPaint);
					mfEasureText = mTextPaint
							.measureText(String.valueOf((i + 1)));
					mCoordCanvas.drawText(String.valueOf((i + 1)), mfXDesi
							+ mfXGapB * i - mfEasureText / 2, mfHeight / 21,
							mTextPaint);
				}
			}
		} else {
			if (mXListData.size() > 0) {
				mXnMaxPos = (int) (mfXGapS * mXListData.size());
			}
			mnXCoordMax = mXListData.size();
			mfXDesi = mfLeft + mfXScrollDistance;
			if (mfXDesi < 0 && mfXDesi >= mXnMaxPos - (mfRight - mfLeft)) {
				return;
			}
			for (int i = 0; i < mXListData.size(); i++) {
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
						+ mfXGapB * i, mfHeight / 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText(i + "");
				mCoordCanvas.drawText(i + "", mfXDesi + mfXGapB * i
						- mfEasureText / 2, mfHeight / 21, mTextPaint);
			}
		}
	}

	// 画Y坐标
	private void DrawYCoord(boolean bGridSetOn) {
		// Every chart that calls DrawYCoord gets its margins here, so it must run before those
		// charts place points.
		mfLeft = (mfWidth / 18);
		mfTop = (mfHeight / 14);
		mfRight = (mfWidth - mfWidth / 24);
		mfBottom = (mfHeight - mfHeight / 10);
		mnHouDuMin = 0;
		mnHouDuMax = 0;
		mfYInitialCal = 0;
		mCoordCanvas.drawLine(mfLeft, mfTop, mfRight, mfTop, mCoordPaint);
		mCoordCanvas.drawLine(mfLeft, mfTop, mfLeft, mfBottom, mCoordPaint);
		// 获取最小厚度
		Log.e(TAG,
				"设计厚度："
						+ GangJinGJInfo.getInstance().getNXShejiHouDu()
						+ "正偏差："
						+ GangJinGJInfo.getInstance().getNDeviationN()
						+ "厚度最小值："
						+ GangJinGJInfo.getInstance().getNHouDuMin());
		// The axis minimum is the smaller of the design value minus the negative deviation and the
		// data minimum.
		if ((GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo
				.getInstance().getNDeviationN()) < GangJinGJInfo.getInstance()
				.getNHouDuMin()) {
			mnHouDuMin = GangJinGJInfo.getInstance().getNXShejiHouDu()
					- GangJinGJInfo.getInstance().getNDeviationN();
		} else {
			mnHouDuMin = (int) GangJinGJInfo.getInstance().getNHouDuMin();
		}
		Log.e(TAG,
				"设计厚度："
						+ GangJinGJInfo.getInstance().getNXShejiHouDu()
						+ "负偏差："
						+ GangJinGJInfo.getInstance().getNDeviationP()
						+ "厚度最大值："
						+ GangJinGJInfo.getInstance().getNHouDuMax());
		// 获取最大厚度
		if ((GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo
				.getInstance().getNDeviationP()) > GangJinGJInfo.getInstance()
				.getNHouDuMax()) {
			// The axis maximum is likewise the larger of the design value plus the positive
			// deviation and the data maximum.
			mnHouDuMax = GangJinGJInfo.getInstance().getNXShejiHouDu()
					+ GangJinGJInfo.getInstance().getNDeviationP();
		} else {
			mnHouDuMax = (int) GangJinGJInfo.getInstance().getNHouDuMax();
		}
		// The offset rounds the minimum down to a multiple of 5 and steps back 5 more: minimum 23
		// gives 23 - 5 - 3 = 15. Any minimum above 10 yields a positive offset, which the
		// mnHouDuMin > 10 branches then subtract.
		if (mnHouDuMin - 5 - mnHouDuMin % 5 > 0) {
			// 获取厚度最小点的坐标校正
			mfYInitialCal = mnHouDuMin - 5 - mnHouDuMin % 5;
		}
		// Minimum 23 and maximum 40 give 2 * ((17 + 10)/10) + 2 = 6 major rows, and each row spans
		// five value units because one unit is mfYGapS = mfYGapB / 5.
		mnImax = 2 * ((mnHouDuMax - mnHouDuMin + 10) / 10) + 2;// 0~Imax
		// 校正之后刻度
		mfYGapB = (mfBottom - mfTop) / mnImax;
		mfYGapS = mfYGapB / 5;
		mfDeviationPLine = 0;
		mfDeviationNLine = 0;
		// 设计厚度线位置
		if (mnHouDuMin > 10) {
			// Values grow downward: y = mfTop + (value - offset) * mfYGapS.
			mfSheJiHoudu = mfTop
					+ (GangJinGJInfo.getInstance().getNXShejiHouDu() - mfYInitialCal)
					* mfYGapS;
			// 正偏差线
			if ((GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo
					.getInstance().getNDeviationP()) > 0) {
				mfDeviationPLine = mfTop
						+ (GangJinGJInfo.getInstance().getNXShejiHouDu()
								+ GangJinGJInfo.getInstance().getNDeviationP() - mfYInitialCal)
						* mfYGapS;
			}
			// 负偏差线（防止偏差比设计厚度大）
			if ((GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo
					.getInstance().getNDeviationN()) > 0) {
				mfDeviationNLine = mfTop
						+ (GangJinGJInfo.getInstance().getNXShejiHouDu()
								- GangJinGJInfo.getInstance().getNDeviationN() - mfYInitialCal)
						* mfYGapS;
			}
		}

		else {
			mfSheJiHoudu = mfTop + GangJinGJInfo.getInstance().getNXShejiHouDu()
					* mfYGapS;
			// 正偏差线
			if ((GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo
					.getInstance().getNDeviationP()) > 0) {
				mfDeviationPLine = mfTop
						+ (GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo
								.getInstance().getNDeviationP()) * mfYGapS;
			}
			// 负偏差线（防止偏差比设计厚度大）
			if ((GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo
					.getInstance().getNDeviationN()) > 0) {
				mfDeviationNLine = mfTop
						+ (GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo
								.getInstance().getNDeviationN()) * mfYGapS;
			}
		}
		float mLine = mfDeviationPLine;
		float mLine1 = mfDeviationNLine;
		mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_55FF0505));
		// 绘制偏差线
		if (mfDeviationPLine > 0) {
			// Deviation lines and their labels are drawn only when their y was set above 0; they
			// stop 60 pixels short of mfRight to leave room for the value printed at mfRight - 30.
			mRedPath.reset();
			mRedPath.moveTo(mfLeft, mfDeviationPLine);
			mRedPath.lineTo(mfRight - 60, mfDeviationPLine);
			mRedPath.close();
			mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
			mTextPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_55FF0505));
			mTextPaint.setTextSize(m_appContext.getResources().getDimension(
					R.dimen.xhdpi_9sp));
			mCoordCanvas.drawText(
					String.valueOf((int) GangJinGJInfo.getInstance()
							.getNDeviationP()), mfRight - 30, mfDeviationPLine,
					mTextPaint);
		}
		if (mfDeviationNLine > 0) {
			mRedPath.reset();
			mRedPath.moveTo(mfLeft, mfDeviationNLine);
			mRedPath.lineTo(mfRight - 60, mfDeviationNLine);
			mRedPath.close();
			mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
			mTextPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_55FF0505));
			mTextPaint.setTextSize(m_appContext.getResources().getDimension(
					R.dimen.xhdpi_9sp));
			mCoordCanvas.drawText(
					"-"
							+ String.valueOf((int) GangJinGJInfo.getInstance()
									.getNDeviationN()), mfRight - 30,
					mfDeviationNLine, mTextPaint);
		}
		// 绘制设计辊缝/厚度线
		mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_FF0505));
		if (mfSheJiHoudu > 0) {
			if (mfDeviationNLine >= 0) {
				mRedPath.reset();
				mRedPath.moveTo(mfLeft, mfSheJiHoudu);
				mRedPath.lineTo(mfRight - 60, mfSheJiHoudu);
				mRedPath.close();
				mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
				mTextPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_FF0505));
				mTextPaint.setTextSize(m_appContext.getResources()
						.getDimension(R.dimen.xhdpi_10sp));
				mCoordCanvas.drawText(
						String.valueOf((int) GangJinGJInfo.getInstance()
								.getNXShejiHouDu()), mfRight - 30, mfSheJiHoudu,
						mTextPaint);
			}
		}
		// 绘制标尺刻度
		mTextPaint.setColor(ContextCompat.getColor(m_appContext,R.color.color_000000));
		mTextPaint.setTextSize(m_appContext.getResources().getDimension(
				R.dimen.xhdpi_8sp));
		// Major labels step by 5 from the offset, so with offset 15 row i reads 15 + 5i, the same
		// place where the value 15 + 5i is plotted; without the offset they read 0, 5, 10 and so
		// on.
		for (int i = 0; i < mnImax + 1; i++) {
			mCoordCanvas.drawLine(mfLeft, mfTop + mfYGapB * i, mfWidth / 25,
					mfTop + mfYGapB * i, mCoordPaint);
			if (mnHouDuMin > 10) {
				mfEasureText = mTextPaint
						.measureText(String.valueOf(mnHouDuMin + 5 * i - 5));
				mCoordCanvas.drawText(
						String.valueOf(mnHouDuMin + 5 * i - 5 - mnHouDuMin % 5),
						mfWidth / 32 - 0.9f * mfEasureText, mfTop + mfYGapB * i
								+ mfHeight / 120, mTextPaint);
			}

			else {
				mfEasureText = mTextPaint.measureText(String.valueOf(5 * i));
				mCoordCanvas.drawText(String.valueOf(5 * i), mfWidth / 32
						- 0.9f * mfEasureText, mfTop + mfYGapB * i + mfHeight
						/ 120, mTextPaint);
			}
			if (i < mnImax) {
				for (int j = 1; j < 5; j++) {
					mCoordCanvas.drawLine(mfLeft, mfTop + mfYGapB * i + mfYGapS
							* j, mfWidth / 20,
							mfTop + mfYGapB * i + mfYGapS * j, mCoordPaint);
				}
			}
		}
	}

	/**
	 * paint 画笔, style 填充模式, stroke 画笔宽度 , fontSize 字体大小
	 */
	public Paint SetPaint(Paint paint, Paint.Style style, float strokeW,
			float textSize) {
		// Returns the same paint it was given; a text size of 0 leaves the text size as it was,
		// and the color is reset to the color_000000 resource on every call.
		paint.setStyle(style);// 画笔类型
		paint.setStrokeWidth(strokeW);// 画笔宽度
		paint.setAntiAlias(true);
		paint.setDither(true);
		if (textSize != 0) {
			paint.setTextSize(textSize);
		}
		paint.setColor(m_appContext.getResources().getColor(R.color.color_000000));
		return paint;
	}

	// 手势侦听
	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		// Taps are consumed without selecting anything; a selection only comes through
		// setClickPosition.
		return true;
	}

	@Override
	public void onShowPress(MotionEvent event) {

	}

	@Override
	public boolean onDown(MotionEvent event) {
		// Returning true claims the gesture at the down event, so the view keeps receiving the
		// move events that GestureDetector turns into onScroll.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings are not handled, so panning stops when the finger lifts.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes through the detector, and its result decides whether the view keeps the
		// gesture.
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// X轴位移
		if (mnXCoordMax > 10) {
			// Horizontal panning exists only with more than 10 major ticks. A leftward drag gives
			// a positive distanceX, which lowers the offset. The offset stays within -mfXGapB *
			// (mnXCoordMax - 10) to 0: with 15 ticks and mfXGapB 100 that is -500 to 0.
			if ((mfXScrollDistance - distanceX) > 0) {
				// Any step that would pass 0 snaps the offset to 0.
				if ((mfXScrollDistance - distanceX) >= 0)
					mfXScrollDistance = 0;
				else
					mfXScrollDistance += -distanceX;
			} else {
				if ((mfXScrollDistance - distanceX) <= -mfXGapB
						* (mnXCoordMax - 10)) {
					mfXScrollDistance = -mfXGapB * (mnXCoordMax - 10);
				} else {
					mfXScrollDistance += -distanceX;
				}
			}
			mbRefreshPoint = false;
			invalidate();
		}
		// Y轴位移
		if (mnYCoordMax > 10) {
			// Vertical panning follows the same rule with the y tick count and gap; of the charts,
			// only drawWgView applies mfYScrollDistance.
			if ((mfYScrollDistance - distanceY) > 0) {
				if ((mfYScrollDistance - distanceY) >= 0)
					mfYScrollDistance = 0;
				else
					mfYScrollDistance += -distanceY;
			} else {
				if ((mfYScrollDistance - distanceY) <= -mfYGapB
						* (mnYCoordMax - 10)) {
					mfYScrollDistance = -mfYGapB * (mnYCoordMax - 10);
				} else {
					mfYScrollDistance += -distanceY;
				}
			}
			mbRefreshPoint = false;
			invalidate();
		}
		// Any drag, even one that pans nothing, hides the marker layer until setClickPosition
		// runs.
		mbScroll = true;

		return true;
	}

}
