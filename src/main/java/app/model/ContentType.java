package app.model;

/**
 * コンテンツの種別。
 */
public enum ContentType {
    /** インフォメーション　*/
    INFORMATION,
    /** フライヤー */
    FLYER,
    /** カード　*/
    CARD,
    /** レシピコンテンツ */
    RECIPE,
    /** 電子マネー履歴 */
    EMONEY_HISTORY,
}
