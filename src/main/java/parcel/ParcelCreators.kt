/*
 * Reads a Parcelable class's static CREATOR field by reflection and throws if it is null or not a
 * Creator.
 */
package parcel

import android.os.Parcelable

inline fun <reified T : Parcelable> getCreator(): Parcelable.Creator<T> {
    val clazz = T::class.java

    val caField = clazz.getDeclaredField("CREATOR")
    val creator = caField.get(null)
    return requireNotNull(creator as? Parcelable.Creator<T>) {
        "Could not access CREATOR field in class ${T::class.simpleName}"
    }
}
