/*
 * Turns message text into styled text in which each 11-digit mobile number is colored, underlined
 * and made clickable. Both public methods follow the same path: extractNumbers splits the message
 * into digit runs, isMobileNumber filters them, and spans are set on a SpannableStringBuilder over
 * the message before it is assigned to the TextView. highlightPhoneNumbers masks the middle four
 * digits and passes clicks to a caller's listener through PhoneTagClickSpan and view tags.
 * highlightPhoneNumbersWithDial keeps all digits and opens the dialer through DialClickSpan. Both
 * spans log the click through the analytics proxy.
 */
package com.lorroro.m.im.helper

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import java.util.regex.Pattern

object PhoneNumberHighlighter {

    /**
     * 提取所有数字
     */
    private fun extractNumbers(s: String): MutableList<String> {
        // Collects each maximal run of digits in order, duplicates included. For example, "tel
        // 13812345678, 0571-1234567" gives [13812345678, 0571, 1234567], so a hyphenated number
        // never reaches the mobile check as one item.
        val patternRegex = "(\\d+)"
        val pattern = Pattern.compile(patternRegex)
        val numbers = mutableListOf<String>()
        pattern.matcher(s).takeIf { it.find() }?.apply {
            do {
                numbers.add(group(1).toString())
            } while (find())
        }
        return numbers
    }

    /**
     * 是否是固定电话
     */
    private fun isLandlineNumber(s: String): Boolean {
        // Accepts a 0 followed by two or three digits, a hyphen, then seven or eight digits
        // starting with 1-9, e.g. 0571-1234567.
        val patternRegex = "(0\\d{2,3}-[1-9]\\d{6,7})"
        val pattern = Pattern.compile(patternRegex)
        val matcher = pattern.matcher(s)
        return matcher.matches()
    }

    /**
     * 是否是手机号码
     */
    private fun isMobileNumber(s: String): Boolean {
        // Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9, e.g.
        // 13812345678 but not 12812345678.
        val patternRegex = "(^1([3-9])\\d{9}$)"
        val pattern = Pattern.compile(patternRegex)
        val matcher = pattern.matcher(s)
        return matcher.matches()
    }

    /**
     * 突出显示手机号码（中间四位打码），点击时写入 tag 并交给 listener 处理
     */
    fun highlightPhoneNumbers(
        msg: String,
        textView: TextView,
        index: Int,
        listener: View.OnClickListener?,
        pageName: String?
    ) {
        val stringBuilder = SpannableStringBuilder(msg)
        // A message with no digits is shown unchanged as plain text.
        extractNumbers(msg).takeIf { it.size > 0 }?.apply {
            for (phone in this) {
                // textView.text is reassigned for every extracted number, each time with the same
                // builder, which keeps the masks and spans of the numbers before it.
                when {
                    // indexOf returns the first occurrence in msg. The mask swaps four characters
                    // for four, so positions in msg stay valid in the builder: 13812345678 at 5
                    // becomes 138****5678 over 5..16. A repeated number only ever marks its first
                    // place.
                    msg.contains(phone) && phone.length == 11 && isMobileNumber(phone) -> {
                        val begin = msg.indexOf(phone)
                        stringBuilder.replace(begin + 3, begin + 7, "****")

                        // With no listener, the number is masked but not styled or clickable.
                        listener?.apply {
                            with(stringBuilder) {
                                fun end() = begin + 11
                                setSpan(
                                    ForegroundColorSpan(Color.parseColor("#36b3b5")),
                                    begin,
                                    end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                setSpan(
                                    UnderlineSpan(),
                                    begin,
                                    end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // The span receives the unmasked number, so the listener gets the
                                // full digits even though the text shows the mask.
                                setSpan(
                                    PhoneTagClickSpan(textView, phone, index, this@apply, pageName),
                                    begin,
                                    end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                textView.text = this
                            }
                        } ?: kotlin.run { textView.text = stringBuilder }
                    }
                    else -> textView.text = stringBuilder
                }
            }
        } ?: kotlin.run { textView.text = msg }
    }

    /**
     * 突出显示电话号码并添加点击拨号的能力
     */
    fun highlightPhoneNumbersWithDial(
        msg: String,
        textView: TextView,
        pageName: String?
    ) {
        // Follows the same path as highlightPhoneNumbers but without masking. In both methods,
        // clicks reach the spans only if the TextView has a movement method such as
        // LinkMovementMethod, which this code does not set.
        val dialText = SpannableStringBuilder(msg)
        extractNumbers(msg).takeIf { it.size > 0 }?.apply {
            for (phone in this) {
                when {
                    msg.contains(phone) && phone.length == 11 && isMobileNumber(phone) -> {
                        val begin = msg.indexOf(phone)

                        fun end() = begin + 11

                        with(dialText) {
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#36b3b5")),
                                begin,
                                end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            setSpan(
                                UnderlineSpan(),
                                begin,
                                end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            setSpan(
                                DialClickSpan(phone, pageName),
                                begin,
                                end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            textView.text = this
                        }
                    }
                    else -> textView.text = dialText
                }
            }
        } ?: kotlin.run { textView.text = msg }
    }

    /**
     * 电话号码点击：写入 tag 后交给 listener 处理
     */
    class PhoneTagClickSpan(
        private val textView: TextView,
        private val phone: String,
        private val index: Int,
        private val listener: View.OnClickListener,
        private val pageName: String?
    ) : ClickableSpan() {
        /**
         * The tags are written on the captured TextView before the listener runs, so the listener
         * can read the phone, source and index from it.
         */
        override fun onClick(view: View) {
            textView.apply {
                setTag(R.id.tag_phone, phone)
                setTag(R.id.tag_from, "text_with_phone")
                setTag(R.id.tag_index, index)
            }
            listener.onClick(view)
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickObjectUserPos(
                pageName, "call", currentUserUid(), "im_page", "order_first", " im_call"
            )
        }
    }

    /**
     * 电话号码点击跳转拨号页
     */
    class DialClickSpan(
        private val phone: String,
        private val pageName: String?
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
            // itself.
            with(Intent(Intent.ACTION_DIAL)) {
                val uri = Uri.parse("tel:$phone")
                setData(uri)
                view.context.startActivity(this)
            }
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickObjectUserPos(
                pageName, "call", currentUserUid(), "im_page", "order_first", " im_call"
            )
        }
    }
}
