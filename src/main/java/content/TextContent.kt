package content

/** Text shown in a dialog's content area. */
class TextContent(val text: CharSequence)
