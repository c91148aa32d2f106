/*
 * A GridView whose items can be dragged after a long press, once setLongTouchEnable(true) has been
 * called. The long press puts an enlarged snapshot of the item in a floating window and hides the
 * item through the adapter. Moves keep the snapshot under the finger and ask the adapter to swap
 * items whenever the finger enters a new cell. Release or cancel removes the snapshot and shows
 * the hidden item again. The adapter must be an Adt_Act_AllApps_MyApp, since every step casts to
 * it.
 */
package hc.acommon.ZView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import hc.acommon.adapter.Adt_Act_AllApps_MyApp;

public class ZViewGridView extends GridView{

	private static final String LOG_TAG = "DragGridView";
	/**
	 * The snapshot window is 1.2 times the item size; a 100×120 item gives a 120×144 window.
	 */
	private static final float AMP_FACTOR = 1.2f;

	/**
	 * These tag values record whether the snapshot is currently added to the WindowManager, so
	 * removeView is called only on an added view.
	 */
	private static final int DRAG_IMG_NOT_SHOW = 0;
	private static final int DRAG_IMG_SHOW = 1;

	private ImageView dragImageView; //item的影像
	private WindowManager windowManager;//调用 布置 image
	private WindowManager.LayoutParams dragImageViewParams;//影像布置
	private int downRawX;//按下的位置
	private int downRawY;

	private boolean isViewOnDrag = false; //是否正在拖动
	private boolean mbLongTouchEnable = false; //是否允许拖动
	
	/**
	 * The cell the dragged item last moved to, starting from the long-pressed position; it is the
	 * first argument of the next swapView.
	 */
	private int preDraggedOverPositon = -1;

	public ZViewGridView(Context context) {
		super(context);

		initView();
	}

	public ZViewGridView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public ZViewGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView();
	}

	public void initView(){
		//注册长按事件
		this.setOnItemLongClickListener(onLongClickListener);

		//布置 ImageView 设为全局变量
		dragImageView = new ImageView(getContext());
		dragImageView.setTag(DRAG_IMG_NOT_SHOW);
		//布置 image 设为全局变量
		dragImageViewParams = new WindowManager.LayoutParams();
		//调用 布置 image 设为全局变量
		windowManager = (WindowManager) this.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * 触摸监听
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		//按下
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Log.i(LOG_TAG,"ACTION_DOWN");
			//获取到当前按下的位置   事件的原始 x 坐标
			downRawX = (int)event.getRawX();
			// Raw screen coordinates are kept because the snapshot window is placed in screen
			// space, and the long-press listener reads them.
			downRawY = (int)event.getRawY();

			//移动
		}else if (event.getAction() == MotionEvent.ACTION_MOVE && isViewOnDrag) {
			Log.i(LOG_TAG,""+event.getRawX()+" "+event.getRawY());
			//事件的原始 x 坐标
			dragImageViewParams.x = (int)(event.getRawX() - dragImageView.getWidth() / 2);
			// Subtracting half the snapshot's size centers it on the finger.
			dragImageViewParams.y = (int)(event.getRawY() - dragImageView.getHeight() / 2);
			//更新 影像
			windowManager.updateViewLayout(dragImageView, dragImageViewParams);
			//如果在 GridView 上移动时,去判定 GridView 的item swap
			int newPosition = this.pointToPosition((int)event.getX(), (int)event.getY());
			// Swaps happen only over a valid cell that differs from the last one, so each cell the
			// finger enters triggers exactly one swap.
			if(newPosition != AdapterView.INVALID_POSITION && newPosition != preDraggedOverPositon){
				((Adt_Act_AllApps_MyApp)this.getAdapter()).swapView(preDraggedOverPositon, newPosition);
				preDraggedOverPositon = newPosition;
			}
			//抬起
		}else if (event.getAction() == MotionEvent.ACTION_UP && isViewOnDrag) {
			Log.i(LOG_TAG,"ACTION_UP");
			//通知适配器显示隐藏的item
			((Adt_Act_AllApps_MyApp)this.getAdapter()).showHideView();
			//如果影像显示,则进行影像的删除步骤
			if ((Integer) dragImageView.getTag() == DRAG_IMG_SHOW) {
				//将影像删除
				windowManager.removeView(dragImageView);
				//将影像的标记设定为不显示
				dragImageView.setTag(DRAG_IMG_NOT_SHOW);
			}
			// Clearing the flag stops later move events from touching the snapshot or the adapter.
			isViewOnDrag = false;	
			//打断处理
		}else if (event.getAction() == MotionEvent.ACTION_CANCEL && isViewOnDrag) {
			// Cancel cleans up exactly like release, so an interrupted drag still shows the hidden
			// item again and removes the snapshot.
			Log.i(LOG_TAG,"ACTION_UP");
			//通知适配器显示隐藏的item
			((Adt_Act_AllApps_MyApp)this.getAdapter()).showHideView();
			//如果影像显示,则进行影像的删除步骤
			if ((Integer) dragImageView.getTag() == DRAG_IMG_SHOW) {
				//将影像删除
				windowManager.removeView(dragImageView);
				//将影像的标记设定为不显示
				dragImageView.setTag(DRAG_IMG_NOT_SHOW);
			}
			isViewOnDrag = false;		
		}

		// The GridView's own handling still runs for every event, and its long-press detection
		// starts the drag.
		return super.onTouchEvent(event);
	}

	private OnItemLongClickListener onLongClickListener = new OnItemLongClickListener()
	{
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			// Returning false leaves the long press unconsumed while dragging is off.
			if(mbLongTouchEnable == false)
				return false;
			
			Log.i(LOG_TAG,"onLongClickListener ");
			preDraggedOverPositon = position;
			//先清除旧的缓存
			view.destroyDrawingCache();
			//开启缓存
			view.setDrawingCacheEnabled(true);
			// copy的图像
			Bitmap copyBitmap = Bitmap.createBitmap(view
					.getDrawingCache());

			// With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner.
			dragImageViewParams.gravity = Gravity.TOP | Gravity.LEFT;
			dragImageViewParams.width = (int) (AMP_FACTOR * copyBitmap.getWidth());
			dragImageViewParams.height = (int) (AMP_FACTOR * copyBitmap.getHeight());
			//敲定x,y
			dragImageViewParams.x = downRawX - dragImageViewParams.width / 2;
			// This centers the enlarged window on the press point: a press at (300,500) with a
			// 120×144 window gives x 240 and y 428.
			dragImageViewParams.y = downRawY - dragImageViewParams.height / 2;

			// Because the window is not focusable and not touchable, the grid beneath keeps
			// receiving the drag's touch events.
			dragImageViewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
			dragImageViewParams.format = PixelFormat.TRANSLUCENT;
			dragImageViewParams.windowAnimations = 0;

			// A snapshot left over is removed first, because adding a view that is already
			// attached throws.
			if ((Integer) dragImageView.getTag() == DRAG_IMG_SHOW) {
				windowManager.removeView(dragImageView);
				dragImageView.setTag(DRAG_IMG_NOT_SHOW);
			}
			//填充影像
			dragImageView.setImageBitmap(copyBitmap);
			//调用影像
			windowManager.addView(dragImageView, dragImageViewParams);
			dragImageView.setTag(DRAG_IMG_SHOW);
			
			isViewOnDrag = true;
			
			//隐藏item
			((Adt_Act_AllApps_MyApp)getAdapter()).hideView(position);
			
			// Consuming the long press stops an item click from following it.
			return true;
		}
	};
	
	public void setLongTouchEnable(boolean bValue)
	{
		mbLongTouchEnable = bValue;
	}
}
