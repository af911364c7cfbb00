/*
 * Makes the remote-settings answer and its two settings beans Parcelable by hand. RemoteBean first
 * writes the inherited code and msg, then a presence flag and the nested settings. Its creator
 * reads these back in the same order, and because the constructor takes only data, it copies code
 * and msg onto the new object afterwards. The other two beans write each field in declaration
 * order. They store each boolean as the int 1 or 0 and read any nonzero int back as true.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** The app's remote settings as the server answers them: code, msg and the settings. */
@Keep
class RemoteBean(val data: InnerRemoteBean? = null) : IntCodeBaseModel(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The flag lets the reader tell a null data from a present one; 0 means nothing follows.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteBean> {
            override fun createFromParcel(parcel: Parcel): RemoteBean {
                val code = parcel.readInt()
                val msg = parcel.readString()
                // takeIf consumes the flag. For 0 it yields null and no settings are read;
                // otherwise InnerRemoteBean's creator reads the rest of the parcel.
                return RemoteBean(parcel.takeIf { it.readInt() != 0 }?.let { InnerRemoteBean.CREATOR.createFromParcel(it) })
                    .also { it.code = code; it.msg = msg }
            }

            override fun newArray(size: Int) = arrayOfNulls<RemoteBean>(size)
        }
    }
}

/** The subscription page's remote settings: autoOpen 0 never, 1 always, 2 from the second start. */
@Keep
class MemUIConfigBean(
    val autoOpen: Int = 0,
    val backBtnVisible: Boolean = true,
    val loginBeforeMemPage: Boolean = false,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(autoOpen)
        dest.writeInt(if (backBtnVisible) 1 else 0)
        dest.writeInt(if (loginBeforeMemPage) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemUIConfigBean> {
            override fun createFromParcel(parcel: Parcel) =
                MemUIConfigBean(parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<MemUIConfigBean>(size)
        }
    }
}

/** The uninstall-retention offer: on or off, its product, name and discount. */
@Keep
class UninstallMenuDiscountBean(
    val open: Boolean = false,
    val productId: String? = null,
    val name: String? = null,
    val discount: Double? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (open) 1 else 0)
        dest.writeString(productId)
        dest.writeString(name)
        // writeValue tags the value with its type, so a null discount round-trips; the creator
        // must read it back with the matching readValue.
        dest.writeValue(discount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UninstallMenuDiscountBean> {
            override fun createFromParcel(parcel: Parcel) = UninstallMenuDiscountBean(
                parcel.readInt() != 0, parcel.readString(), parcel.readString(),
                parcel.readValue(Double::class.java.classLoader) as Double?
            )

            override fun newArray(size: Int) = arrayOfNulls<UninstallMenuDiscountBean>(size)
        }
    }
}
