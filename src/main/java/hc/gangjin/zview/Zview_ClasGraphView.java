/*
 * Plots lists of encoded measurement samples on a scrollable chart and marks one selected item in
 * red. setPointsAndDrawType stores the lists, a mode number and the shared GangJinGJInfo. onDraw
 * then clears three offscreen layers (grid, points, selection) and calls a draw routine chosen by
 * mode and device type; that routine lays out the plot rectangle, the axis scale and the visible
 * index range. Unless a scroll gesture is active, onDraw also calls a red-point routine that picks
 * the item nearest mfTouchX/mfTouchY. setClickPosition turns an item index into those touch
 * coordinates from the layout fields the last draw left behind, and shifts the scroll offset so an
 * off-screen item lands near the middle. onScroll moves and clamps the offsets, and both paths
 * invalidate so the next draw rebuilds every layer from the shared fields.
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
import hc.gangjin.bean.Bean_GangJinAnalyzePara;
import hc.gangjin.bean.GangJinGJInfo;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * The view is its own gesture listener, so onTouchEvent can hand every event to mGestureDetector.
 * Only onScroll changes state. onDown returns true so the detector keeps receiving the rest of the
 * gesture.
 */
@SuppressLint("HandlerLeak")
public class Zview_ClasGraphView extends View implements GestureDetector.OnGestureListener
{
	private GestureDetector mGestureDetector = null;
	private Context m_appContext = null;
	private Base_Application mBase_Application = null;
	AdapterView.OnItemClickListener m_listener;
	/**
	 * Each entry is a short array. Elements 0 and 1 hold a position as high and low byte, element
	 * 3 holds the plotted value in the point modes and element 2 holds it in mode 22. In mode 19
	 * element 1 is read as a sample counter.
	 */
	private ArrayList<short[]> mXListData = null;
	/**
	 * Same position encoding as mXListData, used by mode 17 for the bars drawn as horizontal
	 * lines.
	 */
	private ArrayList<short[]> mYListData = null;
	/**
	 * One entry per sample in the waveform modes. A non-zero element 0 marks a detected item and
	 * supplies its label, and the low byte of element 1 is the signal height.
	 */
	private ArrayList<short[]> mBxAllListData = null;
	/**
	 * Selects both the draw routine in onDraw and the click routine in setClickPosition; the two
	 * switches do not cover the same set of values.
	 */
	private int mnDataType = 0;
	private float mfWidth = 0;
	private float mfHeight = 0;
	/**
	 * Plot rectangle in pixels. DrawYCoord, drawBxView and drawWgView each recompute it on every
	 * draw with their own margins, so it is valid only after a draw.
	 */
	private float mfLeft = 0;
	private float mfTop = 0;
	private float mfRight = 0;
	private float mfBottom = 0;
	/**
	 * One major x division, always a tenth of the plot width; its labels step by 50 position
	 * units.
	 */
	private float mfXGapB = 0;
	/**
	 * One minor x division, a fifth of mfXGapB, which equals ten position units, because positions
	 * are plotted as position / 10 * mfXGapS.
	 */
	private float mfXGapS = 0;
	private float mfYGapB = 0;
	private float mfYGapS = 0;
	/**
	 * Dot radius and also the unit of the hit box around each point in the red-point searches.
	 */
	private float mXRadius = 0;
	private float mfXPos = 0;
	private float mfYPos = 0;
	private float mfYHoudu = 0;
	private float mfXPosBef = 0;
	private float mfYHouduBef = 0;
	private int mnYHouduVal = 0;
	/**
	 * Distance of the current candidate and the best distance so far during a red-point search.
	 * Each search resets mdGap2 to mfWidth + mfHeight before comparing, so the initializer value
	 * is not where a search starts.
	 */
	private double mdGap1 = 0;
	private double mdGap2 = mfWidth;
	/**
	 * Largest position seen, which decides how many x divisions the axis needs.
	 */
	private int mXnMaxPos = 0;
	/**
	 * Number of major x divisions. Above 10 the axis is wider than the plot, and onScroll lets it
	 * move.
	 */
	private int mnXCoordMax = 0;
	private int mnYCoordMax = 0;
	private float mfEasureText = 0;
	/**
	 * Screen x of position zero: mfLeft plus the scroll offset, plus half a division in mode 22 so
	 * columns sit between ticks.
	 */
	private float mfXDesi = 0;
	private float mfYDesi = 0;
	/**
	 * Horizontal scroll offset. onScroll and the Click methods clamp it to zero or below, so
	 * content only moves left.
	 */
	private float mfXScrollDistance = 0;
	/**
	 * Vertical scroll offset, applied only through mfYDesi in drawWgView and ClickWgY.
	 */
	private float mfYScrollDistance = 0;
	/**
	 * The point the red-point routines match against. It is set only by the Click methods, never
	 * by a touch, so a tap on the view selects nothing.
	 */
	private float mfTouchX = 0;
	private float mfTouchY = 0;
	/**
	 * Screen y of the design-value line and of the plus and minus deviation lines, set by
	 * DrawYCoord. Zero means that line is not drawn.
	 */
	private float mfSheJiHoudu = 0;
	/**
	 * Axis value at mfTop when mnHouDuMin exceeds 10, otherwise unused; every y formula subtracts
	 * it in that case.
	 */
	private float mfYInitialCal = 0;
	private float mfDeviationPLine = 0;
	private float mfDeviationNLine = 0;
	/**
	 * Number of major y divisions, each worth 5 value units.
	 */
	private int mnImax = 0;
	/**
	 * Screen x of the previous item in the current loop. Zero serves as "no previous item yet", so
	 * the first item takes its own x.
	 */
	private float mfXBefPos = 0;
	private float mfYBefPos = 0;
	private int mYnPos = 0;
	/**
	 * Holds the largest Y position across draws, because nothing in this class resets it.
	 */
	private int mYnMaxPos = 0;
	/**
	 * Value range of the y axis, widened by DrawYCoord to include the design value and its
	 * deviations.
	 */
	private int mnHouDuMin = 0;
	private int mnHouDuMax = 0;
	private float mYRadius = 0;
	private Paint mCoordPaint = null;
	private Paint mPointPaint = null;
	private Paint mTextPaint = null;
	private Paint mRedTextPaint = null;
	private Paint mDotteLinePaint = null;
	private DashPathEffect m_Path50 = null;
	private DashPathEffect m_Path60 = null;
	private Paint mRedDotteLinePaint = null;
	private Paint mRedPointPaint = null;
	private Path mRedPath = null;
	private Path mBxPath = null;
	private Path mPath = null;
	/**
	 * Soft references to the three layer bitmaps, each with a Canvas that draws into it. onDraw
	 * recreates a bitmap whenever its reference field is null.
	 */
	private SoftReference<Bitmap> mCoordBitmap = null;
	private SoftReference<Bitmap> mPointBitmap = null;
	private SoftReference<Bitmap> mRedPointBitmap = null;
	private Canvas mCoordCanvas = null;
	private Canvas mPointCanvas = null;
	private Canvas mRedPointCanvas = null;
	/**
	 * Index of the selected item. The Click methods set it from the caller and the red-point
	 * routines overwrite it with the item they actually highlight.
	 */
	private int m_nClickPosition = 0;
	private boolean mbRefreshPoint = false;
	/**
	 * First and last list indexes drawn inside the plot on the last draw. The Click methods
	 * compare against them to decide whether the item is on screen or the view must scroll.
	 */
	private int mnXFirstPos = -1;
	private int mnXLastPos = -1;
	private int mnYFirstPos = -1;
	private int mnYLastPos = -1;

	/**
	 * Turns on the dashed vertical grid lines in drawPmView.
	 */
	private boolean mbGridSetOn = true;

	private String strColorRed = "#FF0000";
	private String strColorYellow = "#FCC800";
	private String strColorGrey = "#707070";
	private String strColorGreen = "#06B416";
	private String strColorBxBlueLine = "#1D2088";
	private String strColorBxBlueWave = "#00A0E9";
	private String strColorJGJBlueLine = "#0000FF";

	/**
	 * Only creates the gesture detector and fetches the application singleton. Sizes, paints and
	 * bitmaps wait for onSizeChanged and the first onDraw.
	 */
	public Zview_ClasGraphView(Context _c, AttributeSet _as)
	{
		super(_c, _as);
		m_appContext = _c;
		if (mGestureDetector == null)
		{
			mGestureDetector = new GestureDetector(_c, this);
		}
		if (mBase_Application == null)
		{
			mBase_Application = Base_Application.getInstance();
		}
	}

	public void UpdataView()
	{
		mbRefreshPoint = false;
		invalidate();
	}

	/**
	 * Stores the list references as given and resets only the horizontal scroll; the vertical
	 * offset and the selected index stay as they were.
	 */
	public void setPointsAndDrawType(ArrayList<short[]> pHdList, ArrayList<short[]> pWgList, ArrayList<short[]> pBxList, int pDataType, GangJinGJInfo _GangJinGJInfo)
	{
		mXListData = pHdList;
		mYListData = pWgList;
		mBxAllListData = pBxList;
		mnDataType = pDataType;

		// Every draw and click routine reads diameter, limits, design values and device type from
		// GangJinGJInfo.getInstance(), so it is replaced before the redraw.
		GangJinGJInfo.setInstance(_GangJinGJInfo);
		mfXScrollDistance = 0;
		invalidate();
	}

	public void SetOnItemClickListener(AdapterView.OnItemClickListener listener)
	{
		m_listener = listener;
		invalidate();
	}

	/**
	 * Dispatch: 18 goes to ClickHd, 16 to ClickGY21Hd for device type "GY21" and to ClickHd
	 * otherwise, 22 to ClickFc, 17 to ClickWg and 19 to ClickBx. Any other mode only redraws.
	 */
	public void setClickPosition(int nPosition)
	{
		if (0 > nPosition)
		{
			return;
		}
		// Clearing the flag lets onDraw draw the red selection again after a scroll had hidden it.
		mbScroll = false;
		switch (mnDataType)
		{
			case 18:
				ClickHd(nPosition);
				break;
			case 16:
				if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21"))
                    ClickGY21Hd(nPosition);
                else
                    ClickHd(nPosition);
				break;
			case 22:
				ClickFc(nPosition);
				break;
			case 17:
				ClickWg(nPosition);
				break;
			case 19:
				ClickBx(nPosition);
				break;
			default:
				break;
		}
		invalidate();
	}

	/**
	 * In mode 22 an item index addresses a column built from samples nPosition*3 to nPosition*3+2.
	 * The column sits at index * mfXGapB from mfXDesi, matching DrawFcView.
	 */
	private void ClickFc(int nPosition)
	{
		m_nClickPosition = nPosition;

		if (mnXFirstPos <= m_nClickPosition && m_nClickPosition <= mnXLastPos)
		{
			mfTouchX = (m_nClickPosition * mfXGapB) + mfXDesi;
			mfYHoudu = 0;
			int nCount = 0;
			// each column is the average of the non-zero ones of three consecutive samples
			for (int i = m_nClickPosition * 3; i < m_nClickPosition * 3 + 3; i++)
			{
				mfYHoudu += (float) mXListData.get(i)[2];
				if (mXListData.get(i)[2] != 0)
					nCount++;
			}
			// Averages the non-zero samples, as DrawFcView plots them. DrawFcRedPoint hit-tests
			// against this same formula.
			if (mnHouDuMin > 10)
			{
				mfTouchY = mfTop
						+ (((float) Math.round(mfYHoudu / nCount) - mfYInitialCal) * mfYGapS);
			}
			else
			{
				// When all three samples are zero the sum and count are both zero; 0f / 0 is NaN
				// and Math.round(NaN) is 0, so the touch point lands on value 0.
				mfTouchY = mfTop + Math.round(mfYHoudu / nCount) * mfYGapS;
			}

			mbRefreshPoint = true;
		}
		else
		{
			// Unscrolled x of the column, without the half-division shift that is added back
			// through mfXDesi below.
			mfTouchX = m_nClickPosition * mfXGapB;
			mfYHoudu = 0;
			// Stops before reading past the list when the column's third sample is missing, e.g.
			// index 5 with 17 samples needs sample 17.
			if (m_nClickPosition * 3 + 3 - 1 >= mXListData.size())
			{
				return;
			}
			int nCount = 0;
			for (int i = m_nClickPosition * 3; i < m_nClickPosition * 3 + 3; i++)
			{
				mfYHoudu += (float) mXListData.get(i)[2];
				if (mXListData.get(i)[2] != 0)
					nCount++;
			}
			if (mnHouDuMin > 10)
			{
				mfTouchY = mfTop
						+ (((float) Math.round(mfYHoudu / nCount) - mfYInitialCal) * mfYGapS);
			}
			else
			{
				mfTouchY = mfTop + Math.round(mfYHoudu / nCount) * mfYGapS;
			}

			// Chooses the offset that puts the column at mfRight - mfWidth/2 + mfLeft from the
			// origin, near the middle. A positive offset would show space left of zero, so it is
			// clamped to 0.
			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
			if (mfXScrollDistance > 0)
			{
				mfXScrollDistance = 0;
			}
			else
			{
				// Lower bound on the offset, derived from the division count, so the view does not
				// scroll past the last division.
				if (mfXScrollDistance <= mfRight - mfWidth / 22 - mnXCoordMax
						* mfXGapB)
				{
					mfXScrollDistance = mfRight - mfWidth / 22 - mnXCoordMax
							* mfXGapB;
				}
			}

			// Same origin formula as DrawFcCoord uses for mode 22, so after the redraw the touch
			// point lands on the drawn column.
			mfXDesi = mfLeft + mfXGapB / 2 + mfXScrollDistance;
			mfTouchX = (m_nClickPosition * mfXGapB) + mfXDesi;
			mbRefreshPoint = false;
		}

	}

