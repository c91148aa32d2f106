/*
 * Integer codes shared across the rebar check flow: upload lifecycle states, a project-data upload
 * error, handling and test markers, return markers and project query results. Every value in the
 * class is distinct, so the codes can be told apart in a switch.
 */
package hc.gangjin.constant;

public class Const_GJCheck {
    public static final int UPLOAD_START = 10;//开始上传
    public static final int UPLOAD_SUCCESS = 11;//上传完成
    public static final int UPLOAD_FAIL = 12;//上传失败
    public static final int UPLOAD_STOP = 13;//停止上传
    public static final int UPLOAD_CONTINUE = 14;//继续上传
    public static final int UPLOAD_END = 15;//上传结束
    public static final int UPLOAD_PROGRESS_UPDATE = 16;

    public static final int PRO_UPLOAD_ERROR = 24;//上传时，获取下一段项目数据超时或错误

    public static final int HANDEL_ARG_PROJ = 30;
    public static final int HANDEL_ARG_GJ = 31;
    public static final int TEST_TO_MORE = 32;

    /**
     * Return markers start at 100001, well clear of the small codes 10–32.
     */
    public static final int DATERRTURN = 100001;
    public static final int GJSTYLERETURN = 100002;
    public static final int CKSTYLERETURN = 100003;
    public static final int UPLOADRETURN = 100004;
    public static final int DATABUNRETURN = 100005;

    public static final int PRO_QUERY_HANDEL_SUCESS = 20;
    public static final int PRO_QUERY_HANDEL_ERROR = 21;
}
