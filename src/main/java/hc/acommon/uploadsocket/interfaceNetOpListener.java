package hc.acommon.uploadsocket;

/**
 * Receives success, progress and failure callbacks for a network operation.
 */
public interface interfaceNetOpListener {

    /**
     * 用来表示网络操作成功了
     */
    void onSuccess();

    /**
     * 操作进行中，在异步线程里面进行的继续。在安全线程里面对进度条进行操作！
     *
     * @param count
     * @param current
     */
    void onLoading(long count, long current);

    /**
     * 用来表示网络操作失败了，需要用户去重试一次，直到网络通畅了为止
     */
    void onFailure(String strInfo);
}
