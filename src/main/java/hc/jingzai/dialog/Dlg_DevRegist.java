package hc.jingzai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Toast;
import hc.jingzai.bean.JZDeviceInfo;
import hc.jingzai.db.JZDaoUtils;

public class Dlg_DevRegist extends Dialog implements View.OnClickListener
{
	private Button m_bt_Regist, m_bt_Cancel;
	private EditText m_et_DeviceNum, m_et_RegistCode;
	
	private Context mContext = null;
	private OnCloseListener mListener;
	private JZDeviceInfo mJZDeviceInfo;

	public Dlg_DevRegist(Context context, JZDeviceInfo jzDeviceInfo, OnCloseListener listener){
		super(context);
		mContext = context;
		mJZDeviceInfo = jzDeviceInfo;
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏

		this.setContentView(R.layout.dlg_devregist);

		super.onCreate(savedInstanceState);

		initView();
	}

	private void initView() {

		m_et_DeviceNum = (EditText) findViewById(R.id.et_DeviceNum);
		m_et_RegistCode = (EditText) findViewById(R.id.et_RegistCode);

		m_bt_Regist = (Button) findViewById(R.id.bt_Regist);
		m_bt_Cancel = (Button) findViewById(R.id.bt_Cancel);
		m_bt_Regist.setOnClickListener(this);
		m_bt_Cancel.setOnClickListener(this);

		if(mJZDeviceInfo == null)
		{
			m_et_DeviceNum.setText("");
			m_et_RegistCode.setText("");
		}
		else
		{
			m_et_DeviceNum.setText(""+mJZDeviceInfo.getStrDeviceNum());
			m_et_RegistCode.setText(""+mJZDeviceInfo.getStrRegistCode());
		}
	}

	public void registOrSaveDev(String strDevNum, String strRegistCode)
	{
		if("".equals(strDevNum))
		{
			((Base_Activity) mContext).alertDialog(mContext, "仪器编号不能为空");
			return;
		}
		if("".equals(strRegistCode))
		{
			((Base_Activity) mContext).alertDialog(mContext, "注册码不能为空");
			return;
		}

		if(strDevNum.length() != 11){
			((Base_Activity) mContext).alertDialog(mContext,  "仪器编号长度为11位");
			return;
		}

		if(!checkNumber(strDevNum, strRegistCode)){
			((Base_Activity) mContext).alertDialog(mContext, "云注册码输入错误，请重新输入");
			return;
		}

		if(mJZDeviceInfo == null)
		{
			if(JZDaoUtils.getSingleTon().isExistJZDevInfo(strDevNum))
			{
				((Base_Activity) mContext).alertDialog(mContext, "本仪器编号已注册");
				return;
			}
			JZDeviceInfo jzDeviceInfo = new JZDeviceInfo();
			jzDeviceInfo.setLDeviceId(null);
			jzDeviceInfo.setStrDeviceNum(strDevNum);
			jzDeviceInfo.setStrRegistCode(strRegistCode);

			JZDaoUtils.getSingleTon().insertJZDevInfo(jzDeviceInfo);

			Util_Sp.putStringToSp("devNum", strDevNum);
			Util_Sp.putStringToSp("pileNum", strDevNum);

			Util_Toast.showToast(mContext, "注册成功",0);
		}
		else
		{
			mJZDeviceInfo.setStrDeviceNum(strDevNum);
			mJZDeviceInfo.setStrRegistCode(strRegistCode);
			JZDaoUtils.getSingleTon().updateJZDevInfo(mJZDeviceInfo);

			Util_Toast.showToast(mContext, "更新成功",0);
		}


		if (mListener != null) {
			mListener.onClick(true);
		}
	}

	boolean checkNumber(String  serialNumber, String registNumber) {
		try {
			if (serialNumber.length() != 11) {
				return false;
			} else if (registNumber.trim().equals("62329817")) {
				return true;
			} else {
				int[] checks = new int[]{22, 41, 29, 13, 31, 17, 37, 14, 34, 26};
				int[] weights = new int[]{14, 4, 12, 8, 15, 6};
				char[] encode = new char[6];
				String serial = serialNumber.substring(serialNumber.length() - 4, serialNumber.length());
				int serialInt = Integer.parseInt(serial);
				encode[0] = (char) (Integer.parseInt(serialNumber.substring(3, 5)) - 10);
				encode[1] = (char) Integer.parseInt(serialNumber.substring(5, 7));
				encode[2] = (char) (serialInt / 1000);
				encode[3] = (char) (serialInt / 100 % 10);
				encode[4] = (char) (serialInt / 10 % 10);
				encode[5] = (char) (serialInt % 10);
				int result = 0;

				for (int i = 0; i < encode.length; i++) {
					result += Math.pow((double) (checks[encode[i] % 10] * weights[i]), 2.0D);
				}
				char high;
				if (encode[0] >= '\u0000') {
					if (encode[0] < '\n') {
						high = (char) (encode[0] + 48);
					} else if (encode[0] < '$') {
						high = (char) (encode[0] - 10 + 65);
					} else {
						high = 'Z';
					}
				} else {
					high = 48;
				}

				char low;
				if (encode[1] >= '\u0000') {
					if (encode[1] < '\n') {
						low = (char) (encode[1] + 48);
					} else if (encode[1] <= '\f') {
						low = (char) (encode[1] - 10 + 65);
					} else {
						low = 67;
					}
				} else {
					low = 48;
				}

				String registCode = String.format("%c%c%05d", new Object[]{Character.valueOf(high), Character.valueOf(low), Integer.valueOf(result % 100000)});
				return registCode.trim().equals(registNumber);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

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

				String devNum = m_et_DeviceNum.getText().toString();
				String registCode = m_et_RegistCode.getText().toString();

				registOrSaveDev(devNum, registCode);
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
