/*
 * Immutable value holding a single integer id, mapped from the JSON key "id" through Gson's
 * SerializedName. equals, hashCode and copy all work from that one field, so two instances with
 * the same id are interchangeable.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoriteAddressResult {
    @SerializedName("id")
    private final int id;

    public FavoriteAddressResult(int i) {
        this.id = i;
    }

    /**
     * When bit 0 of the mask i2 is set, i is replaced by the receiver's id. For example,
     * copy$default(r, 7, 1, null) ignores 7 and copies r's id, while a mask of 0 yields id 7. obj
     * is unused.
     */
    public static FavoriteAddressResult copy$default(FavoriteAddressResult favoriteAddressResult, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = favoriteAddressResult.id;
        }
        return favoriteAddressResult.copy(i);
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final FavoriteAddressResult copy(int i) {
        return new FavoriteAddressResult(i);
    }

    public final int readId() {
        return this.id;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FavoriteAddressResult)) {
            return false;
        }
        return this.id == ((FavoriteAddressResult) object).id;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, which matches equals comparing only ids.
        return this.id;
    }

    @Override
    @NotNull
    public String toString() {
        return "AddFavoriteAddressResponse(id=" + this.id + ')';
    }
}
