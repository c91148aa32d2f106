/*
 * Holds one query result as a list of byte arrays.
 */
package hc.acommon.server_net;

import java.util.ArrayList;
import java.util.List;

public class Bean_QueryResult
{
	public List<byte[]> mResult = new ArrayList<byte[]>();//存放查询结果各列数据的字节数组
}
