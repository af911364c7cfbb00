/*
 * Holds two optional lists of product entries, subPds and prePds. Each list is parcelled as a
 * presence flag, then a count, then the entries in order. Because the flag is separate from the
 * count, an empty list comes back empty and a null list comes back null.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HuaweiProductConfigBean(
    val subPds: List<HWPdsBean>?,
    val prePds: List<HWPdsBean>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a list of two entries writes 1, then 2, then each entry's two strings; a
        // null list writes only 0.
        if (subPds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subPds.size)
            for (i in subPds) {
                i.writeToParcel(dest, flags)
            }
        }
        if (prePds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(prePds.size)
            for (i in prePds) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HuaweiProductConfigBean> {
        override fun createFromParcel(parcel: Parcel): HuaweiProductConfigBean {
            // Each takeIf reads its flag first, and only a nonzero flag leads to reading the count
            // and that many entries. The first list must be fully read before the second flag is
            // read.
            return HuaweiProductConfigBean(
                parcel.takeIf { parcel.readInt() != 0 }?.let {
                    val size = it.readInt()
                    val list = ArrayList<HWPdsBean>(size)
                    for (i in 0 until size) {
                        list.add(HWPdsBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.takeIf { parcel.readInt() != 0 }?.let {
                    val size = it.readInt()
                    val list = ArrayList<HWPdsBean>(size)
                    for (i in 0 until size) {
                        list.add(HWPdsBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
            )
        }

        override fun newArray(size: Int): Array<HuaweiProductConfigBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HuaweiProductConfigBean> = Creator()
    }
}
