/*
 * Adds no members, so it carries only what ResponseEnhanced declares.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

public class DeleteFavoriteAddressResponse extends ResponseEnhanced {
}
