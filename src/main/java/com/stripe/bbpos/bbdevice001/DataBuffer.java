package com.stripe.bbpos.bbdevice001;

import java.util.List;

/**
 * Provides the ability to pass in a byte array by reference to be able to
 * programmatically wipe the array data.
 */
final class DataBuffer {
    private byte[] data;
    private int length;

    /**
     * Sets the initial data of this buffer from a byte array.
     *
     * @param input
     *            a byte array containing the sensitive data.
     * @param copyNeeded
     *            whether the array is copied instead of referenced.
     */
    DataBuffer (byte[] input, boolean copyNeeded) {
        if (copyNeeded) {
            this.data = new byte[input.length];
            for (int i = 0; i < input.length; i++) {
                this.data[i] = input[i];
            }
            this.length = this.data.length;
        } else {
            if (input == null) {
                this.data = new byte[0];
                this.length = 0;
            } else {
                this.data = input;
                this.length = data.length;
            }
        }
    }

    /**
     * Sets the initial data of this buffer from a byte array.
     *
     * @param input
     *            a byte array containing the sensitive data.
     */
    DataBuffer (byte[] input) {
        if (input == null) {
            this.data = new byte[0];
            this.length = 0;
        } else {
            this.data = input;
            this.length = data.length;
        }
    }

    /**
     * Initializes this buffer to be the default size specified.
     *
     * @param size
     *            an int with the buffer's default size
     */
    DataBuffer(int size) {
        if (size > 0) {
            this.data = new byte[size];
        } else {
            this.data = new byte[0];
        }
        this.length = 0;
    }

    /**
     * Initializes this buffer with data in hexString format.
     *
     * @param hexString
     *            a String containing the hex-encoded data.
     */
    DataBuffer(String hexString) {
        if ((hexString == null) || hexString.equalsIgnoreCase("")) {
            this.data = new byte[0];
            this.length = 0;
        } else {
            if (!HexUtil.isHexString(hexString)) {
                this.data = new byte[0];
                return;
            }
            this.data = HexUtil.hexToBytes(hexString);
            this.length = data.length;
        }
    }

    /**
     * Initializes this buffer with a copy of the data in the input buffer
     *
     * @param inputBuffer
     *            a DataBuffer whose data is copied.
     */
    DataBuffer(DataBuffer inputBuffer) {
        if (inputBuffer == null) {
            this.data = new byte[0];
            this.length = 0;
        } else {
            this.length = inputBuffer.getLength();
            this.data = new byte[this.length];
            byte[] inputData = inputBuffer.getData();
            for (int i = 0; i < this.data.length; i++) {
                this.data[i] = inputData[i];
            }
        }
    }

    /**
     * Ensures the buffer data is wiped by setting all bytes to 0, then 0xFF
     */
    void wipe() {
        for (int i = 0; i < this.data.length; i++) {
            this.data[i] = (byte) 0x00;
        }

        for (int i = 0; i < this.data.length; i++) {
            this.data[i] = (byte) 0xFF;
        }

        WipeSink.consume(this.data);
        this.length = 0;
    }

    /**
     * Ensures each of the buffer data in the list is wiped by setting all bytes
     * to 0, then 0xFF.
     *
     * @param listToWipe a List&lt;DataBuffer&gt; whose elements
     *        should each be wiped.
     */
    static void wipeAll(List<DataBuffer> listToWipe) {
        for (DataBuffer buf : listToWipe) {
            buf.wipe();
        }
    }

    /**
     * Ensures a given array of bytes is wiped by setting all bytes to 0, then 0xFF
     *
     * @param input an array of bytes to clear
     */
    static void wipe(byte[] input) {
        for (int i = 0; i < input.length; i++) {
            input[i] = (byte) 0x00;
        }

        for (int i = 0; i < input.length; i++) {
            input[i] = (byte) 0xFF;
        }

        WipeSink.consume(input);
    }


    /**
     * Returns the byte array data of this buffer.
     *
     * @return a byte[].
     */
    byte[] getData() {
        return this.data;
    }

    /**
     * Returns the size of this mutable buffer.
     *
     * @return an int.
     */
    int getLength() {
        return this.length;
    }

    /**
     * Returns the contents of this buffer as a String in hexadecimal-encoded
     * form.
     *
     * @return a String
     */
    String asString() {
        if (this.length == 0) {
            return "";
        } else {
            return HexUtil.bytesToHex(data, length);
        }
    }

    static void resetAll(List<Tlv> tlvs) {
        for (Tlv tag : tlvs) {
            tag.clear();
        }
    }
}
