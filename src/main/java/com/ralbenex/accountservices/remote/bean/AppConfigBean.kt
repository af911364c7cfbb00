/*
 * Wraps the remote app configuration in an int-code response. It is parcelled as the parent's code
 * and msg, followed by an optional data block.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 应用的远端配置内容
 */
@Keep
data class AppConfigBean(
    val data: AppConfigDataBean? = null
) : IntCodeBaseModel(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // A 0 or 1 presence flag comes before data so the reader knows whether a nested block
        // follows.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppConfigBean> {
        override fun createFromParcel(parcel: Parcel): AppConfigBean {
            // code and msg are read in the parent's order and assigned after construction, because
            // the constructor only takes data. As this is a data class, only data takes part in
            // equals and hashCode.
            val code = parcel.readInt()
            val msg = parcel.readString()
            return AppConfigBean(
                parcel.takeIf { parcel.readInt() != 0 }?.let { AppConfigDataBean.CREATOR.createFromParcel(parcel) }
            ).also { it.code = code; it.msg = msg }
        }

        override fun newArray(size: Int): Array<AppConfigBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfigBean> = Creator()
    }


}
