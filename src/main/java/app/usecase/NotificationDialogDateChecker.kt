/*
 * Decides whether a dialog is due by comparing a stored yyyy/MM/dd string, read with
 * handleMessage, against today. setExpiry writes the same format with sendMessage.
 */
package app.usecase

import api.MessageSender
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationDialogDateChecker(
    private val notificationAlertDialogRepository: MessageSender
) : DateStore {
    private val dateFormatPattern = "yyyy/MM/dd"

    override suspend fun isExpired(): Boolean {
        val lastShownDateString = notificationAlertDialogRepository.handleMessage()

        // 初めてダイアログを表示する場合
        if (lastShownDateString.isEmpty()) {
            return true
        }

        // 保存された日付と現在の日付を比較
        val dateFormat = SimpleDateFormat(dateFormatPattern)
        val lastShownDate = dateFormat.parse(notificationAlertDialogRepository.handleMessage())
        // The current time is formatted with HH:mm, but the date-only pattern parses just the
        // leading date, so this is midnight today.
        val currentDate = dateFormat.parse(
            SimpleDateFormat(
                dateFormatPattern + " HH:mm",
                Locale.JAPAN
            ).format(Date())
        )

        // True only if the stored day is before today, so a date saved today stays unexpired until
        // tomorrow.
        return lastShownDate < currentDate
    }

    override suspend fun setExpiry(currentDate: Date) {
        val dateFormat = SimpleDateFormat(dateFormatPattern)
        val dateString = dateFormat.format(currentDate)

        notificationAlertDialogRepository.sendMessage(dateString)
    }
}
