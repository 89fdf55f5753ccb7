package app.model;

/**
 * Kind of page operation: selecting, moving forward, going back or reloading.
 */
public enum PageAction {
    /** ページを選択する動作。 */
    SELECTED,
    /** ページを移動する動作。 */
    NEXT,
    /** ページを戻る動作。 */
    BACK,
    /** ページをリロードする動作。 */
    REFRESH,
}
