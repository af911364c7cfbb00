/*
 * Carries the uninstall-menu discount part of the app config. It is parcelled as a presence flag
 * followed, when set, by the discount bean's own fields.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppConfigDataBean(
    val uninstallMenuDiscount: UninstallMenuDiscountBean? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (uninstallMenuDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            uninstallMenuDiscount.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppConfigDataBean> {
        override fun createFromParcel(parcel: Parcel): AppConfigDataBean {
            // The flag is read inside takeIf whether or not it is zero, so it is always consumed.
            // On 0 nothing more is read and the field is null.
            return AppConfigDataBean(
                parcel.takeIf { parcel.readInt() != 0 }?.let { UninstallMenuDiscountBean.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<AppConfigDataBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfigDataBean> = Creator()
    }
}
