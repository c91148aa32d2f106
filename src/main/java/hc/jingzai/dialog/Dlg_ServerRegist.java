/*
 * Shows a title-less, fullscreen dialog that re-registers the server passed to the constructor.
 * When Regist is pressed, it asks JZDaoUtils to update the server row with that object's id and
 * then reports true to the OnCloseListener. Cancel reports false. The IP and port fields in the
 * layout are shown but cannot be edited. The dialog never dismisses itself, so closing it is left
 * to the listener.
 */
package hc.jingzai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import hc.R;
import hc.jingzai.bean.JZServerInfo;
import hc.jingzai.db.JZDaoUtils;

//服务器重新注册
public class Dlg_ServerRegist extends Dialog implements View.OnClickListener
{
	private Button bt_Regist, bt_Cancel;
	private Button m_bt_Regist, m_bt_Cancel;
	
	private Context mContext = null;
	private OnCloseListener mListener;
	private JZServerInfo mJZServerInfo;

	public Dlg_ServerRegist(Context context, JZServerInfo jzServerInfo, OnCloseListener listener){
		super(context);
		mContext = context;
		mJZServerInfo = jzServerInfo;
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		// The window feature and flags are set before setContentView because a window feature can
		// no longer be requested once content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏

		this.setContentView(R.layout.dlg_serverregist);

		super.onCreate(savedInstanceState);

		// IP and port are only displayed, so both fields are disabled.
		findViewById(R.id.et_IP).setEnabled(false);
		findViewById(R.id.et_Port).setEnabled(false);

		bt_Regist = (Button) findViewById(R.id.bt_Regist);
		bt_Cancel = (Button) findViewById(R.id.bt_Cancel);

		bt_Cancel.setOnClickListener(this);
		bt_Regist.setOnClickListener(this);

	}

	/**
	 * Both branches return false and the Dialog implementation is not called, so this dialog never
	 * reports a key as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return false;
		}
		return false;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.bt_Regist:

				// The JZServerInfo given to the constructor must be non-null here, because its
				// server id selects the row to update.
				JZDaoUtils.getSingleTon().updateJZServer(mJZServerInfo.getLServerId());

				if (mListener != null) {
					mListener.onClick(true);
				}
				break;
			case R.id.bt_Cancel:
				if (mListener != null) {
					mListener.onClick(false);
				}
				break;
			default:
				break;
		}
	}

	public interface OnCloseListener {
		public void onClick(boolean confirm);
	}
}
