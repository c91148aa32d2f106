/*
 * Carries the outcome of one uploaded record, true for success, from the upload classes to their
 * caller.
 */
package hc.laba.upload;

public interface UploadCallBack {

    void uploadResult(boolean isSuccess);
}
