package hc.acommon.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hc.R;

/**
 * A title bar that inflates the zview_act_title1 layout into itself and keeps its children. These
 * are the title text, a back area (a container with an image and a text) and a function area (a
 * container with a button and two texts). The public setters change their text, visibility,
 * enabled state, size and click listeners. All of them rely on the lookups done at construction.
 */
public class ZView_Act_Title1 extends LinearLayout
{
	private TextView mtv_title;

	private RelativeLayout btnBack;
	private ImageView mbt_Back;
	private TextView mtv_Back;

	private LinearLayout ll_Function;
	private Button mbt_Function;
	private TextView mtv_Function;
	private TextView tv_Function1;

	Context mContext;

	public ZView_Act_Title1(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		mContext = context;

		InitView(mContext);
	}

	public ZView_Act_Title1(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		mContext = context;

		InitView(mContext);
	}

	public ZView_Act_Title1(Context context)
	{
		super(context);

		mContext = context;

		InitView(mContext);
	}

	private void InitView(Context context)
	{

		// Attaching to this view is required before the findViewById calls below can find the
		// children. Each field is null if the layout lacks that id.
		LayoutInflater.from(context).inflate(R.layout.zview_act_title1, this,
				true);

		mtv_title = (TextView) findViewById(hc.platform.R.id.tv_title);

		btnBack = (RelativeLayout) findViewById(hc.platform.R.id.btnBack);
		mbt_Back = (ImageView) findViewById(R.id.bt_Back);
		mtv_Back = (TextView) findViewById(hc.platform.R.id.tv_Back);

		ll_Function = (LinearLayout) findViewById(hc.platform.R.id.ll_Function);
		mbt_Function = (Button) findViewById(R.id.bt_Function);
		tv_Function1 = (TextView) findViewById(hc.platform.R.id.tv_Function1);
		mtv_Function = (TextView) findViewById(hc.platform.R.id.tv_Function);
	}

	public void setTitle(String _title)
	{
		mtv_title.setText(_title);
	}

	public void setTitleLongClick(OnLongClickListener _listener)
	{
		mtv_title.setOnLongClickListener(_listener);
	}

	public void setBackVisible(boolean visible)
	{
		if (visible)
		{
			mbt_Back.setVisibility(VISIBLE);
			mtv_Back.setVisibility(VISIBLE);

		} else
		{

			// INVISIBLE, not GONE, keeps the space the back controls take in the layout.
			mbt_Back.setVisibility(INVISIBLE);
			mtv_Back.setVisibility(INVISIBLE);
		}
	}

	public void setBackEnable(boolean enable)
	{
		mbt_Back.setEnabled(enable);
		mtv_Back.setEnabled(enable);
		// The text color is set by hand to show the enabled or disabled state: color_FFFFFF when
		// enabled and color_727272 when disabled.
		if(enable){
			mtv_Back.setTextColor(getResources().getColor(R.color.color_FFFFFF));
		}else {
			mtv_Back.setTextColor(getResources().getColor(R.color.color_727272));
		}
	}

	public boolean getBackEnable()
	{
		// Only the image's state is read; setBackEnable keeps the text in step with it.
		return mbt_Back.isEnabled() ? true : false;
	}

	/**
	 * 添加功能按钮
	 *
	 * @param bShow
	 *            true 显示
	 *            false 不显示
	 * @param resourceID
	 *            res的id  0-显示文字 否则显示图片
	 * @param text
	 *            显示的文字，当resourceID=0时有效
	 * @param width
	 *            图片按钮的宽度
	 * @param height
	 *            图片按钮的高度
	 */
	public void setFunctionVisible(boolean bShow, int resourceID, String text,
			float width, float height)
	{
		if (bShow)
		{
			// A resource id of 0 selects text mode; any other value shows the button with that
			// background. Adding "" turns a null text into "null".
			if (resourceID == 0)
			{
				mbt_Function.setVisibility(View.GONE);
				mtv_Function.setVisibility(View.VISIBLE);
				mtv_Function.setText(text + "");
			} else
			{
				mbt_Function.setVisibility(View.VISIBLE);
				mtv_Function.setVisibility(View.GONE);
				// The button's parent must give it LinearLayout parameters, or this cast throws.
				// Width and height are cut to whole pixels, so 48.7 becomes 48.
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mbt_Function
						.getLayoutParams();
				layoutParams.width = (int) width;
				layoutParams.height = (int) height;
				mbt_Function.setLayoutParams(layoutParams);

				mbt_Function.setBackgroundResource(resourceID);
			}

		} else
		{

			// Hiding changes only the button; the text view keeps whatever visibility it had.
			mbt_Function.setVisibility(View.INVISIBLE);
		}
	}

	public void setFunctionImg(int id)
	{
		if(mbt_Function != null) {
			mbt_Function.setBackgroundResource(id);
		}
	}

	public void setTv_Function1(String value)
	{
		if(tv_Function1 != null) {
			// value must not be null, since equals is called on it. An empty string hides the view
			// but keeps its space.
			if (value.equals("")){
				tv_Function1.setVisibility(View.INVISIBLE);
				tv_Function1.setText(value);
			}else {
				tv_Function1.setVisibility(View.VISIBLE);
				tv_Function1.setText(value);
			}
		}
	}

	public void setTvFunctionOnClick(OnClickListener _listener){
		// A null listener is ignored, so the earlier listener stays. The same holds for the
		// setters below.
		if(_listener != null) {
			mtv_Function.setOnClickListener(_listener);
		}
	}

	public void setBtBackOnClick(OnClickListener _listener){
		if(_listener != null) {
			mbt_Back.setOnClickListener(_listener);
		}
	}

	public void setTvBackOnClick(OnClickListener _listener){
		if(_listener != null) {
			mtv_Back.setOnClickListener(_listener);
		}
	}

	public void setBackListener(OnClickListener _listener)
	{
		if(_listener != null) {
			btnBack.setOnClickListener(_listener);
		}
	}

	public void setTvText(final String _value){
		mtv_Back.setText(_value);
	}

	public void setFunctionOnClick(OnClickListener _listener){
		if(_listener != null) {
			// The button is given the same listener because a clickable child takes its own
			// clicks, and the container's listener would not fire for taps on it.
			ll_Function.setOnClickListener(_listener);
			mbt_Function.setOnClickListener(_listener);
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	}

}
