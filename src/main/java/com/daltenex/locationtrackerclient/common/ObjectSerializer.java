/*
 * Turns a Serializable object into a string of the letters a to p and back. Java serialization
 * produces the bytes, and each byte becomes two letters, one per four-bit half. A null object
 * encodes to the empty string, and the empty string decodes to null.
 */
package com.daltenex.locationtrackerclient.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {
    /*  Default empty string if the method serializes a null value to a string */
    private static final String EMPTY_STRING = "";

    public static String serialize(Serializable obj) throws IOException {
        /* Return an empty string if the method tries to serialize a null object */
        if (obj == null)
            return EMPTY_STRING;
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream so = new ObjectOutputStream(bo);
        so.writeObject(obj);
        // Closing flushes the object stream into bo before its bytes are read.
        so.close();
        return encodeBytes(bo.toByteArray());
    }

    /*  Deserialize the given string to an object */
    public static Object deserialize(String serialized) throws IOException, ClassNotFoundException{
        if (serialized == null || serialized.length() == 0)
            return null;
        ByteArrayInputStream bi = new ByteArrayInputStream(decodeBytes(serialized));
        ObjectInputStream si = new ObjectInputStream(bi);
        return si.readObject();
    }

    public static String encodeBytes(byte[] bytes){
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The mask keeps four bits after the sign-extending shift, so byte 0x3C gives "dm" and
            // byte 0xF0 gives "pa".
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ((int) 'a')));
            strBuf.append((char) (((bytes[i]) & 0xF) + ((int) 'a')));
        }
        return strBuf.toString();
    }

    public static byte[] decodeBytes(String str){
        // Expects an even-length string of a to p; an odd length makes charAt(i+1) throw.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i+=2) {
            char c = str.charAt(i);
            bytes[i/2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i+1);
            // The byte addition wraps: "pp" gives 240 cast to -16, plus 15, which is -1.
            bytes[i/2] += (c - 'a');
        }
        return bytes;
    }
}
