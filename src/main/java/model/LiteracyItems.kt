package model

/** A literacy category (first row of Recongize). */
class CategoryItem(val name: String)

/** A group within a category (second row of Recongize). */
class CharacterItem(val name: String)

/** A character within a group (the grid of Recongize). */
class WordItem(val name: String)