	/**
	 * The x comes from the item's encoded position and the y from element 3. Both use the same
	 * formulas as drawHdView, so DrawHdRedPoint finds this item at the touch point.
	 */
	private void ClickHd(int nPosition)
	{
		m_nClickPosition = nPosition;

		// An index past the list end leaves the touch point unchanged.
		if (mXListData.size() <= m_nClickPosition)
			return;
		if (mnXFirstPos <= m_nClickPosition && m_nClickPosition <= mnXLastPos)
		{
			// The shift binds tighter than &, and masking both bytes removes sign extension:
			// element 0 = 1 and element 1 = -56 give 256 + 200 = 456, plotted at 45.6 minor
			// divisions.
			mfTouchX = mXListData.get(m_nClickPosition)[0] << 8 & 0xff00;
			mfTouchX += mXListData.get(m_nClickPosition)[1] & 0xff;
			mfTouchX = (mfTouchX / 10) * mfXGapS + mfXDesi;
			if (mnHouDuMin > 10)
			{
				// Values grow downward from mfTop at one minor y division per unit: with an axis
				// start of 15, value 30 sits 15 minor divisions below mfTop.
				mfTouchY = mfTop + ((mXListData.get(m_nClickPosition)[3] - mfYInitialCal) * mfYGapS);
			}
			else
			{
				mfTouchY = mfTop + mXListData.get(m_nClickPosition)[3] * mfYGapS;
			}

			mbRefreshPoint = true;
		}
		else
		{
			mfTouchX = mXListData.get(m_nClickPosition)[0] << 8 & 0xff00;
			mfTouchX += mXListData.get(m_nClickPosition)[1] & 0xff;
			// Screen x before any scroll. With width 1000 (mfLeft ≈ 55.6, mfRight ≈ 958.3, minor ≈
			// 18.06), position 1000 gives ≈ 1805.6.
			mfTouchX = (mfTouchX / 10) * mfXGapS;
			// Continuing the example: the offset is 958.3 - 500 - 1805.6 ≈ -1347.3, and the item
			// then appears at ≈ 513.9, near the middle of the view.
			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
			if (mfXScrollDistance > 0)
			{
				mfXScrollDistance = 0;
			}
			else
			{
				if (mfXScrollDistance <= mfRight - mfWidth / 22 - mnXCoordMax
						* mfXGapB)
				{
					mfXScrollDistance = mfRight - mfWidth / 22 - mnXCoordMax
							* mfXGapB;
				}
			}

			// Origin formula matches drawHdView, which does not add the half-division shift used
			// in mode 22.
			mfXDesi = mfLeft + mfXScrollDistance;
			mfTouchX = mfTouchX + mfXDesi;
			if (mnHouDuMin > 10)
			{
				mfTouchY = mfTop + ((mXListData.get(m_nClickPosition)[3] - mfYInitialCal) * mfYGapS);
			}
			else
			{
				mfTouchY = mfTop + mXListData.get(m_nClickPosition)[3]
						* mfYGapS;
			}

			mbRefreshPoint = false;
		}

	}

    /**
     * Items are spaced by list index one major division apart, as drawGY21HdView places them,
     * instead of by their encoded position.
     */
    private void ClickGY21Hd(int nPosition)
    {
        m_nClickPosition = nPosition;

        if (mXListData.size() <= m_nClickPosition)
            return;
        if (mnXFirstPos <= m_nClickPosition && m_nClickPosition <= mnXLastPos)
        {
            // drawGY21HdView sets mfXGapS equal to mfXGapB, so this matches the x it drew.
            mfTouchX = m_nClickPosition * mfXGapB + mfXDesi;
            if (mnHouDuMin > 10)
            {
                mfTouchY = mfTop + ((mXListData.get(m_nClickPosition)[3] - mfYInitialCal) * mfYGapS);
            }
            else
            {
                mfTouchY = mfTop + mXListData.get(m_nClickPosition)[3] * mfYGapS;
            }

            mbRefreshPoint = true;
        }
        else
        {
            mfTouchX = m_nClickPosition * mfXGapB;
            mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
            if (mfXScrollDistance > 0)
            {
                mfXScrollDistance = 0;
            }
            else
            {
                if (mfXScrollDistance <= mfRight - mfWidth / 22 - mnXCoordMax * mfXGapB)
                {
                    mfXScrollDistance = mfRight - mfWidth / 22 - mnXCoordMax
                            * mfXGapB;
                }
            }

            mfXDesi = mfLeft + mfXScrollDistance;
            mfTouchX = mfTouchX + mfXDesi;
            if (mnHouDuMin > 10)
            {
                mfTouchY = mfTop + ((mXListData.get(m_nClickPosition)[3] - mfYInitialCal) * mfYGapS);
            }
            else
            {
                mfTouchY = mfTop + mXListData.get(m_nClickPosition)[3]
                        * mfYGapS;
            }

            mbRefreshPoint = false;
        }

    }

	/**
	 * Positions from a device type containing "GY71" are doubled before scaling and those from
	 * "GY31" are used as is, the same split drawPmView uses.
	 */
	private void ClickPm(int nPosition)
	{
		m_nClickPosition = nPosition;

		if (mXListData.size() <= m_nClickPosition)
			return;
		if (mnXFirstPos <= m_nClickPosition && m_nClickPosition <= mnXLastPos)
		{
			if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
                mfTouchX = (mXListData.get(m_nClickPosition)[0] << 8 & 0xff00);
                mfTouchX += mXListData.get(m_nClickPosition)[1] & 0xff;
                mfTouchX = (mfTouchX * 2 / 10) * mfXGapS + mfXDesi;
            }else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
                mfTouchX = mXListData.get(m_nClickPosition)[0] << 8 & 0xff00;
                mfTouchX += mXListData.get(m_nClickPosition)[1] & 0xff;
                mfTouchX = (mfTouchX / 10) * mfXGapS + mfXDesi;
            }

