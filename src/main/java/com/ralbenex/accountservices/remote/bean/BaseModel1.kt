package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * code defaults to -1 when not supplied. Both fields are written and read back in the same order:
 * code as an int, then msg.
 */
open class BaseModel1(var code: Int = -1, var msg: String? = null) :
    Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BaseModel1> {
        override fun createFromParcel(parcel: Parcel): BaseModel1 {
            return BaseModel1(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BaseModel1?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel1> = Creator()
    }

    fun create() {

    }
}
