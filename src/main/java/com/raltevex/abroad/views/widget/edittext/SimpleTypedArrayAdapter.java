/*
 * Wraps a TypedArray and forwards the color, int and resource-id lookups to it. It adds a default
 * value for strings, and recycle passes through to the array, after which the adapter must not be
 * read again.
 */
package com.raltevex.abroad.views.widget.edittext;

import android.content.res.TypedArray;

public class SimpleTypedArrayAdapter {

    private final TypedArray typedArray;

    public SimpleTypedArrayAdapter(TypedArray ta) {
        this.typedArray = ta;
    }

    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public static SimpleTypedArrayAdapter getInstance( TypedArray typedArray) {
        return new SimpleTypedArrayAdapter(typedArray);
    }

    public String getString(int index, String defValue) {
        // TypedArray.getString takes no default, so a null result is replaced by defValue here.
        String string = typedArray.getString(index);

        string = string == null ? defValue : string;

        return string;
    }

    public void recycle() {
        typedArray.recycle();
    }
}
