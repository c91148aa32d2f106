package hc.diyingbian.bean;

/**
 * Reply of the WHYH server to the start (login) call: the ticket that the data uploads carry.
 */
public class Bean_WHYH_DYBUploadStartResult {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
