package hc.jingzai.bean;

/**
 * A plain holder for one selectable entry: a display name, a type index defaulting to -1, and a
 * selection flag.
 */
public class Bean_JZSYType {
	public String strName = "";
	public int nType = -1;
	public boolean bSelect = false;
}
