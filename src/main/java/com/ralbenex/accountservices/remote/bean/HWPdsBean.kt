/*
 * One product entry with an id and a sort weight, both kept as nullable strings and parcelled in
 * that order.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HWPdsBean(
    /** 商品id项 */
    val product_id: String?,
    /** 权重 */
    val sort: String?
) : Parcelable {

    /**
     * HuaweiProductConfigBean writes and reads these entries back to back, so each entry must take
     * exactly these two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(product_id)
        dest.writeString(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HWPdsBean> {
        override fun createFromParcel(parcel: Parcel): HWPdsBean {
            return HWPdsBean(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HWPdsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HWPdsBean> = Creator()
    }


}
