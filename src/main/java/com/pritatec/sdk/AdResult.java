/*
 * Outcomes an ad reports through AdCallback; UNDEFINED means no ad id or an unknown position.
 */
package com.pritatec.sdk;

public enum AdResult {
    OPEN,
    CLICK,
    CLOSE,
    COMPLETE,
    ERROR,
    UNDEFINED
}
