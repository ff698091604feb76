/*
 * Declares an empty public class with no members.
 */
package com.velsavio.nativeJNI;

public class Consts {
}
