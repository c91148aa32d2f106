/*
 * Callbacks a network task uses to report progress, a failure message, or success.
 */
package hc.acommon.server_net;

public interface OnNetWorkListener {
	/**
	 * 进度更新
	 */
	public void onLoading(long current, long max);

	/**
	 * 操作失败
	 */
	public void onFailure(String failure);

	/**
	 * 操作成功
	 */
	public void onSuccess();
}
