/*
 * Abstract binding base for a card layout: it holds the card and image views passed in by a
 * subclass, and a text value that concrete bindings such as CategoryItemBinding store in mText
 * through setText.
 */
package jp.lantelix.databinding;

/**
* カードアイテムを表すデータバインディングクラス
*/
public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final androidx.appcompat.widget.AppCompatImageView image;
    public String mText;

    public CardItemBinding(java.lang.Object bindingComponent, android.view.View root, com.google.android.material.card.MaterialCardView card, androidx.appcompat.widget.AppCompatImageView image) {
        // Passes 0 observed-field slots, so this base registers no LiveData or observable objects.
        super(bindingComponent, root, 0);
        this.card = card;
        this.image = image;
    }

    /**
     * 文字列をバインドするメソッド
     */
    public abstract void setText(java.lang.String text);

    public String getText() {
        return mText;
    }
}
