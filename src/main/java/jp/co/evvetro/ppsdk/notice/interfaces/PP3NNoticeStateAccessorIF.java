package jp.co.evvetro.ppsdk.notice.interfaces;

/**
 * 通知機能の稼働状態を返すインタフェース
 * (Java so that callers may read it both as getNoticeState() and as noticeState)
 */
public interface PP3NNoticeStateAccessorIF {
    /** @return 通知可能：true 通知不可：false */
    boolean getNoticeState();
}
