/*
 * Immutable value holding a single integer id, mapped from the JSON key "id" through Gson's
 * SerializedName. Equality, hashing and copying all depend only on that id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DriverScoreResult {
    @SerializedName("id")
    private final int id;

    public DriverScoreResult(int i) {
        this.id = i;
    }

    /**
     * Bit 0 of the mask i2 decides whether i is kept or replaced by the receiver's own id. For
     * example, copy$default(r, 0, 1, null) returns a copy carrying r's id, while a mask of 0 uses
     * 0. obj is never read.
     */
    public static DriverScoreResult copy$default(DriverScoreResult driverScoreResult, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = driverScoreResult.id;
        }
        return driverScoreResult.copy(i);
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final DriverScoreResult copy(int i) {
        return new DriverScoreResult(i);
    }

    public final int readId() {
        return this.id;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DriverScoreResult)) {
            return false;
        }
        return this.id == ((DriverScoreResult) object).id;
    }

    @Override
    public int hashCode() {
        // Returning the id as the hash keeps hashCode consistent with equals, which compares ids
        // alone.
        return this.id;
    }

    @Override
    @NotNull
    public String toString() {
        return "Rate(id=" + this.id + ')';
    }
}
