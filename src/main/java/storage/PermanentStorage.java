/*
 * Declares a contract for reading and writing one whole byte array, with no key.
 */
package storage;

public interface PermanentStorage {

    public byte[] read();

    public void write(byte[] data);
}
