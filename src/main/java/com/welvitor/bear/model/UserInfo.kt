/*
 * Moves user profile fields through an Android Parcel: writeToParcel writes them in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.welvitor.bear.model

import android.os.Parcel
import android.os.Parcelable

class UserInfo() : Parcelable {
  var id: String? = null
  var headImg: String? = null
  var gender: String? = null
  var nickName: String? = null
  var ageMin: Int? = null
  var ageMax: Int? = null

  constructor(parcel: Parcel) : this() {
    id = parcel.readString()
    headImg = parcel.readString()
    gender = parcel.readString()
    nickName = parcel.readString()
    // readValue returns the boxed Int that writeValue stored, so a null age stays null instead of
    // becoming zero.
    ageMin = parcel.readValue(Int::class.java.classLoader) as? Int
    ageMax = parcel.readValue(Int::class.java.classLoader) as? Int
  }

  /**
   * This order must match the Parcel constructor exactly; otherwise values land in the wrong
   * properties.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(headImg)
    parcel.writeString(gender)
    parcel.writeString(nickName)
    parcel.writeValue(ageMin)
    parcel.writeValue(ageMax)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UserInfo> {
    override fun createFromParcel(parcel: Parcel): UserInfo {
      return UserInfo(parcel)
    }

    override fun newArray(size: Int): Array<UserInfo?> {
      return arrayOfNulls(size)
    }
  }
}
