package com.pritatec.sdk;

/**
 * Handed on to each ad; it carries nothing yet.
 */
public class AdOption {
}
