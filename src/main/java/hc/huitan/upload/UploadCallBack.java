/*
 * Callback for the upload thread: success flags per result, plus message text.
 */
package hc.huitan.upload;

public interface UploadCallBack {
	void uploadResult(boolean bSuccess);
	void showMess(String strMess);
}
