/*
 * Holds an empty class that declares no fields or methods.
 */
package com.belbetix.marvelousmaterials.registration;

public class MMCoreItemRegistrations {
}
