package model

/** One pinyin card: the two pictures and the seven texts AlphabetCard shows on the big card. */
class CardItem(
    @JvmField val leftImage: Int,
    @JvmField val rightImage: Int,
    val upperCase: String,
    val lowerCase: String,
    val word: String,
    val pronunciation: String,
    val example: String,
    val translation: String,
    val hint: String
)
