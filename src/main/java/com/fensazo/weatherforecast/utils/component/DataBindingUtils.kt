package com.fensazo.weatherforecast.utils.component

import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * Binding adapter of the news detail: shows the content as HTML (nothing while it is null).
 */
fun HtmlTextView.html(content: String?) {
    setHtml(content.orEmpty())
}
