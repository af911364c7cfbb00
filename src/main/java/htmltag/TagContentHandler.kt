package htmltag

import android.text.Editable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler

/**
 * Passes every parse event on to [wrapped], and sizes the text of each [tagName] element:
 * `<tag size="20">text</tag>` gets an AbsoluteSizeSpan of 20dp over "text".
 */
class TagContentHandler(
    private val tagName: String,
    private val wrapped: ContentHandler,
    private val output: Editable
) : ContentHandler by wrapped {
    private val open = ArrayDeque<Pair<Int, Int?>>()

    override fun startElement(uri: String?, localName: String?, qName: String?, atts: Attributes?) {
        if (!localName.equals(tagName, ignoreCase = true)) return wrapped.startElement(uri, localName, qName, atts)
        open.addLast(output.length to atts?.getValue("size")?.trim()?.toIntOrNull())
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        if (!localName.equals(tagName, ignoreCase = true)) return wrapped.endElement(uri, localName, qName)
        val (start, size) = open.removeLastOrNull() ?: return
        if (size != null && output.length > start) {
            output.setSpan(AbsoluteSizeSpan(size, true), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
