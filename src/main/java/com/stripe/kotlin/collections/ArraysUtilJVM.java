/*
 * Wraps an array as a fixed-size List backed by the array itself.
 */
package com.stripe.kotlin.collections;

import java.util.Arrays;
import java.util.List;

class ArraysUtilJVM {

    static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
