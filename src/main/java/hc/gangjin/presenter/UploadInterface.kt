/*
 * Holds a string-to-string map that callers read or replace wholesale through its accessors.
 */
package hc.gangjin.presenter

class UploadInterface {
    internal var upLoadMap = HashMap<String, String>()

    fun getUpLoadMap(): HashMap<String, String> {
        return upLoadMap
    }

    fun setUpLoadMap(upLaodMap: HashMap<String, String>) {
        upLoadMap = upLaodMap
    }
}
