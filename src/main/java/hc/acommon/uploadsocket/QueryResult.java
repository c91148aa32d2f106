/*
 * Collects the byte arrays of one packet's result in a public list that starts empty.
 */
package hc.acommon.uploadsocket;

import java.util.ArrayList;
import java.util.List;

/**
 * 一块数据包的结果
 */
public class QueryResult {

    public List<byte[]> mResult = new ArrayList<>();

}
