/*
 * Converts an Address into a NewOrderAddress, replacing every null with an empty string or zero.
 */
package app.model

/**
 * id, title, users and icon are not copied; for example, a null lat becomes 0.0 and a null type
 * becomes 0.
 */
fun Address.toPayload(): NewOrderAddress {
    return NewOrderAddress(
        address = this.address ?: "",
        comment = this.comment ?: "",
        department = this.department ?: "",
        lat = this.lat ?: 0.0,
        lng = this.lng ?: 0.0,
        mobile = this.mobile ?: "",
        name = this.name ?: "",
        number = this.number ?: "",
        tel = this.tel ?: "",
        type = this.type ?: 0
    )
}
