/*
 * Moves a class name, its ancestor names and an internal flag through Android Parcels:
 * writeToParcel writes them in a fixed order, and the CREATOR creator reads them back in that same
 * order.
 */
package app.definition

import android.os.Parcel
import android.os.Parcelable

/**
 * A couple of properties of a class.
 */
data class ClassDefinition(val className: String, val ancestors: List<String>, val isInternal: Boolean): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(className)
        out.writeStringList(ancestors)
        // The Boolean is stored as 1 or 0, and reading treats any nonzero Int as true.
        out.writeInt( if (isInternal) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClassDefinition> = ClassDefinitionCreator()
    }

    class ClassDefinitionCreator: Parcelable.Creator<ClassDefinition> {
        /**
         * Fields must be read in the order they were written; the !! calls throw if the parcel
         * yields a null string or list.
         */
        override fun createFromParcel(parcel: Parcel) = ClassDefinition(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0)

        override fun newArray(size: Int): Array<ClassDefinition?> {
            return arrayOfNulls(size)
        }
    }
}
