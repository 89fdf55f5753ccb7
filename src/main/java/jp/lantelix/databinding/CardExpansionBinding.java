/*
 * Holds views of the enlarged card in final fields set once by the constructor. Unlike the
 * ViewBinding classes beside it, it neither inflates nor looks anything up and has no root, so
 * whoever builds it must pass views already found; it keeps whatever it is given, null included.
 */
package jp.lantelix.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import jp.lantelix.views.header.RoundHeader;

/**
 * Holder of the enlarged card's views (card_expansion) that the sheet fills after looking them up.
 */
public final class CardExpansionBinding {

    public final RoundHeader headerCardExpansion;

    public final AppCompatImageView imageBarcode;

    public final AppCompatImageView imageCopy;

    public final AppCompatTextView textBarcodeCardNo;

    public final AppCompatTextView textCardNo;

    public final AppCompatTextView textPin;

    public CardExpansionBinding(RoundHeader headerCardExpansion, AppCompatImageView imageBarcode,
            AppCompatImageView imageCopy, AppCompatTextView textBarcodeCardNo,
            AppCompatTextView textCardNo, AppCompatTextView textPin) {
        this.headerCardExpansion = headerCardExpansion;
        this.imageBarcode = imageBarcode;
        this.imageCopy = imageCopy;
        this.textBarcodeCardNo = textBarcodeCardNo;
        this.textCardNo = textCardNo;
        this.textPin = textPin;
    }
}
