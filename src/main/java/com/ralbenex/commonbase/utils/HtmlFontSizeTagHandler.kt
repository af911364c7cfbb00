/*
 * Hooks into Html tag parsing: when an opening tag named ContentHandlerReplacementTag arrives, it
 * replaces the XMLReader's content handler with a TagContentHandler built from tagName, the
 * current handler and the output.
 */
package com.ralbenex.commonbase.utils

import htmltag.TagContentHandler
import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class HtmlFontSizeTagHandler(private val tagName: String) : Html.TagHandler {

    override fun handleTag(
        opening: Boolean,
        tag: String?,
        output: Editable?,
        xmlReader: XMLReader?
    ) {

        // Without a reader or output there is nothing to wrap or write into, so the tag is
        // ignored.
        if (xmlReader == null || output == null) {
            return
        }

        // Only the opening tag triggers the swap. The closing tag and all other tags fall through
        // unchanged.
        if (opening && tag == "ContentHandlerReplacementTag") {
            val contentHandler = xmlReader.contentHandler
            // The !! throws if the reader has no content handler set yet.
            val wrappedHandler = TagContentHandler(tagName, contentHandler!!, output)
            xmlReader.contentHandler = wrappedHandler
        }
    }
}
