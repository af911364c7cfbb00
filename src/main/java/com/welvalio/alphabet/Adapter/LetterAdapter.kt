/*
 * Binds AlphabetForm.LetterItem rows in a display-only list: each row gets an image drawable
 * loaded from imageRes plus the name, pinyin and character text, with no clicks or selection
 * handled.
 */
package com.welvalio.alphabet.Adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalio.alphabet.Activity.AlphabetForm
import com.welvalio.alphabet.R

public class LetterAdapter(context: Context) : BaseQuickAdapter<AlphabetForm.LetterItem, BaseViewHolder>(R.layout.G) {

    override fun convert(holder: BaseViewHolder, item: AlphabetForm.LetterItem) {
        // getDrawable throws if imageRes is not a valid drawable resource id.
        holder.getView<ImageView>(R.id.Z).setImageDrawable(context.getDrawable(item.imageRes))//图片
        holder.getView<TextView>(R.id.r1).setText(item.name)//名称
        holder.getView<TextView>(R.id.s1).setText(item.pinyin)//拼音
        holder.getView<TextView>(R.id.t1).setText(item.character)//单词
    }
}
