/*
 * Declares a contract for storing and fetching byte arrays by string key.
 */
package storage;

public interface ByteStore {
    void put(String key, byte[] value);

    byte[] get(String key);
}
