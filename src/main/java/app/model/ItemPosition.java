package app.model;

/**
 * Where an item sits in a list, including header, footer and empty cases.
 */
public enum ItemPosition {
    /** 通常の位置。 */
    NORMAL,
    /** 空のリスト。 */
    EMPTY,
    /** ヘッダー。 */
    HEADER,
    /** フッター。 */
    FOOTER,
    /** 最初の位置。 */
    FIRST,
    /** 最後の位置。 */
    LAST,
    /** 1つのみの位置。 */
    ONE,
}