			if (mnHouDuMin > 10)
			{
				mfTouchY = mfTop + ((mXListData.get(m_nClickPosition)[3] - mfYInitialCal) * mfYGapS);
			}
			else
			{
				mfTouchY = mfTop + mXListData.get(m_nClickPosition)[3]
						* mfYGapS;
			}
			mbRefreshPoint = true;
		}
		else
		{
            if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
                mfTouchX = (mXListData.get(m_nClickPosition)[0] << 8 & 0xff00);
                mfTouchX += mXListData.get(m_nClickPosition)[1] & 0xff;
                mfTouchX = (mfTouchX * 2 / 10) * mfXGapS;
            }else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
                mfTouchX = mXListData.get(m_nClickPosition)[0] << 8 & 0xff00;
                mfTouchX += mXListData.get(m_nClickPosition)[1] & 0xff;
                mfTouchX = (mfTouchX / 10) * mfXGapS;
            }

			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
			if (mfXScrollDistance > 0)
			{
				mfXScrollDistance = 0;
			}
			else
			{
				if (mfXScrollDistance <= mfRight - mfWidth / 22 - mnXCoordMax
						* mfXGapB)
				{
					mfXScrollDistance = mfRight - mfWidth / 22 - mnXCoordMax
							* mfXGapB;
				}
			}

			mfXDesi = mfLeft + mfXScrollDistance;
			mfTouchX = mfTouchX + mfXDesi;
			if (mnHouDuMin > 10)
			{
				mfTouchY = mfTop + ((mXListData.get(m_nClickPosition)[3] - mfYInitialCal) * mfYGapS);
			}
			else
			{
				mfTouchY = mfTop + mXListData.get(m_nClickPosition)[3]
						* mfYGapS;
			}
			mbRefreshPoint = false;
		}
	}

	/**
	 * Element 1 of the item is turned into a sample index as element 1 / 2 - 1, e.g. 50 becomes
	 * sample 24. Each sample spans 2 position units, which is mfXGapB / 50 * 2 pixels.
	 */
	private void ClickBx(int nPosition)
	{
		m_nClickPosition = nPosition;

		if (mXListData.size() <= m_nClickPosition)
			return;
		if (mnXFirstPos <= m_nClickPosition && m_nClickPosition <= mnXLastPos)
		{
			mfTouchX = (mfXGapB / 50) * 2 * (mXListData.get(m_nClickPosition)[1] / 2 - 1)
					+ mfXDesi;
			// The y scales the sample's low-byte signal so that 300 spans the plot height, e.g.
			// 150 lands halfway between mfBottom and mfTop.
			mfTouchY = mfBottom
					- ((mBxAllListData
							.get(mXListData.get(m_nClickPosition)[1] / 2 - 1)[1] & 0xff) * (mfBottom - mfTop)) / 300;

			mbRefreshPoint = true;
		}
		else
		{
			mfTouchX = (mfXGapB / 50) * 2 * (mXListData.get(m_nClickPosition)[1]/2 - 1);
			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;
			if (mfXScrollDistance > 0)
			{
				mfXScrollDistance = 0;
			}
			else
			{
				if (mfXScrollDistance <= mfRight - mfWidth / 22 - mnXCoordMax
						* mfXGapB)
				{
					mfXScrollDistance = mfRight - mfWidth / 22 - mnXCoordMax
							* mfXGapB;
				}
			}

			mfXDesi = mfLeft + mfXScrollDistance;
			mfTouchX = mfTouchX + mfXDesi;
			mfTouchY = mfBottom
					- ((mBxAllListData
							.get(mXListData.get(m_nClickPosition)[1] / 2 - 1)[1] & 0xff) * (mfBottom - mfTop)) / 300;

			mbRefreshPoint = false;
		}

	}

	private void ClickWg(int nPosition)
	{
		// with both directions present, even positions are X bars and odd ones Y bars
		if (mXListData.size() != 0 && mYListData.size() != 0)
		{
			// Integer division maps positions 4 and 5 to bar 2 of the X and Y lists respectively.
			m_nClickPosition = nPosition / 2;
			if (nPosition % 2 == 0)
			{
				ClickWgX();
			}
			else
			{
				ClickWgY();
			}
		}
		else
		{
			m_nClickPosition = nPosition;
			if (mXListData.size() == 0)
			{
				ClickWgY();
			}
			else
			{
				ClickWgX();
			}
		}
	}

	/**
	 * The X bar's x uses the same position scale as drawWgView. Both device branches compute the
	 * same value.
	 */
	private void ClickWgX()
	{
		if (m_nClickPosition >= mXListData.size())
			return;

		// Zeroing the other coordinate means the Y pass of DrawWgRedPoint only matches a bar lying
		// within mfHeight / 50 of the view's top edge.
		mfTouchY = 0;
		if (mnXFirstPos <= m_nClickPosition && m_nClickPosition <= mnXLastPos)
		{
			if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
				mfTouchX = (mXListData.get(m_nClickPosition)[0] << 8 & 0xff00);
				mfTouchX += mXListData.get(m_nClickPosition)[1] & 0xff;
				mfTouchX = (mfTouchX / 10) * mfXGapS + mfXDesi;
			}else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
				mfTouchX = mXListData.get(m_nClickPosition)[0] << 8 & 0xff00;
				mfTouchX += mXListData.get(m_nClickPosition)[1] & 0xff;
				mfTouchX = (mfTouchX / 10) * mfXGapS + mfXDesi;
			}
			mbRefreshPoint = true;
		}
		else
		{
			if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
				mfTouchX = (mXListData.get(m_nClickPosition)[0] << 8 & 0xff00);
				mfTouchX += mXListData.get(m_nClickPosition)[1] & 0xff;
				mfTouchX = (mfTouchX / 10) * mfXGapS;
			}else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
				mfTouchX = mXListData.get(m_nClickPosition)[0] << 8 & 0xff00;
				mfTouchX += mXListData.get(m_nClickPosition)[1] & 0xff;
				mfTouchX = (mfTouchX / 10) * mfXGapS;
			}

			// Centres the bar horizontally with the same clamps as the other Click methods.
			mfXScrollDistance = mfRight - mfWidth / 2 - mfTouchX;

			if (mfXScrollDistance > 0)
			{
				mfXScrollDistance = 0;
			}
			else
			{
				if (mfXScrollDistance <= mfRight - mfWidth / 22 - mnXCoordMax
						* mfXGapB)
				{
					mfXScrollDistance = mfRight - mfWidth / 22 - mnXCoordMax
							* mfXGapB;
				}
			}

			mfXDesi = mfLeft + mfXScrollDistance;
			mfTouchX = mfTouchX + mfXDesi;

			mbRefreshPoint = false;
		}
	}

	/**
	 * Mirror of ClickWgX for the horizontal bars: positions scale along y through mfYGapS and
	 * mfYDesi.
	 */
	private void ClickWgY()
	{
		if (m_nClickPosition >= mYListData.size())
			return;

		// With x at 0, the X pass of DrawWgRedPoint, which runs first and returns on a match, only
		// matches a bar within mfHeight / 50 of the left edge.
		mfTouchX = 0;
		if (mnYFirstPos <= m_nClickPosition && m_nClickPosition <= mnYLastPos)
		{
			if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
				mfTouchY = (mYListData.get(m_nClickPosition)[0] << 8 & 0xff00);
				mfTouchY += mYListData.get(m_nClickPosition)[1] & 0xff;
				mfTouchY = (mfTouchY / 10) * mfYGapS + mfYDesi;
			}else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
				mfTouchY = mYListData.get(m_nClickPosition)[0] << 8 & 0xff00;
				mfTouchY += mYListData.get(m_nClickPosition)[1] & 0xff;
				mfTouchY = (mfTouchY / 10) * mfYGapS + mfYDesi;
			}
			mbRefreshPoint = true;
		}
		else
		{
            if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
                mfTouchY = (mYListData.get(m_nClickPosition)[0] << 8 & 0xff00);
                mfTouchY += mYListData.get(m_nClickPosition)[1] & 0xff;
                mfTouchY = (mfTouchY / 10) * mfYGapS;
            }else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
                mfTouchY = mYListData.get(m_nClickPosition)[0] << 8 & 0xff00;
                mfTouchY += mYListData.get(m_nClickPosition)[1] & 0xff;
                mfTouchY = (mfTouchY / 10) * mfYGapS;
            }

			// Centring uses the view height and clamps the offset between 0 and mfBottom -
			// mfHeight/12 - mnYCoordMax * mfYGapB.
			mfYScrollDistance = mfBottom - mfHeight / 2 - mfTouchY;
			if (mfYScrollDistance > 0)
			{
				mfYScrollDistance = 0;
			}
			else
			{
				if (mfYScrollDistance <= mfBottom - mfHeight / 12 - mnYCoordMax
						* mfYGapB)
				{
					mfYScrollDistance = mfBottom - mfHeight / 12 - mnYCoordMax
							* mfYGapB;
				}
			}

			// Same origin formula as drawWgView, so the redraw places the bar at the touch y.
			mfYDesi = mfTop + mfYScrollDistance;
			mfTouchY = mfTouchY + mfYDesi;
			mbRefreshPoint = false;
		}
	}

	/**
	 * Recycles each layer bitmap and drops its canvas, so a view attached again gets fresh layers
	 * on its next draw.
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		if (mCoordBitmap != null && !mCoordBitmap.get().isRecycled())
		{
			mCoordBitmap.get().recycle();
			mCoordBitmap = null;
			mCoordCanvas = null;
		}
		if (mPointBitmap != null && !mPointBitmap.get().isRecycled())
		{
			mPointBitmap.get().recycle();
			mPointBitmap = null;
			mPointCanvas = null;
		}
		if (mRedPointBitmap != null && !mRedPointBitmap.get().isRecycled())
		{
			mRedPointBitmap.get().recycle();
			mRedPointBitmap = null;
			mRedPointCanvas = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged(visibility);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// Records the size and drops the layer bitmaps, so the next draw recreates them at it.
		mfWidth = w;
		mfHeight = h;
		// The canvases are kept; onDraw points them at the new bitmaps through setBitmap.
		mCoordBitmap = null;
		mPointBitmap = null;
		mRedPointBitmap = null;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas)
	{
		// Three offscreen layers are used: coordinate grid, data points and red selection. Each is
		// created only when null, at the width and height known at that draw; onSizeChanged nulls
		// them, so a size change rebuilds them.
		// onSizeChanged must have run first, because Bitmap.createBitmap throws for a zero width
		// or height.
		if (null == mCoordCanvas)
		{
			mCoordCanvas = new Canvas();
			mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		if (null == mCoordBitmap)
		{
			mCoordBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap(
					(int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
			mCoordCanvas.setBitmap(mCoordBitmap.get());
		}
		if (null == mPointCanvas)
		{
			mPointCanvas = new Canvas();
			mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		if (null == mPointBitmap)
		{
			mPointBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap(
					(int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
			mPointCanvas.setBitmap(mPointBitmap.get());
		}

		if (null == mRedPointCanvas)
		{
			mRedPointCanvas = new Canvas();
			mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		if (null == mRedPointBitmap)
		{
			mRedPointBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap(
					(int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
			mRedPointCanvas.setBitmap(mRedPointBitmap.get());
		}

		// Paints are created once. Their stroke widths and text sizes come from mfHeight at the
		// first draw and are not recomputed after a size change.
		if (null == mCoordPaint)
		{
			mCoordPaint = new Paint();
			SetPaint(mCoordPaint, Paint.Style.STROKE, mfHeight / 600, mfHeight / 35);
		}

		if (null == mTextPaint)
		{
			mTextPaint = new Paint();
			SetPaint(mTextPaint, Paint.Style.FILL, mfHeight / 600, mfHeight / 35);
		}

		if (null == mRedTextPaint)
		{
			mRedTextPaint = new Paint();
			SetPaint(mRedTextPaint, Paint.Style.FILL, mfHeight / 600, mfHeight / 35);
			mRedTextPaint.setColor(Color.parseColor(strColorGreen));
		}

		if (null == mPointPaint)
		{
			mPointPaint = new Paint();
			SetPaint(mPointPaint, Paint.Style.FILL, mfHeight / 300, mfHeight / 35);
		}

		if (null == mRedPointPaint)
		{
			mRedPointPaint = new Paint();
			SetPaint(mRedPointPaint, Paint.Style.FILL, mfHeight / 300, mfHeight / 35);
			mRedPointPaint.setColor(Color.parseColor(strColorRed));
		}

		if (null == m_Path50)
		{
			// Dash pattern of 15 pixels drawn and 13 skipped, shared by the grey and red dashed
			// paints.
			m_Path50 = new DashPathEffect(new float[] { 15, 13 }, 0);
		}
		if (null == mDotteLinePaint)
		{
			mDotteLinePaint = new Paint();
			SetPaint(mDotteLinePaint, Paint.Style.STROKE, mfHeight / 1200, mfHeight / 35);
			mDotteLinePaint.setPathEffect(m_Path50);
		}

		if (null == mRedDotteLinePaint)
		{
			mRedDotteLinePaint = new Paint();
			SetPaint(mRedDotteLinePaint, Paint.Style.STROKE, mfHeight / 200, mfHeight / 35);
			mRedDotteLinePaint.setColor(Color.parseColor(strColorRed));
			mRedDotteLinePaint.setPathEffect(m_Path50);
		}

		if (null == mPath)
		{
			mPath = new Path();
		}
		if (null == mBxPath)
		{
			mBxPath = new Path();
		}
		if (null == mRedPath)
		{
			mRedPath = new Path();
		}

		// Layers keep their pixels between draws, so each mode clears all three before redrawing.
		// Modes 20 and 23 to 26 share the mode 16 drawing, and 27 to 30 and 32 share the mode 19
		// waveform.
		switch (mnDataType)
		{
			case 18:
				mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				drawHdView();
				// While mbScroll is set (from the first onScroll until setClickPosition) the red
				// layer stays empty.
				if (false == mbScroll)
				{
					DrawHdRedPoint();
				}
				break;
			case 16:
			case 20:
			case 23:
			case 24:
			case 25:
			case 26:
                mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21"))
                    drawGY21HdView();
                else
                    drawHdView();
				if (false == mbScroll)
				{
                    if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21"))
                        DrawGY21HdRedPoint();
                    else
                        DrawHdRedPoint();
				}
				break;
			case 22:
				mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				DrawFcView();
				if (false == mbScroll)
				{
					DrawFcRedPoint();
				}
				break;
			case 19:
			case 27:
			case 28:
			case 29:
			case 30:
			case 32:
				mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				drawBxView();
				if (false == mbScroll)
				{
					DrawBxRedPoint();
				}
				break;
			case 17:
				mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				mRedPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				drawWgView();
				if (false == mbScroll)
				{
					DrawWgRedPoint();
				}
				break;
			default:
				break;
		}

        // Layers are composed in order, so the red selection always sits on top of points and
        // grid.
        canvas.drawBitmap(mCoordBitmap.get(), 0, 0, mCoordPaint);
		canvas.drawBitmap(mPointBitmap.get(), 0, 0, mPointPaint);
		canvas.drawBitmap(mRedPointBitmap.get(), 0, 0, mRedPointPaint);

		super.onDraw(canvas);
	}

	/**
	 * DrawYCoord must run first: it sets the plot rectangle, the y scale and mnHouDuMin, which
	 * every point below uses.
	 */
	private void drawHdView()
	{
		DrawYCoord(mbGridSetOn);
		mXnMaxPos = 0;

		// The diameter is clamped to 14..22 before scaling: with width 1500, a value of 10 gives 7
		// px, 16 gives 8 px and 30 gives 11 px.
		if (GangJinGJInfo.getInstance().getNZhiJing1() < 14)
		{
			mXRadius = (mfWidth / 3000) * 14;
		}
		else
		{
			if (GangJinGJInfo.getInstance().getNZhiJing1() > 22)
			{
				mXRadius = (mfWidth / 3000) * 22;
			}
			else
			{
				mXRadius = (mfWidth / 3000) * GangJinGJInfo.getInstance()
						.getNZhiJing1();
			}
		}
		// Ten major divisions fit the plot, so one screen shows 500 position units.
		mfXGapB = (mfRight - mfLeft) / 10;
		mfXGapS = mfXGapB / 5;

		if (mXListData.size() > 0)
		{
			// position is stored high byte first in elements 0 and 1
			mXnMaxPos = mXListData.get(mXListData.size() - 1)[0] << 8 & 0xff00;
			mXnMaxPos += mXListData.get(mXListData.size() - 1)[1] & 0xff;
		}

		// Under 500 units the axis keeps 10 divisions; otherwise it rounds up to whole 50-unit
		// divisions, e.g. last position 1234 gives 25 divisions labelled up to 1250.
		if (mXnMaxPos / 500 < 1)
		{
			mnXCoordMax = 10;
		}
		else
		{
			if (mXnMaxPos % 50 != 0)
			{
				mnXCoordMax = mXnMaxPos / 50 + 1;
			}
			else
			{
				mnXCoordMax = mXnMaxPos / 50;
			}
		}
		// The x origin follows the scroll offset; ticks and points left of mfLeft or right of
		// mfRight are skipped below.
		mfXDesi = mfLeft + mfXScrollDistance;

		mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_7dp));
		for (int i = 0; i < mnXCoordMax + 1; i++)
		{
			if (mfXDesi + mfXGapB * i >= mfLeft
					&& mfXDesi + mfXGapB * i <= mfRight)
			{
				// Major ticks rise from mfTop to mfHeight / 19, above the top axis, with labels at
				// mfHeight / 21. Minor ticks stop lower, at mfHeight / 16.2.
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
						+ mfXGapB * i, mfHeight / 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf(i * 50));
				mCoordCanvas.drawText(String.valueOf(i * 50), mfXDesi+ mfXGapB * i - mfEasureText / 2, mfHeight / 21, mTextPaint);
			}

			if (i < mnXCoordMax)
			{
				for (int j = 1; j < 5; j++)
				{
					if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft
							&& mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight)
					{
						mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS
								* j, mfTop, mfXDesi + mfXGapB * i + mfXGapS
								* j, mfHeight / 16.2f, mCoordPaint);
					}
				}
			}
		}
		if (mXListData == null)
			return;

		if (mXListData.size() > 0)
		{
			// A grey dashed line at mfTop + mfHeight / 20 separates the tick labels from the
			// spacing labels drawn at mfTop + mfHeight / 12.
			mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_979797));
			mRedDotteLinePaint.setStrokeWidth(mfWidth / 600);
			mRedPath.reset();
			mRedPath.moveTo(mfLeft, mfTop + mfHeight / 20);
			mRedPath.lineTo(mfRight, mfTop + mfHeight / 20);
			mRedPath.close();
			mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
		}

		// The visible range is rebuilt on every draw, so after a scroll the Click methods see the
		// new range.
		mnXFirstPos = -1;
		mnXLastPos = -1;
		mfXBefPos = 0;

		mPointPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_8dp));
		mPointPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_383838));
		mPointPaint.setStrokeWidth(2);

		mRedTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_000000));
		mRedTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_8dp));

		// Assumes the list is ordered by position, since the axis length above comes from the last
		// entry only.
		for (int i = 0; i < mXListData.size(); i++)
		{
			mfXPos = mXListData.get(i)[0] << 8 & 0xff00;
			mfXPos += mXListData.get(i)[1] & 0xff;
			mfXPos = (mfXPos / 10) * mfXGapS + mfXDesi;
			if (mfXBefPos == 0)
			{
				mfXBefPos = mfXPos;
			}
			mnYHouduVal = mXListData.get(i)[3];
			if (mnHouDuMin > 10)
			{
				mfYHoudu = mfTop + ((mnYHouduVal - mfYInitialCal) * mfYGapS);
			}
			else
			{
				mfYHoudu = mfTop + mnYHouduVal * mfYGapS;
			}

			// An off-screen item is not drawn but is clamped to the edge, so the spacing label to
			// its visible neighbour is centred within the plot. Two neighbours off the same side
			// clamp to the same x and get no label.
			if (mfXPos < mfLeft || mfXPos > mfRight)
			{
				if (mfXPos > mfRight)
				{
					mfXPos = mfRight;
				}
				if (mfXPos < mfLeft)
				{
					mfXPos = mfLeft;
				}
			}
			else
			{
				if (mnXFirstPos < 0)
				{
					mnXFirstPos = i;
				}
				mnXLastPos = i;

                // A dot at the value plus a stem from the top axis down to the dot's upper edge,
                // with the value printed below it.
                mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
				mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfYHoudu - mXRadius, mPointPaint);

				mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos - mXRadius * 2, mfYHoudu + mXRadius * 4, mPointPaint);
			}

			// Labels the gap between neighbours in position units: positions 300 and 456 give 156,
			// centred between their clamped x values.
			if (mfXBefPos != mfXPos && i > 0)
			{
				mfEasureText = mTextPaint.measureText(String.valueOf(((mXListData
								.get(i)[0] << 8 & 0xff00) + (mXListData.get(i)[1] & 0xff))
								- ((mXListData.get(i - 1)[0] << 8 & 0xff00) + (mXListData
										.get(i - 1)[1] & 0xff))));

				mCoordCanvas.drawText(String.valueOf((mXListData.get(i)[0] << 8 & 0xff00)
												+ (mXListData.get(i)[1] & 0xff)
												- ((mXListData.get(i - 1)[0] << 8 & 0xff00) + (mXListData.get(i - 1)[1] & 0xff))),
										(mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2),
										mfTop + mfHeight / 12, mRedTextPaint);
			}
			else
			{
				// The first item, when visible, is labelled with its own position, centred between
				// mfLeft and the item.
				if (i == 0 && mnXFirstPos == 0)
				{
					mfEasureText = mTextPaint.measureText(String.valueOf((mXListData.get(i)[0] << 8 & 0xff00) + (mXListData.get(i)[1] & 0xff)));
					mCoordCanvas.drawText(String.valueOf((mXListData.get(i)[0] << 8 & 0xff00) + (mXListData.get(i)[1] & 0xff)),
										(mfLeft + (mfXPos - mfLeft) / 2 - mfEasureText / 2), mfTop + mfHeight / 12, mRedTextPaint);
				}
			}

			mfXBefPos = mfXPos;
		}

	}

	/**
	 * Recomputes every point's screen position with drawHdView's formulas and keeps the one
	 * nearest the touch point inside a box of four radii each way, e.g. 28 px for a 7 px radius.
	 */
	private void DrawHdRedPoint()
	{
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mnYHouduVal = 0;
		mfXPosBef = 0;
		mfYHouduBef = 0;

		if (mXListData == null)
			return;
		mRedPointPaint.setColor(Color.parseColor(strColorRed));

		for (int i = 0; i < mXListData.size(); i++)
		{
			mfXPos = mXListData.get(i)[0] << 8 & 0xff00;
			mfXPos += mXListData.get(i)[1] & 0xff;
			mfXPos = (mfXPos / 10) * mfXGapS + mfXDesi;
			if (mnHouDuMin > 10)
			{
				mfYHoudu = mfTop + ((mXListData.get(i)[3] - mfYInitialCal) * mfYGapS);
			}
			else
			{
				mfYHoudu = mfTop + mXListData.get(i)[3] * mfYGapS;
			}
			
			// pick the point closest to the touch within a small box around it
			if((mfXPos - mXRadius * 4) <= mfTouchX && mfTouchX <= (mfXPos + mXRadius * 4))
			{
				if((mfYHoudu - mXRadius * 4) <= mfTouchY && mfTouchY <= (mfYHoudu + mXRadius * 4))
				{
					mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2) + Math.pow((mfYHoudu - mfTouchY), 2));
					// Using <= lets a later point win a tie in distance.
					if(mdGap1 <= mdGap2)
					{
						mdGap2 = mdGap1;
						mfXPosBef = mfXPos;
						mfYHouduBef = mfYHoudu;
						mnYHouduVal = mXListData.get(i)[3];
						m_nClickPosition = i;
					}
				}
			}
		}

		// Nothing is highlighted when no point falls in its box, since the best coordinates stay
		// 0.
		if(mfXPosBef > 0 && mfYHouduBef > 0)
		{
			mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius, mRedPointPaint);
			mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPosBef + mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
		}
	}

    /**
     * Uses the index axis of DrawFcCoord and spaces items by list index instead of by encoded
     * position.
     */
    private void drawGY21HdView()
    {
        DrawFcCoord();
        if (mXListData == null)
            return;

        mnXFirstPos = -1;
        mnXLastPos = -1;
        mfXGapB = (mfRight - mfLeft) / 10;
        // Setting the minor gap to a full division puts one item per major division.
        mfXGapS = mfXGapB;

        for (int i = 0; i < mXListData.size(); i++)
        {
            mfXPos = i * mfXGapS + mfXDesi;

            if (mfXBefPos == 0)
            {
                mfXBefPos = mfXPos;
            }
            mnYHouduVal = mXListData.get(i)[3];
            if (mnHouDuMin > 10)
            {
                mfYHoudu = mfTop + ((mnYHouduVal - mfYInitialCal) * mfYGapS);
            }
            else
            {
                mfYHoudu = mfTop + (mnYHouduVal * mfYGapS);
            }

            if (mfXPos < mfLeft || mfXPos > mfRight)
            {
                if (mfXPos > mfRight)
                {
                    mfXPos = mfRight;
                }
                if (mfXPos < mfLeft)
                {
                    mfXPos = mfLeft;
                }
            }
            else
            {
                if (mnXFirstPos < 0)
                {
                    mnXFirstPos = i;
                }
                mnXLastPos = i;

                mPointPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_383838));

                mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
                mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfYHoudu - mXRadius, mPointPaint);

                mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos - mXRadius * 2, mfYHoudu + mXRadius * 4, mPointPaint);
            }

            mRedPointPaint.setColor(Color.parseColor(strColorGreen));
            mRedPointPaint.setStrokeWidth(mfWidth / 600);
            mfXBefPos = mfXPos;
        }
    }

    /**
     * Same nearest-point search as DrawHdRedPoint, with x taken from the list index to match
     * drawGY21HdView.
     */
    private void DrawGY21HdRedPoint()
    {
        mdGap1 = 0;
        mdGap2 = mfWidth + mfHeight;
        mnYHouduVal = 0;
        mfXPosBef = 0;
        mfYHouduBef = 0;

        if (mXListData == null)
            return;
        mRedPointPaint.setColor(Color.parseColor(strColorRed));

        for (int i = 0; i < mXListData.size(); i++)
        {
            mfXPos = i * mfXGapS + mfXDesi;

            if (mnHouDuMin > 10)
            {
                mfYHoudu = mfTop + ((mXListData.get(i)[3] - mfYInitialCal) * mfYGapS);
            }
            else
            {
                mfYHoudu = mfTop + mXListData.get(i)[3] * mfYGapS;
            }

            if((mfXPos - mXRadius * 4) <= mfTouchX && mfTouchX <= (mfXPos + mXRadius * 4))
            {
                if((mfYHoudu - mXRadius * 4) <= mfTouchY && mfTouchY <= (mfYHoudu + mXRadius * 4))
                {
                    mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2) + Math.pow((mfYHoudu - mfTouchY), 2));
                    if(mdGap1 <= mdGap2)
                    {
                        mdGap2 = mdGap1;
                        mfXPosBef = mfXPos;
                        mfYHouduBef = mfYHoudu;
                        mnYHouduVal = mXListData.get(i)[3];
                        m_nClickPosition = i;
                    }
                }
            }
        }

        if(mfXPosBef > 0 && mfYHouduBef > 0)
        {
            mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius, mRedPointPaint);
            mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPosBef + mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
        }
    }

	/**
	 * Draws a filled waveform of the unmarked samples and a vertical bar for each marked sample,
	 * inside its own margins.
	 */
	private void drawBxView()
	{
		mfLeft = mfWidth / 12;
		mfTop = mfHeight / 14;
		mfRight = mfWidth - mfWidth / 24;
		mfBottom = mfHeight - mfHeight / 8;
		mnImax = (GangJinGJInfo.getInstance().getNHouDuMax()
                - GangJinGJInfo.getInstance().getNHouDuMin() + 10) / 10 * 2 + 2;
		mfYGapB = (mfBottom - mfTop) / mnImax;
		mfYGapS = mfYGapB / 5;
		mfXGapB = (mfRight - mfLeft) / 10;
		mfXGapS = mfXGapB / 5;

		// Baselines below the plot for the bar labels, the dashed ticks and the spacing line and
		// its labels.
		float mfUnderY = mfBottom + mfHeight / 30;
		float mfUnderLineY = mfBottom + mfHeight / 22;
		float mfUnderLineYE = mfBottom + mfHeight / 13;
		mfXBefPos = 0;
		mCoordPaint.setColor(Color.BLACK);

		mCoordCanvas.drawRect(mfLeft, mfTop, mfRight, mfBottom, mCoordPaint);
		mCoordCanvas.drawLine(mfLeft, mfBottom, mfRight, mfBottom, mCoordPaint);

		// Each sample counts as 2 position units, so 300 samples give 600 units and 12 divisions.
		mXnMaxPos = mBxAllListData.size() * 2;

		if (mXnMaxPos / 500 < 1)
		{
			mnXCoordMax = 10;
		}
		else
		{
			if (mXnMaxPos % 50 != 0)
			{
				mnXCoordMax = mXnMaxPos / 50 + 1;
			}
			else
			{
				mnXCoordMax = mXnMaxPos / 50;
			}
		}
		mfXDesi = mfLeft + mfXScrollDistance;

		for (int i = 0; i < mnXCoordMax + 1; i++)
		{
			if (mfXDesi + mfXGapB * i >= mfLeft
					&& mfXDesi + mfXGapB * i <= mfRight)
			{
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
						+ mfXGapB * i, mfHeight / 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf(i * 50));
				mCoordCanvas.drawText(String.valueOf(i * 50), mfXDesi
						+ mfXGapB * i - mfEasureText / 2, mfHeight / 21,
						mTextPaint);
			}

			if (i < mnXCoordMax)
			{
				for (int j = 1; j < 5; j++)
				{
					if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft
							&& mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight)
					{
						mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS
								* j, mfTop, mfXDesi + mfXGapB * i + mfXGapS
								* j, mfHeight / 16.2f, mCoordPaint);
					}
				}
			}
		}

		mBxPath.reset();
		// The path starts at the bottom-left corner and ends at the bottom under the last point,
		// so closing it gives a filled area under the curve.
		mBxPath.moveTo(mfLeft, mfBottom);

		if (mBxAllListData == null)
			return;
		// waveform from the samples without a detected bar
		for (int i = 0; i < mBxAllListData.size(); i++)
		{
			if (mBxAllListData.get(i)[0] == 0)
			{
				mfXPos = mfXDesi + (mfXGapB / 50) * 2 * i;
				if (mfXPos < mfLeft)
				{
					mfXPos = mfLeft;
				}
				if (mfXPos > mfRight)
				{
					mfXPos = mfRight;
				}
				// The signal's low byte (0..255) is scaled so that
				// Bean_GangJinAnalyzePara.fMaxBxSignal reaches mfTop.
				mfYPos = mfBottom
						- (short) (mBxAllListData.get(i)[1] & 0xff)
						* (mfBottom - mfTop)
						/ Bean_GangJinAnalyzePara.fMaxBxSignal;
                // Logs every waveform point at error level.
                Log.e("Robin钢筋", "71位置--：" + mfYPos + "X值：" + mfXPos + "厚度："
						+ (mBxAllListData.get(i)[1] & 0xff) + "信号值："
						+ Bean_GangJinAnalyzePara.fMaxBxSignal);
				mBxPath.lineTo(mfXPos, mfYPos);
			}
		}
		mBxPath.lineTo(mfXPos, mfBottom);
		mBxPath.close();

		mTextPaint.setColor(Color.parseColor(strColorBxBlueWave));
		mCoordCanvas.drawPath(mBxPath, mTextPaint);
		// SetPaint puts the text paint back to black fill and resets its text size to mfHeight /
		// 35 after the blue fill.
		SetPaint(mTextPaint, Paint.Style.FILL, mfHeight / 600, mfHeight / 35);

		mnXFirstPos = -1;
		mnXLastPos = -1;
		// The bar thickness scales with the diameter: width 4800 and diameter 12 give a 12 px
		// stroke.
		mXRadius = (mfWidth / 4800)
				* GangJinGJInfo.getInstance().getNZhiJing1();

		int mnZCount = 0;
		int nBxPos = 0;
		// The visible range here counts marked samples (mnZCount), not list indexes, the same
		// count DrawBxRedPoint stores as the selected index.
		for (int i = 0; i < mBxAllListData.size(); i++)
		{
			if (mBxAllListData.get(i)[0] != 0)
			{
				mfXPos = mfXDesi
						+ (mfXGapB / 50) * 2
						* i ;
				if (mfXPos < mfLeft)
				{
					mfXPos = mfLeft;
				}
				if (mfXPos > mfRight)
				{
					mfXPos = mfRight;
				}
				if (mfXBefPos == 0)
				{
					mfXBefPos = mfXPos;
				}
				mfYPos = mfBottom
						- (short) (mBxAllListData.get(i)[1] & 0xff)
						* (mfBottom - mfTop)
						/ Bean_GangJinAnalyzePara.fMaxBxSignal;
				// A sample clamped to an edge equals mfLeft or mfRight and fails the strict test,
				// so it is not drawn.
				if (mfXPos > mfLeft && mfXPos < mfRight)
				{
					if (mnXFirstPos < 0)
					{
						mnXFirstPos = mnZCount;
					}

					mnXLastPos = mnZCount;

					mRedPointPaint.setStrokeWidth(mXRadius);
					mRedPointPaint.setColor(Color.parseColor(strColorBxBlueLine));
					mCoordCanvas.drawLine(mfXPos, mfYPos, mfXPos, mfBottom,
							mRedPointPaint);

					mfEasureText = mTextPaint
							.measureText(String.valueOf(mBxAllListData.get(i)[0]));
					mCoordCanvas.drawText(
							String.valueOf(mBxAllListData.get(i)[0] & 0xff),
							mfXPos - mfEasureText / 2, mfUnderY, mTextPaint);
					// The dashed tick under each bar is drawn only when mXListData has more than
					// one entry.
					if (mXListData.size() > 1)
					{
						mPath.reset();
						mPath.moveTo(mfXPos, mfUnderLineY);
						mPath.lineTo(mfXPos, mfUnderLineYE);
						mPath.close();
						mCoordCanvas.drawPath(mPath, mDotteLinePaint);
					}
				}
				if (mfXBefPos == 0)
				{
					mfXBefPos = mfXPos;
				}
				mRedPointPaint.setColor(Color.parseColor(strColorGreen));
				mRedPointPaint.setStrokeWidth(mfWidth / 600);

				// A green line joins consecutive marked samples below the plot. It has zero length
				// for the first one, since mfXBefPos starts at its x.
				mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 15,
						mfXPos, mfBottom + mfHeight / 15, mRedPointPaint);

				// The label is the distance in position units from the previous marked sample:
				// marks at samples 9 and 24 give 50 - 20 = 30.
				if (mfXBefPos != mfXPos)
				{
					mfEasureText = mTextPaint
							.measureText(String.valueOf((i + 1) * 2 - nBxPos));
					mCoordCanvas.drawText(
							String.valueOf((i + 1) * 2 - nBxPos),
							(mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2),
							mfUnderLineYE - mfHeight / 25, mRedTextPaint);
				}
				nBxPos = (i + 1) * 2;
				mnZCount++;

				mfXBefPos = mfXPos;
				mRedPointPaint.setStrokeWidth(mfWidth / 300);
			}
		}
	}

	/**
	 * Matches on x alone: among marked samples within mfWidth / 60 of the touch x (20 px at width
	 * 1200), the nearest one is drawn as a red bar.
	 */
	private void DrawBxRedPoint()
	{
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mfXPosBef = 0;
		mfYHouduBef = 0;

		if (mBxAllListData == null)
			return;
		
		mXRadius = (mfWidth / 4800)
				* GangJinGJInfo.getInstance().getNZhiJing1();
		mRedPointPaint.setStrokeWidth(mXRadius);
		mRedPointPaint.setColor(Color.parseColor(strColorRed));
		int mnZCount = 0;

		for (int i = 0; i < mBxAllListData.size(); i++)
		{
			if (mBxAllListData.get(i)[0] != 0)
			{
				mfXPos = mfXDesi
						+ (mfXGapB / 50) * 2
						* i ;
				mfYPos = mfBottom
						- (short) (mBxAllListData.get(i)[1] & 0xff)
						* (mfBottom - mfTop)
						/ Bean_GangJinAnalyzePara.fMaxBxSignal;
				
				if((mfXPos - mfWidth / 300 * 5) <= mfTouchX && mfTouchX <= (mfWidth / 300 * 5 + mfXPos))
				{
					mdGap1 = Math.abs(mfXPos - mfTouchX);
					if(mdGap1 <= mdGap2)
					{
						mdGap2 = mdGap1;
						mfXPosBef = mfXPos;
						mfYHouduBef = mfYPos;
						// Stores the marked-sample count, the same numbering ClickBx receives and
						// drawBxView uses for its visible range.
						m_nClickPosition = mnZCount;
					}
				}
				mnZCount++;
			}
		}
		
		mRedPointPaint.setColor(Color.parseColor(strColorRed));
		if(mfXPosBef > 0)
		{
			mRedPointCanvas.drawLine(mfXPosBef, mfYHouduBef, mfXPosBef, mfBottom, mRedPointPaint);
		}
	}

	/**
	 * Variant of drawHdView with dashed vertical grid lines and spacing labels below the plot. For
	 * device types containing "GY71" the positions and the axis length are doubled.
	 */
	private void drawPmView()
	{
		DrawYCoord(mbGridSetOn);
		mfXGapB = (mfRight - mfLeft) / 10;
		mfXGapS = mfXGapB / 5;
		mXnMaxPos = 0;

		if (GangJinGJInfo.getInstance().getNZhiJing1() < 14)
		{
			mXRadius = (mfWidth / 3000) * 14;
		}
		else
		{
			if (GangJinGJInfo.getInstance().getNZhiJing1() > 22)
			{
				mXRadius = (mfWidth / 3000) * 22;
			}
			else
			{
				mXRadius = (mfWidth / 3000) * GangJinGJInfo.getInstance()
						.getNZhiJing1();
			}
		}

		if (mXListData.size() > 0)
		{
			mXnMaxPos = mXListData.get(mXListData.size() - 1)[0] << 8 & 0xff00;
			mXnMaxPos += mXListData.get(mXListData.size() - 1)[1] & 0xff;
			mXnMaxPos = 2 * mXnMaxPos;
		}

		if (mXnMaxPos / 500 < 1)
		{
			mnXCoordMax = 10;
		}
		else
		{
			if (mXnMaxPos % 50 != 0)
			{
				mnXCoordMax = mXnMaxPos / 50 + 1;
			}
			else
			{
				mnXCoordMax = mXnMaxPos / 50;
			}
		}
		mfXDesi = mfLeft + mfXScrollDistance;

		for (int i = 0; i < mnXCoordMax + 1; i++)
		{
			if (mfXDesi + mfXGapB * i >= mfLeft
					&& mfXDesi + mfXGapB * i <= mfRight)
			{
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
						+ mfXGapB * i, mfHeight / 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf(i * 50));
				mCoordCanvas.drawText(String.valueOf(i * 50), mfXDesi
						+ mfXGapB * i - mfEasureText / 2, mfHeight / 21,
						mTextPaint);

				// Interior major divisions get a dashed line across the plot; the first and last
				// are skipped because the axis lines cover them.
				if (i > 0 && i < mnXCoordMax && mbGridSetOn)
				{
					mPath.reset();
					mPath.moveTo(mfXDesi + mfXGapB * i, mfTop);
					mPath.lineTo(mfXDesi + mfXGapB * i, mfBottom);
					mCoordCanvas.drawPath(mPath, mDotteLinePaint);
				}
			}

			if (i < mnXCoordMax)
			{
				for (int j = 1; j < 5; j++)
				{
					if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft
							&& mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight)
					{
						mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS
								* j, mfTop, mfXDesi + mfXGapB * i + mfXGapS
								* j, mfHeight / 16.2f, mCoordPaint);
					}
				}
			}
		}
		if (mXListData == null)
			return;

		mnXFirstPos = -1;
		mnXLastPos = -1;

		for (int i = 0; i < mXListData.size(); i++)
		{
			if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
				mfXPos = mXListData.get(i)[0] << 8 & 0xff00;
				mfXPos += mXListData.get(i)[1] & 0xff;
				mfXPos = (mfXPos * 2 / 10) * mfXGapS + mfXDesi;
			}else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
				mfXPos = mXListData.get(i)[0] << 8 & 0xff00;
				mfXPos += mXListData.get(i)[1] & 0xff;
				mfXPos = (mfXPos / 10) * mfXGapS + mfXDesi;
			}

			if (mfXBefPos == 0)
			{
				mfXBefPos = mfXPos;
			}
			mnYHouduVal = mXListData.get(i)[3];
			if (mnHouDuMin > 10)
			{
				mfYHoudu = mfTop + ((mnYHouduVal - mfYInitialCal) * mfYGapS);
			}
			else
			{
				mfYHoudu = mfTop + mnYHouduVal * mfYGapS;
			}

			if (mfXPos < mfLeft || mfXPos > mfRight)
			{
				if (mfXPos > mfRight)
				{
					mfXPos = mfRight;
				}
				if (mfXPos < mfLeft)
				{
					mfXPos = mfLeft;
				}
			}
			else
			{
				if (mnXFirstPos < 0)
				{
					mnXFirstPos = i;
				}

				mnXLastPos = i;

				mPointPaint.setColor(Color.parseColor(strColorYellow));
				mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
				mPointPaint.setColor(Color.parseColor(strColorGreen));
				mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos + mXRadius, mfYHoudu + mXRadius, mPointPaint);

				// Draws the first item in red directly when it is the selection and no scroll is
				// active.
				if (i == m_nClickPosition && m_nClickPosition == 0)
				{
					if (false == mbScroll)
					{
						mRedPointPaint.setColor(Color.parseColor(strColorRed));
						mRedPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mRedPointPaint);
						mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos + mXRadius, mfYHoudu + mXRadius, mRedPointPaint);
					}
				}

				if (mXListData.size() > 1)
				{
					mDotteLinePaint.setColor(Color.parseColor(strColorGreen));
					mPath.reset();
					mPath.moveTo(mfXPos, mfBottom);
					mPath.lineTo(mfXPos, mfBottom + mfBottom / 20);
					mPath.close();
					mCoordCanvas.drawPath(mPath, mDotteLinePaint);

					mDotteLinePaint.setColor(Color.WHITE);
				}
			}

			mRedPointPaint.setColor(Color.parseColor(strColorGreen));
			mRedPointPaint.setStrokeWidth(mfWidth / 600);
			mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 20, mfXPos, mfBottom + mfHeight / 20, mRedPointPaint);

			// Spacing labels use the doubled difference, matching the doubled x scale.
			if (mfXBefPos != mfXPos && i > 0)
			{
				mfEasureText = mTextPaint.measureText(String
						.valueOf((((mXListData.get(i)[0] << 8 & 0xff00) + (mXListData
								.get(i)[1] & 0xff))
								- ((mXListData.get(i - 1)[0] << 8 & 0xff00) + (mXListData
										.get(i - 1)[1] & 0xff))) * 2));
				mCoordCanvas.drawText(
						String.valueOf((((mXListData.get(i)[0] << 8 & 0xff00) + (mXListData
								.get(i)[1] & 0xff)) - ((mXListData.get(i - 1)[0] << 8 & 0xff00) + (mXListData
								.get(i - 1)[1] & 0xff))) * 2),
						(mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2),
						mfBottom + mfHeight / 25, mRedTextPaint);
			}

			mfXBefPos = mfXPos;
		}

		mRedPointPaint.setStrokeWidth(mfWidth / 300);
	}

	/**
	 * Nearest-point search for drawPmView with a box of five radii each way. It tests the device
	 * type with equals, where drawPmView uses contains.
	 */
	private void DrawPmRedPoint()
	{
		mnYHouduVal = 0;
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mfXPosBef = 0;
		mfYHouduBef = 0;

		if (mXListData == null)
			return;

		for (int i = 0; i < mXListData.size(); i++)
		{
			if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY71")) {
				mfXPos = mXListData.get(i)[0] << 8 & 0xff00;
				mfXPos += mXListData.get(i)[1] & 0xff;
				mfXPos = (mfXPos * 2 / 10) * mfXGapS + mfXDesi;
			}else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
				mfXPos = mXListData.get(i)[0] << 8 & 0xff00;
				mfXPos += mXListData.get(i)[1] & 0xff;
				mfXPos = (mfXPos / 10) * mfXGapS + mfXDesi;
			}
			if (mnHouDuMin > 10)
			{
				mfYHoudu = mfTop + ((mXListData.get(i)[3] - mfYInitialCal) * mfYGapS);
			}
			else
			{
				mfYHoudu = mfTop + mXListData.get(i)[3] * mfYGapS;
			}

			if((mfXPos - mXRadius * 5) <= mfTouchX && mfTouchX <= (mfXPos + mXRadius * 5))
			{
				if((mfYHoudu - mXRadius * 5) <= mfTouchY && mfTouchY <= (mfYHoudu + mXRadius * 5))
				{
					mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2) + Math.pow((mfYHoudu - mfTouchY), 2));
					if(mdGap1 <= mdGap2)
					{
						mdGap2 = mdGap1;
						mfXPosBef = mfXPos;
						mfYHouduBef = mfYHoudu;
						mnYHouduVal = mXListData.get(i)[3];
						m_nClickPosition = i;
					}
				}
			}
		}

		if(mfXPosBef > 0 && mfYHouduBef > 0)
		{
			mRedPointPaint.setColor(Color.parseColor(strColorRed));
			mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius, mRedPointPaint);
			mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPosBef + mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
		}
	}

	/**
	 * Draws X entries as vertical bars and Y entries as horizontal bars over a grid that can
	 * scroll on both axes, with spacing labels below and to the right of the frame.
	 */
	private void drawWgView()
	{
		mfLeft = mfWidth / 17;
		mfTop = mfHeight / 14;
		mfRight = mfWidth - mfWidth / 12;
		mfBottom = mfHeight - mfHeight / 10;
		mfYGapB = (mfBottom - mfTop) / 10;
		mfYGapS = mfYGapB / 5;
		mfXGapB = (mfRight - mfLeft) / 10;
		mfXGapS = mfXGapB / 5;
		mXRadius = mfWidth / 170;

		// The frame is drawn before the axes, so ticks and labels overlap it.
		mCoordCanvas.drawRect(mfLeft, mfTop, mfRight, mfBottom, mCoordPaint);

		if (mXListData.size() > 0)
		{
			mXnMaxPos = mXListData.get(mXListData.size() - 1)[0] << 8 & 0xff00;
			mXnMaxPos += mXListData.get(mXListData.size() - 1)[1] & 0xff;
		}

		if (mXnMaxPos / 500 < 1)
		{
			mnXCoordMax = 10;
		}
		else
		{
			if (mXnMaxPos % 50 != 0)
			{
				mnXCoordMax = mXnMaxPos / 50 + 1;
			}
			else
			{
				mnXCoordMax = mXnMaxPos / 50;
			}
		}

		// The Y axis length comes from the largest Y position, while the X axis uses the last X
		// entry.
		for (int i = 0; i < mYListData.size(); i++)
		{
			mYnPos = mYListData.get(i)[0] << 8 & 0xff00;
			mYnPos += mYListData.get(i)[1] & 0xff;
			if (mYnPos >= mYnMaxPos)
			{
				mYnMaxPos = mYnPos;
			}
		}
		if (mYnMaxPos / 500 < 1)
		{
			mnYCoordMax = 10;
		}
		else
		{
			if (mYnMaxPos % 50 != 0)
			{
				mnYCoordMax = mYnMaxPos / 50 + 1;
			}
			else
			{
				mnYCoordMax = mYnMaxPos / 50;
			}
		}

		// The y origin follows the vertical scroll, as the x origin follows the horizontal one.
		mfYDesi = mfTop + mfYScrollDistance;

		mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_6dp));
		for (int i = 0; i < mnYCoordMax + 1; i++)
		{
			if (mfYDesi + mfYGapB * i >= mfTop
					&& mfYDesi + mfYGapB * i <= mfBottom)
			{
				// Major y ticks run from mfLeft out to mfWidth / 22, left of the frame, with
				// labels ending just left of the tick.
				mCoordCanvas.drawLine(mfLeft, mfYDesi + mfYGapB * i,
						mfWidth / 22, mfYDesi + mfYGapB * i, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf(i * 50));
				mCoordCanvas.drawText(String.valueOf(i * 50), mfWidth / 22
						- mfEasureText * 1.1f, mfYDesi + mfYGapB * i
						+ mfHeight / 120, mTextPaint);
			}

			if (i < mnYCoordMax)
			{
				for (int j = 1; j < 5; j++)
				{
					if (mfYDesi + mfYGapB * i + mfYGapS * j >= mfTop
							&& mfYDesi + mfYGapB * i + mfYGapS * j <= mfBottom)
					{
						mCoordCanvas.drawLine(mfLeft, mfYDesi + mfYGapB * i
								+ mfYGapS * j, mfWidth / 19, mfYDesi + mfYGapB
								* i + mfYGapS * j, mCoordPaint);
					}
				}
			}
		}

		mfXDesi = mfLeft + mfXScrollDistance;

		for (int i = 0; i < mnXCoordMax + 1; i++)
		{
			if (mfXDesi + mfXGapB * i >= mfLeft
					&& mfXDesi + mfXGapB * i <= mfRight)
			{
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
						+ mfXGapB * i, mfHeight / 19, mCoordPaint);

				mfEasureText = mTextPaint.measureText(String.valueOf(i * 50));
				mCoordCanvas.drawText(String.valueOf(i * 50), mfXDesi
						+ mfXGapB * i - mfEasureText / 2, mfHeight / 21,
						mTextPaint);
			}

			if (i < mnXCoordMax)
			{
				for (int j = 1; j < 5; j++)
				{
					if (mfXDesi + mfXGapB * i + mfXGapS * j >= mfLeft
							&& mfXDesi + mfXGapB * i + mfXGapS * j <= mfRight)
					{
						mCoordCanvas.drawLine(mfXDesi + mfXGapB * i + mfXGapS
								* j, mfTop, mfXDesi + mfXGapB * i + mfXGapS
								* j, mfHeight / 16.2f, mCoordPaint);
					}
				}
			}
		}

		mnXFirstPos = -1;
		mnXLastPos = -1;
		if (mXListData != null)
		{
			// Stroke width scales with the diameter, as in drawBxView, so thicker items draw
			// thicker bars.
			mXRadius = (mfWidth / 4800)
					* GangJinGJInfo.getInstance().getNZhiJing1();
			mPointPaint.setStrokeWidth(mXRadius);
			mRedPointPaint.setStrokeWidth(mXRadius);

			mRedTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_666666));
			mRedTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_7dp));

			for (int i = 0; i < mXListData.size(); i++)
			{
				mfXPos = mXListData.get(i)[0] << 8 & 0xff00;
				mfXPos += mXListData.get(i)[1] & 0xff;
				mfXPos = (mfXPos / 10) * mfXGapS + mfXDesi;
				if (mfXBefPos == 0)
				{
					mfXBefPos = mfXPos;
				}

				if (mfXPos < mfLeft || mfXPos > mfRight)
				{
					if (mfXPos > mfRight)
					{
						mfXPos = mfRight;
					}
					if (mfXPos < mfLeft)
					{
						mfXPos = mfLeft;
					}
				}
				else
				{
					if (mnXFirstPos < 0)
					{
						mnXFirstPos = i;
					}

					mnXLastPos = i;
					// Each visible X bar spans the whole plot height on the points layer.
					mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfBottom, mPointPaint);
					if (mXListData.size() > 1)
					{
						mPath.reset();
						mPath.moveTo(mfXPos, mfBottom);
						mPath.lineTo(mfXPos, mfBottom + mfBottom / 18);
						mPath.close();
						mCoordCanvas.drawPath(mPath, mDotteLinePaint);
					}
				}

				mRedPointPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_666666));
				mRedPointPaint.setStrokeWidth(mfWidth / 600);
				// Grey spacing line and labels below the frame, built the same way as in
				// drawHdView.
				mCoordCanvas.drawLine(mfXBefPos, mfBottom + mfHeight / 20, mfXPos, mfBottom + mfHeight / 20, mRedPointPaint);

				if (mfXBefPos != mfXPos && i > 0)
				{
					mfEasureText = mTextPaint.measureText(String
							.valueOf(((mXListData.get(i)[0] << 8 & 0xff00) + (mXListData
									.get(i)[1] & 0xff))
									- (((mXListData.get(i - 1)[0] << 8 & 0xff00) + (mXListData
											.get(i - 1)[1] & 0xff)))));

					mCoordCanvas.drawText(
							String.valueOf((((mXListData.get(i)[0] << 8 & 0xff00) + (mXListData
									.get(i)[1] & 0xff)) - ((mXListData.get(i - 1)[0] << 8 & 0xff00) + (mXListData
									.get(i - 1)[1] & 0xff)))),
							(mfXBefPos + (mfXPos - mfXBefPos) / 2 - mfEasureText / 2),
							mfBottom + mfHeight / 25, mRedTextPaint);
				}

				mfXBefPos = mfXPos;
			}

		}

		mnYFirstPos = -1;
		mnYLastPos = -1;
		if (mYListData != null)
		{
			mYRadius = (mfWidth / 4800)
					* GangJinGJInfo.getInstance().getNZhiJing2();
			mPointPaint.setStrokeWidth(mYRadius);
			mRedPointPaint.setStrokeWidth(mYRadius);
			for (int i = 0; i < mYListData.size(); i++)
			{

				mfYPos = mYListData.get(i)[0] << 8 & 0xff00;
				mfYPos += mYListData.get(i)[1] & 0xff;
				mfYPos = (mfYPos / 10) * mfYGapS + mfYDesi;

				if (mfYPos < mfTop || mfYPos > mfBottom)
				{
					if (mfYPos < mfTop)
					{
						mfYPos = mfTop;
					}
					if (mfYPos > mfBottom)
					{
						mfYPos = mfBottom;
					}
				}
				else
				{
					if (mnYFirstPos < 0)
					{
						mnYFirstPos = i;
					}
					mnYLastPos = i;
					// Each visible Y bar spans the whole plot width; its dashed tick extends
					// mfWidth / 20 past the right edge.
					mPointCanvas.drawLine(mfLeft, mfYPos, mfRight, mfYPos, mPointPaint);

					if (mYListData.size() > 1)
					{
						mPath.reset();
						mPath.moveTo(mfRight, mfYPos);
						mPath.lineTo(mfRight + mfWidth / 20, mfYPos);
						mPath.close();
						mCoordCanvas.drawPath(mPath, mDotteLinePaint);
					}
				}

				mRedPointPaint.setColor(Color.parseColor(strColorGreen));
				mRedPointPaint.setStrokeWidth(mfWidth / 600);

				// The green spacing line runs vertically right of the frame, from the previous
				// bar's y to this one.
				mCoordCanvas.drawLine(mfRight + mfWidth / 20, mfYBefPos, mfRight + mfWidth / 20, mfYPos, mRedPointPaint);

				if (mfYBefPos != mfYPos && i > 0)
				{
					mfEasureText = mTextPaint.measureText(String
							.valueOf(((mYListData.get(i)[0] << 8 & 0xff00) + (mYListData
									.get(i)[1] & 0xff))
									- (((mYListData.get(i - 1)[0] << 8 & 0xff00) + (mYListData
											.get(i - 1)[1] & 0xff)))));

					mCoordCanvas.drawText(
							String.valueOf((((mYListData.get(i)[0] << 8 & 0xff00) + (mYListData
									.get(i)[1] & 0xff)) - ((mYListData.get(i - 1)[0] << 8 & 0xff00) + (mYListData
									.get(i - 1)[1] & 0xff)))), (mfRight
									+ mfWidth / 40 - mfEasureText / 2), (mfYBefPos + (mfYPos - mfYBefPos) / 2 + mfHeight / 120),
							mRedTextPaint);
				}

				mfYBefPos = mfYPos;
			}
		}

		mRedPointPaint.setStrokeWidth(mfWidth / 300);
	}

	/**
	 * Tries the X bars first and stops at the first pass that finds one, so a touch near both an X
	 * and a Y bar always selects the X bar.
	 */
	private void DrawWgRedPoint()
	{
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mfXPosBef = 0;
		mfYHouduBef = 0;

		if (mXListData != null)
		{
			mXRadius = (mfWidth / 4800)
					* GangJinGJInfo.getInstance().getNZhiJing1();
			mRedPointPaint.setStrokeWidth(mXRadius);
			mRedPointPaint.setColor(Color.parseColor(strColorRed));
			for (int i = 0; i < mXListData.size(); i++)
			{
				if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
					mfXPos = mXListData.get(i)[0] << 8 & 0xff00;
					mfXPos += mXListData.get(i)[1] & 0xff;
					mfXPos = (mfXPos / 10) * mfXGapS + mfXDesi;
				}else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
					mfXPos = mXListData.get(i)[0] << 8 & 0xff00;
					mfXPos += mXListData.get(i)[1] & 0xff;
					mfXPos = (mfXPos / 10) * mfXGapS + mfXDesi;
				}

				// A bar matches when it is within mfHeight / 50 of the touch coordinate, e.g. 12
				// px at height 600.
				if((mfXPos - mfHeight / 50) <= mfTouchX && mfTouchX <= (mfHeight / 50 + mfXPos))
				{
					mdGap1 = Math.abs(mfXPos - mfTouchX);
					if(mdGap1 <= mdGap2)
					{
						mdGap2 = mdGap1;
						mfXPosBef = mfXPos;
						m_nClickPosition = i;
					}
				}
			}
			
			// Records on the shared Base_Application which direction was matched before drawing
			// the red line.
			if(mfXPosBef > 0)
			{
				mBase_Application.bWgClickXData = true;
				mRedPointCanvas.drawLine(mfXPosBef, mfTop, mfXPosBef, mfBottom, mRedPointPaint);
				return;
			}
		}

		if (mYListData != null)
		{
			mYRadius = (mfWidth / 4800)
					* GangJinGJInfo.getInstance().getNZhiJing2();
			mRedPointPaint.setStrokeWidth(mYRadius);
			for (int i = 0; i < mYListData.size(); i++)
			{
				if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
					mfYPos = mYListData.get(i)[0] << 8 & 0xff00;
					mfYPos += mYListData.get(i)[1] & 0xff;
					mfYPos = (mfYPos / 10) * mfYGapS + mfYDesi;
				}else if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")) {
					mfYPos = mYListData.get(i)[0] << 8 & 0xff00;
					mfYPos += mYListData.get(i)[1] & 0xff;
					mfYPos = (mfYPos / 10) * mfYGapS + mfYDesi;
				}
				if((mfYPos - mfHeight / 50) <= mfTouchY && mfTouchY <= (mfHeight / 50 + mfYPos))
				{
					mdGap1 = Math.abs(mfYPos - mfTouchY);
					if(mdGap1 <= mdGap2)
					{
						mdGap2 = mdGap1;
						mfYHouduBef = mfYPos;
						m_nClickPosition = i;
					}
				}
			}
			if(mfYHouduBef > 0)
			{
				mBase_Application.bWgClickXData = false;
				mRedPointCanvas.drawLine(mfRight, mfYHouduBef, mfLeft, mfYHouduBef, mRedPointPaint);
			}
		}
	}

	/**
	 * Averages each group of three samples into one column, one major division apart, and draws it
	 * like drawHdView draws a point.
	 */
	private void DrawFcView()
	{
		DrawFcCoord();
		if (mXListData == null)
			return;

		mnXFirstPos = -1;
		mnXLastPos = -1;
		mfYHoudu = 0;
		mnYHouduVal = 0;
		int nCount = 0;
		for (int i = 0; i < mXListData.size(); i++)
		{
			// Element 2 is read as an unsigned low byte here: samples 40, 42 and 0 give 82 / 2 =
			// 41.
			int nTemp = mXListData.get(i)[2] & 0xff;
			if(nTemp != 0)
			{
				mfYHoudu += (float) nTemp;
				nCount++;
			}

			// every three samples form one column, averaged over the non-zero ones
			if ((i + 1) % 3 == 0)
			{

				// mfYHoudu holds the running sum until here and is then reused for the screen y.
				// An all-zero group gives NaN, which rounds to 0.
				mnYHouduVal = Math.round(mfYHoudu/nCount);
				if (mnHouDuMin > 10)
				{
					mfYHoudu = mfTop + ((mnYHouduVal - mfYInitialCal) * mfYGapS);
				}
				else
				{
					mfYHoudu = mfTop + mnYHouduVal * mfYGapS;
				}

				// Samples after the last full group of three are never plotted: 10 samples give 3
				// columns.
				mfXPos = (i / 3) * mfXGapB + mfXDesi;
				if (mfXPos >= mfLeft && mfXPos <= mfRight)
				{
					if (mnXFirstPos < 0)
					{
						mnXFirstPos = i / 3;
					}
					mnXLastPos = i / 3;

					mPointPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_383838));

					mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
					// This stroke width of 2 stays on mPointPaint for later drawing.
					mPointPaint.setStrokeWidth(2);
					mPointCanvas.drawLine(mfXPos, mfTop, mfXPos, mfYHoudu - mXRadius, mPointPaint);

					mPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPos - mXRadius * 2, mfYHoudu + mXRadius * 4, mPointPaint);
				}

				// Resetting both totals here starts the next group from scratch.
				mfYHoudu = 0;
				nCount = 0;
			}
		}
	}

	/**
	 * Uses the same grouping and, like DrawFcView, averages the non-zero samples, but reads element
	 * 2 as signed, which is the formula ClickFc uses. Samples 30, 0 and 34 give 32.
	 */
	private void DrawFcRedPoint()
	{
		mdGap1 = 0;
		mdGap2 = mfWidth + mfHeight;
		mfXPosBef = 0;
		mfYHouduBef = 0;
		mfYHoudu = 0;
		mnYHouduVal = 0;

		if (mXListData == null)
			return;

		int nCount = 0;
		for (int i = 0; i < mXListData.size(); i++)
		{
			mfYHoudu += (float) mXListData.get(i)[2];
			if (mXListData.get(i)[2] != 0)
				nCount++;
			// Computed for every sample, but only the value at a group's third sample is kept:
			// the mean of the group's non-zero samples, as DrawFcView plots it.
			int nRound = Math.round(mfYHoudu / nCount);

			if ((i + 1) % 3 == 0)
			{
				if (mnHouDuMin > 10)
				{
					mfYHoudu = mfTop + ((Math.round(mfYHoudu / nCount) - mfYInitialCal) * mfYGapS);
				}
				else
				{
					mfYHoudu = mfTop + Math.round(mfYHoudu / nCount) * mfYGapS;
				}

				mfXPos = (i / 3) * mfXGapB + mfXDesi;

				// Hit box of five radii around each column, checked only at each group's third
				// sample.
				if ((mfXPos - mXRadius * 5) <= mfTouchX && mfTouchX <= (mfXPos + mXRadius * 5))
				{
					if ((mfYHoudu - mXRadius * 5) <= mfTouchY && mfTouchY <= (mfYHoudu + mXRadius * 5))
					{
						mdGap1 = Math.sqrt(Math.pow((mfXPos - mfTouchX), 2) + Math.pow((mfYHoudu - mfTouchY), 2));
						if (mdGap1 <= mdGap2)
						{
							mdGap2 = mdGap1;
							mfXPosBef = mfXPos;
							mfYHouduBef = mfYHoudu;
							m_nClickPosition = i / 3;
							mnYHouduVal = nRound;
						}
					}
				}

				if (mfXPosBef > 0 && mfYHouduBef > 0)
				{
					mRedPointPaint.setColor(Color.parseColor(strColorRed));
					mRedPointCanvas.drawCircle(mfXPosBef, mfYHouduBef, mXRadius, mRedPointPaint);
					mRedPointCanvas.drawText(String.valueOf(mnYHouduVal), mfXPosBef + mXRadius, mfYHouduBef + mXRadius, mRedPointPaint);
				}

				// Clears the group sum, which the column's y had replaced, before the next group.
				mfYHoudu = 0;
				nCount = 0;
			}

		}

	}

	/**
	 * Draws the value axis through DrawYCoord, then x ticks. In mode 22 they are column numbers
	 * starting at 1; otherwise they are list indexes starting at 0 for the GY21 layout.
	 */
	private void DrawFcCoord()
	{
		DrawYCoord(mbGridSetOn);
		mfXGapB = (mfRight - mfLeft) / 10;

		mXnMaxPos = 0;

		if (GangJinGJInfo.getInstance().getNZhiJing1() < 14)
		{
			mXRadius = (mfWidth / 3000) * 14;
		}
		else
		{
			if (GangJinGJInfo.getInstance().getNZhiJing1() > 22)
			{
				mXRadius = (mfWidth / 3000) * 22;
			}
			else
			{
				mXRadius = (mfWidth / 3000) * GangJinGJInfo.getInstance().getNZhiJing1();
			}
		}

		// At least 10 columns are laid out, so a short list still fills the axis.
		if (mXListData.size() / 3 <= 10)
		{
			mnXCoordMax = 10;
		}
		else
		{
			mnXCoordMax = mXListData.size() / 3;
		}
		// The half-division shift centres mode 22 columns between the outer ticks.
		mfXDesi = mfLeft + mfXGapB / 2 + mfXScrollDistance;
		if (mnDataType == 22)
		{
			for (int i = 0; i < mnXCoordMax; i++)
			{
				if (mfXDesi + mfXGapB * i >= mfLeft
						&& mfXDesi + mfXGapB * i <= mfRight)
				{
					mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi + mfXGapB * i, mfHeight / 19, mCoordPaint);
					mfEasureText = mTextPaint.measureText(String.valueOf(i + 1));
					mCoordCanvas.drawText(String.valueOf(i + 1), mfXDesi
							+ mfXGapB * i - mfEasureText / 2, mfHeight / 21,
							mTextPaint);
				}
			}
		}
		else
		{
			// In the non-22 path the origin loses the half-division shift and the ticks are drawn
			// at every list index.
			if (mXListData.size() > 0)
			{
				mXnMaxPos = (int) (mfXGapS * mXListData.size());
			}
			mnXCoordMax = mXListData.size();

			mfXDesi = mfLeft + mfXScrollDistance;
			if (mfXDesi < 0 && mfXDesi >= (mXnMaxPos - (mfRight - mfLeft)))
			{
				return;
			}

			for (int i = 0; i < mXListData.size(); i++)
			{
				mCoordCanvas.drawLine(mfXDesi + mfXGapB * i, mfTop, mfXDesi
						+ mfXGapB * i, mfHeight / 19, mCoordPaint);
				mfEasureText = mTextPaint.measureText("" + i);
				mCoordCanvas.drawText("" + i, mfXDesi + mfXGapB * i
						- mfEasureText / 2, mfHeight / 21, mTextPaint);
			}
		}
	}

	/**
	 * Sets the plot rectangle for the point modes, widens the value range and draws the left value
	 * axis with design and deviation lines. It ignores its parameter.
	 */
	private void DrawYCoord(boolean mbGridSetOn)
	{
		mfLeft = mfWidth / 18;
		mfTop = mfHeight / 14;
		mfRight = mfWidth - mfWidth / 24;
		mfBottom = mfHeight - mfHeight / 10;
		mnHouDuMin = 0;
		mnHouDuMax = 0;
		mfYInitialCal = 0;

		mCoordCanvas.drawLine(mfLeft, mfTop, mfRight, mfTop, mCoordPaint);
		mCoordCanvas.drawLine(mfLeft, mfTop, mfLeft, mfBottom, mCoordPaint);

		// The lower limit is the smaller of HouDuMin and design minus the minus deviation: design
		// 30, deviation 5 and HouDuMin 28 give 25.
		if (GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN() < GangJinGJInfo.getInstance().getNHouDuMin())
		{
			mnHouDuMin = GangJinGJInfo.getInstance().getNXShejiHouDu()
					- GangJinGJInfo.getInstance().getNDeviationN();
		}
		else
		{
			mnHouDuMin = GangJinGJInfo.getInstance().getNHouDuMin();
		}

		// The upper limit is the larger of HouDuMax and design plus the plus deviation: design 30,
		// deviation 10 and HouDuMax 38 give 40.
		if (GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP() > GangJinGJInfo.getInstance().getNHouDuMax())
		{
			mnHouDuMax = GangJinGJInfo.getInstance().getNXShejiHouDu()
					+ GangJinGJInfo.getInstance().getNDeviationP();
		}
		else
		{
			mnHouDuMax = GangJinGJInfo.getInstance().getNHouDuMax();
		}

		// axis starts one step of 5 below the minimum thickness
		if (mnHouDuMin - 5 - mnHouDuMin % 5 > 0)
		{
			mfYInitialCal = (mnHouDuMin - 5 - mnHouDuMin % 5);
		}

		// Continuing the example: (40 - 25 + 10) / 10 in integers is 2, times 2 plus 2 gives 6
		// divisions of 5. With the axis starting at 20 it spans 20 to 50.
		mnImax = (mnHouDuMax - mnHouDuMin + 10) / 10 * 2 + 2;
		mfYGapB = (mfBottom - mfTop) / mnImax;
		mfYGapS = mfYGapB / 5;

		mfDeviationPLine = 0;
		mfDeviationNLine = 0;
		// In the example the design line sits (30 - 20) = 10 minor divisions below mfTop, the same
		// scale the points use.
		if (mnHouDuMin > 10)
		{
			mfSheJiHoudu = mfTop
					+ ((GangJinGJInfo.getInstance().getNXShejiHouDu() - mfYInitialCal) * mfYGapS);
			if (GangJinGJInfo.getInstance().getNXShejiHouDu()
					+ GangJinGJInfo.getInstance().getNDeviationP() > 0)
			{
				mfDeviationPLine = mfTop
						+ (GangJinGJInfo.getInstance().getNXShejiHouDu()
								+ GangJinGJInfo.getInstance().getNDeviationP() 
									- mfYInitialCal)
						* mfYGapS;
			}
			if (GangJinGJInfo.getInstance().getNXShejiHouDu()
					- GangJinGJInfo.getInstance().getNDeviationN() > 0)
			{
				mfDeviationNLine = mfTop
						+ (GangJinGJInfo.getInstance().getNXShejiHouDu()
								- GangJinGJInfo.getInstance().getNDeviationN() 
									- mfYInitialCal)
						* mfYGapS;
			}
		}
		else
		{
			// With a small minimum the axis starts at 0, so values map directly to minor
			// divisions.
			mfSheJiHoudu = mfTop + GangJinGJInfo.getInstance().getNXShejiHouDu()
					* mfYGapS;
			if (GangJinGJInfo.getInstance().getNXShejiHouDu()
					+ GangJinGJInfo.getInstance().getNDeviationP() > 0)
			{
				mfDeviationPLine = mfTop
						+ (GangJinGJInfo.getInstance().getNXShejiHouDu()
								+ GangJinGJInfo.getInstance().getNDeviationP())
						* mfYGapS;
			}
			if (GangJinGJInfo.getInstance().getNXShejiHouDu()
					- GangJinGJInfo.getInstance().getNDeviationN() > 0)
			{
				mfDeviationNLine = mfTop
						+ (GangJinGJInfo.getInstance().getNXShejiHouDu()
								- GangJinGJInfo.getInstance().getNDeviationN())
						* mfYGapS;
			}
		}

        float mfLinersPe = mfDeviationPLine;
        float mfLinersNe = mfDeviationNLine;
        mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_55FF0505));
        if (mfDeviationPLine > 0)
        {
            mRedPath.reset();
            mRedPath.moveTo(mfLeft, mfDeviationPLine);
            // Dashed lines stop 60 px short of mfRight, leaving room for their value labels at
            // mfRight - 30.
            mRedPath.lineTo(mfRight - 60, mfDeviationPLine);
            mRedPath.close();
            mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);

            mTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_55FF0505));
            mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_9sp));

            mCoordCanvas.drawText("" + (int) (GangJinGJInfo.getInstance()
					.getNDeviationP()), mfRight - 30, mfDeviationPLine, mTextPaint);
        }
        if (mfDeviationNLine > 0)
        {
            mRedPath.reset();
            mRedPath.moveTo(mfLeft, mfDeviationNLine);
            mRedPath.lineTo(mfRight - 60, mfDeviationNLine);
            mRedPath.close();
            mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);

            mTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_55FF0505));
            mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_9sp));

            mCoordCanvas.drawText("-" + (int) (GangJinGJInfo.getInstance()
					.getNDeviationN()), mfRight - 30, mfDeviationNLine, mTextPaint);
        }

        mRedDotteLinePaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FF0505));
        // The design line is drawn only when its y is positive; the minus-deviation line may be 0,
        // meaning not drawn.
        if (mfSheJiHoudu > 0 && mfDeviationNLine >= 0)
        {
            mRedPath.reset();
            mRedPath.moveTo(mfLeft, mfSheJiHoudu);
            mRedPath.lineTo(mfRight - 60, mfSheJiHoudu);
            mRedPath.close();
            mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);

            mTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_FF0505));
            mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_10sp));

            String strTemp = "" + (int) (GangJinGJInfo.getInstance().getNXShejiHouDu());
            mCoordCanvas.drawText(strTemp, mfRight - 30, mfSheJiHoudu, mTextPaint);
        }

		mTextPaint.setColor(ContextCompat.getColor(m_appContext, R.color.color_000000));
        mTextPaint.setTextSize(m_appContext.getResources().getDimension(R.dimen.xhdpi_8sp));

		// Major ticks run from mfLeft out to mfWidth / 25, left of the axis, and minor ticks stop
		// at mfWidth / 20.
		for (int i = 0; i < mnImax + 1; i++)
		{
			mCoordCanvas.drawLine(mfLeft, mfTop + mfYGapB * i, mfWidth / 25,
					mfTop + mfYGapB * i, mCoordPaint);
			if (mnHouDuMin > 10)
			{
				mfEasureText = mTextPaint.measureText(String
						.valueOf(mnHouDuMin + i * 5 - 5));
				// Labels step by 5 from the axis start: with minimum 25 they read 20, 25, 30 and
				// so on, in step with mfYInitialCal.
				mCoordCanvas.drawText(String.valueOf(mnHouDuMin + i * 5 - 5
						- mnHouDuMin % 5),
						mfWidth / 32 - mfEasureText * 0.9f, mfTop + mfYGapB
								* i + mfHeight / 120, mTextPaint);
			}
			else
			{
				mfEasureText = mTextPaint.measureText((String.valueOf(i * 5)));
				mCoordCanvas.drawText(String.valueOf(i * 5), mfWidth / 32
						- mfEasureText * 0.9f, mfTop + mfYGapB * i
						+ mfHeight / 120, mTextPaint);
			}

			if (i < mnImax)
			{
				for (int j = 1; j < 5; j++)
				{
					mCoordCanvas.drawLine(mfLeft, mfTop + mfYGapB * i
							+ mfYGapS * j, mfWidth / 20, mfTop + mfYGapB * i
							+ mfYGapS * j, mCoordPaint);
				}
			}
		}
	}

	/**
	 * Resets the paint to black with antialias and dither on every call. A text size of 0 keeps
	 * the paint's current size.
	 */
	public Paint SetPaint(Paint mIPaint, Paint.Style beStyle, float bfStrokeWidth,
			float bfTextSize)
	{
		mIPaint.setStyle(beStyle);
		mIPaint.setStrokeWidth(bfStrokeWidth);
		mIPaint.setAntiAlias(true);
		mIPaint.setDither(true);
		if (bfTextSize != 0)
		{
			mIPaint.setTextSize(bfTextSize);
		}
		mIPaint.setColor(m_appContext.getResources().getColor(R.color.color_000000));
		return mIPaint;
	}

	/**
	 * All touches go to the gesture detector; only scroll gestures change the view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return mGestureDetector.onTouchEvent(event);
	}

	private boolean mbScroll = false;

	/**
	 * Scrolls each axis only when it has more than 10 divisions, keeping the offset between 0 and
	 * minus the extra divisions' width: with 90 px divisions and 25 divisions the range is -1350
	 * to 0.
	 */
	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float _distanceX, float _distanceY)
	{
		if(mnXCoordMax > 10)
		{
			if (mfXScrollDistance - _distanceX > 0)
			{
				if (mfXScrollDistance - _distanceX >= 0)
				{
					mfXScrollDistance = 0;
				}
				else
				{
					mfXScrollDistance = mfXScrollDistance - _distanceX;
				}
			}
			else
			{
				if (mfXScrollDistance - _distanceX <= -(mfXGapB * (mnXCoordMax - 10)))
				{
					mfXScrollDistance = -(mfXGapB * (mnXCoordMax - 10));
				}
				else
				{
					mfXScrollDistance = mfXScrollDistance - _distanceX;
				}
			}
			mbRefreshPoint = false;
			invalidate();
		}

		if(mnYCoordMax > 10)
		{
			if (mfYScrollDistance - _distanceY > 0)
			{
				if (mfYScrollDistance - _distanceY >= 0)
				{
					mfYScrollDistance = 0;
				}
				else
				{
					mfYScrollDistance = mfYScrollDistance - _distanceY;
				}
			}
			else
			{
				if (mfYScrollDistance - _distanceY <= -(mfYGapB * (mnYCoordMax - 10)))
				{
					mfYScrollDistance = -(mfYGapB * (mnYCoordMax - 10));
				}
				else
				{
					mfYScrollDistance = mfYScrollDistance - _distanceY;
				}
			}
			mbRefreshPoint = false;
			invalidate();
		}

		// Set on every scroll gesture, even when neither axis can move, which hides the red
		// selection until setClickPosition runs again.
		mbScroll = true;
		return true;
	}

	/**
	 * Returning true consumes the down event, so the view keeps receiving the move events the
	 * detector needs to report scrolls.
	 */
	@Override
	public boolean onDown(MotionEvent arg0)
	{
		return true;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3)
	{
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0)
	{
	}

	@Override
	public void onShowPress(MotionEvent arg0)
	{

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0)
	{
		return true;
	}

}
