/*
 * Shows a force-update screen with a card number, a PIN and a barcode from navigation arguments,
 * plus an update button. onViewCreated looks up four child views in a fixed order, wraps them in a
 * ButtonRowBinding and fills them, or throws if any view is missing. The window carries
 * FLAG_SECURE while the view exists. onDestroyView clears that flag and drops the binding, so the
 * two lifecycle methods must stay paired.
 */
package jp.lantelix.pages.forceupdate

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.journeyapps.barcodescanner.BarcodeEncoder
import androidx.viewbinding.ViewBindings
import jp.lantelix.databinding.ButtonRowBinding
import com.google.zxing.BarcodeFormat
import app.forceupdate.ForceUpdateFragmentArgs
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.views.button.NormalButton
import app.pages.emoney.FragmentClickListener

class ForceUpdateFragment : Fragment(R.layout.page_force_update) {
    private val args: ForceUpdateFragmentArgs by navArgs()

    // ビューバインディング
    private var binding: ButtonRowBinding? = null

    /**
     * 生成したビューから view binding を取得します。
     *
     * @param view ビュー
     * @param savedInstanceState この Fragment 内の各種データを保持した Bundle
     *
     * @see Fragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the card
        // details are shown.
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // ビューをバインドします。見つからなかったビューの ID を保持します。
        var missingId = R.id.button_update
        // Each lookup first sets missingId to the ID it is about to search for, so the exception
        // below names exactly the first view not found.
        val button: NormalButton? = ViewBindings.findChildViewById(view, R.id.button_update)
        if (button != null) {
            missingId = R.id.image_barcode
            val imageBarcode: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.image_barcode)
            if (imageBarcode != null) {
                missingId = R.id.text_force_update_card_no
                val cardNoText: AppCompatTextView? =
                    ViewBindings.findChildViewById(view, R.id.text_force_update_card_no)
                if (cardNoText != null) {
                    missingId = R.id.text_force_update_pin_no
                    val pinNoText: AppCompatTextView? =
                        ViewBindings.findChildViewById(view, R.id.text_force_update_pin_no)
                    if (pinNoText != null) {
                        // The cast requires the layout's root to be a LinearLayoutCompat; any
                        // other root fails here with ClassCastException.
                        binding = ButtonRowBinding(
                            view as LinearLayoutCompat,
                            button,
                            imageBarcode,
                            cardNoText,
                            pinNoText
                        )

                        // カード番号を表示します。
                        val cardNo: String = args.cardNo
                        // Sixteen characters become groups of four, with each insert offset
                        // counting the spaces already added: 1234567890123456 becomes 1234 5678
                        // 9012 3456.
                        val formattedCardNo = if (cardNo.length == 16) {
                            StringBuilder()
                                .append(cardNo)
                                .apply {
                                    insert(4, " ")
                                    insert(9, " ")
                                    insert(14, " ")
                                }
                                .toString()
                        } else if (cardNo.length == 13) {
                            // Thirteen characters become groups of 1, 6 and 6: 1234567890123
                            // becomes 1 234567 890123, because the insert at 8 counts the first
                            // space.
                            StringBuilder()
                                .append(cardNo)
                                .apply {
                                    insert(1, " ")
                                    insert(8, " ")
                                }
                                .toString()
                        } else {
                            // Any other length, including an empty string, is shown unchanged.
                            cardNo
                        }
                        cardNoText.text = formattedCardNo

                        // PIN を表示します。
                        binding?.textView?.text =
                            (String.format(
                                MainApplication.getApplicationContext().getString(R.string.force_update_pin_no_text),
                                args.pinNo
                            ))

                        // 更新ボタンのクリック時の処理を設定します。
                        binding?.button?.setOnClickListener(FragmentClickListener(this, 1))

                        // バーコードを表示します。
                        val format = with(args.barcodeInfo) {
                            // Exactly 13 characters selects EAN-13, and every other length, such
                            // as 12 or 16, uses CODE_128.
                            when (length) {
                                13 -> BarcodeFormat.EAN_13
                                else -> BarcodeFormat.CODE_128
                            }
                        }
                        // The barcode is encoded at width 1 and height 100, then stretched to 203
                        // by 32 with filtering off, so bar edges stay sharp instead of blending.
                        with(BarcodeEncoder().encodeBitmap(args.barcodeInfo, format, 1, 100)) {
                            (binding?.view as AppCompatImageView?)?.setImageBitmap(
                                Bitmap.createScaledBitmap(this, 203, 32, false)
                            )
                        }
                        // Returning here skips the exception, which is reached only when one of
                        // the lookups returned null.
                        return
                    }
                }
            }
        }

        // 必須のビューが見つからない場合は例外を送出します。
        val resourceName = view.resources.getResourceName(missingId)
        // The message carries the full resource name, for example a name ending in
        // id/image_barcode when the button exists but the image does not.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * ビューのライフサイクルが終了するときに呼び出されます。
     *
     * @see Fragment.onDestroyView
     */
    override fun onDestroyView() {
        // Dropping the binding releases the old views while the fragment itself may stay on the
        // back stack.
        binding = null

        // Clearing the flag keeps other screens of the activity capturable once this view is gone;
        // onViewCreated adds it again if the view is recreated.
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_SECURE
        )

        super.onDestroyView()
    }
}
