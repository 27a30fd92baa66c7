/*
 * Receives one ad outcome at a time, as an AdResult value.
 */
package com.pritatec.sdk;

public interface AdCallback {
    void result(AdResult adResult);
}
