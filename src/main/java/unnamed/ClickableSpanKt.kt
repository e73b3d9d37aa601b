/*
 * Extension that appends text and attaches the given clickable span to exactly the characters just
 * appended.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan

fun SpannableStringBuilder.appendClickable(span: ClickableSpan, text: String) {
    append(text)
    setSpan(span, this.length - text.length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
