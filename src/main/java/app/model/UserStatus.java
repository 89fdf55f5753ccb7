package app.model;

/**
 * 会員ステータス。ポイント情報とともに保存され、カード画面の表示を切り替える。
 */
public enum UserStatus {
    /** ベルク会員(ログイン済み)。 */
    BELCLUB_LOGGED_IN,
    /** ベルク会員(未ログイン)。 */
    BELCLUB_NOT_LOGIN,
    /** 移行会員。 */
    TRANSITION_MEMBER,
    /** 仮会員。 */
    TEMPORARY_MEMBER,
}
