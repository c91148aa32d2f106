package hc.diyingbian.bean;

/**
 * Gson fills these fields by name; keys missing from the JSON stay null.
 */
public class Bean_GDYF_DYBUploadData {

    public String pointNo;//测试点的编号
    public String pileNo;//桩号
    public String curNumber;//当前锤数
    public String validDataCount;//本次数据的锤数
}
