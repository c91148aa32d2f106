package hc.gangjin.bean;

/**
 * One choice of the record filter: its name and whether it is picked.
 */
public class Bean_GjGouShaiXuan {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
