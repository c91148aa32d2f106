/*
 * Opens the camera app to save a photo at the given file path, with the result returning to the
 * activity under request code 2.
 */
package hc.acommon.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import hc.acommon.activity.Act_Picture;
import hc.acommon.base.Base_Presenter;

import java.io.File;

public class Per_Act_Picture extends
		Base_Presenter<Act_Picture>
{

	public void StartPhotoGraph(String strTmpFilePath)
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		Uri Tmpuri;
		File file;
		file = new File(strTmpFilePath);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{// 7.0版本以上
			Tmpuri = FileProvider.getUriForFile(getView(),
					"hc.platform.FileProvider", file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Tmpuri);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else
		{// 7.0以下
			Tmpuri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Tmpuri);
		}
		// 启动Activity，并获取返回值
		// 参数2为返回值标识，在返回方法中会使用到。
		getView().startActivityForResult(intent, 2);

	}

}
