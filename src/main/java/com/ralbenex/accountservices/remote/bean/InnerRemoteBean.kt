/*
 * Inner configuration holding an optional base root string and an optional member UI config. It is
 * parcelled as the string, then a presence flag and, when set, the nested config.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @description：内部数据配置
 **/
@Keep
class InnerRemoteBean(
    val baseRoot: String? = null,
    val memUIConfig: MemUIConfigBean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baseRoot)
        // The string goes first and the flag second, matching the order in which createFromParcel
        // reads them.
        if (memUIConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            memUIConfig.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<InnerRemoteBean> {
        override fun createFromParcel(parcel: Parcel): InnerRemoteBean {
            // The nested config is read only when the flag is nonzero; otherwise memUIConfig stays
            // null.
            return InnerRemoteBean(
                parcel.readString(),
                parcel.takeIf { parcel.readInt() != 0 }?.let { MemUIConfigBean.CREATOR.createFromParcel(it) }
            )
        }

        override fun newArray(size: Int): Array<InnerRemoteBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InnerRemoteBean> = Creator()
    }
}
