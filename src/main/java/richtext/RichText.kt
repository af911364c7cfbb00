package richtext

import android.text.Html

/** Text with simple HTML marks (bold, colour, links) as the server or a resource gives it. */
fun toRichText(text: String): CharSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
