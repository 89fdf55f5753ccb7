/*
 * Holds five views in final fields so they can be passed around as one object.
 */
package jp.lantelix.databinding;

import android.view.View;

/**
* 複数のビューをまとめて持つクラス
*/
public final class ViewBundle {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;

    /**
     * Arguments are positional: first, second, third, fourth and fifth come from the first, third,
     * fourth, fifth and sixth parameters.
     */
    public ViewBundle(View first, View space1, View second, View third, View fourth, View fifth, View space2) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
