package events;

/**
 * Posted when the remark name of a friend changed.
 */
public class RemarkChangedEvent {
    /**
     * Only the new remark is carried, not which friend it belongs to.
     */
    public String remark;

    public RemarkChangedEvent(String remark) {
        this.remark = remark;
    }
}
