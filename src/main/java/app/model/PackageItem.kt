package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "package" part of a new order request. The client sends none (the package type travels in
 * the order details), so it has no fields.
 */
@Parcelize
class PackageItem : Parcelable
