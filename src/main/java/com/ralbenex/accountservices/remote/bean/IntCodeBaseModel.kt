/*
 * Base response model with an int code, defaulting to -1, and an optional message, parcelled in
 * that order.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

open class IntCodeBaseModel(var code: Int = -1, var msg: String? = null) :
    Parcelable {

    /**
     * Subclasses such as AppConfigBean call this first, and their readers read an int and then a
     * string before their own fields. This order therefore cannot change here alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IntCodeBaseModel> {
        override fun createFromParcel(parcel: Parcel): IntCodeBaseModel {
            return IntCodeBaseModel(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IntCodeBaseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntCodeBaseModel> = Creator()
    }

    fun create() {

    }
}
