/*
 * Holds a new order's addresses, details and package, read from JSON by Gson and packed into an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must agree field by field. Each
 * nullable property is written as an int flag, 0 for null and 1 for present, followed by its
 * contents. The fixed order is destination, fav, order, package, source.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class NewOrderRequest(

	@field:SerializedName("destination")
	val destination: List<NewOrderAddress>? = null,

	@field:SerializedName("fav")
	val fav: NewOrderAddress? = null,

	@field:SerializedName("order")
	val order: NewOrderDetails? = null,

	@field:SerializedName("package")
	val `package`: PackageItem? = null,

	@field:SerializedName("source")
	val source: NewOrderAddress? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Changing this write order or adding a field needs the same change in createFromParcel, or
	 * every later field is read from the wrong position.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (destination == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			val size = destination.size
			dest.writeInt(size)
			// Each address writes itself. An empty list still writes flag 1 and size 0, so it
			// reads back as an empty list rather than null.
			destination.forEach { it.writeToParcel(dest, flags) }
		}

		if (fav ==null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			fav.writeToParcel(dest, flags)
		}
		if (order == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			order.writeToParcel(dest, flags)
		}
		if (`package` == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			`package`.writeToParcel(dest, flags)
		}
		if (source == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			source.writeToParcel(dest, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<NewOrderRequest> {

		override fun createFromParcel(parcel: Parcel): NewOrderRequest {

			// Despite its name, this holds the presence flag, not a size; the element count is
			// read next.
			val destination_size = parcel.readInt()
			val destination_value = if (destination_size == 0) {
				null
			} else {
				// the list length follows the presence flag
				val count = parcel.readInt()
				val temp = ArrayList<NewOrderAddress>(count)
				for (it in 0 until count) {
					temp += parcelableCreator<NewOrderAddress>().createFromParcel(parcel)
				}
				temp
			}


			val fav_size = parcel.readInt()
			val fav_value = if (fav_size == 0) {
				null
			} else {
				parcelableCreator<NewOrderAddress>().createFromParcel(parcel)
			}

			val order_size = parcel.readInt()
			val order_value = if (order_size == 0) {
				null
			} else {
				parcelableCreator<NewOrderDetails>().createFromParcel(parcel)
			}

			val package_size = parcel.readInt()
			val package_value = if (package_size == 0) {
				null
			} else {
				parcelableCreator<PackageItem>().createFromParcel(parcel)
			}
			val source_size = parcel.readInt()
			val source_value = if (source_size == 0) {
				null
			} else {
				parcelableCreator<NewOrderAddress>().createFromParcel(parcel)
			}
			// Arguments are positional and must follow the constructor's declaration order.
			return NewOrderRequest(destination_value, fav_value, order_value, package_value, source_value)
		}

		override fun newArray(size: Int): Array<NewOrderRequest?> {
			return arrayOfNulls(size)
		}
	}

}
