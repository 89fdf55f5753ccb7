/*
 * JavaBean holder for one notice_event row, with a getter and setter for each field; id is a long,
 * the same type that registerNoticeEventData returns.
 */
package jp.co.evvetro.ppsdk.notice.interfaces;

/**
 * notice_event テーブルの1行 (お知らせに起きた imp / click などのイベント)
 * (Java so that callers may use both setNoticeID(..) and noticeID = ..)
 */
public class PP3NNoticeEventDBEntity {
    private long id;
    private String created;
    /**
     * A primitive int, so a row whose ID was never set reads as 0.
     */
    private int noticeID;
    private String noticeAction;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getCreated() { return created; }
    public void setCreated(String created) { this.created = created; }
    public int getNoticeID() { return noticeID; }
    public void setNoticeID(int noticeID) { this.noticeID = noticeID; }
    public String getNoticeAction() { return noticeAction; }
    public void setNoticeAction(String noticeAction) { this.noticeAction = noticeAction; }
}
